package com.lanrelor.rubik.symptom.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * Possible symptom rows: the name, and a mark on the ones that lead to questions.
 */
public class ListItemPossibleSymptomAdapter extends FactoryAdapter {

    public ListItemPossibleSymptomAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createFactory(View view) {
        final TextView name = (TextView) view.findViewById(R.id.key);
        final TextView mark = (TextView) view.findViewById(R.id.value);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) o;
                name.setText(item.className);
                mark.setText(item.isQuestion() ? R.string.symptom_question_mark : R.string.symptom_detail_mark);
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
