/*
 * Builds the "more" screen. onCreate inflates the layout, sends clicks on five views to this
 * activity's onClick, sets up the header and shows the app version. onClick branches on the
 * clicked view's id and opens a local screen, runs the update check, loads a web page or hands an
 * address to an external viewer. AppConfig.hasLoginSet switches two of the rows between two
 * behaviours each. The static headerBackEnabled decides whether the header gets a back button.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.umed.rubik.more.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

public class MoreMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled once in onCreate; it is not refreshed while the screen stays open.
     */
    TextView versionName;

    /**
     * Static, so one value is shared by every instance, and it is read only in onCreate. A change
     * affects screens created afterwards, not one already showing.
     */
    public static boolean headerBackEnabled = true;

    // 微信公众平台
    private final String weixinUrl = "http://mp.weixin.qq.com/s?__biz=YOUR_BIZ_ID&mid=207662355&idx=5&sn=YOUR_SN&scene=4#wechat_redirect ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);

        versionName = ButterKnife.findById(this, R.id.more_version_name);

        // All five views share this activity as their listener, so each id registered here needs a
        // matching branch in onClick or a tap on it does nothing.
        ButterKnife.findById(this, R.id.more_service_role).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_update).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_feedback).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_commont).setOnClickListener(this);
        ButterKnife.findById(this, R.id.btn_weixin).setOnClickListener(this);

        if (headerBackEnabled) {
            new HeaderView(this).showBack().setTitle(R.string.more_title);

        } else {

            new HeaderView(this).setTitle(R.string.more_title);
        }

        // AppContext.versionName fills the placeholder of the version_info format string.
        versionName.setText(getString(R.string.version_info,
                AppContext.versionName));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_service_role) {
            // 服务条款
            if (AppConfig.hasLoginSet) {
                // With hasLoginSet the local disclaimer screen opens; otherwise WebClientActivity
                // starts with no extras at all.
                startActivity(new Intent(this, MoreDisclaimerActivity.class));
            } else {
                startActivity(new Intent(this, WebClientActivity.class));
            }

        } else if (id == R.id.more_update) {
            if (AppConfig.hasLoginSet) {
                // With hasLoginSet the row only shows a long toast saying this is a demo build,
                // and no update check runs.
                Toast.makeText(this, "当前版本是Demo演示版", Toast.LENGTH_LONG).show();
            } else {
                UpdateUitl.checkUpdate(this);
            }
        } else if (id == R.id.more_feedback) {
            // 意见留言
            Intent intent = new Intent(this, FeedBackActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.more_commont) {
            Intent i = new Intent(this, WebClientActivity.class);
            // The type 1 flag, the title taken from more_commont and the page address below are
            // handed to WebClientActivity as extras.
            i.putExtra("type", 1);
            i.putExtra("name", getString(R.string.more_commont));
            // 留言
            i.putExtra("url", "http://public.clinic.example/tszx.aspx");
            startActivity(i);

        } else if (id == R.id.btn_weixin) {

            // An implicit view intent, so the system picks which installed app opens the address
            // held in weixinUrl.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(weixinUrl));
            startActivity(intent);
        }

    }
}
