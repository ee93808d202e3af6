package zj.health.patient;

import android.os.Message;

/**
 * A screen that shows a request's progress. onLoadStart and onLoadFinish(Message) open and close
 * the loading state around every request; onLoadFinish(Object) is a different call: the parsed
 * list that a RequestPagerBuilder delivers.
 */
public interface OnLoadingDialogListener {

    void onLoadStart();

    void onLoadFinish(Message message);

    void onLoadFinish(Object data);
}
