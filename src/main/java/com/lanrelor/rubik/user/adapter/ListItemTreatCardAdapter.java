package com.lanrelor.rubik.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;

import java.util.ArrayList;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.TreateCardModel;

/**
 * Treatment card rows: holder and card number.
 */
public class ListItemTreatCardAdapter extends FactoryAdapter {

    public ListItemTreatCardAdapter(Activity activity, ArrayList items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView name = (TextView) view.findViewById(R.id.key);
        final TextView card = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                TreateCardModel item = (TreateCardModel) o;
                name.setText(item.name);
                card.setText(item.cardNo);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
