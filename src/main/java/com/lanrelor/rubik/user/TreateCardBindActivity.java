/*
 * Lists the cards passed as the datas extra and binds one after the user confirms in a dialog. A
 * tap hands the row's TreateCardModel to showBindDialog. The positive button sends a
 * TreateCardBindTask with name, upper-cased id card, phone, patient id and card number.
 * onLoadFinish then calls onBindSuccess, which shows a toast, sets
 * TreateCardManagerActivity.needRefresh and opens that screen.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.task.TreateCardBindTask;
import com.yaming.utils.ActivityUtils;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

public class TreateCardBindActivity extends BaseLoadingActivity {


    /**
     * Taken from the intent only on first creation. On re-creation Bundles.restoreInstanceState
     * supplies the state, and the adapter below is built after either path.
     */
    ArrayList cards;

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind);
        new HeaderView(this).setTitleResource(R.string.treate_card_bind_title);

        if (savedInstanceState == null) {
            cards = getIntent().getParcelableArrayListExtra("datas");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        listView = ButterKnife.findById(this, R.id.treat_card_list);
        listView.setAdapter(new ListItemTreatCardAdapter(this, cards));
        // A card row tapped: ask to bind it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showBindDialog((TreateCardModel) parent.getItemAtPosition(position));
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    // Asks the user to confirm binding the given card
    void showBindDialog(TreateCardModel card) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.tip_bind);
        // Bind confirmed: the card is bound (U001017).
        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TreateCardBindTask task = new TreateCardBindTask(
                        TreateCardBindActivity.this, TreateCardBindActivity.this);
                // The listener captures card, the row tapped when this dialog was built, so each
                // dialog binds its own card. idCard must be non-null for toUpperCase.
                task.addParam("name", card.name);
                task.addParam("id_card", card.idCard.toUpperCase());
                task.addParam("phone", card.phone);
                task.addParam("patient_id", card.patientId);
                task.addParam("card_no", card.cardNo);
                task.request.send();
            }
        });
        // Bind cancelled: only the dialog closes.
        builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public final void onLoadFinish(Object response) {
        onBindSuccess();
    }

    /**
     * Called from onLoadFinish. The refresh flag is set before the manager opens, so it is already
     * true when that screen starts.
     */
    public final void onBindSuccess() {
        Toaster.show(this, R.string.tip_bind_success);
        TreateCardManagerActivity.needRefresh = true;
        ActivityUtils.openActivity(this, TreateCardManagerActivity.class);
    }
}
