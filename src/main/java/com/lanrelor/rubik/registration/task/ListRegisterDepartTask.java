package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * The hospital's departments, page by page (G002001).
 */
public class ListRegisterDepartTask implements ListPagerRequestListener {

    private final RequestPagerBuilder builder;

    public ListRegisterDepartTask(Activity activity, Object listener) {
        builder = new RequestPagerBuilder(activity, listener).api("G002001")
                .parseList("list", ListItemRegisterDepartModel.class);
    }

    @Override
    public void request() {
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
