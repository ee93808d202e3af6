/*
 * Shows possible symptoms as key/value rows: the class name as the key, and a mark that depends on
 * whether the item is a question.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.app.Activity;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * Possible symptom rows: the name, and a mark on the ones that lead to questions.
 */
@SuppressWarnings("unchecked")
public class ListItemPossibleSymptomAdapter extends DetailKeyValueAdapter {

    public ListItemPossibleSymptomAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final CharSequence keyOf(Object item) {
        // Items must be ListItemPossibleSymptomModel, or the cast throws ClassCastException.
        return ((ListItemPossibleSymptomModel) item).className;
    }

    @Override
    protected final CharSequence valueOf(Object item) {
        // The mark's string resource is loaded through the inflater's context: the question mark
        // when isQuestion() is true, the detail mark otherwise.
        return inflater.getContext().getString(((ListItemPossibleSymptomModel) item).isQuestion()
                ? R.string.symptom_question_mark : R.string.symptom_detail_mark);
    }
}
