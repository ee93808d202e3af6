/*
 * Lists the visiting schedules of one doctor and hands the chosen one on to RegisterActivity.
 * onCreate reads the doctor and department from the intent or the saved bundle. It then sends a
 * RegisterDoctorScheduleTask keyed by doctor id through the base class's loading view. The result
 * comes back through onLoadFinish into showSchedules, which builds the adapter that onItemClick
 * later reads the chosen schedule from.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.RegisterDoctorScheduleTask;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorScheduleActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener{
    ListView listView;
    TextView emptyView;

    String doctorId;
    String doctorName;
    String deptName;
    String doctorPosition;

    private ListItemRegisterDoctorShceduleAdapter scheduleAdapter;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.layout_register_doctor_schedule);
        listView = ButterKnife.findById(this, R.id.list_view);
        emptyView = ButterKnife.findById(this, R.id.emptyview);
        emptyView.setText(R.string.tip_no_searh_result);
        new HeaderView(this).setTitle(R.string.register_doctor_schedule);

        listView.setOnItemClickListener(this);
        // Extras are read only on first creation. After recreation Bundles.restoreInstanceState
        // restores the fields saved in onSaveInstanceState.
        if (b == null) {
            doctorId = getIntent().getStringExtra("doctorId");
            doctorName = getIntent().getStringExtra("doctorName");
            doctorPosition = getIntent().getStringExtra("doctorPosition");
            deptName = getIntent().getStringExtra("deptName");
        } else {
            Bundles.restoreInstanceState(this, b);
        }

        // The request is sent on every creation, including recreation, so the schedules are
        // fetched again rather than restored from the bundle.
        RegisterDoctorScheduleTask task = new RegisterDoctorScheduleTask(this, this);
        task.request.addParam("doct_id", this.doctorId);
        task.request.sendInLoadView();
    }
    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        Bundles.saveInstanceState(this, b);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    @Override
    public final void onLoadFinish(Object result) {
        showSchedules((ArrayList<ListItemRegisterDoctorSchedule>)result);
    }

    public final void showSchedules(ArrayList<ListItemRegisterDoctorSchedule> result) {
        // The adapter is replaced on each result, and onItemClick depends on this field having
        // been set by an earlier result.
        scheduleAdapter = new ListItemRegisterDoctorShceduleAdapter(this, result);
        listView.setAdapter(scheduleAdapter);

        // A null result still gets an adapter. The empty view shows for a null or zero-length
        // result and hides otherwise.
        if (result == null || result.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule)scheduleAdapter.getItem(position);
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorPosition", doctorPosition);
        intent.putExtra("deptName", deptName);
        // The schedule goes as a Serializable extra, which RegisterActivity reads back with
        // getSerializableExtra. RegisterActivity also reads doctorName and deptName for its
        // summary.
        intent.putExtra("schedule", schedule);
        startActivity(intent);
    }
}
