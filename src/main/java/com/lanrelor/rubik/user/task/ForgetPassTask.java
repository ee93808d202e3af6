package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Asks the hospital to reset the password of the account of a phone (U001005, with phone added to
 * request); its answer is shown.
 */
public class ForgetPassTask extends RequestCallBackAdapter {

    public final AppHttpRequest request;

    public ForgetPassTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpRequest(activity, this);
        request.apiCode = "U001005";
    }

    @Override
    public final Object parse(JSONObject json) {
        return json.optString("msg");
    }

    @Override
    public final void onResponse(Object msg) {
        Toaster.show(activity, (String) msg);
    }
}
