/*
 * Adapter for the surgery application list: FactoryAdapter inflates list_item__operation_apply for
 * the rows and gets an OperationApplyViewHolder from createFactory to bind each one.
 */
package com.lanrelor.rubik.operation.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class OperationApplyAdapter extends FactoryAdapter {

    /**
     * Kept so the view holder can start the schedule screen when a row's link is tapped.
     */
    Context context;

    public OperationApplyAdapter(Context con, List<?> list) {
        super(con, list);
        this.context = con;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View view) {
        return new OperationApplyViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item__operation_apply;
    }

}
