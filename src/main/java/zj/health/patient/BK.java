package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View lookup and injection, on ButterKnife.
 */
public final class BK {

    private BK() {
    }

    public static <T extends View> T findById(Activity activity, int id) {
        return ButterKnife.findById(activity, id);
    }

    public static View findViewById(View view, int id) {
        return ButterKnife.findById(view, id);
    }

    public static void inject(Activity activity) {
        ButterKnife.inject(activity);
    }
}
