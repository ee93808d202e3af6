/*
 * Signs a user in with name and password, and keeps the remember-password and auto-login choices
 * in AppConfig between runs. onCreate wires the views, then fills them from the stored user_name,
 * re_pass, auto_login and pass_word values, and may call login at once. login sends a LoginTask,
 * and onLoadFinish passes the returned UserModel to handleLoginResult, which writes the choices
 * back, saves the model and closes the screen. The forgotten-password dialog reports through
 * onClick(DialogInterface, int), which sends a ForgetPassTask.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.model.UserModel;
import com.lanrelor.rubik.user.task.ForgetPassTask;
import com.lanrelor.rubik.user.task.LoginTask;
import com.yaming.utils.AesUtils;
import com.yaming.valid.ValidUtils;

import zj.health.patient.activitys.base.BaseLoadingActivity;

public class LoginActivity extends BaseLoadingActivity implements DialogInterface.OnClickListener {

    TextView titleView;

    EditText passwordEdit;

    EditText userNameEdit;

    CheckBox autoLoginBox;

    CheckBox rememberPasswordBox;

    Button submitButton;

    /**
     * Read from the from extra, default 0. Any nonzero value makes a successful login end with
     * result code 1002 instead of possibly opening the user centre.
     */
    int fromSource;

    private LoginTask loginTask;

    /**
     * Both edit texts share this watcher, so the submit button is enabled only while both hold
     * text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            submitButton.setEnabled(isInputFilled());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_login);
        submitButton = ButterKnife.findById(this, R.id.submit);
        titleView = ButterKnife.findById(this, R.id.header_title);
        passwordEdit = ButterKnife.findById(this, R.id.user_pass);
        userNameEdit = ButterKnife.findById(this, R.id.user_name);
        autoLoginBox = ButterKnife.findById(this, R.id.user_auto_login);
        rememberPasswordBox = ButterKnife.findById(this, R.id.user_rember_psw);

        findViewById(R.id.header_left_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.user_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        findViewById(R.id.user_password_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button is handled by onClick(DialogInterface, int)
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle(R.string.tip)
                        .setPositiveButton(R.string.tip_ok, LoginActivity.this)
                        .setNegativeButton(R.string.tip_cancel, null)
                        .show();
            }
        });

        // A CheckBox has already toggled when its click listener runs, so isChecked gives the new
        // state. Checking auto login also checks remember password. The next listener keeps the
        // reverse: unchecking remember password clears auto login, so auto login is never left on
        // alone.
        findViewById(R.id.user_auto_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoLoginBox.isChecked()) {
                    rememberPasswordBox.setChecked(true);
                }
            }
        });
        findViewById(R.id.user_rember_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rememberPasswordBox.isChecked()) {
                    autoLoginBox.setChecked(false);
                }
            }
        });

        titleView.setText(R.string.user_login_title);

        if (savedInstanceState == null) {
            fromSource = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // The watchers are attached before the stored name and password are filled in below, so
        // those setText calls already set the submit button's state.
        userNameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        //savedInstanceState可能为空，读取配置文件保存为自动登录，记住密码
        AppConfig.getInstance(this);
        String isChecked = AppConfig.get("re_pass");
        String username = AppConfig.get("user_name");
        String auto_login = AppConfig.get("auto_login");
        userNameEdit.setText(username);
        Log.e("", "<<<<<<<AUTO_LOGIN : " + auto_login);
        // The stored flags pick one of three states. If auto_login is 1, both boxes are checked,
        // the password is filled in, and login runs at once when the name is a valid phone and the
        // password passes isPassword. Otherwise, if re_pass is 1, only remember password is
        // checked and the password is filled in. With neither flag, both boxes are cleared and the
        // password stays empty.
        if ("1".equals(auto_login)) {

            autoLoginBox.setChecked(true);
            rememberPasswordBox.setChecked(true);
            // handleLoginResult encrypts the stored password with the user name as key, so it
            // decrypts against the stored user_name read above.
            passwordEdit.setText(AesUtils.decrypt(username, AppConfig.get("pass_word")));

            if (ValidUtils.isPhone(userNameEdit.getText().toString()) && ValidUtils.isPassword(passwordEdit.getText().toString())) {
                this.login();
            }
        } else if ("1".equals(isChecked)) {
            autoLoginBox.setChecked(false);
            rememberPasswordBox.setChecked(true);
            passwordEdit.setText(AesUtils.decrypt(username, AppConfig.get("pass_word")));
        } else {
            autoLoginBox.setChecked(false);
            rememberPasswordBox.setChecked(false);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent puts its phone extra in the name field and clears the password, so a
        // password filled in earlier does not stay with a different name.
        userNameEdit.setText(intent.getStringExtra("phone"));
        passwordEdit.setText(null);
    }

    /**
     * Builds a new LoginTask on each call and sends login_name, the password passed through
     * AesUtils.encode, and type 1. It checks nothing itself, so it relies on the submit button's
     * state or on the auto-login validation in onCreate.
     */
    final void login() {
        loginTask = new LoginTask(this, this);
        String name = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        loginTask.request.add("login_name", name);
        loginTask.request.add("password", AesUtils.encode(password));
        loginTask.request.add("type", 1);
        loginTask.request.send();
    }

    // Both the user name and the password have been entered
    private boolean isInputFilled() {
        return !TextUtils.isEmpty(userNameEdit.getText()) && !TextUtils.isEmpty(passwordEdit.getText());
    }

    @Override
    public final void onLoadFinish(Object response) {
        handleLoginResult((UserModel) response);
    }

    /**
     * The user name is stored on every success. The three branches match the states read in
     * onCreate: for example, remember password without auto login stores re_pass 1, auto_login 0
     * and the encrypted password, and with neither box checked the stored password is emptied.
     */
    public final void handleLoginResult(UserModel model) {
        AppConfig config = AppConfig.getInstance(this);
        String username = userNameEdit.getText().toString();
        config.userName = username;

        config.put("user_name", username);
        // 进行判断，是否自动登录
        if (autoLoginBox.isChecked()) {
            config.put("re_pass", "1");
            config.put("auto_login", "1");
            String password = passwordEdit.getText().toString();
            config.put("pass_word", AesUtils.encrypt(username, password));
        } else if (rememberPasswordBox.isChecked()) {
            // 如果没有自动登录，记住密码还是需要
            config.put("re_pass", "1");
            config.put("auto_login", "0");
            config.put("pass_word", AesUtils.encrypt(username, passwordEdit.getText().toString()));
        } else {
            config.put("re_pass", "0");
            config.put("auto_login", "0");
            config.put("pass_word", "");
        }
        model.save(this);

        // A caller that passed a nonzero from gets result 1002. Otherwise UserCenterActivity opens
        // only if its openAfterLogin flag is set. The screen finishes in every case.
        if (fromSource != 0) {
            setResult(1002);
        } else if (UserCenterActivity.openAfterLogin) {
            startActivity(new Intent(this, UserCenterActivity.class));
        }
        finish();

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, and this listener is set only on the positive
        // button. The name field is sent as the phone, so the user must type a phone number before
        // asking.
        if (-1 == which) {
            ForgetPassTask task = new ForgetPassTask(this, this);
            String phone = userNameEdit.getText().toString();
            task.request.add("phone", phone);
            task.request.send();
        }
    }


}
