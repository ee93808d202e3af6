/*
 * Copies OperationProgressActivity's scheduleId and bedNumber into a Bundle and back. The keys are
 * BASE_KEY plus "no1" and "no". Save and restore use the same keys, so a round trip returns both
 * ids unchanged.
 */
package com.lanrelor.rubik.operation;

import android.os.Bundle;

final class OperationProgressActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.rubik.operation.OperationProgressActivity$$Icicle.";

    private OperationProgressActivity$$Icicle() {

    }

    public static void saveInstanceState(OperationProgressActivity target, Bundle outState) {
        outState.putString(BASE_KEY + "no1", target.scheduleId);
        outState.putString(BASE_KEY + "no", target.bedNumber);
    }

    public static void restoreInstanceState(OperationProgressActivity target, Bundle savedInstanceState) {
        // With no saved state the target's fields stay as they are, keeping the values it read
        // from its intent.
        if (savedInstanceState == null) {
            return;
        }
        target.scheduleId = savedInstanceState.getString(BASE_KEY + "no1");
        target.bedNumber = savedInstanceState.getString(BASE_KEY + "no");
    }

}
