/*
 * Fills a lab report's result rows. Each row has four text views, for item name, result, unit and
 * reference range, and each gets the field of the same name from a ListItemAssayItemModel.
 */
package com.lanrelor.rubik.report.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.ListItemAssayItemModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * The result rows of a lab report: item, result, unit and reference range.
 */
public class ListItemAssayItemAdapter extends FactoryAdapter {

    public ListItemAssayItemAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View view) {
        // The four views are found once per row view and kept in final locals, so the factory's
        // bind only sets text and does no lookups.
        final TextView name = (TextView) view.findViewById(R.id.assay_item_name);
        final TextView result = (TextView) view.findViewById(R.id.assay_item_result);
        final TextView unit = (TextView) view.findViewById(R.id.assay_item_unit);
        final TextView reference = (TextView) view.findViewById(R.id.assay_item_reference);
        return new FactoryAdapter.ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                // Items must be ListItemAssayItemModel, or the cast throws ClassCastException.
                ListItemAssayItemModel item = (ListItemAssayItemModel) o;
                name.setText(item.itemName);
                result.setText(item.result);
                unit.setText(item.unit);
                reference.setText(item.reference);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        // createFactory finds its four assay_item views in this layout.
        return R.layout.list_item_assay_item;
    }
}
