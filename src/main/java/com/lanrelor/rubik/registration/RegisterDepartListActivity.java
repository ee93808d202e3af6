/*
 * Hosts a searchable department list fragment and, when a department is picked, opens the doctor
 * list for it with the department's id and name.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;

import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.squareup.otto.Subscribe;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The departments to register with, searchable by name; a chosen department opens its doctors.
 */
public class RegisterDepartListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_depart_list);
        new HeaderView(this).withBack().setTitle(R.string.register_depart_title);
        DepartListFragment fragment = DepartListFragment.newInstance();
        // replace puts a new fragment in list_container each time onCreate runs, and that same
        // instance is then given to the search view as its listener.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
        new CustomSearchView(this).setSearchListener(fragment).setMode(1).setHint(R.string.register_depart_search).autoSearch = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is registered only between onResume and onPause, so picks posted while it
        // is in the background are not received.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onDepartChosen(RegisterDepartEvent event) {
        Intent intent = new Intent(this, RegisterDoctorListActivity.class);
        // RegisterDoctorListActivity reads these keys for its request and its header.
        intent.putExtra("deptId", event.id);
        intent.putExtra("deptName", event.name);
        startActivity(intent);
    }
}
