/*
 * A paged request listener over an AppHttpPageRequest to api T001001. parse turns each page's
 * "list" into ListItemPossibleSymptomModel items, and onResponse passes them to the listener's
 * onLoadFinish. request, requestNext and hasMore forward to the page request's refresh, nextPage
 * and hasMore.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * The possible symptoms of a part of the body (T001001, with human_body_id added to request),
 * page by page to the listener's onLoadFinish(Object).
 */
public class PossibleSymptomListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public so that callers can add parameters such as human_body_id before calling request().
     */
    public final AppHttpPageRequest request;

    public PossibleSymptomListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiCode = "T001001";
    }

    @Override
    public final Object parse(JSONObject json) {
        // Each entry of the response's "list" array becomes one ListItemPossibleSymptomModel in a
        // new ArrayList.
        return ParseUtil.parseList(new ArrayList<ListItemPossibleSymptomModel>(), json.optJSONArray("list"),
                ListItemPossibleSymptomModel.class);
    }

    /**
     * The listener must implement OnLoadingDialogListener, or the cast throws ClassCastException.
     */
    @Override
    public final void onResponse(Object list) {
        ((OnLoadingDialogListener) listener).onLoadFinish(list);
    }

    @Override
    public final void request() {
        // refresh reloads from the first page, so a new request does not continue the paging.
        request.refresh();
    }

    @Override
    public final void requestNext() {
        // Asks for the page after the last one loaded.
        request.nextPage();
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }
}
