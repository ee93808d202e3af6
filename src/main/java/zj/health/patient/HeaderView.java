/*
 * Wraps a screen's title bar, found by fixed ids in the activity's current layout, and offers
 * chained setters for the title text and the back button. Every setter returns the same
 * HeaderView, so calls can be strung together, as in new
 * HeaderView(this).withBack().setTitle(...).
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.dapingyiyuan.R;

/**
 * The title bar of a screen: its title, and a back button shown as its layout has it unless asked
 * for or against.
 */
public class HeaderView {

    private final Activity activity;
    private final TextView titleView;
    private final View backView;

    /**
     * The views are looked up once here, so the activity must already have called setContentView
     * with a layout holding header_title and header_left_small.
     */
    public HeaderView(Activity activity) {
        this.activity = activity;
        this.titleView = (TextView) activity.findViewById(R.id.header_title);
        this.backView = activity.findViewById(R.id.header_left_small);
    }

    public HeaderView setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public HeaderView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public HeaderView setTitleRes(int resId) {
        return setTitle(resId);
    }

    public HeaderView setTitleResource(int resId) {
        return setTitle(resId);
    }

    public HeaderView setTitleText(String title) {
        return setTitle(title);
    }

    /**
     * Shows the back button and makes a tap finish the activity, returning to the screen below it.
     */
    public HeaderView withBack() {
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return this;
    }

    public HeaderView showBack() {
        return withBack();
    }

    /**
     * GONE rather than INVISIBLE, so the button also gives up its space in the bar.
     */
    public HeaderView withoutBack() {
        backView.setVisibility(View.GONE);
        return this;
    }
}
