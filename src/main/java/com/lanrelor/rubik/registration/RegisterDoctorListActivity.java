/*
 * Requests the doctors of the department named in the intent, lists each doctor with name and
 * technical title, and opens that doctor's schedule screen on a tap.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * The doctors of a department (G002002); a tap opens the doctor's schedules.
 */
public class RegisterDoctorListActivity extends BaseLoadingActivity implements AdapterView.OnItemClickListener {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        // Both extras come from RegisterDepartListActivity: deptName titles the header and deptId
        // is sent as dept_id.
        new HeaderView(this).withBack().setTitle(getIntent().getStringExtra("deptName"));
        listView = ButterKnife.findById(this, R.id.list_view);
        listView.setOnItemClickListener(this);
        // parseList turns the "list" array into ListItemRegisterDoctorModel objects, which is the
        // type that onLoadFinish and onItemClick cast to.
        new RequestPagerBuilder(this).api("G002002").param("dept_id", getIntent().getStringExtra("deptId"))
                .parseList("list", ListItemRegisterDoctorModel.class).request();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onLoadFinish(Object doctors) {
        // A new adapter replaces any earlier one, so the list shows only the latest load.
        listView.setAdapter(new DetailKeyValueAdapter(this, (List) doctors) {
            @Override
            protected CharSequence keyOf(Object item) {
                return ((ListItemRegisterDoctorModel) item).doctorName;
            }

            @Override
            protected CharSequence valueOf(Object item) {
                return ((ListItemRegisterDoctorModel) item).technicalTitle;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the tapped model back from the adapter; until onLoadFinish sets one, there are no
        // rows to tap.
        ListItemRegisterDoctorModel doctor = (ListItemRegisterDoctorModel) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, RegisterDoctorScheduleActivity.class);
        intent.putExtra("doctorId", doctor.doctorId);
        intent.putExtra("doctorName", doctor.doctorName);
        intent.putExtra("doctorPosition", doctor.technicalTitle);
        // deptName comes from the doctor record rather than from this activity's own intent, and
        // the technical title is passed as doctorPosition.
        intent.putExtra("deptName", doctor.deptName);
        startActivity(intent);
    }
}
