package com.lanrelor.rubik.user;

import android.content.DialogInterface;

/**
 * Bind cancelled: only the dialog closes.
 */
class TreateCardBindActivity$3 implements DialogInterface.OnClickListener {
    final TreateCardBindActivity activity;

    TreateCardBindActivity$3(TreateCardBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
