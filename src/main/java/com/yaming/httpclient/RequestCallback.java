package com.yaming.httpclient;

import android.os.Message;

import org.json.JSONObject;

/**
 * What a request reports back. parse runs on the request's own thread with the answer's data; the
 * rest runs on the main thread: onStart, then onResultCode with the answer's result code, then
 * onResponse with the parsed result (code 0 only), then onFinish.
 */
public interface RequestCallback {

    Object parse(JSONObject json);

    /** The parsed result; callbacks that name it onSuccess or onResult get it there. */
    default void onResponse(Object result) {
        onSuccess(result);
    }

    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }

    void onStart();

    default void onRequestStart() {
    }

    void onFinish(Message message);

    default void onRequestFinish(Message message) {
    }

    int getType();

    int onResultCode(int resultCode);

    /** A string shown when the request succeeds, or 0 for none. */
    default int getMessageId() {
        return 0;
    }
}
