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

    public static void openActivity(Context context, Class<?> activity) {
        startActivity(context, activity);
    }

    public static void startActivityWithExtras(Context context, Class<?> activity, Bundle extras) {
        Intent intent = new Intent(context, activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
