/*
 * Loads one registration with UserBookHistoryDetailTask, using the "id" extra, and showDetail
 * fills the screen. showDetail also shows the cancel button only when the registration is
 * deletable and the pay button only while it is unpaid. Pay opens RegisterOrderPayActivity with
 * registerNo and the fee of the loaded detail. Cancel asks for confirmation first and then sends
 * CancelRegisterTask with registerNo. The loaded detail is kept in a field because pay reads its
 * fee.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.task.UserBookHistoryDetailTask;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * One registration ("id"): its details; cancelling it after a confirm (the screen then closes with
 * result 1002), and paying for it while it is unpaid.
 */
public class UserRegisterDetailActivity extends BaseLoadingActivity implements View.OnClickListener {

    /** Status of an unpaid registration. */
    public static final String UNPAID = "0";

    public String registerState;
    public String registerNo;
    /**
     * Stays null until showDetail runs, and the pay branch of onClick reads detail.fee, so pay
     * needs the detail to be loaded first.
     */
    UserRegisterDetailModel detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_register_detail);
        new HeaderView(this).withBack().setTitle(R.string.register_detail_title);
        // Both buttons share this listener; onClick tells them apart by view id.
        ButterKnife.findById(this, R.id.register_cancel).setOnClickListener(this);
        ButterKnife.findById(this, R.id.register_pay).setOnClickListener(this);
        UserBookHistoryDetailTask task = new UserBookHistoryDetailTask(this, this);
        // String.valueOf turns the extra into text whatever its stored type, so a long 42 becomes
        // "42"; if there is no "id" extra, the text "null" is sent.
        task.request.add("id", String.valueOf(getIntent().getExtras().get("id")));
        task.request();
    }

    public void showDetail(UserRegisterDetailModel model) {
        detail = model;
        ((TextView) ButterKnife.findById(this, R.id.register_detail)).setText(getString(R.string.register_detail_text,
                model.regNo, model.deptName, model.doctorName, model.visitDateAndSource, model.orderNumber,
                model.patientName, model.fee));
        // Only the exact string "1" shows the cancel button; any other value, including empty,
        // hides it.
        ButterKnife.findById(this, R.id.register_cancel).setVisibility("1".equals(model.deletable) ? View.VISIBLE : View.GONE);
        // The pay button shows only when the status equals UNPAID ("0").
        ButterKnife.findById(this, R.id.register_pay).setVisibility(UNPAID.equals(model.status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the pay button is handled as cancel.
        if (v.getId() == R.id.register_pay) {
            Intent intent = new Intent(this, RegisterOrderPayActivity.class);
            intent.putExtra("id", registerNo);
            intent.putExtra("fee", detail.fee);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this).setTitle(R.string.tip).setMessage(R.string.register_cancel_confirm)
                    .setNegativeButton(R.string.tip_cancel, null)
                    .setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // the task shows its own dialog while it runs
                            CancelRegisterTask task = new CancelRegisterTask(UserRegisterDetailActivity.this, null);
                            // The cancel request names the registration by registerNo, the same
                            // value the pay screen gets as "id".
                            task.request.add("id", registerNo);
                            task.request();
                        }
                    }).show();
        }
    }
}
