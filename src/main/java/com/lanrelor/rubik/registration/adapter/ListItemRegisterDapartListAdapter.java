package com.lanrelor.rubik.registration.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Department rows.
 */
public class ListItemRegisterDapartListAdapter extends FactoryAdapter {

    public ListItemRegisterDapartListAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView name = (TextView) view.findViewById(R.id.key);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object item) {
                name.setText(((ListItemRegisterDepartModel) item).name);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
