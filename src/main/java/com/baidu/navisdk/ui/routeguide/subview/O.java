/*
 * Runs a panel of three map buttons (zoom out, zoom in, overview) taken from a given layout, plus
 * two report views. Taps go to the callback set with a(O$a). Each tap then queues a handler
 * message, so b() reads the current zoom level and swaps the zoom images to show which end of the
 * range is reached. a(boolean) switches all buttons and report views between two drawable sets,
 * reusing the saved zoom states so each zoom image keeps its usable or unusable look. c() and d()
 * show and hide the panel.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.navisdk.ui.routeguide.a.a;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.lanrelor.dapingyiyuan.R;

public class O {
    /** The handler's message: update the zoom buttons for the map's level. */
    static final int UPDATE_ZOOM_BUTTONS = 1;

    /**
     * Receives the three button actions; while it is null, clickListener ignores every tap.
     */
    O$a buttonCallback;
    Context context;
    private RelativeLayout buttonPanel = null;
    ImageView zoomOutButton = null;
    ImageView zoomInButton = null;
    ImageView overviewButton = null;
    private View reportContainer = null;
    private View reportContainerHeader = null;
    /**
     * These three start true until a(boolean), setZoomOutEnabled or setZoomInEnabled run.
     */
    private boolean firstDrawableSet = true;
    private boolean zoomOutEnabled = true;
    private boolean zoomInEnabled = true;
    /**
     * Zoom out, zoom in or overview go to the callback, then the zoom buttons are updated for the
     * new level.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no callback set, this return also skips the handler message, so the zoom images
            // stay as they are.
            if (buttonCallback == null) {
                return;
            }
            if (v == zoomOutButton) {
                buttonCallback.onZoomOut();
            } else if (v == zoomInButton) {
                buttonCallback.onZoomIn();
            } else if (v == overviewButton) {
                buttonCallback.onFullview();
            }
            // Posted rather than calling b() directly, so the level is read after the callback has
            // returned, on a later pass of the handler's message queue.
            handler.sendEmptyMessage(UPDATE_ZOOM_BUTTONS);
        }
    };
    /**
     * Dims a button while it is held; the click itself is left to clickListener.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Alpha is 0.6 while pressed; UP and CANCEL both restore full opacity, so a
                // cancelled gesture does not leave the button dim.
                v.setAlpha(0.6f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs and can deliver the click.
            return false;
        }
    };
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates O; messages other than UPDATE_ZOOM_BUTTONS are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_ZOOM_BUTTONS) {
                b();
            }
        }
    };

    /**
     * The layout must contain the three button ids, because their listeners are attached here and
     * a null from findViewById would throw a NullPointerException. The panel and report views are
     * first used later, by c(), d() and a(boolean).
     */
    public O(Context context, View view) {
        this.context = context;
        this.buttonPanel = (RelativeLayout) view.findViewById(R.id.rg_navi_rl_btn_panel);
        this.zoomOutButton = (ImageView) view.findViewById(R.id.rg_navi_btn_zoom_out);
        this.zoomInButton = (ImageView) view.findViewById(R.id.rg_navi_btn_zoom_in);
        this.overviewButton = (ImageView) view.findViewById(R.id.rg_navi_btn_map_overview);
        this.reportContainer = view.findViewById(R.id.rg_navi_report_container);
        this.reportContainerHeader = view.findViewById(R.id.rg_navi_report_container_header);
        this.zoomOutButton.setOnClickListener(this.clickListener);
        this.zoomInButton.setOnClickListener(this.clickListener);
        this.overviewButton.setOnClickListener(this.clickListener);
        this.zoomOutButton.setOnTouchListener(this.touchListener);
        this.zoomInButton.setOnTouchListener(this.touchListener);
        this.overviewButton.setOnTouchListener(this.touchListener);
    }

    public RelativeLayout a() {
        return this.buttonPanel;
    }

    /**
     * buttonCallback stays null until this is called.
     */
    public void a(O$a buttonCallback) {
        this.buttonCallback = buttonCallback;
    }

    /**
     * Both bounds are inclusive. At level 3 or below (farthest out), zoom-out looks unusable; at 19
     * or above (closest), zoom-in does. At a level such as 10, both look usable.
     */
    public void b() {
        int level = a.b().e();
        LogUtil.e("Map", "updateZoomButton. level = " + level);
        // Disables one zoom button at either end of the zoom range.
        if (level <= 3) {
            setZoomOutEnabled(false);
            setZoomInEnabled(true);
        } else if (level >= 19) {
            setZoomOutEnabled(true);
            setZoomInEnabled(false);
        } else {
            setZoomOutEnabled(true);
            setZoomInEnabled(true);
        }
    }

    public void c() {
        this.buttonPanel.setVisibility(View.VISIBLE);
        // Asks the zoom-out button's parent to have the view hierarchy gather transparent regions
        // again, with that button as the requesting child.
        this.zoomOutButton.getParent().requestTransparentRegion(this.zoomOutButton);
    }

    public void d() {
        // GONE rather than INVISIBLE, so the panel also gives up its layout space.
        this.buttonPanel.setVisibility(View.GONE);
    }

    /**
     * Keeps enabled so a(boolean) can redraw the same state later. The image depends on both
     * enabled and firstDrawableSet, giving four possible drawables.
     */
    private void setZoomOutEnabled(boolean enabled) {
        this.zoomOutEnabled = enabled;
        if (enabled) {
            this.zoomOutButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.bk) : JarUtils.getResources().getDrawable(R.drawable.btn_bottom_selector));
        } else {
            this.zoomOutButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.bg_welcome1) : JarUtils.getResources().getDrawable(R.drawable.bg_white_rectange_black_bound));
        }
    }

    /**
     * Same pattern as setZoomOutEnabled: the flag is saved for a(boolean), and the image is chosen
     * from enabled and firstDrawableSet. Only the image changes, not the view's enabled state, so
     * clickListener still forwards taps at either end of the range.
     */
    private void setZoomInEnabled(boolean enabled) {
        this.zoomInEnabled = enabled;
        if (enabled) {
            this.zoomInButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.btn_hospital_floor_selector) : JarUtils.getResources().getDrawable(R.drawable.btn_hospital_navigation_bus_selector));
        } else {
            this.zoomInButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.btn_delete_selector) : JarUtils.getResources().getDrawable(R.drawable.btn_dialg_button_selector));
        }
    }

    /**
     * Stores the drawable-set flag first because setZoomOutEnabled and setZoomInEnabled read it. It
     * then reapplies the saved enabled states so both zoom images switch sets without changing
     * their enabled look.
     */
    public void a(boolean z) {
        this.firstDrawableSet = z;
        // Backgrounds are set only here, so until the first a(boolean) call the buttons keep
        // whatever backgrounds the layout gave them.
        this.zoomOutButton.setBackgroundDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.bg_star_selected) : JarUtils.getResources().getDrawable(R.drawable.bg_star_unselected));
        this.zoomInButton.setBackgroundDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.bg_trans) : JarUtils.getResources().getDrawable(R.drawable.bg_transparent));
        // Re-running the setters with their own saved flags redraws the images from the new set.
        // For example, after b() ran at level 2, zoomOutEnabled is false, so zoom out gets the
        // disabled image of the newly chosen set.
        setZoomInEnabled(this.zoomInEnabled);
        setZoomOutEnabled(this.zoomOutEnabled);
        this.overviewButton.setBackgroundDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.btn_hospital_perihery_medicine_store_selector) : JarUtils.getResources().getDrawable(R.drawable.btn_hospital_perihery_selector));
        // The overview image depends on whether the guidance state machine reports "Fullview";
        // b(boolean) chooses from the same pair of drawables.
        if ("Fullview".equals(RouteGuideFSM.getInstance().getCurrentState())) {
            this.overviewButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.color_type_content_single) : JarUtils.getResources().getDrawable(R.drawable.color_type_doctor_detail_expert));
        } else {
            this.overviewButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.color_type_button_left_corners) : JarUtils.getResources().getDrawable(R.drawable.color_type_button_right));
        }
        // Both report views get the same drawable for a given set.
        this.reportContainer.setBackgroundDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.icon_report) : JarUtils.getResources().getDrawable(R.drawable.icon_report_header));
        this.reportContainerHeader.setBackgroundDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.icon_report) : JarUtils.getResources().getDrawable(R.drawable.icon_report_header));
    }

    public void b(boolean z) {
        // Unlike the other methods, this one returns quietly when the overview button is missing.
        // True gives the image a(boolean) uses in the "Fullview" state, false the other one, both
        // from the current drawable set.
        if (this.overviewButton == null) {
            return;
        }
        if (z) {
            this.overviewButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.color_type_content_single) : JarUtils.getResources().getDrawable(R.drawable.color_type_doctor_detail_expert));
        } else {
            this.overviewButton.setImageDrawable(this.firstDrawableSet ? JarUtils.getResources().getDrawable(R.drawable.color_type_button_left_corners) : JarUtils.getResources().getDrawable(R.drawable.color_type_button_right));
        }
    }
}
