/*
 * Fetches one registration record, builds a UserRegisterDetailModel from it and hands it to the
 * listener's showDetail. Parsing also writes two fields on that activity, so the listener must be
 * a UserRegisterDetailActivity. It implements the pager interface with fixed values: request()
 * runs the single request, and requestNext does nothing.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UserBookHistoryDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    
    public AppHttpRequest request;
    
    @Override
    public final Object parse(JSONObject json) {
	// The listener is cast here, so a listener of any other type fails while parsing, not in
	// onSuccess.
	UserRegisterDetailActivity activity = (UserRegisterDetailActivity) this.listener;

	// registerState is set to the stored user name, not to a value from the reply.
	activity.registerState = AppConfig.getInstance(activity)
		.getUserName();

	// registerNo reads the same id key that the model stores as registrationId.
	activity.registerNo = json.optString("id");

	return new UserRegisterDetailModel(json);
    }
    
    @Override
    public final void onSuccess(Object obj) {
	UserRegisterDetailModel detail = (UserRegisterDetailModel) obj;
	((UserRegisterDetailActivity) this.listener).showDetail(detail);
    }
    
    public UserBookHistoryDetailTask(Activity activity, Object listener) {
	super(activity, listener);
	this.request = new AppHttpRequest(activity, this);
	AppConfig ac = AppConfig.getInstance(activity);
	String regtype = ac.getPreference("reg_type");
	// Only an exact "yy" selects G002016; any other value, or null, selects G002018.
	if ("yy".equals(regtype)) {
	    this.request.apiCode = "G002016";
	} else {
	    this.request.apiCode = "G002018";
	}
    }
    
    @Override
    public final int getPageIndex() {
	return 0;
    }

    @Override
    public final int getPageCount() {
	return -1;
    }

    @Override
    public final void request() {
	this.request.execute();
    }

    @Override
    public final void requestNext() {
    }

    @Override
    public final boolean hasMore() {
	return false;
    }

}
