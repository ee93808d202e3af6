/*
 * Adapter for the surgery schedule list: the rows use list_item__operation_apply_detail and are
 * bound by the OperationApplyDetailViewHolder that createFactory returns.
 */
package com.lanrelor.rubik.operation.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class OperationApplyDetailAdapter extends FactoryAdapter {

    /**
     * The view holder casts this to Activity to read its "no" extra, so it must be the hosting
     * Activity.
     */
    Context context;

    public OperationApplyDetailAdapter(Context context1, List<?> list) {
        super(context1, list);
        this.context = context1;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View view) {
        return new OperationApplyDetailViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item__operation_apply_detail;
    }


}
