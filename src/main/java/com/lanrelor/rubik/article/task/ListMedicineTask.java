/*
 * Wraps a RequestPagerBuilder for API Z003001 that parses the response's "list" array into
 * ListItemActicleModel items, and forwards the pager calls to it.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.article.model.ListItemActicleModel;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * Medicine news of a class, page by page (Z003001); the caller adds class_id to builder.
 */
public class ListMedicineTask implements ListPagerRequestListener {

    /**
     * Public so that the caller can add parameters before calling request.
     */
    public final RequestPagerBuilder builder;

    public ListMedicineTask(Activity activity, Object listener) {
        builder = new RequestPagerBuilder(activity, listener).api("Z003001").parseList("list", ListItemActicleModel.class);
    }

    @Override
    public void request() {
        // All three methods delegate to the builder, so the paging state lives entirely in it.
        builder.request();
    }

    @Override
    public void requestNext() {
        builder.requestNext();
    }

    @Override
    public boolean hasMore() {
        return builder.hasMore();
    }
}
