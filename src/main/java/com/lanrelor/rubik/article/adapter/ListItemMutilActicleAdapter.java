/*
 * Adapts a list of ListItemActicleModel items for a list with two row kinds, choosing each row's
 * layout from the item's type and binding the title, the summary and, where the layout has one, a
 * network image.
 */
package com.lanrelor.rubik.article.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.article.R;
import com.lanrelor.rubik.article.model.ListItemActicleModel;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

/**
 * Article rows of two types: text only, or led by the article's picture.
 */
public class ListItemMutilActicleAdapter extends MultiTypeFactoryAdapter {

    public ListItemMutilActicleAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values getViewType can return, TYPE_TEXT and TYPE_PICTURE.
        return 2;
    }

    @Override
    protected int getViewType(Object item) {
        // ListItemActicleModel sets type to TYPE_PICTURE when it has an image URL and to TYPE_TEXT
        // otherwise, so an item without an image URL gets type 0 and the text layout.
        return ((ListItemActicleModel) item).type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == ListItemActicleModel.TYPE_PICTURE ? R.layout.list_item_article_picture
                : R.layout.list_item_article;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createFactory(View view, int viewType) {
        // The views are looked up once for each inflated row and captured here, so bind does no
        // lookups when a row is reused.
        final TextView title = (TextView) view.findViewById(R.id.article_title);
        final TextView summary = (TextView) view.findViewById(R.id.article_summary);
        final NetworkedCacheableImageView picture = (NetworkedCacheableImageView) view.findViewById(R.id.article_picture);
        return new FactoryAdapter.ViewHolderFactory() {
            @Override
            public void bind(Object o) {
                ListItemActicleModel item = (ListItemActicleModel) o;
                title.setText(item.title);
                summary.setText(item.summary);
                // A layout without an article_picture view leaves picture null, so text rows skip
                // the image step.
                if (picture != null) {
                    PicassoBitmapOptions options = new PicassoBitmapOptions(picture);
                    options.e = R.drawable.ico_head_default;
                    picture.a(item.imageUrl, options);
                }
            }
        };
    }
}
