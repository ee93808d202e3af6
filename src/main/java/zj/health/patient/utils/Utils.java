package zj.health.patient.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {

    private Utils() {
    }

    /** The resource id that the theme's attribute points at. */
    public static int getAttrResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
