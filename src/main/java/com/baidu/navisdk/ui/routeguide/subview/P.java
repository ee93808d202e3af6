package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

/**
 * O's button clicks: zoom out, zoom in or overview go to its callback, then the zoom buttons are
 * updated for the new level.
 */
class P implements View.OnClickListener {

    private final O o;

    P(O o) {
        this.o = o;
    }

    @Override
    public void onClick(View v) {
        if (o.h == null) {
            return;
        }
        if (v == o.c) {
            o.h.onZoomOut();
        } else if (v == o.d) {
            o.h.onZoomIn();
        } else if (v == o.e) {
            o.h.onFullview();
        }
        o.n.sendEmptyMessage(S.UPDATE_ZOOM_BUTTONS);
    }
}
