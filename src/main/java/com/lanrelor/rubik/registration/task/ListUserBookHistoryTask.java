/*
 * Loads a paged list for a UserBookHistoryFragment. Each reply's list array is parsed into
 * ListItemRegisterBookHistoryModel objects and passed to the fragment's onListLoaded. request()
 * calls refresh on the page request, requestNext calls execute, and hasMore asks the page request.
 * The API code is fixed in the constructor from the reg_type preference.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.UserBookHistoryFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListUserBookHistoryTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest pageRequest;
    
    @Override
    public final Object parse(JSONObject json) {
        // optJSONArray returns null if list is missing or is not an array, and that null is passed
        // on to ParseUtil.
        JSONArray array = json.optJSONArray("list");
        ArrayList<ListItemRegisterBookHistoryModel> list = new ArrayList<ListItemRegisterBookHistoryModel>();
        ParseUtil.parseList(list, array, ListItemRegisterBookHistoryModel.class);
        
        return list;
    }

    @Override
    public final void onSuccess(Object data) {
        // The listener given to the constructor must be a UserBookHistoryFragment, or the cast on
        // the next line throws ClassCastException.
        ArrayList<ListItemRegisterBookHistoryModel> list = (ArrayList<ListItemRegisterBookHistoryModel>) data;
        ((UserBookHistoryFragment) listener).onListLoaded(list);
    }
    
    public ListUserBookHistoryTask(Activity activity, Object listener) {
        super(activity, listener);
        pageRequest = new AppHttpPageRequest(activity, this);
        AppConfig ac = AppConfig.getInstance(activity);
        String regtype = ac.getPreference("reg_type");
        // Only an exact "yy" selects G002015; anything else, or null, selects G002017.
        if ("yy".equals(regtype)) {
            pageRequest.apiCode = "G002015";
        }
        else {
            pageRequest.apiCode = "G002017";
        }
    }
    
    /**
     * Fixed values: the page index is always 0 and the count -1. Whether more pages exist comes
     * from pageRequest.hasMore.
     */
    @Override
    public final int getPageIndex() {
        return 0;
    }

    @Override
    public final int getPageCount() {
        return -1;
    }

    @Override
    public final void request() {
        pageRequest.refresh();
    }

    @Override
    public final void requestNext() {
        pageRequest.execute();
    }

    @Override
    public final boolean hasMore() {
        return pageRequest.hasMore();
    }

}
