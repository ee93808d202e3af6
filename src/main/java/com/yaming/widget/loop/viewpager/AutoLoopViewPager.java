package com.yaming.widget.loop.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager that turns to the next page (and from the last back to the first) on a timer while its
 * loop runs, shows the current page's title in its note text and marks the current page's dot.
 */
public class AutoLoopViewPager extends ViewPager {

    public static final long LOOP_INTERVAL = 3000;

    /** Whether the pages change by themselves (setChange). */
    public boolean autoLoop;
    /** One dot per page, in page order. */
    public final List<ImageView> dotViews = new ArrayList<ImageView>();

    private TextView noteText;
    private int focusedRes;
    private int normalRes;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A listener apart from the pager, so that ViewPager's own onPageScrolled stays as it is.
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AutoLoopViewPager.this.onPageSelected(position);
            }
        });
    }

    public void setNoteText(TextView noteText) {
        this.noteText = noteText;
    }

    public void setFocused(int drawableRes) {
        this.focusedRes = drawableRes;
    }

    public void setNormal(int drawableRes) {
        this.normalRes = drawableRes;
    }

    public List<ImageView> getDots() {
        return dotViews;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        onPageSelected(getCurrentItem());
    }

    /** change true: the pages change by themselves from now on; false: they stay. */
    public void setChange(boolean change) {
        autoLoop = change;
        if (change) {
            startLoop();
        } else {
            stopLoop();
        }
    }

    public void startLoop() {
        stopLoop();
        postDelayed(next, LOOP_INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(next);
    }

    public void onPageSelected(int position) {
        PagerAdapter adapter = getAdapter();
        if (noteText != null && adapter != null && position < adapter.getCount()) {
            noteText.setText(adapter.getPageTitle(position));
        }
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setImageResource(i == position ? focusedRes : normalRes);
        }
    }
}
