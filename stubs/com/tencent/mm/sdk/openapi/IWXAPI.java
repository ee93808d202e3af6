/*
 * Stand-in for the old WeChat SDK: the app's handle on WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Sends a request; its answer comes back to the app's wxapi entry activity. */
    boolean sendReq(BaseReq req);

    /** Hands an answer that came in with intent to handler; false when intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
