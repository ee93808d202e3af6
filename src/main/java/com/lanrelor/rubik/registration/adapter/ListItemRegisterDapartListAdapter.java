/*
 * Adapts ListItemRegisterDepartModel items to key/value rows that show only the department name.
 */
package com.lanrelor.rubik.registration.adapter;

import android.app.Activity;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;

/**
 * Department rows.
 */
@SuppressWarnings("unchecked")
public class ListItemRegisterDapartListAdapter extends DetailKeyValueAdapter {

    public ListItemRegisterDapartListAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final CharSequence keyOf(Object item) {
        // The key is the department's name; items of another type make the cast throw
        // ClassCastException.
        return ((ListItemRegisterDepartModel) item).name;
    }

    @Override
    protected final CharSequence valueOf(Object item) {
        // No value is given, so each row carries only its key.
        return null;
    }
}
