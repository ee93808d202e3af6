/*
 * Self check: a list of body parts comes from two resource arrays. Tapping a part puts a
 * PossibleSymptomFragment for that part's id into list_container, in place of the one shown
 * before.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * Self check: pick a part of the body, and its possible symptoms are listed below.
 */
public class SymptomCheckActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_check);
        new HeaderView(this).withBack().setTitle(R.string.symptom_title);
        // body_part_ids runs parallel to body_part_names; the tapped row's position indexes both,
        // so ids needs an entry for every name or the lookup throws.
        final int[] ids = getResources().getIntArray(R.array.body_part_ids);
        ListView parts = ButterKnife.findById(this, R.id.list_view);
        parts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.body_part_names)));
        // Each tap creates a new fragment, even when the same part is tapped again.
        parts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third name passes ids[2] to newInstance.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.list_container, PossibleSymptomFragment.newInstance(ids[position])).commit();
            }
        });
    }
}
