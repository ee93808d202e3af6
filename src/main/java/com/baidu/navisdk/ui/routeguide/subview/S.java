package com.baidu.navisdk.ui.routeguide.subview;

import android.os.Handler;
import android.os.Message;

/**
 * O's handler: updates its zoom buttons for the map's level.
 */
class S extends Handler {

    static final int UPDATE_ZOOM_BUTTONS = 1;

    private final O o;

    S(O o) {
        this.o = o;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == UPDATE_ZOOM_BUTTONS) {
            o.b();
        }
    }
}
