package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.navisdk.ui.routeguide.a.a;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

public class O {
    O$a h;
    Context context;
    private RelativeLayout b = null;
    ImageView c = null;
    ImageView d = null;
    ImageView e = null;
    private View f = null;
    private View g = null;
    /**
     * i, j and k start true until a(boolean), c or d run.
     */
    private boolean i = true;
    private boolean j = true;
    private boolean k = true;
    private View.OnClickListener l = new P(this);
    private View.OnTouchListener m = new R(this);
    Handler n = new S(this);

    /**
     * The three image views get one shared click listener and one shared touch listener. The given
     * view must contain all six ids, or the listener calls below fail on a null result.
     */
    public O(Context context, View view) {
        this.context = context;
        this.b = (RelativeLayout) view.findViewById(com.lanrelor.dapingyiyuan.R.id.rg_navi_rl_btn_panel);
        this.c = (ImageView) view.findViewById(com.lanrelor.dapingyiyuan.R.id.rg_navi_btn_zoom_out);
        this.d = (ImageView) view.findViewById(com.lanrelor.dapingyiyuan.R.id.rg_navi_btn_zoom_in);
        this.e = (ImageView) view.findViewById(com.lanrelor.dapingyiyuan.R.id.rg_navi_btn_map_overview);
        this.f = view.findViewById(com.lanrelor.dapingyiyuan.R.id.rg_navi_report_container);
        this.g = view.findViewById(com.lanrelor.dapingyiyuan.R.id.rg_navi_report_container_header);
        this.c.setOnClickListener(this.l);
        this.d.setOnClickListener(this.l);
        this.e.setOnClickListener(this.l);
        this.c.setOnTouchListener(this.m);
        this.d.setOnTouchListener(this.m);
        this.e.setOnTouchListener(this.m);
    }

    public RelativeLayout a() {
        return this.b;
    }

    /**
     * h stays null until this is called.
     */
    public void a(O$a buttonCallback) {
        this.h = buttonCallback;
    }

    /**
     * Both bounds are inclusive. At level 3 or below (farthest out), c(false) and d(true) run, so
     * zoom-out looks unusable; at 19 or above (closest), the reverse. At a level such as 10, both
     * get true.
     */
    public void b() {
        int e = a.b().e();
        LogUtil.e("Map", "updateZoomButton. level = " + e);
        // Disables one zoom button at either end of the zoom range.
        if (e <= 3) {
            c(false);
            d(true);
        } else if (e >= 19) {
            c(true);
            d(false);
        } else {
            c(true);
            d(true);
        }
    }

    public void c() {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.b.setVisibility(0);
        this.c.getParent().requestTransparentRegion(this.c);
    }

    public void d() {
        this.b.setVisibility(8);
    }

    /**
     * Keeps z in j so a(boolean) can redraw the same state later. The image depends on both z and
     * i, giving four possible drawables.
     */
    private void c(boolean z) {
        this.j = z;
        if (z) {
            this.c.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bk) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_bottom_selector));
        } else {
            this.c.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bg_welcome1) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bg_white_rectange_black_bound));
        }
    }

    private void d(boolean z) {
        this.k = z;
        if (z) {
            this.d.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_hospital_floor_selector) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_hospital_navigation_bus_selector));
        } else {
            this.d.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_delete_selector) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_dialg_button_selector));
        }
    }

    /**
     * Stores the drawable-set flag first because c() and d() read it. It then reapplies the saved
     * j and k states so both zoom images switch sets without changing their enabled look.
     */
    public void a(boolean z) {
        this.i = z;
        this.c.setBackgroundDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bg_star_selected) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bg_star_unselected));
        this.d.setBackgroundDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bg_trans) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.bg_transparent));
        d(this.k);
        c(this.j);
        this.e.setBackgroundDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_hospital_perihery_medicine_store_selector) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.btn_hospital_perihery_selector));
        // The overview image follows the current FSM state here. b(boolean) makes the same choice
        // from its argument instead.
        if ("Fullview".equals(RouteGuideFSM.getInstance().getCurrentState())) {
            this.e.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_content_single) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_doctor_detail_expert));
        } else {
            this.e.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_button_left_corners) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_button_right));
        }
        this.f.setBackgroundDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.icon_report) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.icon_report_header));
        this.g.setBackgroundDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.icon_report) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.icon_report_header));
    }

    /**
     * Returns without change when the overview view is null.
     */
    public void b(boolean z) {
        if (this.e == null) {
            return;
        }
        if (z) {
            this.e.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_content_single) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_doctor_detail_expert));
        } else {
            this.e.setImageDrawable(this.i ? JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_button_left_corners) : JarUtils.getResources().getDrawable(com.lanrelor.dapingyiyuan.R.drawable.color_type_button_right));
        }
    }
}
