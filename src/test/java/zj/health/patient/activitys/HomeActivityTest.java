/*
 * Tests HomeActivity and NavigationActivity: values set at application start, the banner pager
 * with its dots and note text, the menu entries, back to exit, and the route guide zoom buttons.
 * The home helper builds the activity and waits until the dot row has children, so the banners are
 * in place before a test looks. Banners come from the server's banners array; with an empty array
 * or no network, three built-in ones are shown. The static HomeActivity.status reaches 700 on the
 * empty-array path and keeps that value across starts. drawFrames advances the looper clock in 100
 * ms steps and draws the window at each step.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.ui.routeguide.a.a;
import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.registration.StopScheduleActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestCase;

public class HomeActivityTest extends AppTestCase {

    private ActivityController<HomeActivity> home() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The dot row fills only after banners are bound, so waiting on it covers both the server
        // answer and the built-in banners.
        waitFor(() -> controller.get().dotRow.getChildCount() > 0);
        return controller;
    }

    @Test
    public void startRunsTheApplicationAndOpensHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.lanrelor.rubik.AppContext);
        // Both hospital URLs must end in the same =2249 parameter set at start-up.
        assertTrue(AppConfig.hospitalDetailUrl.endsWith("=2249") && AppConfig.hospitalDisclaimerUrl.endsWith("=2249"));
        assertEquals("29.5447", BaiduMapInit.latitude);
        assertTrue(UserCenterActivity.showExtraEntry);
        assertEquals("1.0", AppContext.versionName);
        assertNotNull(home().get().pager.getAdapter());
    }

    @Test
    public void bannersComeFromTheServerOrAreBuiltIn() throws Exception {
        HomeActivity activity = home().get();
        // Two server banners give two pages and two dots. The note text shows the first banner,
        // and the second banner's text is saved under top_text1 in pictrue_config.
        waitFor(() -> activity.pager.getAdapter().getCount() == 2);
        assertEquals(2, activity.dotRow.getChildCount());
        assertEquals(2, activity.pager.dotViews.size());
        assertEquals("冬季流感疫苗接种开始", activity.noteText.getText().toString());
        assertEquals("saved", "专家门诊时间调整通知", activity.getSharedPreferences("pictrue_config", 0).getString("top_text1", null));

        server.data.put("banners", new JSONArray());
        HomeActivity fallback = home().get();
        // An empty banners array leads to status 700 and three built-in pages. The extra idle lets
        // the UI update posted after that run before counting.
        waitFor(() -> HomeActivity.status == 700);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, fallback.pager.getAdapter().getCount());
        assertEquals(3, fallback.dotRow.getChildCount());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a new activity shows the three built-in banners at once and
        // loops them.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        ActivityController<HomeActivity> offline = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(3, offline.get().pager.getAdapter().getCount());
        assertTrue(offline.get().pager.autoLoop);
        // 3100 ms of looper time turns the loop once while resumed. After pause, 6000 ms more
        // leaves it on page 1, so the loop does not run while paused.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100));
        assertEquals("loops while resumed", 1, offline.get().pager.getCurrentItem());
        offline.pause();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6000));
        assertEquals("stops on pause", 1, offline.get().pager.getCurrentItem());

        server.reset();
        HomeActivity again = home().get();
        waitFor(() -> again.pager.getAdapter().getCount() == 2);
        // status is still 700 from the previous start. Sleeping, then idling, gives any late
        // reaction to that value time to run, and the server's two banners must still hold.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("the 700 of the start before is not this answer's", 2, again.pager.getAdapter().getCount());
        assertEquals(2, again.pager.dotViews.size());
    }

    @Test
    public void bannersTurnAndSwipeWhileFramesAreDrawn() throws Exception {
        HomeActivity activity = home().get();
        waitFor(() -> activity.pager.getAdapter().getCount() == 2);
        // 35 frames of 100 ms is 3.5 s, enough for the loop to turn to page 1, whose banner text
        // then shows in the note.
        drawFrames(activity, 35);
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("专家门诊时间调整通知", activity.noteText.getText().toString());

        long t = android.os.SystemClock.uptimeMillis();
        float y = activity.pager.getHeight() / 2f;
        activity.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The finger moves right from x 10 to 290 in 20 px steps, with a frame drawn after each
        // move. A rightward drag goes back a page, so after release and five frames the pager
        // rests on page 0 with no leftover scroll.
        for (int x = 30; x <= 290; x += 20) {
            activity.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
            drawFrames(activity, 1);
        }
        activity.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 290, y, 0));
        drawFrames(activity, 5);
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(0, activity.pager.getScrollX());
    }

    /** Draws the screen every 100 ms, as a phone does. */
    private static void drawFrames(HomeActivity activity, int count) {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since Bitmap.createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            decor.draw(new Canvas(bitmap));
        }
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        HomeActivity activity = home().get();
        // ids and screens are parallel: each click must start the class at the same index, and
        // menu_item2 must also pass meun=2.
        int[] ids = {R.id.menu_item1, R.id.menu_item2, R.id.menu_item3, R.id.menu_item4, R.id.menu_item7,
                R.id.menu_item8, R.id.menu_item11, R.id.home_more, R.id.home_login};
        Class<?>[] screens = {SymptomCheckActivity.class, RegisterNoteActivity.class, ArticleTabCategroryActivity.class,
                RegisterNoteActivity.class, NavigationActivity.class, DepartmentActivity.class, StopScheduleActivity.class,
                MoreMainActivity.class, UserCenterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (ids[i] == R.id.menu_item2) {
                assertEquals(2, started.getIntExtra("meun", 0));
            }
        }
        activity.findViewById(R.id.menu_item6).performClick();
        // Only the health_pedia toast is checked for menu_item6.
        assertEquals(activity.getString(R.string.health_pedia), ShadowToast.getTextOfLatestToast());

        AppConfig.functionDisabled = true;
        // functionDisabled is static, so finally turns it off even if an assertion fails. While it
        // is set, these four entries show function_tip and start nothing. The toast is reset first
        // so the latest toast belongs to this click.
        try {
            for (int id : new int[]{R.id.menu_item7, R.id.menu_item8, R.id.home_more, R.id.home_login}) {
                ShadowToast.reset();
                activity.findViewById(id).performClick();
                assertEquals(activity.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
                assertEquals(null, shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            AppConfig.functionDisabled = false;
        }
        AppContext.isLogin = true;
        // Calling onResume directly rereads isLogin, which must switch the login button to the
        // logged-in drawable.
        activity.onResume();
        assertEquals(R.drawable.btn_user_logined_selector,
                shadowOf(activity.loginButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backTwiceOrAnExitIntentCloses() throws Exception {
        HomeActivity activity = home().get();
        // The first back press is consumed and shows exit_tip with the screen still open; the
        // second finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());

        ActivityController<HomeActivity> other = home();
        // An intent with the exit extra finishes an open home screen at once.
        other.newIntent(new Intent().putExtra("exit", true));
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void routeGuideZoomButtonsChangeTheMapLevel() throws Exception {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The test sets 4 through a.b() and expects 3 back from e() after one zoom-out. Zoom-out
        // then shows bg_welcome1 while zoom-in keeps its selector.
        a.b().setZoomLevel(4);
        View zoomOut = navigation.findViewById(R.id.rg_navi_btn_zoom_out);
        zoomOut.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, a.b().e());
        assertEquals("farthest out: zoom-out looks unusable", R.drawable.bg_welcome1, resOf(navigation, R.id.rg_navi_btn_zoom_out));
        assertEquals(R.drawable.btn_hospital_floor_selector, resOf(navigation, R.id.rg_navi_btn_zoom_in));

        // After routeGuide.a(false), both buttons must switch to the drawables checked next.
        navigation.routeGuide.a(false);
        assertEquals(R.drawable.bg_white_rectange_black_bound, resOf(navigation, R.id.rg_navi_btn_zoom_out));
        assertEquals(R.drawable.btn_hospital_navigation_bus_selector, resOf(navigation, R.id.rg_navi_btn_zoom_in));

        navigation.findViewById(R.id.rg_navi_btn_zoom_in).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One zoom-in brings e() back to 4 and changes the zoom-out drawable again.
        assertEquals(4, a.b().e());
        assertEquals(R.drawable.btn_bottom_selector, resOf(navigation, R.id.rg_navi_btn_zoom_out));
        assertEquals(R.drawable.btn_hospital_navigation_bus_selector, resOf(navigation, R.id.rg_navi_btn_zoom_in));
    }

    /**
     * Reads which drawable resource an ImageView was given, using Robolectric's record of the
     * resource each drawable was created from.
     */
    private static int resOf(android.app.Activity activity, int id) {
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
