/*
 * Fetches a paged list of schedule entries and passes each page to a
 * RegisterDoctorScheduleActivity's showSchedules. The constructor picks the API code from the
 * reg_type preference and stores the one page request under two public fields. request() calls
 * refresh, requestNext calls execute, and hasMore asks the page request.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class RegisterDoctorScheduleTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    
    public AppHttpPageRequest pageRequest;
    /**
     * Holds the same object as pageRequest, set at the end of the constructor, so parameters added
     * through either name reach one request.
     */
    public AppHttpPageRequest request;
    
    @Override
    public final Object parse(JSONObject json) {
        JSONArray array = json.optJSONArray("list");
        ArrayList<ListItemRegisterDoctorSchedule> list = new ArrayList<ListItemRegisterDoctorSchedule>();
        // ParseUtil is given the schedule class for the elements. That class's constructor
        // computes the remaining count as limit_numbers minus current_numbers.
        ParseUtil.parseList(list, array, ListItemRegisterDoctorSchedule.class);
        return list;
    }
    
    @Override
    public final void onSuccess(Object date) {
        // The listener must be a RegisterDoctorScheduleActivity, or the cast on the next line
        // throws ClassCastException.
        ArrayList<ListItemRegisterDoctorSchedule> list = (ArrayList<ListItemRegisterDoctorSchedule>) date;
        ((RegisterDoctorScheduleActivity) listener).showSchedules(list);
    }
    
    public RegisterDoctorScheduleTask(Activity activity, Object listener) {
        super(activity, listener);
        AppConfig ac = AppConfig.getInstance(activity);

        String regtype = ac.getPreference("reg_type");
        // Both branches build the same page request and differ only in apiCode: "yy" gives
        // G002003, and anything else gives G002004.
        if ("yy".equals(regtype)) {
            pageRequest = new AppHttpPageRequest(activity, this);
            pageRequest.apiCode = "G002003";
        }
        else {
            pageRequest = new AppHttpPageRequest(activity, this);
            pageRequest.apiCode = "G002004";
        }
        request = pageRequest;
    }
    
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
