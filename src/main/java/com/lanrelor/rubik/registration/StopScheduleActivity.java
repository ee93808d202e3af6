/*
 * Fetches stopped clinics under API G002010, keeps each record as a raw JSONObject, and lists them
 * with ListItemStopAdapter, showing a fixed message when there are none.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.registration.adapter.ListItemStopAdapter;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * The clinics that are stopped (G002010): department, doctor and date of each.
 */
public class StopScheduleActivity extends BaseLoadingActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).withBack().setTitle(R.string.stop_schedule_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        TextView emptyView = ButterKnife.findById(this, R.id.emptyview);
        emptyView.setText(R.string.stop_schedule_empty);
        // Set before the request, so the message shows at once while there is no adapter and stays
        // if the adapter comes back empty.
        listView.setEmptyView(emptyView);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public Object parse(JSONObject json) {
                List<JSONObject> stops = new ArrayList<JSONObject>();
                JSONArray list = json.optJSONArray("list");
                // A missing "list" leaves stops empty instead of failing, which brings up the
                // empty view.
                for (int i = 0; list != null && i < list.length(); i++) {
                    // The records are kept unparsed, so ListItemStopAdapter reads their keys
                    // itself.
                    stops.add(list.optJSONObject(i));
                }
                return stops;
            }

            @Override
            public void onResponse(Object stops) {
                // Each response installs a fresh adapter over the parsed records.
                listView.setAdapter(new ListItemStopAdapter(activity, (List) stops));
            }
        });
        request.apiCode = "G002010";
        request.send();
    }
}
