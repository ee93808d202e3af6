/*
 * Requests an SMS code for a phone number. A caller adds the phone with withPhone, or switches API
 * code and adds phone and type with withPhoneAndType, then calls request(). No data is taken from
 * the reply, since parse returns null and onResult does nothing.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhoneValidTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public PhoneValidTask(Activity context, Object obj) {
        super(context, obj);
        request = new AppHttpRequest(context, this);
        request.apiCode = "U001001";
    }

    @Override
    public final int getMessageId() {
        return R.string.user_sms_msg;
    }

    @Override
    public final int getDefaultCode() {
        return -1;
    }

    @Override
    public final Object parse(JSONObject obj) {

        // Nothing is read from the reply body.
        return null;
    }

    @Override
    public final void onResult(Object obj) {
    }

    @Override
    public final void request() {
        request.request();
    }

    @Override
    public final void reset() {

    }

    @Override
    public final boolean hasMore() {
        return false;
    }

    /**
     * Adds the phone under the constructor's API code and returns this, so request() can be
     * chained on.
     */
    public final PhoneValidTask withPhone(String phone) {
        request.add("phone", phone);
        return this;
    }

    public final PhoneValidTask withPhoneAndType(String phone, String type) {
        // Overrides the API code set in the constructor, so call this before request(). The
        // resulting request sends both phone and type.
        request.apiCode = "U001016";
        request.add("phone", phone);
        request.add("type", type);
        return this;
    }
}
