/*
 * Lists surgery applications for one bed number. The "no" extra from OperationMainActivity is sent
 * to API S001001 as bed_number. onLoadFinish binds the parsed ListItemApplyModel rows through
 * OperationApplyAdapter, and each row can open the schedule screen.
 */
package com.lanrelor.rubik.operation;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.operation.adapter.OperationApplyAdapter;
import com.lanrelor.rubik.operation.model.ListItemApplyModel;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class OperationApplyListActivity extends BaseLoadingActivity {

    /**
     * Holds the text exactly as typed on the entry screen; nothing here checks it before it is
     * passed to param.
     */
    String bedNumber;
    ListView listView;

    @Override
    public final void onLoadFinish(Object o) {
        // Unchecked cast: the element type must match the class given to parse in onCreate.
        ArrayList<ListItemApplyModel> mArrayList = (ArrayList<ListItemApplyModel>) o;
        OperationApplyAdapter mMyAdapter = new OperationApplyAdapter(this, mArrayList);
        listView.setAdapter(mMyAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_apply);
        new HeaderView(this).setTitleText("手术申请信息");

        bedNumber = getIntent().getStringExtra("no");

        // Assigned before the request is made, so the result has a list to go into.
        listView = ButterKnife.findById(this, R.id.lv);
        new RequestPagerBuilder(this).api("S001001").param("bed_number", bedNumber).parse("list", ListItemApplyModel.class).request();
    }



}
