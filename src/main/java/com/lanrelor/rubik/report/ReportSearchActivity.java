/*
 * Top-level report search screen. It puts the pages of ReportPagerAdapter into a view pager and
 * links a tab strip to that pager, with tabs stretched to fill the width.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanrelor.rubik.report.adapter.ReportPagerAdapter;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportSearchActivity extends BaseFragmentActivity {
    /**
     * Static and shared by every instance, with a default of false; ReportSearchFragment reads it
     * to decide whether to prefill and save the last name entered.
     */
    public static boolean rememberUser = false;
    HackyViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    private ReportPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_pager_tabs);

        viewPager = ButterKnife.findById(this, R.id.pager);
        tabStrip = ButterKnife.findById(this, R.id.tabs);

        new HeaderView(this).withoutBack().setTitle(R.string.report_title);

        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        tabStrip.setShouldExpand(true);
        viewPager.setAdapter(pagerAdapter);
        // Comes after setAdapter because the tab strip builds its tabs from the pager's adapter.
        tabStrip.setViewPager(viewPager);
    }
}
