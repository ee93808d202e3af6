/*
 * Shows the registration notes and the entry buttons for appointment, same-day registration and
 * queue numbers. The "meun" extra picks which pair of buttons and which note text appear. Each
 * button passes checkUserLogin first, which may send the user to login or profile completion. The
 * booking options then open a card selection screen or the department list. The department-list
 * options record reg_type and clear the saved patient details that RegisterActivity later reads.
 * Static flags let other code require a card number or show the queue button.
 */
package com.lanrelor.rubik.registration;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.yaming.utils.ViewUtils;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener{
    /**
     * RegisterActivity's text watcher reads this flag. When it is true, the card number field must
     * be filled before submit enables.
     */
    public static boolean cardRequired = false;  //是否需要医疗卡号
    public static boolean registerNoteEnabled = false;
    public static boolean submitEnabled = false;
    /**
     * Checked once in onCreate, so changing it later does not affect a screen that is already
     * open.
     */
    public static boolean showSequenceButton = false;
    public static boolean noteVisible = true;

    TextView noteView;
    TextView noteMoreView;
    View moreView;
    ImageView openArrow;
    int menuType;
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.layout_register_note);

        // A missing extra gives 0, which takes the registration branch below. Only 2 selects the
        // appointment buttons and notes.
        menuType = getIntent().getIntExtra("meun",0);

        new HeaderView(this).showBack().setTitle(Utils.getAttrResId(this, R.attr.register_title));
        if(showSequenceButton){
            findViewById(R.id.register_note_submit_2).setVisibility(View.VISIBLE);
        }
        noteView = ButterKnife.findById(this, R.id.register_note);
        noteMoreView = ButterKnife.findById(this, R.id.register_note_more);
        // noteMoreView and moreView both refer to register_note_more: one sets its text, and the
        // other is toggled by the open button.
        moreView = ButterKnife.findById(this, R.id.register_note_more);
        openArrow = ButterKnife.findById(this, R.id.register_note_open);
        if(menuType==2){
            ButterKnife.findById(this, R.id.register_note_submit_1).setOnClickListener(this);
            ButterKnife.findById(this, R.id.register_note_submit_1_1).setOnClickListener(this);
            ButterKnife.findById(this, R.id.register_note_submit_3).setVisibility(View.GONE);
            ButterKnife.findById(this, R.id.register_note_submit_3_1).setVisibility(View.GONE);
            noteView.setText(R.string.yy_note);
            noteMoreView.setText(R.string.yy_note_m);
        }else{
            ButterKnife.findById(this, R.id.register_note_submit_1).setVisibility(View.GONE);
            ButterKnife.findById(this, R.id.register_note_submit_1_1).setVisibility(View.GONE);
            ButterKnife.findById(this, R.id.register_note_submit_3).setOnClickListener(this);
            ButterKnife.findById(this, R.id.register_note_submit_3_1).setOnClickListener(this);
            // Sets the header title again, this time to fixed text for the registration branch.
            new HeaderView(this).showBack().setTitle("手机挂号");
            noteView.setText(R.string.gh_note);
            noteMoreView.setText(R.string.gh_note_m);
        }
        // The queue button gets a listener even when showSequenceButton has left it hidden.
        ButterKnife.findById(this, R.id.register_note_submit_2).setOnClickListener(this);
        ButterKnife.findById(this, R.id.register_note_open).setOnClickListener(this);
    }
    /** 菜单点击事件 **/
    private void handleMenuOption(int option){
        // Every option stops here if the user is not logged in or lacks a real name and ID card.
        // checkUserLogin has already started the screen for fixing that.
        if (!checkUserLogin()) {
            return;
        }
        Intent intent = new Intent();
        AppConfig appConfig = AppConfig.getInstance(getApplicationContext());
        switch (option) {
            case 1:
                // Options 1 and 3 open the card manager by class name and differ only in the
                // action string.
                intent.setClassName(AppContext.getInstance(),"com.lanrelor.rubik.user.TreateCardManagerActivity");
                intent.setAction("select_treate_expert");
                startActivity(intent);
                break;
            case 2:
                // Options 2 and 4 open the department list and set reg_type to "yy" or "gh", which
                // decides RegisterActivity's layout, title and cancel text. Clearing the c_
                // details leaves RegisterActivity's form empty and editable.
                startActivity(new Intent(RegisterNoteActivity.this, RegisterDepartListActivity.class));
                appConfig.putPreference("reg_type", "yy");
                appConfig.putPreference("c_name", "");
                appConfig.putPreference("c_t_card", "");
                appConfig.putPreference("c_id_card", "");
                appConfig.putPreference("c_phone", "");
                break;
            case 3:
                intent.setClassName(AppContext.getInstance(),"com.lanrelor.rubik.user.TreateCardManagerActivity");
                intent.setAction("select_treate_normal");
                startActivity(intent);
                break;
            case 4:
                startActivity(new Intent(RegisterNoteActivity.this, RegisterDepartListActivity.class));
                appConfig.putPreference("reg_type", "gh");
                appConfig.putPreference("c_name", "");
                appConfig.putPreference("c_t_card", "");
                appConfig.putPreference("c_id_card", "");
                appConfig.putPreference("c_phone", "");
                break;
        }
    }
    
    /** 判断用户是否登录 跳转登录设置页面 **/
    private boolean checkUserLogin() {
    	// Returns false when not logged in, or when a logged-in user without real_name or id_card is
    	// sent to UpdateUserInfoActivity.
    	boolean isLogin = true;
        if (AppContext.isLogin) {
            AppConfig appConfig = AppConfig.getInstance(this);
            boolean registed = true;
            if (TextUtils.isEmpty(appConfig.getPreference("real_name")) || TextUtils.isEmpty(appConfig.getPreference("id_card"))) {
                registed = false;
            }
            
            if (!registed) {
                isLogin = false;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(this, "com.lanrelor.rubik.user.UpdateUserInfoActivity"));
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        } else { // 用户未登录,提示用户先登录
            isLogin = false;
        	Intent intent = new Intent();
            // The login screen's class name comes from AppConfig.loginActivityName. Both redirects
            // pass from=1.
            intent.setComponent(new ComponentName(this, AppConfig.loginActivityName));
            intent.putExtra("from", 1);
            startActivity(intent);
        }
        
        return isLogin;
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.register_note_submit_1){
            handleMenuOption(1);
        }else if(v.getId() == R.id.register_note_submit_1_1){
            handleMenuOption(2);
        }else if(v.getId() == R.id.register_note_submit_3){
            handleMenuOption(3);
        }else if(v.getId() == R.id.register_note_submit_3_1){
            handleMenuOption(4);
        }else if(v.getId() == R.id.register_note_submit_2){
            // The queue number list also requires a logged-in user with complete details.
            if (checkUserLogin()) {
            	startActivity(new Intent(this, SequenceNumListActivity.class));
            }
        }else if(v.getId() == R.id.register_note_open){
            // Each press toggles the extra note text and swaps the arrow image and label between
            // open and close.
            if(moreView.getVisibility()==View.VISIBLE){
                ViewUtils.setGone(moreView, true);
                openArrow.setImageResource(R.drawable.btn_register_note_open_selector);
                ((TextView) findViewById(R.id.register_note_open_word)).setText(R.string.register_note_open);
            }else{
                ViewUtils.setGone(moreView, false);
                openArrow.setImageResource(R.drawable.btn_register_note_close_selector);
                ((TextView) findViewById(R.id.register_note_open_word)).setText(R.string.register_note_close);
            }
        }
    }

}
