/*
 * Fills the two fields from the stored real_name and id_card, validates what the user enters, and
 * sends it as U001008. Only after the server answers with code 0 are the new values stored and the
 * screen closed. A caller that passes a non-zero "from" extra also gets result code 1002.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.valid.ValidUtils;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * The user's real name and ID card, which registration needs: checked, sent (U001008) and kept.
 */
public class UpdateUserInfoActivity extends BaseLoadingActivity implements View.OnClickListener {

    EditText nameEdit;
    EditText idCardEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_update);
        new HeaderView(this).withBack().setTitle(R.string.user_update_title);
        nameEdit = ButterKnife.findById(this, R.id.name);
        idCardEdit = ButterKnife.findById(this, R.id.id_card);
        nameEdit.setText(AppConfig.getInstance(this).getPreference("real_name"));
        idCardEdit.setText(AppConfig.getPreference("id_card"));
        ButterKnife.findById(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String name = nameEdit.getText().toString().trim();
        // Upper-casing turns a typed trailing x into X, so the value checked, sent and stored
        // share one form.
        final String idCard = idCardEdit.getText().toString().trim().toUpperCase();
        // Only length is checked: empty or one-character names are refused, anything longer
        // passes.
        if (name.length() < 2) {
            Toaster.show(this, R.string.valid_name);
        } else if (!ValidUtils.isValidIdCard(idCard)) {
            Toaster.show(this, R.string.valid_idcard);
        } else {
            // parse hands back the raw data unread; only its arrival matters, since onResponse
            // runs only for code 0 and other codes just show the server's message.
            AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
                @Override
                public Object parse(JSONObject json) {
                    return json;
                }

                @Override
                public void onResponse(Object result) {
                    // Stored after acceptance, so a refused update leaves the previous name and ID
                    // in preferences.
                    AppConfig.getInstance(activity).putPreference("real_name", name).putPreference("id_card", idCard);
                    // With the default 0, no result is set and the screen just closes; a caller
                    // that started it for a result and passed a non-zero "from" sees 1002.
                    if (getIntent().getIntExtra("from", 0) != 0) {
                        setResult(1002);
                    }
                    finish();
                }
            });
            request.apiCode = "U001008";
            request.add("real_name", name);
            request.add("id_card", idCard);
            request.send();
        }
    }
}
