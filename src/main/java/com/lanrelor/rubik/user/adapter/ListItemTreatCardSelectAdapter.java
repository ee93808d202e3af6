package com.lanrelor.rubik.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.model.ThreadCardSelectModel;

import java.util.ArrayList;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Patient record rows to bind a card from: name and birthday.
 */
public class ListItemTreatCardSelectAdapter extends FactoryAdapter {

    public ListItemTreatCardSelectAdapter(Activity activity, ArrayList items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView name = (TextView) view.findViewById(R.id.key);
        final TextView birthday = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                ThreadCardSelectModel item = (ThreadCardSelectModel) o;
                name.setText(item.name);
                birthday.setText(item.birthday);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
