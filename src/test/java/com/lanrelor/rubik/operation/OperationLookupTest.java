/*
 * Follows the surgery lookup from a bed number through the application list, the schedule list and
 * the progress screen. Each screen is opened from the intent the previous one starts. It also
 * covers an unknown bed, empty input whose server result code produces a toast, and a stopped
 * HospitalServer whose connection failure the app prints.
 */
package com.lanrelor.rubik.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

import hospitalstub.HospitalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import testsupport.AppTestCase;

public class OperationLookupTest extends AppTestCase {

    /**
     * Types the bed into the exposed input and clicks submit. Callers then poll the returned
     * screen for the intent it starts.
     */
    private OperationMainActivity submit(String bed) {
        OperationMainActivity main = Robolectric.buildActivity(OperationMainActivity.class).setup().get();
        main.inputEdit.setText(bed);
        main.submitButton.performClick();
        return main;
    }

    /**
     * The adapter is set only after the request completes, so a non-null adapter means the rows
     * are ready.
     */
    private static ListView listOf(android.app.Activity activity) throws Exception {
        ListView list = activity.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void bedToApplicationsToSchedulesToProgress() throws Exception {
        OperationApplyListActivity applications = open(waitForStarted(submit("12")));
        ListView list = listOf(applications);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("腹腔镜胆囊切除术", row(list, 0, R.id.item1));

        // A freshly built row's button works when clicked, so the adapter is expected to bind that
        // listener in getView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item7).performClick();
        OperationApplyDetailActivity schedules = open(waitForStarted(applications));
        list = listOf(schedules);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("手术申请单号：SQ8001", row(list, 0, R.id.item2));

        list.getAdapter().getView(0, null, list).findViewById(R.id.item12).performClick();
        // Built through a controller rather than open, so that the same screen can be recreated
        // below.
        ActivityController<OperationProgressActivity> controller =
                Robolectric.buildActivity(OperationProgressActivity.class, waitForStarted(schedules)).setup();
        list = listOf(controller.get());
        assertEquals("手术进展：手术中", row(list, 0, R.id.item4));

        // After a recreation, the new instance must still hold the changed bed number 20 and the
        // schedule id U5001 taken from the schedule row.
        controller.get().bedNumber = "20";
        controller.recreate();
        assertEquals("restored through its $$Icicle helper", "20", controller.get().bedNumber);
        assertEquals("the schedules' own id, not the case number", "U5001", controller.get().scheduleId);
    }

    @Test
    public void unknownBedGivesAnEmptyList() throws Exception {
        assertEquals(0, listOf(open(waitForStarted(submit("99")))).getAdapter().getCount());
    }

    @Test
    public void resultCodeReachesOnResultCodeAndShowsItsMessage() throws Exception {
        // Even an empty bed starts the list screen. The server's result code then shows its
        // message as a toast, and the adapter stays unset.
        OperationApplyListActivity applications = open(waitForStarted(submit("")));
        assertEquals("请输入床位号", waitForToast());
        assertNull(((ListView) applications.findViewById(R.id.lv)).getAdapter());
    }

    @Test
    public void refusedConnectionReachesTheAppsRequestFail() throws Exception {
        // Stops the server and redirects System.out into a buffer, then waits until the app prints
        // a ConnectException.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        HospitalServer.stop();
        System.setOut(new PrintStream(printed, true));
        try {
            open(waitForStarted(submit("12")));
            waitFor(() -> printed.toString().contains("ConnectException"));
        } finally {
            System.setOut(out);
            HospitalServer.start();
        }
        assertTrue(printed.toString().contains("Connection refused"));
    }
}
