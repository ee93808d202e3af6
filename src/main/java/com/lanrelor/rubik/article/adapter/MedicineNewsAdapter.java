package com.lanrelor.rubik.article.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.article.R;
import com.lanrelor.rubik.article.model.ListItemActicleModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Medicine news rows: title and date.
 */
public class MedicineNewsAdapter extends FactoryAdapter {

    public MedicineNewsAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView title = (TextView) view.findViewById(R.id.key);
        final TextView date = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                ListItemActicleModel item = (ListItemActicleModel) o;
                title.setText(item.title);
                date.setText(item.date);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
