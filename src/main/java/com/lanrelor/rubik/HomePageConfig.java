/*
 * Caches the home-page banner pictures in the pictrue_config preferences and rebuilds them into
 * HomePagerItem entries for the home pager. saveHomePics writes four strings per JSON item under
 * keys ending in the item's index, plus the item count. loadHomePics reads the count back and
 * fills the SparseArray by index, using bundled drawables for the first three slots when no
 * picture URL was stored.
 */
package com.lanrelor.rubik;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.rubik.adapter.HomePagerAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePageConfig {

  /**
   * Saved with the pictures as item_count, so loadHomePics reads it back after a process restart.
   */
  private static int itemCount;

  public static void saveHomePics(Context context, JSONArray homePics) {
    if (homePics != null && context != null) {
      // The count is the array length, so entries that are not JSON objects still count; their
      // indexes get no keys and load as fallback slots.
      itemCount = homePics.length();
      SharedPreferences.Editor editor = context
          .getSharedPreferences("pictrue_config", Context.MODE_PRIVATE).edit();
      for (int i = 0; i < itemCount; i++) {
        JSONObject item = homePics.optJSONObject(i);
        if (item != null) {
          // Keys are a name plus the index: item 2's image goes under top_pic2. optString gives an
          // empty string, not null, for a missing field.
          editor.putString("top_pic"+Integer.toString(i), item.optString("imgurl"));
          editor.putString("top_text"+Integer.toString(i), item.optString("title"));
          editor.putString("top_article"+Integer.toString(i), item.optString("article_url"));
          editor.putString("lb_id"+Integer.toString(i),item.optString("id"));
        }
      }
      // The count is written with the items and committed in one go after the loop.
      editor.putInt("item_count", itemCount);
      editor.commit();
    }

  }

  public static void loadHomePics(Context context, SparseArray pictures) {
    if (context != null && pictures != null) {
      SharedPreferences homePreferences = context.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE);
      // A stored count wins; if none was saved, the static value from an earlier save in this
      // process is used, which is 0 on a fresh start, so nothing is added.
      itemCount = homePreferences.getInt("item_count", itemCount);
      for (int i = 0; i < itemCount; i++) {
        HomePagerAdapter.HomePagerItem homePagerItem = new HomePagerAdapter.HomePagerItem();
        String pic = homePreferences.getString("top_pic"+Integer.toString(i), null);

        // Any stored value, an empty string included, takes this branch, and all fields then come
        // from the preferences.
        if (pic != null) {
          homePagerItem.imageUrl = pic;
          homePagerItem.title = homePreferences.getString("top_text"+Integer.toString(i), null);
          homePagerItem.articleUrl = homePreferences.getString("top_article"+Integer.toString(i), null);
          homePagerItem.id = homePreferences.getString("lb_id"+Integer.toString(i),null);
        } else {
          // Only indexes 0 to 2 have fallback drawables; other indexes without a stored picture
          // keep the item's default fields.
          switch (i) {
            case 0:
              homePagerItem.imageResId = R.drawable.bg_header_1;
              // The head_text string is formatted with itself as its argument.
              homePagerItem.title = context.getString(R.string.head_text, context.getString(R.string.head_text));
              break;
            case 1:
              homePagerItem.imageResId = R.drawable.bg_header_2;
              homePagerItem.title = context.getString(R.string.head_text, context.getString(R.string.head_text));
              break;
            case 2:
              homePagerItem.imageResId = R.drawable.bg_header_3;
              homePagerItem.title = context.getString(R.string.head_text, context.getString(R.string.head_text));
              break;
          }

        }

        // put replaces any entry at this index; entries above the count that are already in the
        // array stay.
        pictures.put(i, homePagerItem);
      }
    }

  }
}
