package com.lanrelor.rubik.article.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An article or a medicine news item: its row in a list and its detail page.
 */
public class ListItemActicleModel implements Serializable {
    /** Row type: a text row, or a row led by the article's picture. */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PICTURE = 1;

    public String id;
    public int type;
    public String title;
    public String summary;
    public String imageUrl;
    public String date;
    public String content;

    public ListItemActicleModel(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        summary = json.optString("summary");
        imageUrl = json.optString("image_url");
        date = json.optString("date");
        content = json.optString("content");
        type = imageUrl.length() > 0 ? TYPE_PICTURE : TYPE_TEXT;
    }
}
