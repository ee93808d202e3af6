/*
 * Takes a phone number, checks it locally and sends it as the phone parameter of
 * TreateCardBindSelectTask, which gets this activity both as its context and as its listener.
 * onCardListLoaded takes the list of records. An empty list ends in a toast. Any other list goes
 * whole to ThreadCardSelectActivity.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrelor.rubik.user.model.ThreadCardSelectModel;
import com.lanrelor.rubik.user.task.TreateCardBindSelectTask;
import com.yaming.valid.ValidUtils;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * A phone number → the hospital's patient records for it (U001022) → pick one to bind.
 */
public class TreateCardBindWithPhoneSelectActivity extends BaseLoadingActivity {

    EditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_phone_select);
        new HeaderView(this).withBack().setTitleResource(R.string.treate_card_bind_title);
        phoneEdit = ButterKnife.findById(this, R.id.phone);
        ButterKnife.findById(this, R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPhone trims its own copy and wants exactly eleven digits, a 1 then 3 to 9;
                // anything else is stopped here with a toast and no request is made.
                if (!ValidUtils.checkPhone(phoneEdit)) {
                    Toaster.show(TreateCardBindWithPhoneSelectActivity.this, R.string.valid_phone);
                    return;
                }
                TreateCardBindSelectTask task = new TreateCardBindSelectTask(TreateCardBindWithPhoneSelectActivity.this,
                        TreateCardBindWithPhoneSelectActivity.this);
                // The text goes in as typed, without the trim the check applied; the request runs
                // on its own thread after send.
                task.addParam("phone", phoneEdit.getText().toString());
                task.request.send();
            }
        });
    }

    public final void onCardListLoaded(ArrayList<ThreadCardSelectModel> list) {
        // An empty answer opens no screen, so the user stays here to try another number.
        if (list.isEmpty()) {
            Toaster.show(this, R.string.treate_card_no_record);
            return;
        }
        Intent intent = new Intent(this, ThreadCardSelectActivity.class);
        // For an ArrayList this resolves to the Serializable overload of putExtra, carried under
        // the key "list".
        intent.putExtra("list", list);
        startActivity(intent);
    }
}
