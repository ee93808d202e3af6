/*
 * Runs a paged request with api code C001002, optionally narrowed by name and barcode, and opens
 * the examination report screen once a response arrives. Paging calls forward to the
 * AppHttpPageRequest made in the constructor. parse wraps the JSON in a PhysicalExaminationModel,
 * and onResponse passes it to ReportExaminationActivity if the listener is a ReportSearchFragment.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.rubik.report.ReportExaminationActivity;
import com.lanrelor.rubik.report.ReportSearchFragment;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PhysicalExaminationTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public PhysicalExaminationTask(Activity context, Object listener) {

        super(context, listener);
        this.request = new AppHttpPageRequest(context, this);
        this.request.apiCode = "C001002";

    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }

    @Override
    public final void loadMore() {
        this.request.nextPage();
    }

    @Override
    public final void load() {
        this.request.send();
    }

    // Adds the name and barcode parameters to the shared request and returns this task so the call
    // can be chained, e.g. new PhysicalExaminationTask(activity, fragment).setFilter(name,
    // code).load().
    public final PhysicalExaminationTask setFilter(String name, String code) {
        request.add("name", name);
        request.add("barcode", code);
        return this;
    }

    @Override
    public final Object parse(JSONObject response) {

        return new PhysicalExaminationModel(response);
    }

    @Override
    public final void onResponse(Object model) {

        PhysicalExaminationModel examinationModel = (PhysicalExaminationModel) model;
        // Only a ReportSearchFragment listener gets a result: its submit button is disabled, then
        // the model travels as the extra list.
        if (listener instanceof ReportSearchFragment) {
            ReportSearchFragment fragment = (ReportSearchFragment) listener;
            fragment.submitButton.setEnabled(false);
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), ReportExaminationActivity.class);
            intent.putExtra("list", examinationModel);
            fragment.startActivity(intent);
        }
    }

}
