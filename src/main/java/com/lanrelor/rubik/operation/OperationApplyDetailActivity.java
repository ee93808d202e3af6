/*
 * Shows the surgery schedule for one id. onCreate reads the "no" extra as the schedule id and
 * requests API S001003 with it as schedule_id. onLoadFinish then fills the list with the parsed
 * ListItemApplyDetailModel rows through OperationApplyDetailAdapter, and each row can open the
 * progress screen.
 */
package com.lanrelor.rubik.operation;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.operation.adapter.OperationApplyDetailAdapter;
import com.lanrelor.rubik.operation.model.ListItemApplyDetailModel;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class OperationApplyDetailActivity extends BaseLoadingActivity {

    /**
     * Comes from the "no" extra, which OperationApplyViewHolder fills with the tapped row's
     * uniqueId.
     */
    String scheduleId;
    ListView listView;

    @Override
    public final void onLoadFinish(Object o) {
        // Unchecked cast: the element type must match the class given to parse in onCreate, or
        // binding the rows fails.
        ArrayList<ListItemApplyDetailModel> mArrayList = (ArrayList<ListItemApplyDetailModel>) o;
        OperationApplyDetailAdapter mMyAdapter = new OperationApplyDetailAdapter(this, mArrayList);
        listView.setAdapter(mMyAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_apply);
        new HeaderView(this).setTitleText("手术安排查询");

        scheduleId = getIntent().getStringExtra("no");

        // Looked up before the request starts, so onLoadFinish has a list to fill.
        listView = ButterKnife.findById(this, R.id.lv);
        new RequestPagerBuilder(this).api("S001003").param("schedule_id", scheduleId).parse("list", ListItemApplyDetailModel.class).request();


    }


}
