/*
 * Starts screens by class from any Context. startActivity is startActivityWithExtras without a
 * bundle. openActivity adds CLEAR_TOP and SINGLE_TOP so an existing instance is reused.
 */
package com.yaming.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Context context, Class<?> activity) {
        startActivityWithExtras(context, activity, null);
    }

    /** Brings an open screen of that class forward, closing the screens above it; else starts one. */
    public static void openActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public static void startActivityWithExtras(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        // A null bundle leaves the intent without extras rather than failing.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
