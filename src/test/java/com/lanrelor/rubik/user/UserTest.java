/*
 * Tests login, remembered password and auto login, password reset by SMS, sign-up, the user
 * center, and the details check on the registration note screen. The login helper fills
 * LoginActivity's fields and boxes, clicks submit and returns without waiting. Tests then wait for
 * the activity to finish, meaning success, or for a toast, meaning failure. Login state lives in
 * static AppContext fields and in AppConfig preferences, which AppTestCase resets before each
 * test; the server's sessions, users and sms_codes show what the app sent.
 */
package com.lanrelor.rubik.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.RegisterNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.AppTestCase;

public class UserTest extends AppTestCase {

    private LoginActivity login(String phone, String password, boolean remember, boolean auto) throws Exception {
        // Opens with from=1; the successful login below must then finish with result code 1002.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", 1)).setup().get();
        activity.userNameEdit.setText(phone);
        activity.passwordEdit.setText(password);
        activity.rememberPasswordBox.setChecked(remember);
        activity.autoLoginBox.setChecked(auto);
        activity.submitButton.performClick();
        return activity;
    }

    @Test
    public void loginWithAStandInUser() throws Exception {
        LoginActivity activity = login("13800138000", "123456", false, false);
        waitFor(activity::isFinishing);
        assertTrue(AppContext.isLogin);
        // The session the app keeps must be the one the server recorded for this login.
        assertEquals(server.data.getJSONObject("sessions").keys().next(), AppContext.session);
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals("13800138000", AppConfig.get("user_name"));
        assertEquals("张三", AppConfig.get("real_name"));

        // isLogin is cleared by hand so that the earlier success cannot hide the failed login
        // below.
        AppContext.isLogin = false;
        LoginActivity wrong = login("13800138000", "000000", false, false);
        assertEquals("用户名或密码错误", waitForToast());
        assertFalse(wrong.isFinishing() || AppContext.isLogin);
    }

    @Test
    public void rememberedPasswordIsFilledBackAndAutoLoginLogsIn() throws Exception {
        waitFor(login("13800138000", "123456", true, false)::isFinishing);
        // With remember on, the value saved under pass_word differs from the typed password, yet a
        // new LoginActivity fills the typed one back in. The stored form is therefore turned back
        // on load, and without auto login the screen stays open.
        assertFalse("stored encrypted", "123456".equals(AppConfig.get("pass_word")));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("123456", again.passwordEdit.getText().toString());
        assertFalse(again.isFinishing());

        // With auto login also on, a new LoginActivity logs in by itself and finishes with no
        // click.
        waitFor(login("13800138000", "123456", true, true)::isFinishing);
        AppContext.isLogin = false;
        LoginActivity auto = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(auto::isFinishing);
        assertTrue(AppContext.isLogin);
    }

    @Test
    public void forgotPasswordSendsANewPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.userNameEdit.setText("13800138000");
        // Forgot password uses the user name typed on screen. Confirming the dialog sends a new
        // password by SMS and shows the phone masked in the toast.
        activity.findViewById(R.id.user_password_find).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("新密码已通过短信发送至138****8000", waitForToast());

