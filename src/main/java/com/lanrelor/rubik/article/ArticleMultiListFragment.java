/*
 * Shows a paged list of articles for one class id, which comes in through the newInstance
 * arguments and is kept across recreation with Icepick bundle state. The base fragment asks
 * createRequestListener for the request, createItems for the backing list and createAdapter for
 * the multi-type adapter. The class id picks the request, and on a tap it also picks which detail
 * screen opens, with the tapped ListItemActicleModel sent as list_item.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.article.adapter.ListItemMutilActicleAdapter;
import com.lanrelor.rubik.article.model.ListItemActicleModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;
import zj.health.patient.ui.RequestPagerBuilder;

public class ArticleMultiListFragment extends PagedItemMultiTypeFragment {

    /**
     * Decides both the API and the detail screen opened on a tap.
     */
    int classId;

    public static ArticleMultiListFragment newInstance(int classId) {
        Bundle arguments = new Bundle();
        arguments.putInt("class_id", classId);
        ArticleMultiListFragment fragment = new ArticleMultiListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment reads the argument; a recreated one takes its saved state, so the
        // argument is not read again.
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
        // Pairs with the restore in onCreate; both go through Bundles on this fragment.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
      RequestPagerBuilder builder;
      // Below 10, the list comes from Z002001, from 10 up from Z002004; both parse "list" into
      // ListItemActicleModel. For Z002004 the page checker reports no further page, so one request
      // fills the list. For example, classId 12 loads a single page.
      if (classId < 10) {
        builder = new RequestPagerBuilder(getActivity(), this).api("Z002001").param("class_id", classId).parseList("list", ListItemActicleModel.class);
      } else {
        builder = new RequestPagerBuilder(getActivity(), this).api("Z002004").param("class_id", classId).parseList("list", ListItemActicleModel.class);
        builder.pageChecker = new RequestPagerBuilder.PageChecker() {
            @Override
            public boolean hasNextPage() {
                return false;
            }
        };
      }
        return builder;
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Runs after the base handling; when canClickItem is false, the tap goes no further.
        if (!canClickItem())
            return;
        // The row is cast to ListItemActicleModel, the type both requests parse from "list".
        ListItemActicleModel item = (ListItemActicleModel) l.getItemAtPosition(position);
        // The intent starts at ArticleDetailActivity and is retargeted below 10: classId 3 opens
        // WeekArticleDetailActivity, classId 12 stays on ArticleDetailActivity.
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        if (classId < 10){
            intent.setClass(getActivity(), WeekArticleDetailActivity.class);
        }
        // The model travels as an intent extra, so its type must fit one of the putExtra
        // overloads.
        intent.putExtra("list_item", item);
        startActivity(intent);
    }

    @Override
    public final int getLoadMoreTextRes() {
        return R.string.acticle_load_more;
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List items) {
        return new ListItemMutilActicleAdapter(getActivity(), items);
    }

    @Override
    protected final List createItems() {
        // A raw ArrayList, so rows of any type the multi-type adapter handles can be stored.
        return new ArrayList();
    }

}
