/*
 * Lists medicine news for one class id in pages. It uses the same newInstance arguments, state
 * save and restore, and empty text as the article list, but it loads through ListMedicineTask and
 * opens MedinineNewsDetailActivity for every tapped row. The class id is added as the class_id
 * parameter on the task's builder before the task is handed to the base fragment as its request
 * listener.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.adapter.MedicineNewsAdapter;
import com.lanrelor.rubik.article.model.ListItemActicleModel;
import com.lanrelor.rubik.article.task.ListMedicineTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineListFragment extends PagedItemFragment {

    /**
     * Taken from class_id on first creation, or from saved state after recreation.
     */
    int classId;

    public static MedicineListFragment newInstance(int classId) {
        Bundle arguments = new Bundle();
        arguments.putInt("class_id", classId);
        MedicineListFragment fragment = new MedicineListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh fragment reads the argument; a recreated one relies on the Bundles restore.
        if (savedInstanceState == null) {
            classId = getArguments().getInt("class_id");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.article_no_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        ListMedicineTask lp = new ListMedicineTask(getActivity(), this);
        // The task's own builder gets class_id added, so the parameter must be set here, before
        // the base fragment runs the request.
        lp.builder.param("class_id", classId);
        return lp;
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (!canClickItem())
            return;
        ListItemActicleModel item = (ListItemActicleModel) l.getItemAtPosition(position);
        // The intent is created for ArticleDetailActivity and then retargeted, so a tap always
        // opens MedinineNewsDetailActivity.
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        intent.setClass(getActivity(), MedinineNewsDetailActivity.class);
        // The tapped ListItemActicleModel is sent as list_item, the same key the article list
        // uses.
        intent.putExtra("list_item", item);
        startActivity(intent);
    }

    @Override
    public final int getLoadMoreTextRes() {
        return R.string.acticle_load_more;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new MedicineNewsAdapter(getActivity(), items);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

}
