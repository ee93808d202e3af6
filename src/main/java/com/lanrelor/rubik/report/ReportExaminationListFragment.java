/*
 * Lists a patient's examination reports, page by page. newInstance stores the patient's name and
 * code as arguments, and createRequestListener reads them to build the C001003 request. Each row
 * shows the report's name and date through ListItemExaminationAdapter, and a tap hands the whole
 * PhysicalExaminationModel to ReportExaminationActivity.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.report.adapter.ListItemExaminationAdapter;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * A patient's examination reports (C001003); a tap opens the report.
 */
public class ReportExaminationListFragment extends PagedItemFragment {

    /**
     * Use this factory to create the fragment: createRequestListener reads both arguments, and a
     * fragment built without them has no arguments to read.
     */
    public static ReportExaminationListFragment newInstance(String patientName, String patientCode) {
        Bundle args = new Bundle();
        args.putString("patientName", patientName);
        args.putString("patientCode", patientCode);
        ReportExaminationListFragment fragment = new ReportExaminationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.no_data);
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        // The name and the patient code are sent as "name" and "patient_code"; each entry of the
        // response's "list" array becomes a PhysicalExaminationModel.
        return new RequestPagerBuilder(getActivity(), this).api("C001003")
                .param("name", getArguments().getString("patientName"))
                .param("patient_code", getArguments().getString("patientCode"))
                .parseList("list", PhysicalExaminationModel.class);
    }

    @Override
    protected FactoryAdapter createAdapter(List items) {
        return new ListItemExaminationAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // A tap is ignored while the base class reports that items are not clickable.
        if (isItemClickable()) {
            Intent intent = new Intent(getActivity(), ReportExaminationActivity.class);
            // The model is Serializable, so the whole report travels in the extra "list" and the
            // next screen does not have to load it again.
            intent.putExtra("list", (PhysicalExaminationModel) l.getItemAtPosition(position));
            startActivity(intent);
        }
    }
}
