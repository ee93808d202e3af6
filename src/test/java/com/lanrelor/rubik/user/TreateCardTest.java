/*
 * Tests binding treatment cards to the logged-in user in three ways: by phone with an SMS code,
 * from a phone's patient records, and from a list handed in by intent. It also tests choosing a
 * bound card for registration. Each test logs in through AppTestCase.login, drives the screens
 * with clicks and typed text, and checks the server's cards array, which holds one card after
 * reset. The cards and last helpers read that array, so a rejected bind shows as an unchanged
 * count.
 */
package com.lanrelor.rubik.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.RegisterDepartListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import zj.health.patient.model.TreateCardModel;

import testsupport.AppTestCase;

public class TreateCardTest extends AppTestCase {

    /**
     * The count is 1 after reset, so 2 or 3 shows how many binds the server accepted.
     */
    private int cards() throws Exception {
        return server.data.getJSONArray("cards").length();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void bindWithPhone() throws Exception {
        login();
        ActivityController<TreateCardManagerActivity> list = Robolectric.buildActivity(TreateCardManagerActivity.class).setup();
        ListView cards = list.get().findViewById(R.id.list_view);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        // The list is paused and stopped as the system would do once the bind screen covers it,
        // which lets its restart later reload the cards.
        list.get().findViewById(R.id.treate_card_add_phone).performClick();
        TreateCardBindWithPhoneActivity activity = open(shadowOf(list.get()).getNextStartedActivity());
        list.pause().stop();
        // A ten-digit phone number is rejected with valid_phone before any code is sent; the
        // eleven-digit number below gets one.
        type(activity, R.id.phone, "1380013800");
        activity.findViewById(R.id.ver_code_btn).performClick();
        assertEquals(activity.getString(R.string.valid_phone), waitForToast());

        type(activity, R.id.phone, "13800138000");
        activity.findViewById(R.id.ver_code_btn).performClick();
        assertEquals(activity.getString(R.string.user_sms_msg), waitForToast());
        Button code = activity.findViewById(R.id.ver_code_btn);
        // After a code is sent, the button is disabled and shows a countdown, and the server
        // records the code under the phone number.
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒后重新获取"));
        assertTrue(server.data.getJSONObject("sms_codes").has("13800138000"));

        type(activity, R.id.name, "赵六");
        type(activity, R.id.id_card, "500107198001011234");
        type(activity, R.id.treate_card, "C200001");
        type(activity, R.id.ver_code, "123456");
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        activity.findViewById(R.id.submit).performClick();
        // The two ID numbers differ only in the last character. The ID check rejects this one
        // locally, so the server is not asked and the count stays 1.
        assertEquals(activity.getString(R.string.valid_idcard), waitForToast());
        assertEquals(1, cards());

        type(activity, R.id.id_card, "500107198001011233");
        activity.findViewById(R.id.submit).performClick();
        // With an accepted ID but a code that does not match the one sent, the server refuses the
        // bind.
        assertEquals("验证码错误", waitForToast());
        assertEquals(1, cards());

        // Reads back the code the server actually sent, so the bind succeeds and adds the card
        // typed with card_type "1".
        type(activity, R.id.ver_code, server.data.getJSONObject("sms_codes").getString("13800138000"));
        activity.findViewById(R.id.submit).performClick();
        Intent manager = waitForStarted(activity);
        assertEquals(2, cards());
        assertEquals("the card number typed", "C200001", last("cards").getString("card_no"));
        assertEquals("1", last("cards").getString("card_type"));
        // The system closes the screens above the open card list and hands it the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, manager.getFlags());
        // Delivers the intent to the existing list and brings it back to the front. It then
        // reloads and shows two cards, with the new one at row 1.
        list.newIntent(manager).restart().start().resume();
        waitFor(() -> cards.getAdapter().getCount() == 2);
        assertEquals("赵六", ((TreateCardModel) cards.getItemAtPosition(1)).name);
    }

    @Test
    public void bindFromThePatientRecordsOfAPhone() throws Exception {
        login();
        TreateCardBindWithPhoneSelectActivity activity = Robolectric.buildActivity(TreateCardBindWithPhoneSelectActivity.class).setup().get();
        type(activity, R.id.phone, "13700137000");
        activity.findViewById(R.id.submit).performClick();
        // This phone has two patient records in the seed data.
        ThreadCardSelectActivity records = open(waitForStarted(activity));
        ListView list = records.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        click(list, 0);
        // The first record already has a card, so binding it stores that record's name and card
        // number.
        waitForStarted(records);
        JSONObject card = last("cards");
        assertEquals("李四", card.getString("name"));
        assertEquals("C100002", card.getString("card_no"));
        // No started screen is awaited for this record, so the test waits on the server count
        // reaching 3 instead.
        click(list, 1);
        waitFor(() -> cards() == 3);
        assertEquals("王五's record has no card: the first number no card has", "C100003", last("cards").getString("card_no"));
    }

    @Test
    public void bindFromAListAfterConfirming() throws Exception {
        login();
        ArrayList<TreateCardModel> datas = new ArrayList<>();
        datas.add(new TreateCardModel(new JSONObject().put("card_no", "C300001").put("name", "孙七")
                .put("id_card", "500107199002022246").put("phone", "13800138000")));
        TreateCardBindActivity activity = Robolectric.buildActivity(TreateCardBindActivity.class,
                new Intent().putParcelableArrayListExtra("datas", datas)).setup().get();
        ListView list = activity.findViewById(R.id.treat_card_list);
        click(list, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the confirm dialog without binding, so the count stays 1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, cards());

        click(list, 0);
        // Confirming binds the listed card and starts TreateCardManagerActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(TreateCardManagerActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertEquals("C300001", last("cards").getString("card_no"));
    }

    @Test
    public void chooseABoundCardForRegistration() throws Exception {
        login();
        // With the select_treate_normal action the card list acts as a chooser. Clicking a card
        // starts RegisterDepartListActivity and stores that card's details in AppConfig, with
        // reg_type gh.
        TreateCardManagerActivity activity = Robolectric.buildActivity(TreateCardManagerActivity.class,
                new Intent("select_treate_normal")).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        click(list, 0);
        assertEquals(RegisterDepartListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("gh", AppConfig.get("reg_type"));
        assertEquals("张三", AppConfig.get("c_name"));
        assertEquals("C100001", AppConfig.get("c_t_card"));
        assertEquals("500107198001011233", AppConfig.get("c_id_card"));
        assertEquals("13800138000", AppConfig.get("c_phone"));
    }
}
