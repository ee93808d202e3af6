/*
 * Shows examination reports as key/value rows: the report's name as the key and its date as the
 * value.
 */
package com.lanrelor.rubik.report.adapter;

import android.app.Activity;

import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;

/**
 * Examination report rows: the report's name and date.
 */
@SuppressWarnings("unchecked")
public class ListItemExaminationAdapter extends DetailKeyValueAdapter {

    public ListItemExaminationAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final CharSequence keyOf(Object item) {
        // Items must be PhysicalExaminationModel, or the cast throws ClassCastException.
        return ((PhysicalExaminationModel) item).reportName;
    }

    @Override
    protected final CharSequence valueOf(Object item) {
        // The date is shown exactly as the server sent it.
        return ((PhysicalExaminationModel) item).reportDate;
    }
}
