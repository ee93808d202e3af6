/*
 * Shows one possible symptom passed in the "item" extra: its className as the page title and its
 * description as the page text.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * A possible symptom handed as "item": its name and the conditions it may point to.
 */
public class PossibleListAcvity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_text_page);
        // The extra must be present and of this type; if it is missing, item is null and the next
        // line throws.
        ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) getIntent().getSerializableExtra("item");
        new HeaderView(this).withBack().setTitle(item.className);
        ((TextView) findViewById(R.id.page_text)).setText(item.description);
    }
}
