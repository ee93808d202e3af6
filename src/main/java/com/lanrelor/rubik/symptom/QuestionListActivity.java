/*
 * Lists a symptom class's questions. The class_name extra becomes the title, and class_id goes to
 * api T001002. parse turns the response's "list" array into strings, and onResponse shows them as
 * simple text rows.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * The questions of a symptom class (T001002), under the class's name.
 */
public class QuestionListActivity extends BaseLoadingActivity {

    /**
     * Assigned in onCreate before the request is sent, so it is set by the time onResponse uses
     * it.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).withBack().setTitle(getIntent().getStringExtra("class_name"));
        listView = ButterKnife.findById(this, R.id.list_view);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public Object parse(JSONObject json) {
                List<String> questions = new ArrayList<String>();
                JSONArray list = json.optJSONArray("list");
                // The null check means a response without "list" gives an empty list rather than
                // an exception.
                for (int i = 0; list != null && i < list.length(); i++) {
                    // optString gives each entry as text; a non-string entry is converted to its
                    // text form.
                    questions.add(list.optString(i));
                }
                return questions;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Object questions) {
                // The callback's activity is the context; the cast is safe because parse always
                // returns a List<String>.
                listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                        (List<String>) questions));
            }
        });
        request.apiCode = "T001002";
        // A missing class_id extra is sent as 0.
        request.add("class_id", getIntent().getLongExtra("class_id", 0));
        request.send();
    }
}
