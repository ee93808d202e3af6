/*
 * Toggles the loading, empty and content views of the layout by id around each request: loading
 * shows alone at the start, and at the end loading hides and content shows. Ids left at 0 are
 * skipped.
 */
package zj.health.patient.activitys.base;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import zj.health.patient.OnLoadingDialogListener;

/**
 * A screen with a loading view in its layout: shown, with the content hidden, while a request runs.
 */
public abstract class BaseLoadViewActivity extends Activity implements OnLoadingDialogListener {

    protected abstract int getLoadingViewId();

    protected int getEmptyViewId() {
        return 0;
    }

    protected int getContentViewId() {
        return 0;
    }

    @Override
    public void onLoadStart() {
        show(getLoadingViewId(), true);
        show(getEmptyViewId(), false);
        show(getContentViewId(), false);
    }

    @Override
    public void onLoadFinish(Message message) {
        show(getLoadingViewId(), false);
        show(getContentViewId(), true);
    }

    /**
     * The parsed data is passed on to onDataLoaded, which does nothing unless a subclass overrides
     * it.
     */
    @Override
    public void onLoadFinish(Object data) {
        onDataLoaded(data);
    }

    public void onDataLoaded(Object data) {
    }

    private void show(int id, boolean visible) {
        View view = id == 0 ? null : findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
