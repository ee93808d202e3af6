/*
 * Fetches the user's queue numbers under API G002011, turns each record into one formatted line,
 * and lists the lines as plain text rows.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * The user's queue numbers for today's visits (G002011).
 */
public class SequenceNumListActivity extends BaseLoadingActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).withBack().setTitle(R.string.register_sequence_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public Object parse(JSONObject json) {
                List<String> rows = new ArrayList<String>();
                JSONArray list = json.optJSONArray("list");
                // The null check in the loop condition turns a missing "list" into zero rows
                // instead of a crash.
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Each record becomes one string with its four fields in the order dept_name,
                    // doct_name, order_num, current_num, so two records give two rows.
                    rows.add(activity.getString(R.string.register_sequence_text, item.optString("dept_name"),
                            item.optString("doct_name"), item.optString("order_num"), item.optString("current_num")));
                }
                // parse hands these strings to onResponse as its Object argument.
                return rows;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Object rows) {
                // No empty view is set, so an empty result shows a blank list.
                listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                        (List<String>) rows));
            }
        });
        request.apiCode = "G002011";
        request.send();
    }
}
