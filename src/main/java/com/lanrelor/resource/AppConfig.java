/*
 * Holds app-wide settings in static fields and wraps one private SharedPreferences file,
 * user_config. getInstance must run with a Context before any preference method, because it opens
 * the preferences and, on its first call, builds the singleton. The constructor derives the
 * storage directories from the external storage root plus the package name, then loads the cached
 * user name. Secure values are encrypted by AesUtils with the current user name as the key, so
 * they read back only while the same name is loaded. switchHospital rewrites the hospital id and
 * both hospital URLs together.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.yaming.utils.AesUtils;

import java.io.File;

/**
 * 应用配置
 */
public final class AppConfig {

    /**
     * These paths stay null until the first getInstance call builds the instance.
     */
    public static String appRootDir;
    public static String cacheDir;
    public static String imageDir;
    public static String photoDir;
    public static String recordDir;
    public static String packageName, updateDir;
    private static Context appContext;
    private static AppConfig instance;
    private static SharedPreferences userConfigPrefs = null;

    /**
     * The two URLs below are built from this id when the class loads, so they follow a later
     * change only when rebuilt, as switchHospital does.
     */
    public static long hospitalId = 707L;
    public static String hospitalDetailUrl = "http://wap.zwjk.cn/hospitalDetail.htm?hospitalId=" + hospitalId;
    public static String hospitalDisclaimerUrl = "http://wap.zwjk.cn/hospitalDisclaimer.htm?hospitalId=" + hospitalId;

    public static boolean hasHospitalSet = false;
    public static boolean hasLoginSet = false;

    public static boolean isTestEnv = false;

    /** Turns the navigation, department, settings and user entries of the home screen off. */
    public static boolean functionDisabled = false;

    /**
     * Instance field, filled from the user_name preference by loadUserName.
     */
    public String userName;//本地缓存中的用户名

    public static String packageNameAlias = AppConfig.packageName;
    // 登录页面
    public static String loginActivityName = "com.lanrelor.rubik.user.LoginActivity";
    public static String reportActivityName = "com.lanrelor.rubik.report02.ReportPageMainActivity";
    public static String registerHistoryActivityName = "com.lanrelor.rubik.registration.UserRegisterHistoryActivity";

    /**
     * 切换到指定医院
     */
    public static void switchHospital() {
        // Sets 2249 and rebuilds both URLs from it so the three values stay in step; calling it
        // again gives the same result.
        hospitalId = 2249;
        hospitalDetailUrl = "http://wap.zwjk.cn/hospitalDetail.htm?hospitalId=" + hospitalId;
        hospitalDisclaimerUrl = "http://wap.zwjk.cn/hospitalDisclaimer.htm?hospitalId=" + hospitalId;
    }

    /**
     * 初始化文件地址
     */
    private AppConfig(Context context) {
        appContext = context;

        packageName = context.getPackageName();
        // For example, a package name p gives the external storage root plus /p, and the record,
        // update, photo, image and cache folders hang off that path.
        appRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + packageName;

        recordDir = appRootDir + File.separator + "record";

        updateDir = appRootDir + File.separator + "update";

        photoDir = appRootDir + File.separator + "photo";
        imageDir = appRootDir + File.separator + "image";

        cacheDir = appRootDir + File.separator + "cache";

        // userConfigPrefs is already open here, because getInstance opens it before it constructs,
        // so loadUserName can read it.
        loadUserName();
    }

    public static AppConfig getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("AppConfig#Context con't null");
        }
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not held by the static field; each call overwrites it.
        appContext = context.getApplicationContext();
        if (userConfigPrefs == null) {
            userConfigPrefs = appContext.getSharedPreferences("user_config", Context.MODE_PRIVATE);
        }
        // Only the first call constructs; later calls get the same instance, and the directories
        // stay as first computed.
        if (instance == null) {
            instance = new AppConfig(appContext);
        }
        return instance;
    }

    /**
     * 用户名为空 重新获取用户名
     */
    private void loadUserName() {
        // The preference is read only while the cached name is empty, so once a name is loaded,
        // later changes to user_name are not picked up.
        if (TextUtils.isEmpty(userName)) {
            userName = getPreference("user_name");
        }
    }

    /**
     * 获取当前用户名
     *
     * @return 当前用户名
     */
    public final String getUserName() {
        loadUserName();
        return userName;
    }

    /**
     * 获取当前用户名下保存的私密数据
     *
     * @param key 数据KEY
     * @return 数据值
     */
    public final String getSecureValue(String key) {
        String value = getPreference(key);
        // A missing or empty stored value gives null without decrypting; otherwise the cached
        // userName field is used as the key, as it stands.
        return TextUtils.isEmpty(value) ? null : AesUtils.decrypt(userName, value);
    }

    /**
     * 设置当前用户名下保存的私密数据
     *
     * @param key 数据KEY
     * @param value 数据值
     * @return 是否设置成功 当用户名为空时失败
     */
    public final boolean putSecureValue(String key, String value) {
        // Without a user name there is no key, so nothing is written and false is returned.
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        if (TextUtils.isEmpty(value)) {
            // An empty value stores null, which SharedPreferences treats as removing the key,
            // instead of encrypting an empty string.
            putPreference(key, null);
        } else {
            putPreference(key, AesUtils.encrypt(userName, value));
        }
        return true;
    }

    /**
     * 设置配置
     *
     * @param key 配置KEY
     * @param value 配置值
     * @return 当前配置
     */
    public final AppConfig putPreference(String key, String value) {
        SharedPreferences.Editor editor = userConfigPrefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored when this returns; returning this
        // lets calls be chained.
        editor.commit();
        return this;
    }

    public final AppConfig put(String key, String value) {
        return putPreference(key, value);
    }

    public static String get(String key) {
        return getPreference(key);
    }

    /** The logged-in user's phone, as the login stored it. */
    public final String getPhone() {
        return getPreference("phone");
    }

    /**
     * 获取配置
     *
     * @param key 配置KEY
     * @return 配置值
     */
    public static String getPreference(String key) {
        // An empty key returns null without touching the preferences; any other key needs
        // getInstance to have run, because userConfigPrefs is opened only there.
        return TextUtils.isEmpty(key) ? null : userConfigPrefs.getString(key, null);
    }

}
