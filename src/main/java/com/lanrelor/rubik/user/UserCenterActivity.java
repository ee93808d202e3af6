package com.lanrelor.rubik.user;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The logged-in user and what belongs to them: details, treatment cards and registration history.
 * With nobody logged in it leads to the login, which opens it again afterwards.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    /** Shows the user's extra entries (treatment cards, registration history). */
    public static boolean showExtraEntry;
    /** Logs in with a password (U001003) rather than the quick login (U001014). */
    public static boolean isPasswordLogin = true;
    /** Opens the user centre after a login from elsewhere. */
    public static boolean openAfterLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppContext.isLogin) {
            openAfterLogin = true;
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.layout_user_center);
        new HeaderView(this).withBack().setTitle(R.string.user_center_title);
        ButterKnife.findById(this, R.id.user_update).setOnClickListener(this);
        ButterKnife.findById(this, R.id.user_cards).setOnClickListener(this);
        ButterKnife.findById(this, R.id.user_history).setOnClickListener(this);
        int extra = showExtraEntry ? View.VISIBLE : View.GONE;
        ButterKnife.findById(this, R.id.user_cards).setVisibility(extra);
        ButterKnife.findById(this, R.id.user_history).setVisibility(extra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filled on every return, so details completed meanwhile show at once.
        AppConfig config = AppConfig.getInstance(this);
        ((TextView) ButterKnife.findById(this, R.id.user_name)).setText(getString(R.string.user_center_info,
                config.getUserName(), AppConfig.getPreference("real_name")));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_update) {
            startActivity(new Intent(this, UpdateUserInfoActivity.class));
        } else if (v.getId() == R.id.user_cards) {
            startActivity(new Intent(this, TreateCardManagerActivity.class));
        } else if (v.getId() == R.id.user_history) {
            startActivity(new Intent().setComponent(new ComponentName(this, AppConfig.registerHistoryActivityName)));
        }
    }
}