        login("13800138000", "123456", false, false);
        assertEquals("the old password no longer works", "用户名或密码错误", waitForToast());
        // The new password is read from sms_codes, where the server records what it sent.
        String sent = server.data.getJSONObject("sms_codes").getString("13800138000");
        waitFor(login("13800138000", sent, false, false)::isFinishing);
        assertTrue(AppContext.isLogin);
    }

    @Test
    public void signUpThenLogIn() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity loginScreen = controller.get();
        loginScreen.findViewById(R.id.user_register).performClick();
        // user_register starts the sign-up screen, which needs an SMS code for the phone before
        // submit.
        RegisterActivity signUp = open(shadowOf(loginScreen).getNextStartedActivity());
        signUp.phoneEdit.setText("13600136000");
        signUp.findViewById(R.id.ver_code_btn).performClick();
        assertEquals(signUp.getString(R.string.user_sms_msg), waitForToast());
        signUp.verCodeEdit.setText(server.data.getJSONObject("sms_codes").getString("13600136000"));
        signUp.passwordEdit.setText("abc12345");
        signUp.findViewById(R.id.submit).performClick();
        // On success, sign-up starts LoginActivity again. Handing that intent to the open login
        // screen fills in the new phone, so only the password has to be typed.
        Intent back = waitForStarted(signUp);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        controller.newIntent(back);
        assertEquals("13600136000", loginScreen.userNameEdit.getText().toString());
        loginScreen.passwordEdit.setText("abc12345");
        loginScreen.submitButton.performClick();
        waitFor(loginScreen::isFinishing);
        assertTrue(AppContext.isLogin);
    }

    @Test
    public void userCenterShowsTheUserOrLeadsToLogin() throws Exception {
        // A screen that finishes in onCreate goes on to onDestroy alone, on a phone.
        UserCenterActivity nobody = Robolectric.buildActivity(UserCenterActivity.class).create().get();
        // Only create() runs because the screen finishes at once without a login. It starts
        // LoginActivity and sets the static openAfterLogin.
        assertEquals(LoginActivity.class.getName(), shadowOf(nobody).getNextStartedActivity().getComponent().getClassName());
        assertTrue(nobody.isFinishing() && UserCenterActivity.openAfterLogin);

        login();
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity center = controller.get();
        TextView name = center.findViewById(R.id.user_name);
        assertTrue(name.getText().toString().contains("张三"));
        center.findViewById(R.id.user_update).performClick();
        UpdateUserInfoActivity details = open(shadowOf(center).getNextStartedActivity());
        // The center is paused and stopped while the details screen covers it and restarted
        // afterwards, so the new name must appear on return without rebuilding it.
        controller.pause().stop();
        details.nameEdit.setText("张三丰");
        details.findViewById(R.id.submit).performClick();
        waitFor(details::isFinishing);
        controller.restart().start().resume();
        assertTrue("the completed details show on return", name.getText().toString().contains("张三丰"));
        center.findViewById(R.id.user_cards).performClick();
        assertEquals(TreateCardManagerActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.user_history).performClick();
        // The history entry starts whichever class name AppConfig.registerHistoryActivityName
        // holds.
        assertEquals(AppConfig.registerHistoryActivityName, shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completingDetailsStopsTheNoteScreenAsking() throws Exception {
        login();
        // Blanking real_name and id_card makes the note screen treat the user's details as
        // incomplete.
        AppConfig.getInstance(AppContext.getInstance()).putPreference("real_name", "").putPreference("id_card", "");
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class, new Intent().putExtra("meun", 2)).setup().get();
        note.findViewById(com.lanrelor.rubik.registration.R.id.register_note_submit_1_1).performClick();
        Intent update = shadowOf(note).getNextStartedActivity();
        assertEquals(UpdateUserInfoActivity.class.getName(), update.getComponent().getClassName());
        // With details missing, the note submit starts UpdateUserInfoActivity and nothing else.
        assertEquals(null, shadowOf(note).getNextStartedActivity());

        UpdateUserInfoActivity details = open(update);
        details.nameEdit.setText("张三");
        details.idCardEdit.setText("500107198001011234");
        details.findViewById(R.id.submit).performClick();
        // The ID ending in 4 fails the check, and the one ending in 3 passes. Saving then updates
        // both AppConfig and the server's first user.
        assertEquals(details.getString(R.string.valid_idcard), waitForToast());
        details.idCardEdit.setText("500107198001011233");
        details.findViewById(R.id.submit).performClick();
        waitFor(details::isFinishing);
        assertEquals("500107198001011233", AppConfig.get("id_card"));
        assertEquals("500107198001011233", server.data.getJSONArray("users").getJSONObject(0).getString("id_card"));

        // With the details complete, the same button goes on to RegisterDepartListActivity.
        note.findViewById(com.lanrelor.rubik.registration.R.id.register_note_submit_1_1).performClick();
        assertEquals("com.lanrelor.rubik.registration.RegisterDepartListActivity",
                shadowOf(note).getNextStartedActivity().getComponent().getClassName());
    }
}
