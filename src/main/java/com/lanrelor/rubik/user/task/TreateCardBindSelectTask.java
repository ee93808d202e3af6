/*
 * Fetches card-holder records for the phone-based card selection screen. Callers add parameters
 * with addParam before sending. The reply's "list" array is parsed into ThreadCardSelectModel
 * items, and onResult passes them on.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.TreateCardBindWithPhoneSelectActivity;
import com.lanrelor.rubik.user.model.ThreadCardSelectModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

public class TreateCardBindSelectTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public TreateCardBindSelectTask(Activity context, Object obj) {
        super(context, obj);
        request = new AppHttpRequest(context, this);
        request.apiCode = "U001022";
    }

    public final void addParam(String key, Object value) {
        this.request.add(key, value);
    }

    @Override
    public final Object parse(JSONObject obj) {
        // Each element of the "list" array becomes one ThreadCardSelectModel in a new list.
        return ParseUtil.parseList(new ArrayList<ThreadCardSelectModel>(), obj
                .optJSONArray("list"), ThreadCardSelectModel.class);
    }

    @Override
    public final void onResult(Object obj) {
        // The listener cast below assumes a TreateCardBindWithPhoneSelectActivity. Any other
        // listener type throws a ClassCastException here.
        ArrayList<ThreadCardSelectModel> list = (ArrayList<ThreadCardSelectModel>) obj;
        ((TreateCardBindWithPhoneSelectActivity) listener).onCardListLoaded(list);
    }

}
