/*
 * Adapts ThreadCardSelectModel records for DetailKeyValueAdapter's key-value rows; the items list
 * must hold only that type, since both overrides cast each item.
 */
package com.lanrelor.rubik.user.adapter;

import android.app.Activity;

import com.lanrelor.rubik.user.model.ThreadCardSelectModel;

import java.util.ArrayList;

import zj.health.patient.adapter.DetailKeyValueAdapter;

/**
 * Patient record rows to bind a card from: name and birthday.
 */
@SuppressWarnings("unchecked")
public class ListItemTreatCardSelectAdapter extends DetailKeyValueAdapter {

    public ListItemTreatCardSelectAdapter(Activity activity, ArrayList items) {
        super(activity, items);
    }

    @Override
    protected final CharSequence keyOf(Object item) {
        // The record holder's name serves as the key, the birthday as the value below.
        return ((ThreadCardSelectModel) item).name;
    }

    @Override
    protected final CharSequence valueOf(Object item) {
        return ((ThreadCardSelectModel) item).birthday;
    }
}
