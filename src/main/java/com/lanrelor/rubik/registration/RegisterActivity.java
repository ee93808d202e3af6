/*
 * Confirms an appointment or same-day registration for one doctor schedule and submits the
 * patient's details. The reg_type preference picks the layout, title and cancel message. The
 * schedule, doctor and department arrive as intent extras and fill the summary, and saved patient
 * details prefill the form. A text watcher enables the submit button only while the required
 * fields are filled. onClick validates the form and sends a RegisterTask, whose result comes back
 * through onLoadFinish to open the registration detail screen. Back and the header's left button
 * both ask before closing.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.dapingyiyuan.wxapi.WXPayEntryActivity;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.yaming.valid.ValidUtils;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener{
    EditText patientNameEdit;
    EditText patientIdCardEdit;
    EditText patientPhoneEdit;
    Button submitButton;
    TextView subDateView;
    TextView subTimeView;
    TextView deptView;
    TextView doctorNameView;
    TextView feeView;
    EditText patientCardEdit;

    ListItemRegisterDoctorSchedule schedule;
    String doctorName;
    String deptName;
    /**
     * Replaced in onCreate by a message that matches reg_type, then shown by showCancelDialog.
     */
    String dialogMessage = "预约";
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        AppConfig user = AppConfig.getInstance(this);
        // RegisterNoteActivity writes "yy" or "gh" to this key when starting the department list.
        // Any value other than "yy" takes the registration branch.
        if("yy".equals(user.getPreference("reg_type"))){
            dialogMessage ="是否放弃本次预约？";
            setContentView(R.layout.layout_register);
            new HeaderView(this).setTitle(R.string.register_top_title2);
        }else{
            dialogMessage ="是否放弃本次挂号？";
            setContentView(R.layout.layout_register2);
            new HeaderView(this).setTitle("挂号信息确认");
        }

        // On first launch the fields come from intent extras. On recreation
        // Bundles.restoreInstanceState fills them from the bundle. The schedule is dereferenced just below, so it must be present.
        if (b == null) {
            schedule = (ListItemRegisterDoctorSchedule)getIntent().getSerializableExtra("schedule");
            doctorName = getIntent().getExtras().getString("doctorName");
            deptName = getIntent().getExtras().getString("deptName");
        } else {
            Bundles.restoreInstanceState(this, b);
        }

        appConfig = AppConfig.getInstance(this);

        subDateView = ButterKnife.findById(this, R.id.tv_register_sub_date);
        subTimeView = ButterKnife.findById(this, R.id.tv_register_sub_time);
        deptView = ButterKnife.findById(this, R.id.register_submit_doctor_dept);
        doctorNameView = ButterKnife.findById(this, R.id.register_submit_doctor_name);
        feeView = ButterKnife.findById(this, R.id.register_submit_doctor_fee);
        subDateView.setText(schedule.visitDate);
        subTimeView.setText(schedule.visitPeriod);
        deptView.setText(deptName);
        doctorNameView.setText(doctorName);
        // The fee shown is the sum of both prices parsed as doubles. For example, "5" and "10"
        // give 15.0, which displays as 15.0元. A non-numeric price makes Double.valueOf throw
        // NumberFormatException.
        double registerFee = Double.valueOf(schedule.registerPrice) + Double.valueOf(schedule.diagnosePrice);
        feeView.setText(Html.fromHtml("<font color='#FF8C00'>" + registerFee + "元</font>"));

        // The header's left button is routed to onClick, so it shows the cancel dialog instead of
        // leaving directly.
        findViewById(R.id.header_left_small).setOnClickListener(this);

        patientNameEdit = ButterKnife.findById(this, R.id.register_patient_name);
        patientCardEdit = ButterKnife.findById(this, R.id.register_patient_card);
        patientIdCardEdit = ButterKnife.findById(this, R.id.register_patient_idcard);
        patientPhoneEdit = ButterKnife.findById(this, R.id.register_patient_phone);

        submitButton = ButterKnife.findById(this, R.id.submit);
        // Submit starts disabled, and the text watcher re-evaluates it.
        submitButton.setEnabled(false);
        ButterKnife.findById(this, R.id.submit).setOnClickListener(this);

        // The watcher is attached before each setText except on the card field, so prefilling
        // fires it. The last call, on the phone field, runs it with all four fields set, so the
        // button state matches the prefilled values.
        patientNameEdit.addTextChangedListener(textWatcher);
        patientNameEdit.setText(appConfig.getPreference("c_name"));
        patientCardEdit.setText(appConfig.getPreference("c_t_card"));
        patientCardEdit.addTextChangedListener(textWatcher);
        patientIdCardEdit.addTextChangedListener(textWatcher);
        patientIdCardEdit.setText(appConfig.getPreference("c_id_card"));
        patientPhoneEdit.addTextChangedListener(textWatcher);
        patientPhoneEdit.setText(appConfig.getPreference("c_phone"));
        // When a saved name exists, all four fields lose their key listener, so the prefilled
        // details cannot be typed over. RegisterNoteActivity clears these c_ preferences when it
        // starts either department-list flow.
        if(!TextUtils.isEmpty(appConfig.getPreference("c_name"))){
        	patientNameEdit.setKeyListener(null);
            patientCardEdit.setKeyListener(null);
        	patientIdCardEdit.setKeyListener(null);
        	patientPhoneEdit.setKeyListener(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        // Pairs with Bundles.restoreInstanceState in onCreate, which fills the fields after
        // recreation.
        Bundles.saveInstanceState(this, b);
    }

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Name, ID card and phone must be non-blank after trimming. The card number counts
            // only when RegisterNoteActivity.cardRequired is true; otherwise that term is true.
            submitButton.setEnabled(!TextUtils.isEmpty(patientNameEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(patientIdCardEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(patientPhoneEdit.getText().toString().trim())
                    && (RegisterNoteActivity.cardRequired?!(TextUtils.isEmpty(patientCardEdit.getText().toString().trim())):true)
            );
        }
    };

    @Override
    public final void onLoadFinish(Object result) {
        // RegisterTask delivers its result here after the request sent in onClick finishes.
        openDetail((RegisterResult)result);
    }
    private AppConfig appConfig;
    public final void openDetail(RegisterResult result) {
        AppConfig user = AppConfig.getInstance(this);
        if("yy".equals(user.getPreference("reg_type"))){
            // Both branches open the detail screen with type 1 and the new record id. The
            // registration branch also sets WXPayEntryActivity.fromRegisterDetail after starting
            // it.
            Intent intent = new Intent(this, UserRegisterDetailActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("id", result.id);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, UserRegisterDetailActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("id", result.id);
            startActivity(intent);
            WXPayEntryActivity.fromRegisterDetail = true;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_submit_doctor_admit_date) {

        } else if (v.getId() == R.id.submit) {
            // Without a schedule, the submit click is ignored.
            if (schedule != null) {
                // The checks run in order and stop at the first failure with a toast. The name
                // needs at least two characters, counted untrimmed, so " a" passes. Then the ID
                // card is validated, then the phone.
                if (patientNameEdit.getText().toString().length() < 2) {
                    Toaster.show(this, "请输入正确名字");
                } else if (!ValidUtils.isValidIdCard(patientIdCardEdit)) {
                    Toaster.show(this, R.string.valid_idcard);
                } else if (!ValidUtils.isValidPhone(patientPhoneEdit.getText().toString())) {
                    Toaster.show(this, R.string.valid_phone);
                } else {
                    // The request carries the schedule id and the four fields as typed. The card
                    // number is sent even when it is empty.
                    RegisterTask task = new RegisterTask(this, this);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("schedule_id", schedule.scheduleId);
                    map.put("name", patientNameEdit.getText().toString());
                    map.put("phone", patientPhoneEdit.getText().toString());
                    map.put("id_card", patientIdCardEdit.getText().toString());
                    map.put("card_id", patientCardEdit.getText().toString());
                    task.addParams(map);
                    task.request.send();
                }
            }
        } else if(v.getId() == R.id.header_left_small){
            showCancelDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it goes through the same confirmation as the
        // header button.
        showCancelDialog();
    }

    private void showCancelDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip);
        builder.setMessage(dialogMessage);
        // The negative button only lets the dialog close, while the positive button finishes this
        // screen.
        builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }
}
