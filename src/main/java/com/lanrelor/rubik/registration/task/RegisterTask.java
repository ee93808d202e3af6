/*
 * Sends one request built from caller-supplied parameters. On success it parses the reply into a
 * RegisterResult and opens its detail on whichever of the two known activities owns the task.
 * Callers add parameters with addParams and then run the public request field, since no method
 * here executes it.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.RegisterActivity;
import com.lanrelor.rubik.registration.RegisterWithBoundTreatecardActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class RegisterTask extends RequestCallBackAdapter {
    public AppHttpRequest request;

    /**
     * Adds each map entry to the request. Keys must be strings: a non-string key throws
     * ClassCastException when assigned to name, and a null map throws NullPointerException.
     */
    public final void addParams(Map params) {
	Iterator<String> iterator = params.keySet().iterator();

	while (iterator.hasNext()) {
	    String name = iterator.next();
	    Object value = params.get(name);
	    this.request.addParam(name, value);
	}
    }

    @Override
    public final Object parse(JSONObject json) {
	return new RegisterResult(json);
    }

    @Override
    public final void onSuccess(Object obj) {
	RegisterResult result = (RegisterResult) obj;
	// Any other activity type gets no callback, so the result goes nowhere.
	if (this.activity instanceof RegisterActivity) {
	    ((RegisterActivity) activity).openDetail(result);
	} else if (activity instanceof RegisterWithBoundTreatecardActivity) {
	    ((RegisterWithBoundTreatecardActivity) activity)
		    .openDetail(result);
	}
    }

    public RegisterTask(Activity activity, Object listener) {
	super(activity, listener);
	this.request = new AppHttpRequest(activity, this);
	AppConfig ac = AppConfig.getInstance(activity);
	String regtype = ac.getPreference("reg_type");
	// Only an exact "yy" selects G002005; any other value, or null, selects G002007.
	if ("yy".equals(regtype)) {
	    this.request.apiCode = "G002005";
	} else {
	    this.request.apiCode = "G002007";
	}
    }
}
