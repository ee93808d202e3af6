package zj.health.patient.activitys.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.utils.DialogHelper;

/**
 * A screen that shows the loading dialog while its requests run; a RequestPagerBuilder built on it
 * delivers its list to onLoadFinish(Object).
 */
public class BaseLoadingActivity extends Activity implements OnLoadingDialogListener {

    private Dialog loadingDialog;

    @Override
    public void onLoadStart() {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.create(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onLoadFinish(Message message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadFinish(Object data) {
    }

    /** Opens the detail of the registration this screen was about; screens that have one say how. */
    public void openRegisterDetail(Object data) {
    }
}
