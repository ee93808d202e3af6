/*
 * Fills one schedule row. The constructor looks up three text views once by id. Each bind call
 * then writes a schedule item's visit date and period, a fixed label, and the remaining-count
 * string into those views.
 */
package com.lanrelor.rubik.registration.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import zj.health.patient.adapter.FactoryAdapter;

class ListItemRegisterDoctorShceduleViewHolder implements FactoryAdapter.ViewHolderFactory {
    
    TextView scheduleStateView;

    TextView dayInWeekView;

    TextView amPmView;
    @Override
    public final void bind(Object item) {
        // The adapter's list must hold ListItemRegisterDoctorSchedule objects, or this cast throws
        // ClassCastException.
        ListItemRegisterDoctorSchedule model = (ListItemRegisterDoctorSchedule) item;
        // Date and period are joined with no separator. The view found by schedule_state shows
        // them.
        scheduleStateView.setText(model.visitDate + model.visitPeriod);
        dayInWeekView.setText("剩余号源：");
        // This value is limit_numbers minus current_numbers, computed in the model, so it can be
        // "0" or negative.
        amPmView.setText(model.remainingNumbers);
    }

    public ListItemRegisterDoctorShceduleViewHolder(ListItemRegisterDoctorShceduleAdapter adapter, View view) {
        this.scheduleStateView = ButterKnife.findById(view, R.id.schedule_state);
        this.dayInWeekView = ButterKnife.findById(view, R.id.day_in_week);
        this.amPmView = ButterKnife.findById(view, R.id.am_pm);
    }
}
