/*
 * Builds a swipeable tab page with one article-list tab for each category id in the resources,
 * plus a final medicine-news tab, and ties the tab strip to the pager.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * Health articles by category, one tab each (names and class ids from the resources), and a last
 * tab of medicine news.
 */
public class ArticleTabCategroryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        new HeaderView(this).withBack().setTitle(R.string.article_title);
        // names and ids are parallel arrays, so names needs an entry for every id or getPageTitle
        // fails on the missing index.
        final String[] names = getResources().getStringArray(R.array.article_category_names);
        final int[] ids = getResources().getIntArray(R.array.article_category_ids);

        HackyViewPager pager = ButterKnife.findById(this, R.id.pager);
        PagerSlidingTabStrip tabs = ButterKnife.findById(this, R.id.tabs);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions below ids.length are categories and the one extra position is medicine
                // news; with three ids, positions 0 to 2 load ArticleMultiListFragment for ids[0]
                // to ids[2] and position 3 loads MedicineListFragment.
                return position < ids.length ? ArticleMultiListFragment.newInstance(ids[position])
                        : MedicineListFragment.newInstance(getResources().getInteger(R.integer.medicine_news_class_id));
            }

            @Override
            public int getCount() {
                // One more than the category count, to make room for the medicine tab.
                return ids.length + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position < ids.length ? names[position] : getString(R.string.medicine_news);
            }
        });
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
    }
}
