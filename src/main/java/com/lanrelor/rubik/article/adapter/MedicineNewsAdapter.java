/*
 * Shows each ListItemActicleModel as a key-value row, with the title as the key and the date as
 * the value.
 */
package com.lanrelor.rubik.article.adapter;

import android.app.Activity;

import com.lanrelor.rubik.article.model.ListItemActicleModel;

import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;

/**
 * Medicine news rows: title and date.
 */
@SuppressWarnings("unchecked")
public class MedicineNewsAdapter extends DetailKeyValueAdapter {

    public MedicineNewsAdapter(Activity activity, List items) {
        super(activity, items);
    }

    /**
     * Both methods are final, so subclasses cannot change which fields fill the row.
     */
    @Override
    protected final CharSequence keyOf(Object item) {
        return ((ListItemActicleModel) item).title;
    }

    @Override
    protected final CharSequence valueOf(Object item) {
        return ((ListItemActicleModel) item).date;
    }
}
