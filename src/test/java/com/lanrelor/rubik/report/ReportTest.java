/*
 * Tests the report screens on Robolectric against the HospitalServer that AppTestCase starts. Each
 * search picks a tab of ReportSearchActivity, types a name and a number, clicks submit, and opens
 * the intent that gets started so its views can be checked. The helpers tab and search are the
 * shared way in. Tab 0 leads to ReportAssayActivity and tab 1 to ReportExaminationActivity.
 */
package com.lanrelor.rubik.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yaming.widget.LinearListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestCase;

public class ReportTest extends AppTestCase {

    /**
     * Runs after every test because rememberUser is a static field that outlives any activity, so
     * a test that turns it on would otherwise leave names filled in for the next test.
     */
    @After
    public void forget() {
        ReportSearchActivity.rememberUser = false;
    }

    /**
     * Idling the main looper after the click lets the page change and fragment attach finish. The
     * lookup then relies on the pager's pages being tagged android:switcher:<pager id>:<position>.
     */
    private ReportSearchFragment tab(ReportSearchActivity activity, int position) {
        activity.tabStrip.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ReportSearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /**
     * Builds a fresh ReportSearchActivity on each call and returns the fragment, so the caller can
     * reach its activity for the started intent or for a toast.
     */
    private ReportSearchFragment search(int type, String name, String code) {
        ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        ReportSearchFragment fragment = tab(activity, type);
        fragment.nameInput.setText(name);
        fragment.barcodeInput.setText(code);
        fragment.submitButton.performClick();
        return fragment;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void labReportShowsItsHeaderAndItems() throws Exception {
        ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        ReportSearchFragment fragment = tab(activity, 0);
        // Submit stays disabled until both the name and the number are non-empty; the name alone
        // is not enough.
        assertFalse(fragment.submitButton.isEnabled());
        fragment.nameInput.setText("张三");
        assertFalse(fragment.submitButton.isEnabled());
        fragment.barcodeInput.setText("2026121501");
        assertTrue(fragment.submitButton.isEnabled());
        fragment.submitButton.performClick();

        // waitForStarted polls because the search is answered off the main thread; open then
        // builds the report screen from that intent, as the system would.
        ReportAssayActivity report = open(waitForStarted(activity));
        LinearListView info = report.findViewById(R.id.report_report_jy_info);
        // The seeded report for this number gives 7 header rows, with the second holding the test
        // name, and 2 result rows.
        assertEquals(7, info.getChildCount());
        assertEquals("血常规", ((TextView) info.getChildAt(1).findViewById(R.id.value)).getText().toString());
        LinearListView items = report.findViewById(R.id.report_report_jy_list_item);
        assertEquals(2, items.getChildCount());
        assertEquals("142", ((TextView) items.getChildAt(1).findViewById(R.id.assay_item_result)).getText().toString());
        // The empty-state view is hidden while there are items.
        assertEquals(View.GONE, report.findViewById(R.id.exam_no_data).getVisibility());

        // A second number for the same patient finds a report with no items, so the empty-state
        // view is shown instead.
        ReportAssayActivity empty = open(waitForStarted(search(0, "张三", "2026121502").getActivity()));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.exam_no_data).getVisibility());
    }

    @Test
    public void examinationReportShowsItsFields() throws Exception {
        ReportExaminationActivity report = open(waitForStarted(search(1, "张三", "CT20261201").getActivity()));
        assertEquals("赵医生", text(report, R.id.report_check_doctor));
        assertEquals("CT20261201", text(report, R.id.report_code));
        assertEquals("胸部CT平扫", text(report, R.id.report_name));
        assertEquals("2026-12-14", text(report, R.id.report_date));
        assertEquals("双肺纹理清晰，未见明显实质性病变。", text(report, R.id.report_result));
        assertEquals("胸部CT平扫未见异常。", text(report, R.id.report_conclusion));
    }

    @Test
    public void examinationTabStaysAnExaminationSearchWhenRecreated() throws Exception {
        ActivityController<ReportSearchActivity> controller = Robolectric.buildActivity(ReportSearchActivity.class).setup();
        tab(controller.get(), 1);
        // recreate destroys and rebuilds the activity. The examination tab must still have its
        // examination hint and help link and still open the examination screen, not the lab one.
        ReportSearchFragment fragment = tab(controller.recreate().get(), 1);
        assertEquals("检查单号", fragment.barcodeInput.getHint().toString());
        assertEquals(View.VISIBLE, fragment.codeLink2.getVisibility());
        fragment.nameInput.setText("张三");
        fragment.barcodeInput.setText("CT20261201");
        fragment.submitButton.performClick();
        ReportExaminationActivity report = open(waitForStarted(controller.get()));
        assertEquals("胸部CT平扫", text(report, R.id.report_name));
    }

    @Test
    public void wrongNameOrNumberShowsTheMessageAndNoReport() throws Exception {
        ReportSearchFragment fragment = search(0, "李四", "2026121501");
        // A name that does not match the number only shows the toast; no screen is started.
        assertEquals("未找到报告，请核对姓名和单号", waitForToast());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    @Test
    public void rememberedNameIsFilledInPerTab() throws Exception {
        // With rememberUser on, each tab keeps its own last name: a new activity fills tab 0 and
        // tab 1 back separately. The numbers "1" and "2" need not find a report, since only the
        // names are checked.
        ReportSearchActivity.rememberUser = true;
        search(0, "张三", "1");
        search(1, "王五", "2");
        ReportSearchActivity again = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        assertEquals("张三", tab(again, 0).nameInput.getText().toString());
        assertEquals("王五", tab(again, 1).nameInput.getText().toString());
    }

    @Test
    public void helpLinksOpenTheTextForTheirType() throws Exception {
        ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        // The fourth help link on the examination tab starts help with type 3, and the help screen
        // shows entry 3 of report_help_texts.
        tab(activity, 1).codeLink4.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("type", -1));
        ReportHelpActivity help = open(intent);
        assertEquals(help.getResources().getStringArray(R.array.report_help_texts)[3], text(help, R.id.page_text));
    }

    @Test
    public void examinationListOpensAReport() throws Exception {
        // The list screen takes the patient name and code from these extras; the seed data gives
        // two examinations for them.
        Intent intent = new Intent().putExtra("patientName", "张三").putExtra("patientCode", "M10086");
        ActivityController<ReportExaminationListActivity> controller =
                Robolectric.buildActivity(ReportExaminationListActivity.class, intent).setup();
        ReportExaminationListActivity activity = controller.get();
        ReportExaminationListFragment fragment = (ReportExaminationListFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
        waitFor(() -> fragment.getListAdapter().getCount() == 2);
        ListView list = fragment.getListView();
        // The row 1 click must open the second examination.
        shadowOf(list).performItemClick(1);
        ReportExaminationActivity report = open(waitForStarted(activity));
        assertEquals("腹部彩超", text(report, R.id.report_name));
    }
}
