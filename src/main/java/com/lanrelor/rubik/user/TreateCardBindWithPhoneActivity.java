/*
 * Binds a card from a typed form holding name, phone, id card, card number, card type and a
 * verification code. The verification-code button sends a PhoneValidTask for the phone and starts
 * a 60-second TimeCount that keeps the button disabled while it runs. Submit checks the phone and
 * id card, then sends a TreateCardBindTask. The timer and phoneWatcher share suppressWatch, so
 * editing the phone cannot re-enable the button during a countdown. onLoadFinish leads to
 * onBindSuccess, which shows a toast and opens the card manager with its refresh flag set.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.user.task.PhoneValidTask;
import com.lanrelor.rubik.user.task.TreateCardBindTask;
import com.yaming.utils.ActivityUtils;
import com.yaming.valid.ValidUtils;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.TextWatcherFactory;
import zj.health.patient.utils.Toaster;

public class TreateCardBindWithPhoneActivity extends BaseLoadingActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText idCardEdit;
    private EditText nameEdit;
    private EditText treateCardEdit;
    private EditText verCodeEdit;

    RadioButton treatTypeRadio;
    Button verCodeButton;

    /**
     * Format pattern for the countdown label, read once in onCreate; it takes the number of
     * seconds left.
     */
    String nextTimesText;
    /**
     * True while a countdown runs; TimeCount sets it on each tick and clears it in onFinish.
     */
    boolean suppressWatch = false;

    private TextWatcherFactory watcherFactory;
    private Button submitButton;
    private TimeCount timeCount;

    /**
     * Enables the verification-code button when the phone has text, except during a countdown.
     */
    private TextWatcher phoneWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (!suppressWatch)
                updateVerCodeButton();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind_with_phone);

        new HeaderView(this).setTitleResource(R.string.treate_card_bind_title);
        nextTimesText = getString(R.string.user_next_times);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.ver_code_btn).setOnClickListener(this);
        watcherFactory = new TextWatcherFactory();

        phoneEdit = ButterKnife.findById(this, R.id.phone);
        idCardEdit = ButterKnife.findById(this, R.id.id_card);
        nameEdit = ButterKnife.findById(this, R.id.name);
        treateCardEdit = ButterKnife.findById(this, R.id.treate_card);
        verCodeEdit = ButterKnife.findById(this, R.id.ver_code);
        treatTypeRadio = ButterKnife.findById(this, R.id.treate_type_1);
        verCodeButton = ButterKnife.findById(this, R.id.ver_code_btn);
        submitButton = ButterKnife.findById(this, R.id.submit);

        // The five fields and the submit button are handed to the TextWatcherFactory, which
        // onResume asks to update.
        watcherFactory.add(nameEdit)
                .add(phoneEdit)
                .add(idCardEdit)
                .add(treateCardEdit)
                .add(verCodeEdit);

        watcherFactory.button = submitButton;
        phoneEdit.addTextChangedListener(phoneWatcher);
    }

    final void updateVerCodeButton() {
        // Only emptiness is checked here; phone validity is checked when a button is clicked.
        verCodeButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText()));
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause. The watcher factory and the code
        // button are refreshed so their state matches the text in the fields.
        BusProvider.getInstance().register(this);
        watcherFactory.update();
        updateVerCodeButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending tick from touching the button after the screen is
        // destroyed.
        if (timeCount != null)
            timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Both buttons need a valid phone first, so an invalid phone stops a code request as well
        // as a bind.
        if (!ValidUtils.checkPhone(phoneEdit)) {
            Toaster.show(this, R.string.valid_phone);
            return;
        }
        if (view.getId() == R.id.submit) {
            if (!ValidUtils.checkIdCard(idCardEdit)) {
                Toaster.show(this, R.string.valid_idcard);
                return;
            }
            TreateCardBindTask task = new TreateCardBindTask(
                    TreateCardBindWithPhoneActivity.this,
                    TreateCardBindWithPhoneActivity.this);
            task.addParam("name", nameEdit.getText().toString());
            task.addParam("id_card", idCardEdit.getText().toString().toUpperCase());
            task.addParam("phone", phoneEdit.getText().toString());
            task.addParam("code", verCodeEdit.getText().toString());
            task.addParam("card_no", treateCardEdit.getText().toString());
            // Card type is 1 when the first type radio is checked, otherwise 2.
            task.addParam("card_type", treatTypeRadio.isChecked() ? 1 : 2);
            task.request.send();
        } else {
            // The countdown starts before the code request is sent and runs whatever the response
            // is. Each tick disables the button, so it cannot start another countdown until
            // onFinish.
            timeCount = new TimeCount();
            timeCount.start();
            PhoneValidTask task = new PhoneValidTask(this, this)
                    .withPhone(phoneEdit.getText().toString());
            task.request.send();
        }
    }

    @Override
    public final void onLoadFinish(Object response) {
        onBindSuccess();
    }

    public final void onBindSuccess() {
        Toaster.show(TreateCardBindWithPhoneActivity.this, R.string.tip_bind_success);
        TreateCardManagerActivity.needRefresh = true;
        ActivityUtils.openActivity(this, TreateCardManagerActivity.class);
    }

    /**
     * The verification-code button counts the seconds down to the next request, then comes back.
     */
    private class TimeCount extends CountDownTimer {
        private final CharSequence label;

        /**
         * Runs for 60000 ms in total with a tick every 1000 ms. The button's current text is kept
         * as the label to restore.
         */
        TimeCount() {
            super(60000, 1000);
            this.label = verCodeButton.getText();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            suppressWatch = true;
            verCodeButton.setEnabled(false);
            // Integer division drops the fraction, so 42700 ms left shows as 42 seconds.
            verCodeButton.setText(String.format(nextTimesText, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            verCodeButton.setText(label);
            suppressWatch = false;
            // Once the label is back, the button's enabled state is worked out again from the
            // phone field.
            updateVerCodeButton();
        }
    }
}
