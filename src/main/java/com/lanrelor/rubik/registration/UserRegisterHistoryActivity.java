/*
 * Hosts UserBookHistoryFragment in the fragment container, under a header that has a back button
 * and the history title.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The user's registrations.
 */
public class UserRegisterHistoryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        new HeaderView(this).withBack().setTitle(R.string.register_history_title);
        // replace puts a new history fragment into list_container in place of whatever is there.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, new UserBookHistoryFragment()).commit();
    }
}
