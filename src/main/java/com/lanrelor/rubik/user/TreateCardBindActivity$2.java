package com.lanrelor.rubik.user;

import android.content.DialogInterface;

import com.lanrelor.rubik.user.task.TreateCardBindTask;

import zj.health.patient.model.TreateCardModel;

/**
 * Bind confirmed: the card is bound (U001017).
 */
class TreateCardBindActivity$2 implements DialogInterface.OnClickListener {
    final TreateCardBindActivity activity;
    final TreateCardModel card;

    TreateCardBindActivity$2(TreateCardBindActivity activity, TreateCardModel card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TreateCardBindTask task = new TreateCardBindTask(activity, activity);
        task.addParam("name", card.name);
        task.addParam("id_card", card.idCard.toUpperCase());
        task.addParam("phone", card.phone);
        task.addParam("patient_id", card.patientId);
        task.addParam("card_no", card.cardNo);
        task.request.send();
    }
}
