/*
 * Adapts bound treatment cards for DetailKeyValueAdapter, which gets each row's key and value from
 * the two overrides; every item must be a TreateCardModel or the casts throw.
 */
package com.lanrelor.rubik.user.adapter;

import android.app.Activity;

import zj.health.patient.model.TreateCardModel;

import java.util.ArrayList;

import zj.health.patient.adapter.DetailKeyValueAdapter;

/**
 * Treatment card rows: holder and card number.
 */
@SuppressWarnings("unchecked")
public class ListItemTreatCardAdapter extends DetailKeyValueAdapter {

    public ListItemTreatCardAdapter(Activity activity, ArrayList items) {
        super(activity, items);
    }

    @Override
    protected final CharSequence keyOf(Object item) {
        // The holder's name is the key shown on the row.
        return ((TreateCardModel) item).name;
    }

    @Override
    protected final CharSequence valueOf(Object item) {
        // The card number is the row's value.
        return ((TreateCardModel) item).cardNo;
    }
}
