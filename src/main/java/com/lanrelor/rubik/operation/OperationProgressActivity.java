/*
 * Shows the progress of one surgery. onCreate takes the bed number from "no" and the schedule id
 * from "no1", lets saved state override them, and requests API S001002 with both. onLoadFinish
 * binds the parsed ListItemProgressModel rows through OperationProgressAdapter.
 * onSaveInstanceState stores both ids, so a recreated screen repeats the same query.
 */
package com.lanrelor.rubik.operation;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.operation.adapter.OperationProgressAdapter;
import com.lanrelor.rubik.operation.model.ListItemProgressModel;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class OperationProgressActivity extends BaseLoadingActivity {

    /**
     * Package-private so that OperationProgressActivity$$Icicle can read and write them.
     */
    String bedNumber, scheduleId;
    ListView listView;

    @Override
    public final void onLoadFinish(Object o) {
        // Unchecked cast: the element type must match the class given to parse below.
        ArrayList<ListItemProgressModel> mArrayList = (ArrayList<ListItemProgressModel>) o;
        OperationProgressAdapter adapter = new OperationProgressAdapter(this, mArrayList);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_apply);
        new HeaderView(this).setTitleText("手术进展查询");

        bedNumber = getIntent().getStringExtra("no");
        scheduleId = getIntent().getStringExtra("no1");
        // Runs after the intent extras are read, so on recreation the saved ids replace them. With
        // a null Bundle the intent values stay.
        Bundles.restoreInstanceState(this, savedInstanceState);

        listView = ButterKnife.findById(this, R.id.lv);
        // Both ids go into one request: bedNumber as bed_number and scheduleId as schedule_id.
        new RequestPagerBuilder(this).api("S001002").param("bed_number", bedNumber).param("schedule_id", scheduleId).parse("list", ListItemProgressModel.class).request();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the current ids under the same keys that the restore in onCreate reads.
        Bundles.saveInstanceState(this, outState);
    }


}
