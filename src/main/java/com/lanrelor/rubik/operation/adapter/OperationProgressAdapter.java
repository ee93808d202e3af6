/*
 * Adapter for the surgery progress list: the rows use list_item__operation_progress and are bound
 * by the OperationProgressViewHolder that createFactory returns.
 */
package com.lanrelor.rubik.operation.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class OperationProgressAdapter extends FactoryAdapter {
    private Context context;

    public OperationProgressAdapter(Context context, List<?> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View view) {
        return new OperationProgressViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item__operation_progress;
    }
}
