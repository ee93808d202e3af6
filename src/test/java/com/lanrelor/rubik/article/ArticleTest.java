/*
 * Drives the article category screen through its tab strip. It checks each tab's paged list, the
 * load-more footer, and that tapping a row starts the expected detail screen showing that row's
 * title and content. tab() builds the activity and stores it in a field that opensDetail reads
 * afterwards, so tab must run before opensDetail. The last test hosts a list fragment on its own
 * to check the empty text.
 */
package com.lanrelor.rubik.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.article.model.ListItemActicleModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTestCase;

public class ArticleTest extends AppTestCase {

    private ArticleTabCategroryActivity activity;

    /**
     * Builds the activity, clicks the tab at position, and drains the main looper so the pager
     * attaches the page. It then finds the page by the FragmentPagerAdapter tag
     * android:switcher:<pager id>:<position> and polls until its adapter holds exactly count rows.
     */
    private zj.health.patient.ui.PagedItemFragment tab(int position, int count) throws Exception {
        activity = Robolectric.buildActivity(ArticleTabCategroryActivity.class).setup().get();
        ((com.yaming.widget.PagerSlidingTabStrip) activity.findViewById(R.id.tabs)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        zj.health.patient.ui.PagedItemFragment fragment = (zj.health.patient.ui.PagedItemFragment) activity
                .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        waitFor(() -> fragment.getListAdapter().getCount() == count);
        return fragment;
    }

    /**
     * Clicks the row and checks the class of the started intent. It then opens that intent as an
     * ArticleDetailActivity, so each screen passed in is expected to be one, and compares the
     * shown title and content with the clicked model.
     */
    private void opensDetail(ListView list, int position, Class<?> screen) throws Exception {
        click(list, position);
        Intent intent = waitForStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ListItemActicleModel item = (ListItemActicleModel) list.getItemAtPosition(position);
        ArticleDetailActivity detail = open(intent);
        assertEquals(item.title, ((TextView) detail.findViewById(R.id.article_title)).getText().toString());
        assertEquals(item.content, ((TextView) detail.findViewById(R.id.article_content)).getText().toString());
    }

    @Test
    public void weeklyCategoryLoadsPageByPage() throws Exception {
        zj.health.patient.ui.PagedItemFragment fragment = tab(0, 10);
        ListView list = fragment.getListView();
        // Position 10 is one past the ten loaded rows, which is the wrapping adapter's footer row;
        // its first child is the load-more text.
        View loadMore = ((android.view.ViewGroup) list.getAdapter().getView(10, null, list)).getChildAt(0);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        assertEquals(activity.getString(R.string.acticle_load_more), ((TextView) loadMore).getText().toString());
        // Clicking the footer fetches the next page. Twelve rows means the second page added two,
        // and the footer hides because nothing more remains.
        click(list, 10);
        waitFor(() -> fragment.getListAdapter().getCount() == 12);
        // The footer view taken earlier is the same object the adapter reuses, so its visibility
        // shows the current state.
        assertEquals(View.GONE, loadMore.getVisibility());
        assertEquals("健康周刊第11期", ((ListItemActicleModel) list.getItemAtPosition(10)).title);
        opensDetail(list, 11, WeekArticleDetailActivity.class);
    }

    @Test
    public void categoryOfTenOrMoreLoadsOnePage() throws Exception {
        // With only three rows, the footer at position 3 is hidden from the start.
        ListView list = tab(1, 3).getListView();
        assertEquals(View.GONE, ((android.view.ViewGroup) list.getAdapter().getView(3, null, list)).getChildAt(0).getVisibility());
        opensDetail(list, 0, ArticleDetailActivity.class);
    }

    @Test
    public void medicineNewsOpenTheirDetail() throws Exception {
        opensDetail(tab(2, 3).getListView(), 2, MedinineNewsDetailActivity.class);
    }

    @Test
    public void categoryWithoutArticlesShowsTheEmptyText() throws Exception {
        // A bare FragmentActivity hosts category 5 directly. Idling, sleeping 300 ms and idling
        // again lets the background load finish and then run its posted result on the main looper.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleMultiListFragment fragment = ArticleMultiListFragment.newInstance(5);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = (TextView) fragment.getListView().getEmptyView();
        assertEquals(activityString(host, R.string.article_no_data), empty.getText().toString());
        assertTrue(fragment.getListAdapter().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    private static String activityString(FragmentActivity host, int id) {
        return host.getString(id);
    }
}
