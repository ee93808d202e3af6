/*
 * Sends a card-binding request and reports success to whichever of three bind screens started it.
 * Parameters go in through addParam before the request is sent. The reply body is not used, as
 * parse always returns 0.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.ThreadCardSelectActivity;
import com.lanrelor.rubik.user.TreateCardBindActivity;
import com.lanrelor.rubik.user.TreateCardBindWithPhoneActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class TreateCardBindTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public TreateCardBindTask(Activity context, Object obj) {
        super(context, obj);
        request = new AppHttpRequest(context, this);
        request.apiCode = "U001017";
    }

    /**
     * Each call adds one key/value pair to the pending request.
     */
    public final void addParam(String key, Object value) {
        this.request.add(key, value);
    }

    @Override
    public final Object parse(JSONObject obj) {
        return 0;
    }

    @Override
    public final void onResult(Object obj) {
        // The listener is checked against each activity type in turn. A listener of any other type
        // gets no callback.
        if (listener instanceof TreateCardBindWithPhoneActivity) {
            ((TreateCardBindWithPhoneActivity) listener).onBindSuccess();
        } else if (listener instanceof TreateCardBindActivity) {
            ((TreateCardBindActivity) listener).onBindSuccess();
        } else if (listener instanceof ThreadCardSelectActivity) {
            ((ThreadCardSelectActivity) listener).onBindSuccess();
        }
    }

}
