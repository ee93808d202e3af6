/*
 * Walks the appointment flow end to end against the stub server: the note screen, department
 * search, doctor and schedule lists, the patient form, the created registration and its detail,
 * history paging and cancelling, payment through WXPayEntryActivity, and the queue-number list.
 * Helpers chain these steps: toForm reaches a form, fill and submit complete it, registration
 * seeds a record straight into server.data, and detail and pay open screens for that record. The
 * payment answer and the entry flag are static, so unpaid resets them after each test.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.wxapi.WXPayEntryActivity;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import zj.health.patient.ui.PagedItemFragment;

import testsupport.AppTestCase;

public class RegistrationTest extends AppTestCase {

    /**
     * Both values are static, so a paid answer set by one test would otherwise carry over into the
     * next.
     */
    @After
    public void unpaid() {
        WXAPIFactory.answerPaidForTest(false);
        WXPayEntryActivity.fromRegisterDetail = false;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the note screen to the form of the doctor's first schedule. */
    private RegisterActivity toForm(int menu, int button, int schedules, String remaining) throws Exception {
        // The menu value travels under the meun extra. With 2 the 1_1 button is shown, while a
        // note built without the extra hides it, as the walk-in test checks.
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class,
                new Intent().putExtra("meun", menu)).setup().get();
        note.findViewById(button).performClick();
        RegisterDepartListActivity departs = open(shadowOf(note).getNextStartedActivity());
        PagedItemFragment fragment = (PagedItemFragment) departs.getSupportFragmentManager().findFragmentById(R.id.list_container);
        // The fragment's adapter holds four departments, while the ListView's adapter adds one
        // extra row, so the counts below subtract one.
        waitFor(() -> fragment.getListAdapter().getCount() == 4);
        ListView list = fragment.getListView();
        ((EditText) departs.findViewById(R.id.search_edit)).setText("肿瘤");
        departs.findViewById(R.id.search_button).performClick();
        assertEquals(0, list.getAdapter().getCount() - 1);
        departs.findViewById(R.id.search_quit).performClick();
        assertEquals("clearing the search shows every department again", 4, list.getAdapter().getCount() - 1);
        ((EditText) departs.findViewById(R.id.search_edit)).setText("心血管");
        departs.findViewById(R.id.search_button).performClick();
        assertEquals(1, list.getAdapter().getCount() - 1);
        click(list, 0);
        RegisterDoctorListActivity doctors = open(shadowOf(departs).getNextStartedActivity());
        ListView doctorList = doctors.findViewById(R.id.list_view);
        waitFor(() -> doctorList.getAdapter() != null);
        assertEquals(2, doctorList.getAdapter().getCount());
        click(doctorList, 0);
        RegisterDoctorScheduleActivity schedule = open(shadowOf(doctors).getNextStartedActivity());
        ListView scheduleList = schedule.findViewById(R.id.list_view);
        waitFor(() -> scheduleList.getAdapter() != null);
        // The schedule count and the first row's am_pm text depend on the path: 2 rows and 15 for
        // booking, 1 row and 18 for walk-in.
        assertEquals(schedules, scheduleList.getAdapter().getCount());
        assertEquals(remaining, ((TextView) scheduleList.getAdapter().getView(0, null, scheduleList)
                .findViewById(R.id.am_pm)).getText().toString());
        assertEquals(View.GONE, schedule.findViewById(R.id.register_doctor_loading).getVisibility());
        click(scheduleList, 0);
        return open(shadowOf(schedule).getNextStartedActivity());
    }

    /**
     * Clicks submit, waits for the started detail screen, then polls until its detail field is
     * filled.
     */
    private UserRegisterDetailActivity submit(RegisterActivity form) throws Exception {
        form.findViewById(R.id.submit).performClick();
        UserRegisterDetailActivity detail = open(waitForStarted(form));
        waitFor(() -> detail.detail != null);
        return detail;
    }

    private void fill(RegisterActivity form, String name, String idCard, String phone) {
        form.patientNameEdit.setText(name);
        form.patientIdCardEdit.setText(idCard);
        form.patientPhoneEdit.setText(phone);
    }

    @Test
    public void bookingFromTheNoteScreen() throws Exception {
        login();
        RegisterActivity form = toForm(2, R.id.register_note_submit_1_1, 2, "15");
        // Choosing the 1_1 button stores reg_type yy, and the created registration carries the
        // same type.
        assertEquals("yy", AppConfig.get("reg_type"));
        assertEquals("心血管内科", text(form, R.id.register_submit_doctor_dept));
        // Without saved card preferences, the name starts empty and editable, since a key listener
        // is present.
        assertEquals("", form.patientNameEdit.getText().toString());
        assertTrue(form.patientNameEdit.getKeyListener() != null);
        fill(form, "张三", "500107198001011233", "13800138000");
        UserRegisterDetailActivity detail = submit(form);
        JSONObject made = last("registrations");
        assertEquals("yy", made.getString("type"));
        // The server numbers this booking 6, and the detail text shows the same number.
        assertEquals(6, made.getInt("order_num"));
        assertTrue(text(detail, R.id.register_detail).contains("就诊序号：6"));
        // An unpaid yy booking shows the pay button; the paid gh record in the history test hides
        // it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.register_pay).getVisibility());
    }

    @Test
    public void walkInWithAChosenCardPrefillsTheForm() throws Exception {
        login();
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class).setup().get();
        assertEquals(View.GONE, note.findViewById(R.id.register_note_submit_1_1).getVisibility());
        RegisterActivity form = toForm(0, R.id.register_note_submit_3_1, 1, "18");
        assertEquals("gh", AppConfig.get("reg_type"));
        // The form reached through the note is closed, and a second form is built directly to test
        // prefilling from preferences.
        form.finish();

        // putPreference returns the config, so the four card preferences can be chained before the
        // prefilled form is built.
        AppConfig.getInstance(form).putPreference("c_name", "张三").putPreference("c_t_card", "C100001")
                .putPreference("c_id_card", "500107198001011233").putPreference("c_phone", "13800138000");
        // Wraps the third schedule from server data as the schedule extra, which is what the form
        // reads instead of coming from the schedule list.
        ListItemRegisterDoctorSchedule s3 = new ListItemRegisterDoctorSchedule(server.data.getJSONArray("schedules").getJSONObject(2));
        // setup followed by recreate checks that the doctor name passed in the intent survives a
        // recreation.
        RegisterActivity prefilled = Robolectric.buildActivity(RegisterActivity.class, new Intent()
                .putExtra("schedule", s3).putExtra("doctorName", "王建国").putExtra("deptName", "心血管内科")).setup().recreate().get();
        assertEquals("kept through a recreation", "王建国", text(prefilled, R.id.register_submit_doctor_name));
        assertEquals("C100001", prefilled.patientCardEdit.getText().toString());
        // A prefilled name has no key listener, so it is read-only, and submit is enabled because
        // every field is set.
        assertNull(prefilled.patientNameEdit.getKeyListener());
        assertTrue(prefilled.submitButton.isEnabled());
        submit(prefilled);
        assertEquals("gh", last("registrations").getString("type"));
        assertEquals("C100001", last("registrations").getString("treatment_card"));
    }

    @Test
    public void notLoggedInLeadsToLogin() throws Exception {
        // Without login, the press starts the login activity and nothing else, as the second null
        // lookup shows.
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class, new Intent().putExtra("meun", 2)).setup().get();
        note.findViewById(R.id.register_note_submit_1_1).performClick();
        Intent started = shadowOf(note).getNextStartedActivity();
        assertEquals(AppConfig.loginActivityName, started.getComponent().getClassName());
        assertNull(shadowOf(note).getNextStartedActivity());
    }

    @Test
    public void formRefusesBadDetailsAndSendsNothing() throws Exception {
        login();
        // reg_type is set directly because this form is built without passing through the note
        // screen.
        AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putPreference("reg_type", "yy");
        ListItemRegisterDoctorSchedule s1 = new ListItemRegisterDoctorSchedule(server.data.getJSONArray("schedules").getJSONObject(0));
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("schedule", s1)
                .putExtra("doctorName", "王建国").putExtra("deptName", "心血管内科")).setup().get();
        // Each case breaks one field only: a one-character name, an ID number differing from the
        // valid one only in its last character, or a phone number starting 12. The fourth element
        // is the toast expected for that case.
        String[][] cases = {{"张", "500107198001011233", "13800138000", "请输入正确名字"},
                {"张三", "500107198001011234", "13800138000", form.getString(R.string.valid_idcard)},
                {"张三", "500107198001011233", "12800138000", form.getString(R.string.valid_phone)}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            form.findViewById(R.id.submit).performClick();
            assertEquals(c[3], waitForToast());
        }
        // The sleep and idle give any request a click might have started time to reach the server
        // before the test checks that none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.data.getJSONArray("registrations").length());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Adds a record straight to server.data and stores its type as reg_type. The id is R plus 900
     * plus the current count, so the first record is R900 and the eleventh is R910.
     */
    private String registration(String type, String status) throws Exception {
        String id = "R" + (900 + server.data.getJSONArray("registrations").length());
        server.data.getJSONArray("registrations").put(new JSONObject().put("id", id).put("type", type).put("user_id", "u1")
                .put("schedule_id", "S1").put("dept_name", "心血管内科").put("doct_name", "王建国").put("date", "2026-12-18")
                .put("order_num", 1).put("reg_no", id).put("name", "张三").put("fee", "15").put("status", status)
                .put("is_able_delete", "1"));
        AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putPreference("reg_type", type);
        return id;
    }

    /**
     * Opens a detail screen by record id with type 1 and waits until its data has loaded.
     */
    private UserRegisterDetailActivity detail(String id) throws Exception {
        UserRegisterDetailActivity detail = Robolectric.buildActivity(UserRegisterDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("type", 1)).setup().get();
        waitFor(() -> detail.detail != null);
        return detail;
    }

    @Test
    public void cancelFromTheHistorysDetail() throws Exception {
        login();
        registration("yy", "0");
        registration("yy", "0");
        UserRegisterHistoryActivity history = Robolectric.buildActivity(UserRegisterHistoryActivity.class).setup().get();
        PagedItemFragment fragment = (PagedItemFragment) history.getSupportFragmentManager().findFragmentById(R.id.list_container);
        waitFor(() -> fragment.getListAdapter().getCount() == 2);
        // Opens the second of two unpaid bookings, cancels it and confirms the dialog. The server
        // then holds one record, and the detail's result is handed back to the history by hand so
        // that its list reloads to one row.
        click(fragment.getListView(), 1);
        Intent opened = shadowOf(history).getNextStartedActivity();
        UserRegisterDetailActivity detail = open(opened);
        waitFor(() -> detail.detail != null);
        detail.findViewById(R.id.register_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals(1, server.data.getJSONArray("registrations").length());
        shadowOf(history).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> fragment.getListAdapter().getCount() == 1);
    }

    @Test
    public void historyListsPageByPageAndOpensADetail() throws Exception {
        login();
        // Eleven paid walk-in records give a first page of ten. Position 10 is the footer, which
        // loads the eleventh; after that, position 10 is the eleventh record itself.
        for (int i = 0; i < 11; i++) {
            registration("gh", "1");
        }
        UserRegisterHistoryActivity history = Robolectric.buildActivity(UserRegisterHistoryActivity.class).setup().get();
        PagedItemFragment fragment = (PagedItemFragment) history.getSupportFragmentManager().findFragmentById(R.id.list_container);
        waitFor(() -> fragment.getListAdapter().getCount() == 10);
        click(fragment.getListView(), 10);
        waitFor(() -> fragment.getListAdapter().getCount() == 11);
        click(fragment.getListView(), 10);
        UserRegisterDetailActivity detail = open(shadowOf(history).getNextStartedActivity());
        waitFor(() -> detail.detail != null);
        // R910 at position 10 shows that the history lists records in the order they were seeded.
        assertEquals("R910", detail.registerNo);
        assertEquals(View.GONE, detail.findViewById(R.id.register_pay).getVisibility());
    }

    /**
     * Seeds an unpaid yy record, opens its detail, moves to the order screen, which must show the
     * fee 15, and presses pay to reach the payment result screen.
     */
    private WXPayEntryActivity pay() throws Exception {
        UserRegisterDetailActivity detail = detail(registration("yy", "0"));
        detail.findViewById(R.id.register_pay).performClick();
        RegisterOrderPayActivity order = open(shadowOf(detail).getNextStartedActivity());
        assertTrue(text(order, R.id.register_detail).contains("15"));
        order.findViewById(R.id.register_pay).performClick();
        return open(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void payAnswersUnpaidUnlessATestSetsItPaid() throws Exception {
        login();
        // With the default unpaid answer, the result screen shows the failure toast and finishes
        // itself.
        WXPayEntryActivity failed = pay();
        assertEquals("支付失败", waitForToast());
        assertTrue(failed.isFinishing());

        WXAPIFactory.answerPaidForTest(true);
        WXPayEntryActivity paid = pay();
        assertEquals("支付成功，请进入详情查看！", waitForToast());
        // A paid answer opens the registration history.
        assertEquals(UserRegisterHistoryActivity.class.getName(),
                shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        // Robolectric keeps no task: the system finishes a no-history screen once the history covers it.
        assertTrue("Back from the history does not come back to the empty result screen", (paid.getPackageManager()
                .getActivityInfo(paid.getComponentName(), 0).flags & android.content.pm.ActivityInfo.FLAG_NO_HISTORY) != 0);
    }

    @Test
    public void noteArrowTogglesAndQueueNumbersList() throws Exception {
        login();
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class, new Intent().putExtra("meun", 2)).setup().get();
        // The arrow toggles moreView between GONE and VISIBLE and fills it with yy_note_m.
        assertEquals(View.GONE, note.moreView.getVisibility());
        note.findViewById(R.id.register_note_open).performClick();
        assertEquals(View.VISIBLE, note.moreView.getVisibility());
        assertEquals(note.getString(R.string.yy_note_m), text(note, R.id.register_note_more));
        note.findViewById(R.id.register_note_open).performClick();
        assertEquals(View.GONE, note.moreView.getVisibility());

        // One paid yy record gives exactly one queue row, and that row shows the server's current
        // call number 3.
        registration("yy", "1");
        note.findViewById(R.id.register_note_submit_2).performClick();
        SequenceNumListActivity numbers = open(shadowOf(note).getNextStartedActivity());
        ListView list = numbers.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(String.valueOf(list.getAdapter().getItem(0)).contains("当前叫号：3"));
    }
}
