/*
 * Reuses the article detail page and only swaps in its own header title.
 */
package com.lanrelor.rubik.article;

/**
 * A medicine news item.
 */
public class MedinineNewsDetailActivity extends ArticleDetailActivity {

    @Override
    protected int getTitleRes() {
        return R.string.medicine_news_detail_title;
    }
}
