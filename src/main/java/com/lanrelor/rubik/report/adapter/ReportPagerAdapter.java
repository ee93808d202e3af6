/*
 * Gives two report search tabs. The tab position doubles as the report type passed to
 * ReportSearchFragment, so position 0 is lab reports and position 1 is examination reports.
 */
package com.lanrelor.rubik.report.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.rubik.report.ReportSearchFragment;

/**
 * The report search tabs: lab reports (type 0) and examination reports (type 1).
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    /**
     * The tab count comes from this array, so its order must match the types: index 0 is lab,
     * index 1 is examination.
     */
    private static final String[] TITLES = {"检验报告", "检查报告"};

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created for the position, with the position as its type.
        return ReportSearchFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the array throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
