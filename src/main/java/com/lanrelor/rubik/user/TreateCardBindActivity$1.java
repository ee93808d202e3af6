package com.lanrelor.rubik.user;

import android.view.View;
import android.widget.AdapterView;

import zj.health.patient.model.TreateCardModel;

/**
 * A card row tapped: ask to bind it.
 */
class TreateCardBindActivity$1 implements AdapterView.OnItemClickListener {
    final TreateCardBindActivity activity;

    TreateCardBindActivity$1(TreateCardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showBindDialog((TreateCardModel) parent.getItemAtPosition(position));
    }
}
