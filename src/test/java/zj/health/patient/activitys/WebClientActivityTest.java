/*
 * Drives the More screen's comment row through to the web page it opens, then checks how that page
 * behaves. It checks the URL and header title the page loads with, the loading indicator that
 * hides on page finish, and the image file chooser and what its results hand back to the page. It
 * also checks that the back key moves through web history before closing the screen. Robolectric's
 * WebView loads nothing, so the test plays the page and chooser events through the clients the
 * shadow recorded.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.resource.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestCase;

public class WebClientActivityTest extends AppTestCase {

    @Test
    public void commentRowOpensItsPageWithHistoryAndFileChooser() throws Exception {
        MoreMainActivity more = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
        more.findViewById(R.id.more_commont).performClick();
        WebClientActivity web = open(shadowOf(more).getNextStartedActivity());
        assertEquals("http://public.clinic.example/tszx.aspx", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(more.getString(R.string.more_commont), ((TextView) web.findViewById(R.id.header_title)).getText().toString());

        // Captured before the finish event so that the same view can be checked both visible and
        // gone.
        View loading = web.findViewById(R.id.webview_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "http://public.clinic.example/tszx.aspx");
        assertEquals("the spinner goes once the page has loaded", View.GONE, loading.getVisibility());

        List<Uri[]> answers = new ArrayList<>();
        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        // The callback appends each answer to answers. The null parameters mean the activity must
        // open its chooser without FileChooserParams, and true means it kept the callback and owes
        // it an answer.
        assertTrue(chrome.onShowFileChooser(web.webView, answers::add, null));
        ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(1005, chooser.requestCode);
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The second result arrives after the callback has already been answered and must be
        // dropped, hence exactly one answer.
        web.onActivityResult(1005, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/b.png")));
        web.onActivityResult(1005, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/c.png")));
        assertEquals(1, answers.size());
        assertEquals("file:///sdcard/b.png", answers.get(0)[0].toString());
        chrome.onShowFileChooser(web.webView, answers::add, null);
        // A cancel must still answer the callback, with null, so the page is not left waiting on
        // its file input; the count rises to two.
        web.onActivityResult(1005, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));

        // A picked content URI with no provider behind it, or whose row has no path, goes on as it is.
        MatrixCursor noPath = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        noPath.addRow(new Object[]{null});
        ShadowContentResolver.registerProviderInternal("docs", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return noPath; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // The first URI names an authority with no provider; the second reaches the provider above
        // and finds no path. Either way the answer must be the URI exactly as picked.
        for (String picked : new String[]{"content://nobody/images/1", "content://docs/document/7"}) {
            chrome.onShowFileChooser(web.webView, answers::add, null);
            web.onActivityResult(1005, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
            assertEquals(picked, answers.get(answers.size() - 1)[0].toString());
        }
        // The activity must close the cursor it queried once it has read it.
        assertTrue(noPath.isClosed());

        shadowOf(web.webView).setCanGoBack(true);
        // With history present, back goes one page back inside the WebView and the key counts as
        // handled.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        shadowOf(web.webView).setCanGoBack(false);
        // Both down and up go through dispatchKeyEvent, so the check holds whether the finish
        // comes on the down or, as with the framework's default back handling, on the up.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
