/*
 * Sign-up. Both buttons share one listener, and the phone is checked before either acts. The code
 * button sends the phone through PhoneValidTask. Submit checks the password, then sends phone,
 * code and AES-encoded password to U001002. On success it returns to LoginActivity with the phone
 * filled in and closes itself.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lanrelor.rubik.user.task.PhoneValidTask;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.utils.AesUtils;
import com.yaming.valid.ValidUtils;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * Sign-up: a phone, the verification code sent to it (PhoneValidTask) and a password (U001002);
 * then back to the login with the phone filled in.
 */
public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {

    EditText phoneEdit;
    EditText verCodeEdit;
    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_sign_up);
        new HeaderView(this).withBack().setTitle(R.string.user_sign_up_title);
        phoneEdit = ButterKnife.findById(this, R.id.phone);
        verCodeEdit = ButterKnife.findById(this, R.id.ver_code);
        passwordEdit = ButterKnife.findById(this, R.id.user_pass);
        ButterKnife.findById(this, R.id.ver_code_btn).setOnClickListener(this);
        ButterKnife.findById(this, R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is final because the response callback below reads it.
        final String phone = phoneEdit.getText().toString();
        // An invalid phone stops both buttons, so neither a code request nor a sign-up is sent.
        if (!ValidUtils.isValidPhone(phone)) {
            Toaster.show(this, R.string.valid_phone);
        } else if (v.getId() == R.id.ver_code_btn) {
            new PhoneValidTask(this, this).withPhone(phone).request();
        } else if (!ValidUtils.isPassword(passwordEdit.getText().toString())) {
            Toaster.show(this, R.string.valid_password);
        } else {
            AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
                @Override
                public Object parse(JSONObject json) {
                    // The raw JSON is returned; onResponse only uses the fact that the call
                    // succeeded.
                    return json;
                }

                @Override
                public void onResponse(Object result) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("phone", phone);
                    // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task gets
                    // this intent, and the activities above it are removed, instead of a second
                    // login screen being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    // Closes sign-up so that Back does not return to it.
                    finish();
                }
            });
            request.apiCode = "U001002";
            request.add("phone", phone);
            request.add("code", verCodeEdit.getText().toString());
            // The password is sent AES-encoded by AesUtils, not as typed.
            request.add("password", AesUtils.encode(passwordEdit.getText().toString()));
            request.send();
        }
    }
}
