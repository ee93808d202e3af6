/*
 * Lists the user's bound cards and offers two ways to bind another: by phone, or by choosing one
 * of the hospital's records. The static needRefresh flag is how other screens ask for a reload,
 * checked on each resume. A tap on a row does something only under one of the two select actions,
 * where it writes the holder's details to preferences before the department list opens.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.RegisterDepartListActivity;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * The user's bound treatment cards (U001020), loaded again when a binding screen set needRefresh;
 * binding a card starts here. Opened with the action select_treate_expert (booking) or
 * select_treate_normal (walk-in), a tapped card is chosen for that registration: its holder's
 * details are kept for the registration form and the department list opens.
 */
public class TreateCardManagerActivity extends BaseLoadingActivity implements AdapterView.OnItemClickListener {

    /**
     * Static so a screen started from here can set it without a reference to this activity;
     * onResume clears it before reloading, so one set gives exactly one reload.
     */
    public static boolean needRefresh;

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_manager);
        new HeaderView(this).withBack().setTitle(R.string.treate_card_manager_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        listView.setOnItemClickListener(this);
        ButterKnife.findById(this, R.id.treate_card_add_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TreateCardManagerActivity.this, TreateCardBindWithPhoneActivity.class));
            }
        });
        ButterKnife.findById(this, R.id.treate_card_add_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TreateCardManagerActivity.this, TreateCardBindWithPhoneSelectActivity.class));
            }
        });
        // The first load happens here; onResume right after onCreate loads again only if
        // needRefresh was already set.
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            load();
        }
    }

    private void load() {
        // U001020's "list" array is parsed into TreateCardModel items; onLoadFinish, overriding
        // the base activity, receives them.
        new RequestPagerBuilder(this).api("U001020").parseList("list", TreateCardModel.class).request();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onLoadFinish(Object cards) {
        // Each load builds a new adapter, so a refresh redraws the whole list; the raw ArrayList
        // cast is why the unchecked warning is suppressed.
        listView.setAdapter(new ListItemTreatCardAdapter(this, (ArrayList) cards));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String action = getIntent().getAction();
        // Opened without either action, the screen only lists cards and a tap does nothing.
        if (!"select_treate_expert".equals(action) && !"select_treate_normal".equals(action)) {
            return;
        }
        TreateCardModel card = (TreateCardModel) parent.getItemAtPosition(position);
        // reg_type becomes "yy" for select_treate_expert and "gh" for select_treate_normal; the c_
        // keys hold the tapped holder's name, card number, ID card and phone.
        AppConfig.getInstance(this).putPreference("reg_type", "select_treate_expert".equals(action) ? "yy" : "gh")
                .putPreference("c_name", card.name)
                .putPreference("c_t_card", card.cardNo)
                .putPreference("c_id_card", card.idCard)
                .putPreference("c_phone", card.phone);
        // Started only after every preference above is written, so the next screen finds them in
        // place.
        startActivity(new Intent(this, RegisterDepartListActivity.class));
    }
}
