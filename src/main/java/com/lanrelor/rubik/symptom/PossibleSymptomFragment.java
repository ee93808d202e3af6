/*
 * Lists the possible symptoms for one body part and sends a tapped row to either a question list
 * or a detail screen. newInstance stores the body-part id in the arguments, and onCreate copies it
 * into humanBodyId. createRequest sends that id as human_body_id on a PossibleSymptomListTask. The
 * create methods give the PagedItemFragment base a fresh list, that task and a
 * ListItemPossibleSymptomAdapter.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.ListItemPossibleSymptomAdapter;
import com.lanrelor.rubik.symptom.task.PossibleSymptomListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class PossibleSymptomFragment extends PagedItemFragment {

    /**
     * Body-part id sent with the request; it stays 0 when the fragment has no arguments.
     */
    long humanBodyId;

    public static PossibleSymptomFragment newInstance(long id) {

        PossibleSymptomFragment fragment = new PossibleSymptomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; on re-creation the state goes through
        // Bundles.restoreInstanceState instead.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null)
                humanBodyId = bundle.getLong("id");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createList() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequest() {
        PossibleSymptomListTask task = new PossibleSymptomListTask(getActivity(), this);
        // The id is read when the task is built, so onCreate must already have set it.
        task.request.add("human_body_id", humanBodyId);
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        return new ListItemPossibleSymptomAdapter(getActivity(), list);
    }

    @Override
    public final void onItemClicked(ListView l, View v, int position, long id) {
        super.onItemClicked(l, v, position, id);
        // Nothing opens unless canClick allows it. A question row passes only its class id and
        // class name to QuestionListActivity, while any other row sends the whole model under item
        // to PossibleListAcvity.
        if (canClick()) {
            ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) l.getItemAtPosition(position);
            if (item.isQuestion()) {
                Intent intent = new Intent(getActivity(), QuestionListActivity.class);
                intent.putExtra("class_id", item.classId);
                intent.putExtra("class_name", item.className);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PossibleListAcvity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        }
    }
}
