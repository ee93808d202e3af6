/*
 * Checks the stopped-clinic list and its empty state, the department list and its introduction
 * dialog, and how a search view toggles the department screen's search button. Every list is
 * polled until its adapter is set, because rows arrive asynchronously from the stub server.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import zj.health.patient.CustomSearchView;
import zj.health.patient.activitys.DepartmentActivity;
import zj.health.patient.ui.PagedItemFragment;

import testsupport.AppTestCase;

public class StopAndDepartmentTest extends AppTestCase {

    /**
     * Builds a fresh row view at position and reads the text of one of its fields.
     */
    private static String cell(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void stoppedClinicsShowDepartmentDoctorAndHalfDay() throws Exception {
        StopScheduleActivity activity = Robolectric.buildActivity(StopScheduleActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("心血管内科", cell(list, 0, R.id.key));
        assertEquals("李敏", cell(list, 0, R.id.value));
        // value1 joins the date with the half-day word: morning for the first stop, afternoon for
        // the second.
        assertEquals("2026-12-17上午", cell(list, 0, R.id.value1));
        assertEquals("2026-12-18下午", cell(list, 1, R.id.value1));

        // With stops emptied, the adapter is still set, but the empty view is shown.
        server.data.put("stops", new JSONArray());
        StopScheduleActivity none = Robolectric.buildActivity(StopScheduleActivity.class).setup().get();
        ListView empty = none.findViewById(R.id.list_view);
        waitFor(() -> empty.getAdapter() != null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyview).getVisibility());
    }

    @Test
    public void departmentsAndAnIntroduction() throws Exception {
        DepartmentActivity activity = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        // Idling first lets the fragment attach before its row count is polled.
        shadowOf(Looper.getMainLooper()).idle();
        PagedItemFragment fragment = (PagedItemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
        waitFor(() -> fragment.getListAdapter().getCount() == 4);
        // Clicking the second department shows a dialog with its name as the title and its
        // introduction as the message.
        click(fragment.getListView(), 1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("消化内科", shadowOf(dialog).getTitle().toString());
        assertEquals("消化内科擅长胃肠、肝胆疾病的内镜诊治。", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void departmentSearchButtonShowsWhenAskedTo() throws Exception {
        RegisterDepartListActivity activity = Robolectric.buildActivity(RegisterDepartListActivity.class).setup().get();
        View button = activity.findViewById(R.id.search_button);
        // A new CustomSearchView built on the activity toggles the activity's own search_button,
        // and setButtonVisible returns the view so it can be chained.
        CustomSearchView search = new CustomSearchView(activity).setButtonVisible(false);
        assertEquals(View.GONE, button.getVisibility());
        search.setButtonVisible(true);
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
