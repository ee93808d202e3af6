/*
 * Checks the app-wide configuration through the Robolectric application context. The tests cover
 * the storage paths, secure values that need a saved user name, hospital URL switching, the saving
 * and reloading of home pictures with bundled fallbacks, and the Wi-Fi address format. Each test
 * reads static AppConfig or HomePageConfig state directly, so the order of calls inside a test
 * matters.
 */
package com.lanrelor.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.registration.utils.NetWorkUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.content.Context;
import android.net.wifi.WifiManager;

import testsupport.AppTestCase;

public class AppConfigTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesPreferencesAndSecureValuesUnderTheUserName() {
        // The static paths are read only after getInstance has run, and cacheDir is expected to be
        // appRootDir with /cache appended.
        AppConfig config = AppConfig.getInstance(context);
        assertTrue(AppConfig.appRootDir.endsWith("/com.lanrelor.dapingyiyuan"));
        assertEquals(AppConfig.appRootDir + "/cache", AppConfig.cacheDir);
        // With no user name saved yet, putSecureValue returns false, and the raw read on the next
        // line shows that nothing was written.
        assertFalse("no user name, no key", config.putSecureValue("card", "C1"));
        assertNull(AppConfig.getPreference("card"));

        config.putPreference("user_name", "13800138000");
        // Clearing the in-memory field makes getUserName fall back to the user_name preference
        // stored just above.
        config.userName = null;
        assertEquals("13800138000", config.getUserName());
        assertTrue(config.putSecureValue("card", "C1"));
        // The raw preference must differ from the plain value, so it is stored encoded, while
        // getSecureValue gives back C1.
        assertFalse("kept encrypted", "C1".equals(AppConfig.getPreference("card")));
        assertEquals("C1", config.getSecureValue("card"));
        // An empty value is expected to remove the key, so the raw lookup returns null rather than
        // an empty string.
        config.putSecureValue("card", "");
        assertNull(AppConfig.getPreference("card"));
    }

    @Test
    public void switchHospitalMovesBothUrls() {
        AppConfig.switchHospital();
        assertTrue(AppConfig.hospitalDetailUrl.endsWith("hospitalDetail.htm?hospitalId=2249"));
        assertTrue(AppConfig.hospitalDisclaimerUrl.endsWith("hospitalDisclaimer.htm?hospitalId=2249"));
    }

    @Test
    public void homePicsAreSavedAndLoadedByIndexWithBundledFallback() throws Exception {
        // One complete entry is followed by two JSON nulls, which loading is expected to replace
        // with bundled drawables and, at index 2, a default title.
        JSONArray pics = new JSONArray().put(new JSONObject().put("imgurl", "http://x/1.png").put("title", "T1")
                .put("article_url", "http://x/a1").put("id", "7")).put(JSONObject.NULL).put(JSONObject.NULL);
        HomePageConfig.saveHomePics(context, pics);
        SparseArray<HomePagerAdapter.HomePagerItem> items = new SparseArray<>();
        HomePageConfig.loadHomePics(context, items);

        assertEquals(3, items.size());
        assertEquals("http://x/1.png", items.get(0).imageUrl);
        assertEquals("T1", items.get(0).title);
        assertEquals("http://x/a1", items.get(0).articleUrl);
        assertEquals("7", items.get(0).id);
        assertEquals(R.drawable.bg_header_2, items.get(1).imageResId);
        assertEquals(R.drawable.bg_header_3, items.get(2).imageResId);
        assertEquals("大坪医院欢迎您", items.get(2).title);

        // Setting the private static itemCount to 0 mimics a fresh process, so loadHomePics must
        // recover the count of 3 from storage rather than from memory.
        java.lang.reflect.Field count = HomePageConfig.class.getDeclaredField("itemCount");
        count.setAccessible(true);
        count.set(null, 0);
        SparseArray<HomePagerAdapter.HomePagerItem> afterRestart = new SparseArray<>();
        HomePageConfig.loadHomePics(context, afterRestart);
        assertEquals("the count is read back after a process restart", 3, afterRestart.size());
    }

    @Test
    public void wifiAddressIsDottedText() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A new ShadowWifiInfo is installed first, so that its inet address can be set on the line
        // below.
        Shadows.shadowOf(wifi).setConnectionInfo(org.robolectric.shadows.ShadowWifiInfo.newInstance());
        Shadows.shadowOf(wifi.getConnectionInfo()).setInetAddress(ip(192, 168, 1, 23));
        assertEquals("192.168.1.23", NetWorkUtils.getWifiIpAddress(context));
    }

    /**
     * Each int is cast to byte, so 192 wraps to a negative byte that getByAddress still reads as
     * octet 192. With four bytes the checked exception cannot be thrown, so the catch turns it
     * into an assertion error.
     */
    private static java.net.InetAddress ip(int a, int b, int c, int d) {
        try {
            return java.net.InetAddress.getByAddress(new byte[]{(byte) a, (byte) b, (byte) c, (byte) d});
        } catch (java.net.UnknownHostException e) {
            throw new AssertionError(e);
        }
    }
}
