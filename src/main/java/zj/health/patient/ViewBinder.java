package zj.health.patient;

import android.view.View;

public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findById(View view, int id) {
        return BK.findViewById(view, id);
    }
}
