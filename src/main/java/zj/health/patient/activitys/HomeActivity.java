/*
 * Home screen with a looping banner pager, a dot indicator row and menu entries bound by its view
 * injector. onCreate injects the views, then checks whether any network reports CONNECTED. If none
 * does, it fills the pager with three built-in banners. It always sends an LB001 request.
 * onResultCode keeps the result code in the static status. onResponse saves the returned list and
 * rebuilds the pager from the saved pictures. onFinish falls back to the built-in banners when
 * status is 700. onResume and onPause start and stop the loop, and two back presses within three
 * seconds finish the activity.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.registration.StopScheduleActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.yaming.httpclient.RequestCallback;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.utils.Toaster;

public class HomeActivity extends Activity {

    /**
     * Static, so it is shared by every instance. Holds the last result code from the banner
     * request for onFinish to read.
     */
    public static int status;

    AutoLoopViewPager pager;

    /**
     * Starts empty; onResponse first fills it from saved pictures, then replaces it with a fresh
     * array.
     */
    SparseArray<HomePagerAdapter.HomePagerItem> items = new SparseArray<HomePagerAdapter.HomePagerItem>();
    HomePagerAdapter adapter;

    ImageView firstDot;

    ImageView loginButton;

    TableRow dotRow;

    TextView noteText;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.layout_home);
        // Must follow setContentView, because the injector finds views in this activity and throws
        // if any id is missing.
        ButterKnife.inject(this);

        // Set at the first network found CONNECTED; the loop stops there.
        boolean isconn = false;
        ConnectivityManager conMan = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan != null) {
            NetworkInfo[] infos = conMan.getAllNetworkInfo();
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    System.out.println(i + "===状态===" + infos[i].getState());
                    System.out.println(i + "===类型===" + infos[i].getTypeName());
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED){
                        isconn = true;
                        break;
                    }
                }
            }
        }
        if (!isconn){
            // No connection: show the built-in banners
            SparseArray<HomePagerAdapter.HomePagerItem> items = new SparseArray<HomePagerAdapter.HomePagerItem>();

            pager.setNoteText(noteText);
            pager.setFocused(R.drawable.bg_dot_focused);
            pager.setNormal(R.drawable.bg_dot_normal);

            for (int i = 0; i < 3; i++) {
                HomePagerAdapter.HomePagerItem item = new HomePagerAdapter.HomePagerItem();
                // Cases 0 and 1 take headers 1 and 2; default covers i = 2 and takes header 3.
                switch (i) {
                    case 0:
                        item.imageResId = R.drawable.bg_header_1;
                        // Formats head_text with head_text itself as its argument; all three
                        // titles come out the same.
                        item.title = getString(R.string.head_text, getString(R.string.head_text));
                        break;
                    case 1:
                        item.imageResId = R.drawable.bg_header_2;
                        item.title = getString(R.string.head_text, getString(R.string.head_text));

                        break;
                    default:
                        item.imageResId = R.drawable.bg_header_3;
                        item.title = getString(R.string.head_text, getString(R.string.head_text));

                        break;
                }
                items.put(i, item);
            }
            HomePagerAdapter adapter = new HomePagerAdapter(HomeActivity.this, items);
            pager.setAdapter(adapter);
            // Three dots for the three pages, the first one focused.
            addDots(3);
            adapter.notifyDataSetChanged();
            pager.setChange(true);

        }

        // Sent whether or not a network was found, so the offline banners can be replaced once a
        // response arrives.
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallback() {

            @Override
            public Object parse(JSONObject object) {
                return object;
            }

            @Override
            public void onResponse(Object object) {
                pager.setNoteText(noteText);
                pager.setFocused(R.drawable.bg_dot_focused);
                pager.setNormal(R.drawable.bg_dot_normal);
                // First pass shows the pictures already saved, before the new list is stored.
                HomePageConfig.loadHomePics(HomeActivity.this, HomeActivity.this.items);
                adapter = new HomePagerAdapter(HomeActivity.this, HomeActivity.this.items);
                pager.setAdapter(adapter);
                if (HomeActivity.this.items != null) {
                    // This pass always adds three dots, however many pictures were loaded.
                    addDots(3);
                }
                adapter.notifyDataSetChanged();
                pager.setChange(true);

                SparseArray<HomePagerAdapter.HomePagerItem> items = new SparseArray<HomePagerAdapter.HomePagerItem>();
                HomeActivity.this.items = items;
                new HomePagerAdapter(HomeActivity.this,
                        HomeActivity.this.items);


                // Clears the pager's dot list before the second rebuild.
                pager.getDots().clear();
                JSONObject json = (JSONObject) object;


                JSONArray jsonArray = json.optJSONArray("list");
                // The received "list" is stored first and then read back through loadItems. The
                // dots follow the pages read back, the saved ones when the list is missing.
                HomePageConfig.saveHomePics(getApplicationContext(), jsonArray);
                HomePageConfig.loadHomePics(HomeActivity.this, items);
                HomePagerAdapter adapter = new HomePagerAdapter(HomeActivity.this, items);
                pager.setAdapter(adapter);
                // If no pictures load, addDots(0) changes nothing, so the three dots from the
                // first pass stay.
                addDots(items.size());
                adapter.notifyDataSetChanged();
                pager.setChange(true);


            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(Message message) {
                // Falls back to the built-in banners for this result code
                if (status == 700) {
                    // Same three built-in banners as the offline path in onCreate.
                    SparseArray<HomePagerAdapter.HomePagerItem> items = new SparseArray<HomePagerAdapter.HomePagerItem>();

                    pager.setNoteText(noteText);
                    pager.setFocused(R.drawable.bg_dot_focused);
                    pager.setNormal(R.drawable.bg_dot_normal);

                    for (int i = 0; i < 3; i++) {
                        HomePagerAdapter.HomePagerItem item = new HomePagerAdapter.HomePagerItem();
                        switch (i) {
                            case 0:
                                item.imageResId = R.drawable.bg_header_1;
                                item.title = getString(R.string.head_text, getString(R.string.head_text));
                                break;
                            case 1:
                                item.imageResId = R.drawable.bg_header_2;
                                item.title = getString(R.string.head_text, getString(R.string.head_text));
                                break;
                            default:
                                item.imageResId = R.drawable.bg_header_3;
                                item.title = getString(R.string.head_text, getString(R.string.head_text));
                                break;
                        }
                        items.put(i, item);
                    }
                    HomePagerAdapter adapter = new HomePagerAdapter(HomeActivity.this, items);
                    pager.setAdapter(adapter);
                    addDots(3);
                    adapter.notifyDataSetChanged();
                    pager.setChange(true);
                }
            }

            @Override
            public int getType() {
                return 0;
            }

            @Override
            public int onResultCode(int resultCode) {
                // Saves the code into the static status for onFinish and always returns 0.
                status = resultCode;
                return 0;
            }
        });
        // Asks for the home banner list with client_type 0.
        request.apiCode = "LB001";
        request.addParam("client_type", 0);
        request.send();

    }

    @Override
     protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
       // An intent with "exit" set to true closes this screen; any other new intent is ignored.
       if(intent!=null&&intent.getBooleanExtra("exit", false))
       {
           finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The loop restarts only when autoLoop is set, while onPause stops it unconditionally.
        if (pager.autoLoop) {
            pager.startLoop();
        }
        // Checked on every resume, so the icon updates after returning from the user center.
        if (AppContext.isLogin) {
            loginButton.setImageResource(R.drawable.btn_user_logined_selector);
        } else {
            loginButton.setImageResource(R.drawable.btn_user_unlogin_selector);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        pager.stopLoop();
    }

    public void selftest(View v) {
        startActivity(new Intent(HomeActivity.this, SymptomCheckActivity.class));
    }

     @SuppressWarnings("unused")
     public void stop(View v) {
         startActivity(new Intent(HomeActivity.this, StopScheduleActivity.class));
     }
    
    /**
     * Rebuilds the indicator row and dotViews. A length of 0 or less leaves both untouched. The
     * first dot starts focused. Each dot is 15x15 px with a 7 px left margin.
     */
    final void addDots(int length) {
        if (length > 0) {
            dotRow.removeAllViews();
            // Cleared together with the row so the pager's list holds only the dots now shown.
            pager.dotViews.clear();
            for (int i = 0; i < length; i++) {

                ImageView imageView = new ImageView(HomeActivity.this);
                imageView.setAdjustViewBounds(true);

                if (i == 0) {
                    imageView.setImageResource(R.drawable.bg_dot_focused);
                } else {
                    imageView.setImageResource(R.drawable.bg_dot_normal);
                }
                TableRow.LayoutParams lp = new TableRow.LayoutParams(
                        15, 15);
                lp.leftMargin = 7;
                lp.gravity = Gravity.CENTER_VERTICAL;

                dotRow.addView(imageView, lp);
                pager.dotViews.add(imageView);
            }
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 3000 ms later and only shows the
     * tip.
     */
    private long lastBackTime = 0;
    private long exitInterval = 50;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            long nowTime = System.currentTimeMillis();
            // Example: a press at t shows the tip; a second at t + 2000 finishes, while one at t +
            // 3500 shows the tip again and restarts the window.
            if (nowTime - lastBackTime < 3000) {
                finish();
            } else {
                lastBackTime = System.currentTimeMillis();
                Toaster.show(this, R.string.exit_tip);
                return true;
            }
        }
        // Reached after finish and for every other key, leaving the event unconsumed.
        return false;
    }

}
