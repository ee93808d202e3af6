/*
 * Binds one surgery progress row: the constructor finds four TextViews by id, and bind shows a
 * ListItemProgressModel's operation name, case number, unique id and progress, each after a
 * Chinese label, with no click handling.
 */
package com.lanrelor.rubik.operation.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.operation.model.ListItemProgressModel;

import zj.health.patient.adapter.FactoryAdapter;

class OperationProgressViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

    final OperationProgressAdapter adapter;

    TextView surgeryNameView, caseNoView, uniqueIdView, progressView;

    @Override
    public final void bind(Object o) {
        // The cast relies on OperationProgressActivity parsing its list as ListItemProgressModel.
        ListItemProgressModel item = (ListItemProgressModel) o;

        surgeryNameView.setText("手术名称：" + item.operationName);
        caseNoView.setText("病案号：" + item.caseNo);
        uniqueIdView.setText("唯一标准ID：" + item.uniqueId);
        progressView.setText("手术进展：" + item.progress);

    }

    /**
     * The views map to item1 through item4, so the progress row layout must define those ids.
     */
    public OperationProgressViewHolder(OperationProgressAdapter adapter, View v) {
        this.adapter = adapter;

        surgeryNameView = (TextView) v.findViewById(R.id.item1);
        caseNoView = (TextView) v.findViewById(R.id.item2);
        uniqueIdView = (TextView) v.findViewById(R.id.item3);
        progressView = (TextView) v.findViewById(R.id.item4);
    }
}
