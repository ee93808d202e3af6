/*
 * Runs one request whose API code is chosen from the stored reg_type preference, showing a
 * progress dialog while it runs. On success it sets result code 1002 and finishes the activity. It
 * implements the pager interface with fixed values: request() runs the single request, and
 * requestNext does nothing.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;

import com.lanrelor.resource.AppConfig;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.DialogHelper;

public class CancelRegisterTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private Dialog dialog;
    public AppHttpRequest request;
    
    @Override
    public final Object parse(JSONObject json) {
        // The reply body is ignored; every successful reply parses to the constant 1.
        return 1;
    }
    
    @Override
    public final void onSuccess(Object date) {
        Intent intent = new Intent();
        // The intent carries no extras, so the result code 1002 is the only signal the launching
        // activity receives.
        activity.setResult(1002, intent);
        activity.finish();
    }
    
    public CancelRegisterTask(Activity activity_, Object listener_) {
        super(activity_, listener_);
        dialog = DialogHelper.create(activity_);
        request = new AppHttpRequest(activity_, this);

        AppConfig ac = AppConfig.getInstance(activity_);
        String regtype = ac.getPreference("reg_type");
        // Only an exact "yy" selects G002006. Any other value, or null, selects G002009.
        if ("yy".equals(regtype)) {
            request.apiCode = "G002006";
        }
        else {
            request.apiCode = "G002009";
        }
    }
    
    @Override
    public final void onRequestStart() {
        // This check and the one in onRequestFinish stop the dialog from being shown twice or
        // dismissed when it is not showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    
    @Override
    public final void onRequestFinish(Message msg) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    
    @Override
    public final int getPageIndex() {
        return -1;
    }

    @Override
    public final int getPageCount() {
        return -1;
    }

    /**
     * Callers can add parameters through the public request field before this call executes it.
     */
    @Override
    public final void request() {
        request.execute();
    }

    @Override
    public final void requestNext() {
    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
