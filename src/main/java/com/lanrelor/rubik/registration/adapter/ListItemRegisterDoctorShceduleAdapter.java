/*
 * Builds the rows of a doctor's schedule from ListItemRegisterDoctorSchedule items. Each row is
 * inflated from the schedule layout and filled by a ListItemRegisterDoctorShceduleViewHolder.
 */
package com.lanrelor.rubik.registration.adapter;

import android.app.Activity;
import android.view.View;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.ArrayList;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A doctor's schedule rows: date and period, and the numbers left.
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter {

    public ListItemRegisterDoctorShceduleAdapter(Activity activity, ArrayList<ListItemRegisterDoctorSchedule> items) {
        super(activity, items);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createFactory(View view) {
        // The holder looks up its three text views in this row view once, and binds each schedule
        // item to them.
        return new ListItemRegisterDoctorShceduleViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        // The view holder looks up the schedule_state, day_in_week and am_pm views in this layout.
        return R.layout.list_item_register_schedule;
    }
}
