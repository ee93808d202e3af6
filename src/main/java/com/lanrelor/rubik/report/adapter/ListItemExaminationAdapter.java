package com.lanrelor.rubik.report.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Examination report rows: the report's name and date.
 */
public class ListItemExaminationAdapter extends FactoryAdapter {

    public ListItemExaminationAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView name = (TextView) view.findViewById(R.id.key);
        final TextView date = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                PhysicalExaminationModel item = (PhysicalExaminationModel) o;
                name.setText(item.reportName);
                date.setText(item.reportDate);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
