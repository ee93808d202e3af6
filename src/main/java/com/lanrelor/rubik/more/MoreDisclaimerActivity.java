/*
 * Displays a fixed text resource on a simple page under a header with a back control, and makes no
 * requests.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;
import android.widget.TextView;

import com.umed.rubik.more.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The service terms shipped with the app.
 */
public class MoreDisclaimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_page);
        // The header title and the page text come from different string resources.
        new HeaderView(this).showBack().setTitle(R.string.more_service_role);
        ((TextView) findViewById(R.id.page_text)).setText(R.string.more_disclaimer);
    }
}
