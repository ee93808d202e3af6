package com.lanrelor.rubik.article;

/**
 * A weekly health article (categories below 10).
 */
public class WeekArticleDetailActivity extends ArticleDetailActivity {

    @Override
    protected int getTitleRes() {
        return R.string.week_article_detail_title;
    }
}
