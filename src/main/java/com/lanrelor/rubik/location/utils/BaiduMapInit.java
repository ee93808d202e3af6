/*
 * Holds the hospital's coordinates, city and name in static fields that init sets and release
 * clears.
 */
package com.lanrelor.rubik.location.utils;

import android.content.Context;

/**
 * Keeps the hospital's location (from the app's resources) for the map and route guidance.
 */
public final class BaiduMapInit {

    /**
     * All four fields are null before init and after release, so readers must allow for null.
     */
    public static String latitude;
    public static String longitude;
    public static String city;
    public static String hospitalName;

    private BaiduMapInit() {
    }

    /**
     * The values are stored as given, with no parsing or checks.
     */
    public static void init(Context context, String lat, String lng, String city, String hospitalName) {
        BaiduMapInit.latitude = lat;
        BaiduMapInit.longitude = lng;
        BaiduMapInit.city = city;
        BaiduMapInit.hospitalName = hospitalName;
    }

    public static void release(Context context) {
        latitude = null;
        longitude = null;
        city = null;
        hospitalName = null;
    }
}
