/*
 * Base RequestCallback that passes request start and finish on to the listener only when it
 * implements OnLoadingDialogListener, and otherwise ignores them. Every result code maps to
 * getDefaultCode, which is -1 unless a subclass overrides it. Subclasses still supply parse and
 * onResponse.
 */
package zj.health.patient;

import android.app.Activity;
import android.os.Message;

import com.yaming.httpclient.RequestCallback;

public abstract class RequestCallBackAdapter implements RequestCallback {
    public Activity activity;
    public Object listener;

    public RequestCallBackAdapter(Activity activity, Object obj) {
        this.activity = activity;
        this.listener = obj;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onStart() {
        if (this.listener instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener) this.listener).onLoadStart();
        }
    }

    @Override
    public void onFinish(Message message) {
        if (this.listener instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener) this.listener).onLoadFinish(message);
        }
    }

    public int getDefaultCode() {
        return -1;
    }

    @Override
    public int onResultCode(int i) {
        // The incoming code is ignored; only getDefaultCode decides the return.
        return getDefaultCode();
    }

    public final Object getListener() {
        return this.listener;
    }
}
