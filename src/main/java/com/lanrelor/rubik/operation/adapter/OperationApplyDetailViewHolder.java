/*
 * Binds one surgery schedule row. The constructor looks up twelve TextViews by id, and bind fills
 * eleven of them with labelled fields of a ListItemApplyDetailModel. The last view becomes a link
 * that opens OperationProgressActivity with the row's bed number and the schedule id of the
 * hosting screen.
 */
package com.lanrelor.rubik.operation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.operation.OperationProgressActivity;
import com.lanrelor.rubik.operation.model.ListItemApplyDetailModel;

import zj.health.patient.adapter.FactoryAdapter;

class OperationApplyDetailViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

    final OperationApplyDetailAdapter adapter;

    /**
     * The constructor maps these views to item1 through item12 in declaration order, so the row
     * layout must provide all twelve ids.
     */
    TextView caseNoView, applyNoView, roomNoView, surgeonView, anesthesiaMethodView, anesthesiologistView, anesthesiaAssistantView, firstNurseView, secondNurseView, firstSupplyNurseView, secondSupplyNurseView, queryView;

    @Override
    public final void bind(Object o) {
        // Declared final so the click listener below can read the row that this bind call
        // received.
        final ListItemApplyDetailModel item = (ListItemApplyDetailModel) o;

        // Each field follows a Chinese label. A null field prints as "null" because of string
        // concatenation.
        caseNoView.setText("病案号：" + item.caseNo);
        applyNoView.setText("手术申请单号：" + item.applyNo);
        roomNoView.setText("手术房间号：" + item.roomNo);
        surgeonView.setText("手术医师：" + item.surgeon);
        anesthesiaMethodView.setText("麻醉方法：" + item.anesthesiaMethod);
        anesthesiologistView.setText("麻醉医师：" + item.anesthesiologist);
        anesthesiaAssistantView.setText("麻醉助手：" + item.anesthesiaAssistant);
        firstNurseView.setText("第一台上护士：" + item.firstScrubNurse);
        secondNurseView.setText("第二台上护士：" + item.secondScrubNurse);
        firstSupplyNurseView.setText("第一供应护士：" + item.firstSupplyNurse);
        secondSupplyNurseView.setText("第二供应护士：" + item.secondSupplyNurse);
        queryView.setText("手术进展查询");
        // A new listener replaces the old one on every bind, so a recycled row opens progress for
        // the item it now shows.
        queryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(adapter.context, OperationProgressActivity.class);
                // OperationProgressActivity reads "no" as bedNumber and "no1" as scheduleId and
                // sends them as bed_number and schedule_id. "no1" carries the schedule id this
                // screen was opened with.
                i.putExtra("no", item.bedNumber);
                // The cast holds because OperationApplyDetailActivity passes itself to the
                // adapter, so this reads that screen's own "no" extra.
                i.putExtra("no1", ((Activity) adapter.context).getIntent().getStringExtra("no"));
                adapter.context.startActivity(i);

            }
        });

    }

    /**
     * Runs once per inflated row; bind then reuses the looked-up views on every rebind.
     */
    public OperationApplyDetailViewHolder(OperationApplyDetailAdapter adapter, View v) {
        this.adapter = adapter;

        caseNoView = (TextView) v.findViewById(R.id.item1);
        applyNoView = (TextView) v.findViewById(R.id.item2);
        roomNoView = (TextView) v.findViewById(R.id.item3);
        surgeonView = (TextView) v.findViewById(R.id.item4);
        anesthesiaMethodView = (TextView) v.findViewById(R.id.item5);
        anesthesiologistView = (TextView) v.findViewById(R.id.item6);
        anesthesiaAssistantView = (TextView) v.findViewById(R.id.item7);
        firstNurseView = (TextView) v.findViewById(R.id.item8);
        secondNurseView = (TextView) v.findViewById(R.id.item9);
        firstSupplyNurseView = (TextView) v.findViewById(R.id.item10);
        secondSupplyNurseView = (TextView) v.findViewById(R.id.item11);
        queryView = (TextView) v.findViewById(R.id.item12);
    }
}
