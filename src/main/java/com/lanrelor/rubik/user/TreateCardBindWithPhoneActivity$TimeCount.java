package com.lanrelor.rubik.user;

import android.os.CountDownTimer;

/**
 * The verification-code button counts the seconds down to the next request, then comes back.
 */
class TreateCardBindWithPhoneActivity$TimeCount extends CountDownTimer {
    final TreateCardBindWithPhoneActivity activity;
    private final CharSequence label;

    TreateCardBindWithPhoneActivity$TimeCount(TreateCardBindWithPhoneActivity activity) {
        super(60000, 1000);
        this.activity = activity;
        this.label = activity.verCodeButton.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.suppressWatch = true;
        activity.verCodeButton.setEnabled(false);
        activity.verCodeButton.setText(String.format(activity.nextTimesText, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.verCodeButton.setText(label);
        activity.suppressWatch = false;
        activity.updateVerCodeButton();
    }
}
