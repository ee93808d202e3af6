/*
 * Shows the detail of one lab assay report that the launching intent passes in under "list". It
 * shows a no-data view when the report has no items. Otherwise it fills a key/value list with the
 * report's header fields and an item list built by ListItemAssayItemAdapter. Instance state goes
 * through Icepick's Bundles helpers in onCreate and onSaveInstanceState.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ReportAssayActivity extends BaseActivity {
    LinearLayout assayDetails;
    LinearListView infoList;
    LinearListView assayItemList;
    LinearLayout listTitles;
    String patientName;
    String patientCode;
    RelativeLayout sensitivityHints;
    LinearLayout signInfo;
    PhysicalMircoAssayModel assayModel;
    /**
     * Holds the same object as assayModel once the report has items; it stays null when the
     * no-data view is shown.
     */
    PhysicalMircoAssayModel currentAssay;
    TextView noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_physical_assay);
        // Runs after setContentView and before the intent is read, so the intent values below
        // replace anything it restores.
        Bundles.restoreInstanceState(this, savedInstanceState);

        Intent intent = getIntent();
        patientName = intent.getStringExtra("patientName");
        patientCode = intent.getStringExtra("patientCode");

        new HeaderView(this).withBack().setTitle(R.string.report_jyd_detail);

        noDataView = ButterKnife.findById(this, R.id.exam_no_data);
        infoList = ButterKnife.findById(this, R.id.report_report_jy_info);
        assayItemList = ButterKnife.findById(this, R.id.report_report_jy_list_item);
        signInfo = ButterKnife.findById(this, R.id.sign_info);
        listTitles = ButterKnife.findById(this, R.id.list_titles);
        sensitivityHints = ButterKnife.findById(this, R.id.sensitivity_hints);
        assayDetails = ButterKnife.findById(this, R.id.physicalssay_details);

        // The intent must carry extras holding a PhysicalMircoAssayModel whose items list is
        // non-null, because items.size() is called before any null check.
        assayModel = (PhysicalMircoAssayModel) getIntent().getExtras().getSerializable(
                "list");
        // With zero items, only the no-data view is made visible, and the details layout keeps its
        // visibility from the layout file.
        if (assayModel.items.size() == 0) {
            // 没有数据的显示
            noDataView.setVisibility(View.VISIBLE);
        } else {
            assayDetails.setVisibility(View.VISIBLE);
            currentAssay = assayModel;
            PhysicalMircoAssayModel model = currentAssay;
            if (model != null) {
                // The header rows appear in this fixed order: code, assay name, sender, auditor,
                // send time, entry time, audit time.
                List<KeyValueModel> list = new ArrayList<>();
                list.add(new KeyValueModel(getString(R.string.report_code), model.reportCode));
                list.add(new KeyValueModel(getString(R.string.report_jyd_name), model.assayName));
                list.add(new KeyValueModel(getString(R.string.report_send_name), model.sendName));
                list.add(new KeyValueModel(getString(R.string.report_audit_name), model.auditName));
                list.add(new KeyValueModel(getString(R.string.report_send_time), model.sendTime));
                list.add(new KeyValueModel(getString(R.string.report_entry_time), model.entryTime));
                list.add(new KeyValueModel(getString(R.string.report_audit_time), model.auditTime));
                infoList.setAdapter(new DetailKeyValueAdapter(this, list));

                if (model.items != null) {
                    assayItemList.setAdapter(new ListItemAssayItemAdapter(this,
                            model.items));

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    DisplayMetrics dm = new DisplayMetrics();
                    this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Converts 10dp to pixels and rounds to the nearest whole pixel, e.g. density
                    // 1.5 gives 15.5, truncated to 15; density 2.75 gives 28.
                    layoutParams.leftMargin = (int) (10 * dm.density + 0.5);
                    layoutParams.rightMargin = (int) (10 * dm.density + 0.5);
                    assayItemList.setLayoutParams(layoutParams);
                    // Whenever items are listed, the sensitivity hint block is hidden.
                    sensitivityHints.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes this activity's Icepick state into outState, which restoreInstanceState in
        // onCreate reads back after recreation.
        Bundles.saveInstanceState(this, outState);
    }
}
