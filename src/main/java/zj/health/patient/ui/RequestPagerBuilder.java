package zj.health.patient.ui;

import android.app.Activity;

import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * A paged list request built in one line: the API code, its params and the answer's list key and
 * item class. Each page's items are handed to the listener's onLoadFinish(Object) as an ArrayList.
 */
public class RequestPagerBuilder extends RequestCallBackAdapter implements ListPagerRequestListener {

    /** Decides whether there is a next page; without one, the answer's page count does. */
    public interface PageChecker {
        boolean hasNextPage();
    }

    public PageChecker pageChecker;
    private final AppHttpPageRequest request;
    private String listKey;
    private Class<?> itemClass;

    public RequestPagerBuilder(Activity activity) {
        this(activity, activity);
    }

    public RequestPagerBuilder(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
    }

    public RequestPagerBuilder api(String apiCode) {
        request.apiCode = apiCode;
        return this;
    }

    public RequestPagerBuilder param(String key, Object value) {
        request.addParam(key, value);
        return this;
    }

    public RequestPagerBuilder parseList(String key, Class<?> itemClass) {
        this.listKey = key;
        this.itemClass = itemClass;
        return this;
    }

    public RequestPagerBuilder parse(String key, Class<?> itemClass) {
        return parseList(key, itemClass);
    }

    @Override
    public Object parse(JSONObject json) {
        return ParseUtil.parseList(new ArrayList<Object>(), json.optJSONArray(listKey), itemClass);
    }

    @Override
    public void onResponse(Object result) {
        ((OnLoadingDialogListener) listener).onLoadFinish(result);
    }

    @Override
    public void request() {
        request.refresh();
    }

    @Override
    public void requestNext() {
        request.nextPage();
    }

    @Override
    public boolean hasMore() {
        return pageChecker != null ? pageChecker.hasNextPage() : request.hasMore();
    }
}
