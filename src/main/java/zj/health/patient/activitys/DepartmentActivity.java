/*
 * Shows the registration department list in a fragment container and, when a department is chosen
 * on the Otto bus, asks the server for that department's introduction (G002012) and shows it in a
 * dialog. The activity is subscribed only between onResume and onPause, so choices posted while it
 * is not in front are not handled here.
 */
package zj.health.patient.activitys;

import android.app.AlertDialog;
import android.os.Bundle;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.registration.DepartListFragment;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.squareup.otto.Subscribe;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The hospital's departments (the registration department list); a chosen department's
 * introduction (G002012) is shown.
 */
public class DepartmentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        new HeaderView(this).withBack().setTitle(R.string.department_title);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, DepartListFragment.newInstance()).commit();
    }

    /**
     * Registering in onResume is paired with unregistering in onPause, so the bus never holds a
     * paused activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * event.id goes out as dept_id and event.name becomes the dialog title. parse yields the
     * "intro" text, or an empty string when the key is absent, which onResponse casts back to
     * String.
     */
    @Subscribe
    public void onDepartChosen(final RegisterDepartEvent event) {
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public Object parse(JSONObject json) {
                return json.optString("intro");
            }

            @Override
            public void onResponse(Object intro) {
                new AlertDialog.Builder(activity).setTitle(event.name).setMessage((String) intro)
                        .setPositiveButton(R.string.tip_ok, null).show();
            }
        });
        request.apiCode = "G002012";
        request.add("dept_id", event.id);
        request.send();
    }
}
