/*
 * send builds the body and calls onStart and onRequestStart on the caller's thread, then does the
 * exchange on a new thread. Everything after parse is posted back through one shared main-thread
 * Handler, in the order it is posted. params is per-instance state filled by addParam and copied
 * on each send, so an instance can be sent again. Paged subclasses plug in through pageParams,
 * which adds the page fields, and onData, which reads the page count back.
 */
package com.yaming.httpclient.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.resource.AppContext;
import com.yaming.httpclient.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zj.health.patient.utils.Toaster;

/**
 * One call to the hospital API: a JSON POST of {api, session, params} to the server_url setting,
 * answered by {code, msg, data}. Every answer's code goes to onResultCode first; code 0 then hands
 * data to the callback's parse and the result to onResponse; any other code's message is shown; no
 * answer at all goes to the application's RequestFail.
 */
public class AppHttpRequest {

    /**
     * One handler on the main looper for all requests, so callbacks from any worker thread run on
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String apiCode;
    protected final Context context;
    protected final RequestCallback callback;
    protected final JSONObject params = new JSONObject();

    public AppHttpRequest(Context context, RequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * JSONObject.put rejects values such as NaN or infinite numbers; that becomes an unchecked
     * IllegalArgumentException, so callers can chain calls.
     */
    public AppHttpRequest addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public AppHttpRequest add(String key, Object value) {
        return addParam(key, value);
    }

    public void execute() {
        send();
    }

    public void request() {
        send();
    }

    public void send() {
        callback.onStart();
        callback.onRequestStart();
        // Read from resources on each send, before the thread starts.
        final String url = context.getString(R.string.server_url);
        final JSONObject body = new JSONObject();
        try {
            body.put("api", apiCode);
            body.put("session", AppContext.session);
            // params is copied through its text form, so pageParams can add fields without
            // changing the stored params, and later addParam calls leave a built body alone.
            body.put("params", pageParams(new JSONObject(params.toString())));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call and parse run off the main thread; send returns at once.
                call(url, body);
            }
        }).start();
    }

    /** Paged requests add their page here. */
    protected JSONObject pageParams(JSONObject params) throws JSONException {
        return params;
    }

    /** Paged requests read their page count here, before parse. */
    protected void onData(JSONObject data) {
    }

    private void call(String url, JSONObject body) {
        final Message message = Message.obtain();
        try {
            final JSONObject answer = post(url, body);
            // A missing or non-numeric code reads as -1 and takes the error branch with the
            // server's msg.
            final int code = answer.optInt("code", -1);
            message.what = code;
            if (code == 0) {
                JSONObject data = answer.optJSONObject("data");
                // A code-0 answer without a data object gets an empty one, so onData and parse
                // never see null.
                if (data == null) {
                    data = new JSONObject();
                }
                // Runs on the worker thread before parse, so a paged request has moved its page
                // counters before the callback sees the data.
                onData(data);
                final Object result = callback.parse(data);
                message.obj = result;
                // onResultCode, onResponse and the optional success toast run together in one
                // main-thread task.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResultCode(code);
                        callback.onResponse(result);
                        if (callback.getMessageId() != 0) {
                            Toaster.show(context, callback.getMessageId());
                        }
                    }
                });
            } else {
                // Non-zero codes call onResultCode and show msg; onResponse is not called.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResultCode(code);
                        Toaster.show(context, answer.optString("msg"));
                    }
                });
            }
        } catch (final Exception e) {
            // Any exception goes to the application's RequestFail with the exception's text,
            // skipping onResultCode: a failed connection, an HTTP error status (getInputStream
            // throws), bad JSON, or one thrown by parse.
            post(new Runnable() {
                @Override
                public void run() {
                    AppContext.getInstance().getRequestFail().fail(String.valueOf(e));
                }
            });
        }
        // Posted last on every path, so onFinish and onRequestFinish run after the result or error
        // task; message.obj holds the parsed result only when code was 0.
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(message);
                callback.onRequestFinish(message);
            }
        });
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds to connect and twenty to read; a timeout throws and ends in RequestFail.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; the body is then decoded as
            // UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            // In finally, so the connection is released even when writing or reading throws.
            connection.disconnect();
        }
    }
}
