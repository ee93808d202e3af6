/*
 * Gives FactoryAdapter the row layout list_item_stop and a new ListItemStopViewHolder for each row
 * view. The list items must be JSONObject values, because that holder casts each one.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemStopAdapter extends FactoryAdapter {

    public ListItemStopAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View v) {
	return new ListItemStopViewHolder(this, v);
    }

    @Override
    protected final int getLayoutId() {
	return R.layout.list_item_stop;
    }

}
