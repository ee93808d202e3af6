/*
 * Stand-in for the navigation SDK's map state (the SDK itself is not to be had): the map's zoom
 * level, from 3 (whole country) to 19 (street).
 */
package com.baidu.navisdk.ui.routeguide.a;

public class a {

    public static final int MIN_LEVEL = 3;
    public static final int MAX_LEVEL = 19;

    private static final a instance = new a();

    private int level = 16;

    public static a b() {
        return instance;
    }

    /** The zoom level. */
    public int e() {
        return level;
    }

    /** Sets the zoom level, kept within MIN_LEVEL..MAX_LEVEL. */
    public void setZoomLevel(int level) {
        this.level = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
    }
}
