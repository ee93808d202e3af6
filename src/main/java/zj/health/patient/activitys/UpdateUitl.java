/*
 * Checks once, with request M001002, the server's newest version against AppContext.versionName
 * and shows a toast saying either that a newer version exists or that the app is current. The
 * comparison is done part by part by isNewer.
 */
package zj.health.patient.activitys;

import android.app.Activity;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.resource.AppContext;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Asks the hospital for the newest app version (M001002) and tells the user whether it is newer
 * than the running one.
 */
public final class UpdateUitl {

    private UpdateUitl() {
    }

    public static void checkUpdate(final Activity activity) {
        AppHttpRequest request = new AppHttpRequest(activity, new RequestCallBackAdapter(activity, activity) {
            @Override
            public Object parse(JSONObject json) {
                return json.optString("version");
            }

            @Override
            public void onResponse(Object version) {
                // An absent "version" key parses to an empty string, which isNewer reads as 0, so
                // it never counts as newer.
                if (isNewer((String) version, AppContext.versionName)) {
                    Toaster.show(activity, activity.getString(R.string.update_new, version));
                } else {
                    Toaster.show(activity, R.string.update_latest);
                }
            }
        });
        request.apiCode = "M001002";
        request.send();
    }

    /** Whether dotted version a is after b, number by number ("1.10" is after "1.9"). */
    static boolean isNewer(String a, String b) {
        // Parts are compared as numbers; missing or unparsable parts count as 0. For example "2"
        // against "2.0.1" becomes 2.0.0 against 2.0.1 and is not newer. Equal versions return
        // false, and a null b counts as "0".
        String[] x = a.split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? parse(x[i]) : 0;
            int n = i < y.length ? parse(y[i]) : 0;
            if (m != n) {
                return m > n;
            }
        }
        return false;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
