/*
 * Pages through the hospital's departments with api G002001 and parses each page into
 * ListItemRegisterDepartModel items.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import zj.health.patient.ui.RequestPagerBuilder;

/**
 * The hospital's departments, page by page (G002001).
 */
public class ListRegisterDepartTask extends RequestPagerBuilder {

    public ListRegisterDepartTask(Activity activity, Object listener) {
        super(activity, listener);
        // Each entry of the response's "list" array becomes one ListItemRegisterDepartModel.
        api("G002001").parseList("list", ListItemRegisterDepartModel.class);
    }
}
