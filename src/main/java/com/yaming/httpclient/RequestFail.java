package com.yaming.httpclient;

/**
 * What the application does with a request that reached no server.
 */
public abstract class RequestFail {

    protected abstract void onFail(String result);

    public final void fail(String result) {
        onFail(result);
    }
}
