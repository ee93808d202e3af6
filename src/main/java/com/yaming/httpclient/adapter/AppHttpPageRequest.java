package com.yaming.httpclient.adapter;

import android.content.Context;

import com.yaming.httpclient.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for one page of a list: each send asks for the page after the last one answered
 * (page_no, from 1, with page_size); refresh starts again at the first. The answer's page_count
 * tells whether there are more.
 */
public class AppHttpPageRequest extends AppHttpRequest {

    public static final int PAGE_SIZE = 10;

    private volatile int pageNo;
    private volatile int pageCount;

    public AppHttpPageRequest(Context context, RequestCallback callback) {
        super(context, callback);
    }

    public void refresh() {
        pageNo = 0;
        pageCount = 0;
        send();
    }

    public void nextPage() {
        send();
    }

    public void sendInLoadView() {
        send();
    }

    public boolean hasMore() {
        return pageNo < pageCount;
    }

    @Override
    protected JSONObject pageParams(JSONObject params) throws JSONException {
        return params.put("page_no", pageNo + 1).put("page_size", PAGE_SIZE);
    }

    @Override
    protected void onData(JSONObject data) {
        pageNo = data.optInt("page_no", pageNo + 1);
        pageCount = data.optInt("page_count", pageNo);
    }
}
