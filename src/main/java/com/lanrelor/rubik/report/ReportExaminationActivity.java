/*
 * Shows one examination report passed in the launching intent under "list". It copies the report's
 * doctor, code, name, date, result and conclusion into text views. If the extra is null it shows a
 * no-data view instead.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class ReportExaminationActivity extends BaseActivity {
    LinearLayout detailsLayout;
    TextView nameView;
    TextView doctorView;
    TextView codeView;
    TextView dateView;
    TextView resultView;
    TextView conclusionView;
    PhysicalExaminationModel currentExamination;
    TextView noDataView;
    PhysicalExaminationModel examinationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_physical_examination);
        new HeaderView(this).withBack().setTitle(R.string.report_jcd_detail);

        detailsLayout = ButterKnife.findById(this, R.id.physicalExam_details);
        noDataView = ButterKnife.findById(this, R.id.exam_no_data);
        doctorView = ButterKnife.findById(this, R.id.report_check_doctor);
        codeView = ButterKnife.findById(this, R.id.report_code);
        nameView = ButterKnife.findById(this, R.id.report_name);
        dateView = ButterKnife.findById(this, R.id.report_date);
        resultView = ButterKnife.findById(this, R.id.report_result);
        conclusionView = ButterKnife.findById(this, R.id.report_conclusion);

        // On a new instance currentExamination is still null here, so showDetail returns without
        // touching any view.
        showDetail(currentExamination);
        // The intent must have extras; a missing "list" entry yields null, which selects the
        // no-data branch.
        examinationModel = (PhysicalExaminationModel) getIntent().getExtras().getSerializable(
                "list");
        if (examinationModel == null) {
            // 没有数据的显示
            noDataView.setVisibility(View.VISIBLE);
        } else {
            currentExamination = examinationModel;
            // The details layout is made visible before it is filled; the no-data branch leaves it
            // as the layout file defines.
            detailsLayout.setVisibility(View.VISIBLE);
            showDetail(currentExamination);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Copies six model fields into their views; a null model leaves every view unchanged.
     */
    private void showDetail(PhysicalExaminationModel model) {
        if (model != null) {
            doctorView.setText(model.checkDoctor);
            codeView.setText(model.reportCode);
            nameView.setText(model.reportName);
            dateView.setText(model.reportDate);
            resultView.setText(model.result);
            conclusionView.setText(model.conclusion);
        }
    }
}
