/*
 * Shows the cards passed in the list extra and binds the one the user taps, then goes on to the
 * card manager. A tap builds a TreateCardBindTask with the row's name, upper-cased id card, phone
 * and patient id. onLoadFinish calls onBindSuccess, which shows a toast, sets the
 * TreateCardManagerActivity refresh flag and opens that screen.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardSelectAdapter;
import com.lanrelor.rubik.user.model.ThreadCardSelectModel;
import com.lanrelor.rubik.user.task.TreateCardBindTask;
import com.yaming.utils.ActivityUtils;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

public class ThreadCardSelectActivity extends BaseLoadingActivity {

    ListView listView;

    ArrayList cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);

        new HeaderView(this).setTitle("选择绑卡");

        listView = ButterKnife.findById(this, R.id.list_view);
        cards = (ArrayList) getIntent().getSerializableExtra("list");
        listView.setAdapter(new ListItemTreatCardSelectAdapter(this, cards));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ThreadCardSelectModel card = (ThreadCardSelectModel) parent.getItemAtPosition(position);
                // A card with no phone falls back to the phone kept in AppConfig. The value is
                // written into the card object itself, so a second tap on the same row reuses it.
                if (TextUtils.isEmpty(card.tel))
                    card.tel = AppConfig.getInstance(ThreadCardSelectActivity.this).getPhone();
                TreateCardBindTask task = new TreateCardBindTask(
                        ThreadCardSelectActivity.this, ThreadCardSelectActivity.this);
                task.addParam("name", card.name);
                // idCard must be non-null here. Upper-casing makes input such as 12345x and 12345X
                // send the same value.
                task.addParam("id_card", card.idCard.toUpperCase());
                task.addParam("phone", card.tel);
                task.addParam("patient_id", card.patientId);
                task.request.send();
            }
        });
    }

    @Override
    public final void onLoadFinish(Object response) {
        onBindSuccess();
    }

    public final void onBindSuccess() {
        Toaster.show(this, R.string.tip_bind_success);
        // The flag is set before the manager screen opens, so it is already true when that screen
        // starts.
        TreateCardManagerActivity.needRefresh = true;
        ActivityUtils.openActivity(this, TreateCardManagerActivity.class);
    }
}
