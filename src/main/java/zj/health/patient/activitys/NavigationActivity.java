/*
 * Shows the hospital's name, city and coordinates, a link to its detail page, and a route-guide
 * panel built over the navigation_root view. The activity implements the O$a callbacks onZoomIn,
 * onZoomOut and onFullview, and passes itself to that panel when building it.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.ui.routeguide.a.a;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.subview.O;
import com.baidu.navisdk.ui.routeguide.subview.O$a;
import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.location.utils.BaiduMapInit;

import zj.health.patient.HeaderView;

/**
 * Coming to the hospital: its location, its detail page, and the route-guide panel of the
 * navigation SDK, whose zoom and overview buttons drive the map.
 */
public class NavigationActivity extends Activity implements O$a {

    O routeGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_navigation);
        new HeaderView(this).withBack().setTitle(R.string.navigation_title);

        ((TextView) findViewById(R.id.navigation_location)).setText(getString(R.string.navigation_location,
                BaiduMapInit.hospitalName, BaiduMapInit.city, BaiduMapInit.latitude, BaiduMapInit.longitude));
        // The detail page opens in HospitalWebDetailActivity, with no extras.
        findViewById(R.id.navigation_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavigationActivity.this, HospitalWebDetailActivity.class));
            }
        });

        // routeGuide is kept in a field so that onFullview can reach it after onCreate has
        // returned.
        routeGuide = new O(this, findViewById(R.id.navigation_root));
        routeGuide.a(this);
        routeGuide.a(true);
        routeGuide.c();
        routeGuide.b();
    }

    @Override
    public void onZoomIn() {
        a.b().setZoomLevel(a.b().e() + 1);
    }

    @Override
    public void onZoomOut() {
        a.b().setZoomLevel(a.b().e() - 1);
    }

    /**
     * Toggles the state machine between "Fullview" and "Car3D": any state other than "Fullview",
     * null included, moves to "Fullview". routeGuide.b is then given whether the new state is
     * "Fullview".
     */
    @Override
    public void onFullview() {
        RouteGuideFSM fsm = RouteGuideFSM.getInstance();
        fsm.setCurrentState("Fullview".equals(fsm.getCurrentState()) ? "Car3D" : "Fullview");
        routeGuide.b("Fullview".equals(fsm.getCurrentState()));
    }
}
