package zj.health.patient;

import android.view.View;

import butterknife.ButterKnife;

public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findById(View view, int id) {
        return ButterKnife.findById(view, id);
    }
}
