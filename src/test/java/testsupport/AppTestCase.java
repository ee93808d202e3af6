package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import hospitalstub.HospitalServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Runs a test on Robolectric with the hospital stand-in up and its seed data fresh, and the app's
 * static state as a newly started app has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected HospitalServer server;

    @Before
    public final void startApp() throws Exception {
        server = HospitalServer.start();
        server.reset();
        for (String field : new String[]{"instance", "userConfigPrefs"}) {
            Field f = AppConfig.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
        AppContext.isLogin = false;
        AppContext.session = null;
    }

    /** Logs the stand-in's user u1 (13800138000, details complete) in, as a login would. */
    protected void login() throws Exception {
        server.data.getJSONObject("sessions").put("test-session", "u1");
        AppContext.session = "test-session";
        AppContext.isLogin = true;
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).putPreference("user_name", "13800138000")
                .putPreference("phone", "13800138000").putPreference("real_name", "张三")
                .putPreference("id_card", "500107198001011233");
    }

    /** Runs the main looper until condition holds (requests answer from another thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for a toast and gives its text; the next call waits for the next toast. */
    protected static String waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Waits for activity to start a screen, and gives its intent. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks row position of a list (its load-more row too), as a tap does. */
    protected static void click(android.widget.ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    protected JSONObject last(String array) throws Exception {
        return server.data.getJSONArray(array).getJSONObject(server.data.getJSONArray(array).length() - 1);
    }
}
