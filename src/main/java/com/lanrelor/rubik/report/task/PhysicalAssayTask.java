/*
 * Runs a paged request with api code C001001 and opens the assay report screen from the search
 * form when a response arrives. The list-pager methods forward to the AppHttpPageRequest built in
 * the constructor. parse wraps the raw JSON in a PhysicalMircoAssayModel, and onResponse passes
 * that model to ReportAssayActivity when the listener is a ReportSearchFragment.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.rubik.report.ReportAssayActivity;
import com.lanrelor.rubik.report.ReportSearchFragment;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PhysicalAssayTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public PhysicalAssayTask(Activity context, Object listener) {

        super(context, listener);
        // The page request keeps this task as its callback object; hasMore, loadMore and load
        // below all act on this one request.
        this.request = new AppHttpPageRequest(context, this);
        this.request.apiCode = "C001001";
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

    @Override
    public final Object parse(JSONObject response) {

        return new PhysicalMircoAssayModel(response);
    }

    @Override
    public final void onResponse(Object model) {

        // The cast expects the kind of object parse builds; any other type throws
        // ClassCastException.
        PhysicalMircoAssayModel assayModel = (PhysicalMircoAssayModel) model;
        // With any other listener the model is dropped. For the search fragment, its submit button
        // is disabled before the report screen opens with the model under the extra key list.
        if (listener instanceof ReportSearchFragment) {
            ReportSearchFragment fragment = (ReportSearchFragment) listener;
            fragment.submitButton.setEnabled(false);
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), ReportAssayActivity.class);
            intent.putExtra("list", assayModel);
            fragment.startActivity(intent);
        }

    }


}
