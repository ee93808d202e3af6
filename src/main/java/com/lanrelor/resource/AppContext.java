package com.lanrelor.resource;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yaming.httpclient.RequestFail;

/**
 * The application base: the one instance, the login state and session of the running app, and
 * what the app plugs in (its home screen, its handling of failed requests).
 */
public abstract class AppContext extends Application {

    private static AppContext instance;

    public static String versionName;
    public static boolean isLogin;
    public static String session;

    protected Context context;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
    }

    public abstract Class<?> getHomeActivityClass();

    public abstract RequestFail getRequestFail();
}
