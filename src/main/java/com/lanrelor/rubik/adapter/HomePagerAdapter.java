/*
 * Pages the home-screen banners held in a SparseArray of HomePagerItem values. Each page inflates
 * layout_header_image and shows either a network image through the cache-aware image view, when
 * the item has a URL, or the item's drawable resource. The page view itself is the object returned
 * to the ViewPager, which is why isViewFromObject compares by identity and destroyItem removes the
 * object as a view.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.dapingyiyuan.R;

import uk.co.senab.bitmapcache.BitmapLruCache.RecyclePolicy;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class HomePagerAdapter extends PagerAdapter {
    /**
     * Read by position with get, so keys must run from 0 to size minus 1, as loadHomePics fills
     * them; the caller's array is stored as is.
     */
    private SparseArray items;
    private final Context context;
    private final LayoutInflater inflater;

    public HomePagerAdapter(Context context, SparseArray item) {
        this.context = context;
        this.items = item;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        // A null array counts as zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        // With no items, this returns null and adds no view.
        if (getCount() <= 0) {
            return null;
        }
        final View view = inflater.inflate(
                R.layout.layout_header_image, container, false);
        NetworkedCacheableImageView imageView = (NetworkedCacheableImageView) view
                .findViewById(R.id.header_image);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The cast has no type check, so the array must hold only HomePagerItem values.
        HomePagerItem item = (HomePagerItem) items.get(position);
        // A null or empty URL falls back to imageResId.
        if (TextUtils.isEmpty(item.imageUrl)) {
            imageView.setImageResource(item.imageResId);
        } else {
            PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
            options.e = R.drawable.ico_head_default;
            options.j = RecyclePolicy.PRE_HONEYCOMB_ONLY;
            imageView.a(item.imageUrl, options);
        }

        TextUtils.isEmpty(item.articleUrl);
        // The page must be added to the container here; the ViewPager only receives the returned
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        HomePagerItem item = (HomePagerItem) items.get(position);
        // Null when the position has no item.
        return item != null ? item.title : null;
    }

    /**
     * Plain holder filled by HomePageConfig.loadHomePics; either imageUrl or imageResId supplies
     * the picture.
     */
    public static class HomePagerItem {
        public int imageResId;
        public String imageUrl;
        public String title;
        public String articleUrl;
        public String id;
    }

}
