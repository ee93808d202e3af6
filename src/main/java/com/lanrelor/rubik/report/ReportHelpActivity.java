package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.TextView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Where to find the number on a report slip, for the slip of the given type (0..4).
 */
public class ReportHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_page);
        new HeaderView(this).withBack().setTitle(R.string.report_help_title);
        String[] texts = getResources().getStringArray(R.array.report_help_texts);
        ((TextView) findViewById(R.id.page_text)).setText(texts[getIntent().getIntExtra("type", 0)]);
    }
}
