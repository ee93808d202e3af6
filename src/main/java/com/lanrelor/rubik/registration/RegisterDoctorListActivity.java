package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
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
        new HeaderView(this).withBack().setTitle(getIntent().getStringExtra("deptName"));
        listView = BK.findById(this, R.id.list_view);
        listView.setOnItemClickListener(this);
        new RequestPagerBuilder(this).api("G002002").param("dept_id", getIntent().getStringExtra("deptId"))
                .parseList("list", ListItemRegisterDoctorModel.class).request();
    }

    @Override
    public final void onLoadFinish(Object doctors) {
        listView.setAdapter(new FactoryAdapter(this, (List) doctors) {
            @Override
            protected FactoryAdapter$ViewHolderFactory createFactory(View view) {
                final TextView name = (TextView) view.findViewById(R.id.key);
                final TextView title = (TextView) view.findViewById(R.id.value);
                return new FactoryAdapter$ViewHolderFactory() {
                    @Override
                    public void bind(Object item) {
                        name.setText(((ListItemRegisterDoctorModel) item).doctorName);
                        title.setText(((ListItemRegisterDoctorModel) item).technicalTitle);
                    }
                };
            }

            @Override
            protected int getLayoutId() {
                return R.layout.list_item_key_value;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemRegisterDoctorModel doctor = (ListItemRegisterDoctorModel) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, RegisterDoctorScheduleActivity.class);
        intent.putExtra("doctorId", doctor.doctorId);
        intent.putExtra("doctorName", doctor.doctorName);
        intent.putExtra("doctorPosition", doctor.technicalTitle);
        intent.putExtra("deptName", doctor.deptName);
        startActivity(intent);
    }
}
