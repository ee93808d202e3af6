/*
 * Binds one surgery application row: seven TextViews show the title and labelled fields of a
 * ListItemApplyModel, and the last one opens OperationApplyDetailActivity for that row.
 */
package com.lanrelor.rubik.operation.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.operation.OperationApplyDetailActivity;
import com.lanrelor.rubik.operation.model.ListItemApplyModel;

import zj.health.patient.adapter.FactoryAdapter;

class OperationApplyViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

    final OperationApplyAdapter adapter;

    /**
     * The constructor maps these views to item1 through item7 in this order.
     */
    TextView titleView, doctorView, caseNoView, uniqueIdView, admissionIdView, applyTimeView, queryView;

    @Override
    public final void bind(Object o) {
        // Declared final so the click listener can capture the row that was bound.
        final ListItemApplyModel item = (ListItemApplyModel) o;

        titleView.setText(item.title);
        doctorView.setText("医生姓名：" + item.doctorName);
        caseNoView.setText("病案号：" + item.caseNo);
        uniqueIdView.setText("唯一标准ID：" + item.uniqueId);
        admissionIdView.setText("当次住院ID：" + item.admissionId);
        applyTimeView.setText("手术申请时间：" + item.applyTime);
        queryView.setText("手术安排查询");
        // Every bind installs a fresh listener, so a recycled row always opens the item it
        // currently shows.
        queryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(adapter.context, OperationApplyDetailActivity.class);
                // The row's uniqueId becomes the "no" extra, which the detail screen sends as
                // schedule_id. A uniqueId of "123", for example, queries S001003 with schedule_id
                // 123.
                i.putExtra("no", item.uniqueId);
                adapter.context.startActivity(i);
            }
        });

    }

    public OperationApplyViewHolder(OperationApplyAdapter adapter, View v) {
        this.adapter = adapter;

        titleView = (TextView) v.findViewById(R.id.item1);
        doctorView = (TextView) v.findViewById(R.id.item2);
        caseNoView = (TextView) v.findViewById(R.id.item3);
        uniqueIdView = (TextView) v.findViewById(R.id.item4);
        admissionIdView = (TextView) v.findViewById(R.id.item5);
        applyTimeView = (TextView) v.findViewById(R.id.item6);
        queryView = (TextView) v.findViewById(R.id.item7);
    }
}
