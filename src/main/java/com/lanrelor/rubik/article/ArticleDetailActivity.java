/*
 * Shows one article, passed in the intent as a serialized ListItemActicleModel under "list_item",
 * filling the title, date and text views; subclasses change only the header title, through
 * getTitleRes.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.rubik.article.model.ListItemActicleModel;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The article handed as "list_item": title, date and text.
 */
public class ArticleDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_article_detail);
        new HeaderView(this).withBack().setTitle(getTitleRes());
        // The extra must be present, because a null item fails at the first setText.
        ListItemActicleModel item = (ListItemActicleModel) getIntent().getSerializableExtra("list_item");
        ((TextView) findViewById(R.id.article_title)).setText(item.title);
        ((TextView) findViewById(R.id.article_date)).setText(item.date);
        ((TextView) findViewById(R.id.article_content)).setText(item.content);
    }

    /**
     * Called from onCreate; subclasses override it to put a different title in the header.
     */
    protected int getTitleRes() {
        return R.string.article_detail_title;
    }
}
