/*
 * Collects feedback text and a contact, posts them under API M001001, and closes the screen with a
 * toast once the server answers.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.umed.rubik.more.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.TextWatcherFactory;
import zj.health.patient.utils.Toaster;

/**
 * A message and a contact, sent to the hospital (M001001).
 */
public class FeedBackActivity extends BaseLoadingActivity {

    /**
     * send reads both fields, so they must be set first; onCreate does this before it wires the
     * button.
     */
    EditText contentEdit;
    EditText contactEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        new HeaderView(this).showBack().setTitle(R.string.feedback_title);
        contentEdit = ButterKnife.findById(this, R.id.feedback_content);
        contactEdit = ButterKnife.findById(this, R.id.feedback_contact);
        Button submit = ButterKnife.findById(this, R.id.submit);
        // The watcher is given the content field and the submit button; contactEdit is not added
        // to it.
        TextWatcherFactory watcher = new TextWatcherFactory().add(contentEdit);
        watcher.button = submit;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * Each call builds and sends a new request.
     */
    final void send() {
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public Object parse(JSONObject json) {
                // The body is returned unparsed, because only the arrival of a response matters
                // here.
                return json;
            }

            @Override
            public void onResponse(Object result) {
                Toaster.show(activity, R.string.feedback_success);
                // Success closes the form, and the typed text goes with it.
                activity.finish();
            }
        });
        request.apiCode = "M001001";
        // Both fields are read when send runs and sent as typed, even when the contact is empty.
        request.add("content", contentEdit.getText().toString());
        request.add("contact", contactEdit.getText().toString());
        request.send();
    }
}
