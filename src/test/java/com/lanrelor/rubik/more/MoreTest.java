/*
 * Checks the settings screen: the version label and the optional back button, where the service
 * terms row leads depending on AppConfig.hasLoginSet, the update check against the server's
 * app_version, feedback submission, and the row that sends a view intent. Tests change static
 * flags, so restore resets them after each test.
 */
package com.lanrelor.rubik.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.umed.rubik.more.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import zj.health.patient.activitys.WebClientActivity;

import testsupport.AppTestCase;

public class MoreTest extends AppTestCase {

    /**
     * headerBackEnabled and hasLoginSet are static, so without this reset one test's value would
     * leak into the next.
     */
    @After
    public void restore() {
        MoreMainActivity.headerBackEnabled = true;
        AppConfig.hasLoginSet = false;
    }

    private MoreMainActivity more() {
        return Robolectric.buildActivity(MoreMainActivity.class).setup().get();
    }

    @Test
    public void showsTheVersionAndTheBackButtonAsSet() {
        MoreMainActivity activity = more();
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.more_version_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_left_small).getVisibility());
        // The flag is read when a screen is built, so a new instance is created to see the button
        // GONE.
        MoreMainActivity.headerBackEnabled = false;
        assertEquals(View.GONE, more().findViewById(R.id.header_left_small).getVisibility());
    }

    @Test
    public void serviceTermsAreLocalOrTheHospitalsPage() throws Exception {
        MoreMainActivity activity = more();
        // While hasLoginSet is false, the terms row opens the web client on the hospital
        // disclaimer URL with the more_s title.
        activity.findViewById(R.id.more_service_role).performClick();
        WebClientActivity web = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(AppConfig.hospitalDisclaimerUrl, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.more_s), ((TextView) web.findViewById(R.id.header_title)).getText().toString());

        // With hasLoginSet true, the same row opens the local disclaimer screen instead of the web
        // page.
        AppConfig.hasLoginSet = true;
        activity.findViewById(R.id.more_service_role).performClick();
        MoreDisclaimerActivity terms = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(terms.getString(R.string.more_disclaimer), ((TextView) terms.findViewById(R.id.page_text)).getText().toString());
    }

    @Test
    public void updateCheckComparesWithTheServersVersion() throws Exception {
        MoreMainActivity activity = more();
        activity.findViewById(R.id.more_update).performClick();
        // The server's initial app_version must be 1.1, newer than the app's 1.0, for update_new
        // to be expected. Setting it to 1.0 makes the versions equal and yields update_latest.
        // With hasLoginSet true, a fixed demo message is expected instead.
        assertEquals(activity.getString(R.string.update_new, "1.1"), waitForToast());
        server.data.put("app_version", "1.0");
        activity.findViewById(R.id.more_update).performClick();
        assertEquals(activity.getString(R.string.update_latest), waitForToast());
        AppConfig.hasLoginSet = true;
        activity.findViewById(R.id.more_update).performClick();
        assertEquals("当前版本是Demo演示版", waitForToast());
    }

    @Test
    public void feedbackIsSentAndKept() throws Exception {
        MoreMainActivity activity = more();
        activity.findViewById(R.id.more_feedback).performClick();
        FeedBackActivity feedback = open(shadowOf(activity).getNextStartedActivity());
        // Submit is disabled while the form is empty.
        assertTrue(!feedback.findViewById(R.id.submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("挂号很方便");
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("13800138000");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals(feedback.getString(R.string.feedback_success), waitForToast());
        // last reads the newest stored feedback record, which shows that both fields reached the
        // server.
        assertEquals("挂号很方便", last("feedbacks").getString("content"));
        assertEquals("13800138000", last("feedbacks").getString("contact"));
    }

    @Test
    public void weixinRowSendsAViewIntent() {
        MoreMainActivity activity = more();
        activity.findViewById(R.id.btn_weixin).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the host-and-path prefix of the data URI is checked, not its query.
        assertTrue(intent.getDataString().startsWith("http://mp.weixin.qq.com/s?__biz="));
    }
}
