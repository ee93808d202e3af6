/*
 * Builds the app's loading dialog: a progress dialog with the loading message.
 */
package zj.health.patient.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.lanrelor.dapingyiyuan.R;

public final class DialogHelper {

    private DialogHelper() {
    }

    /** The loading dialog shown while a request runs. */
    public static Dialog create(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        // Not cancelable, so the back key cannot close it; only a dismiss call, as in
        // BaseLoadingActivity.onLoadFinish, does.
        dialog.setCancelable(false);
        return dialog;
    }
}
