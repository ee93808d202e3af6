/*
 * Hosts the list of a patient's examination reports. It shows the patient's name and code in a top
 * banner and puts a ReportExaminationListFragment built from the same two values into the list
 * container.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportExaminationListActivity extends BaseFragmentActivity {
    String patientName;
    String patientCode;

    private RelativeLayout topTip;
    private TextView nameView;
    private TextView medicardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_report_examination_fragment);

        // A first launch reads the patient values from the intent; on recreation Icepick restores
        // them from the saved bundle instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                // When an intent exists, its extras must be non-null, because getString is called
                // on them directly.
                patientName = intent.getExtras().getString("patientName");
                patientCode = intent.getExtras().getString("patientCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        topTip = ButterKnife.findById(this, R.id.top_tip);
        nameView = ButterKnife.findById(this, R.id.name);
        medicardView = ButterKnife.findById(this, R.id.medicard);
        // Shows the patient name and code as soon as the fields are resolved.
        nameView.setText(patientName);
        medicardView.setText(patientCode);

        new HeaderView(this).withBack().setTitle(R.string.report_jcd_list);
        ReportExaminationListFragment f = ReportExaminationListFragment.newInstance(patientName,
                patientCode);
        // Runs on every onCreate, including after recreation, so the container always ends up with
        // a fresh fragment built from the current name and code.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, f).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

}
