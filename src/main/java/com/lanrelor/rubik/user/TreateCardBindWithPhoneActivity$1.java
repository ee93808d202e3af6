package com.lanrelor.rubik.user;

import android.text.Editable;

import zj.health.patient.ui.TextWatcherAdapter;

class TreateCardBindWithPhoneActivity$1 extends TextWatcherAdapter
{
    final TreateCardBindWithPhoneActivity activity;

    public void afterTextChanged(Editable editable)
    {
        if (!activity.suppressWatch)
            activity.updateVerCodeButton();
    }

    TreateCardBindWithPhoneActivity$1(TreateCardBindWithPhoneActivity activity)
    {
        super();
        this.activity = activity;
    }
}
