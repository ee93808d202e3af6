/*
 * Loads a page in a WebView and relies on the base class's loading view, which opens with
 * onLoadStart and closes with onLoadFinish when a page finishes. Type 0 shows the disclaimer URL
 * from AppConfig under a fixed title; any other type uses the url and name extras. When the page
 * asks for a file, a system chooser for images opens. onActivityResult turns the result into a
 * file URI where it can and answers the pending callback once. Back steps through the WebView's
 * history before leaving the activity.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;
import com.yaming.utils.ViewUtils;

import java.io.File;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * Shows a page in a WebView with JavaScript on. Intent extras are read only on first creation. On
 * recreation, savedInstanceState is passed to Bundles.restoreInstanceState instead.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebClientActivity extends BaseLoadViewActivity {
    private HeaderView headerView;
    int headerType;
    int type;
    String url;
    String name;
    /**
     * Matched in onActivityResult to pick out the chooser's result from other results.
     */
    private static int fileChooserRequestCode = 1005;
    WebView webView;
    ImageButton leftButton;
    View headerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);

        if (savedInstanceState == null) {
            this.headerType = getIntent().getIntExtra("header_type", 0);
            this.type = getIntent().getIntExtra("type", 0);
            this.url = getIntent().getStringExtra("url");
            this.name = getIntent().getStringExtra("name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        headerView = new HeaderView(this);
        headerLayout = findViewById(R.id.layout_header_view);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        // Paired with the onLoadFinish call in onPageFinished.
        onLoadStart();

        switch (type) {
            case 0:
                headerView.setTitleRes(R.string.more_s);
                // Type 0 overrides any url extra with the configured disclaimer address.
                url = AppConfig.hospitalDisclaimerUrl;
                break;
            default:
                headerView.setTitle(name);
                break;
        }
        webView.loadUrl(url);

        // header_type 1 hides the whole header layout.
        if (headerType == 1) {
            ViewUtils.setGone(headerLayout, true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including later navigations inside the WebView.
                onLoadFinish((Message) null);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            protected void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Held until onActivityResult answers it. acceptType is ignored, and the chooser
                // is always limited to images.
                filePathCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Intent chooserIntent = Intent.createChooser(i, "图片浏览");
                WebClientActivity.this.startActivityForResult(chooserIntent, fileChooserRequestCode);

            }

            // Today's WebView asks here: the same chooser and the same answer.
            @Override
            public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                openFileChooser(new ValueCallback<Uri>() {
                    @Override
                    public void onReceiveValue(Uri uri) {
                        // Wraps the single picked URI in an array; a cancelled pick passes null.
                        callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                    }
                }, "image/*");
                // Returning true tells the WebView that the callback will be answered later.
                return true;
            }
        });
        leftButton = ButterKnife.findById(this, R.id.header_left_small);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Pending file-chooser callback; set when the chooser opens and cleared after its single
     * answer.
     */
    ValueCallback<Uri> filePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == fileChooserRequestCode && null != filePathCallback) {
            // A cancelled pick or missing data gives null, which is still passed on so the page
            // gets an answer.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            String storePath;
            if (result != null) {

                // A content URI is resolved through the MediaStore DATA column to a path. Any
                // other scheme uses the URI's own path. A path found is handed on as a file URI;
                // without one the picked URI itself is.
                if ("content".equals(result.getScheme())) {
                    Cursor cursor = this.getContentResolver().query(result, new String[]{
                            MediaStore.Images.ImageColumns.DATA
                    }, null, null, null);
                    storePath = null;
                    if (cursor != null) {
                        try {
                            // An empty cursor leaves storePath null, so the content URI itself is
                            // handed on.
                            if (cursor.moveToFirst()) {
                                storePath = cursor.getString(0);
                            }
                        } finally {
                            cursor.close();
                        }
                    }

                    System.out.println(storePath);
                } else {

                    storePath = null;
                    System.out.println(storePath);
                    storePath = result.getPath();
                }

                Uri uri = storePath == null ? result : Uri.fromFile(new File(storePath));
                System.out.println(uri);
                filePathCallback.onReceiveValue(uri);
            } else {
                filePathCallback.onReceiveValue(result);
            }
            // Cleared so a later result cannot answer the same callback twice.
            filePathCallback = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's history first; only at its start does the key reach the
        // activity and close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the Bundles.restoreInstanceState call in onCreate on recreation.
        Bundles.saveInstanceState(this, outState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final int getLoadingViewId() {
        // The base class uses these ids for its loading and empty views inside this layout.
        return R.id.webview_loading;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final int getEmptyViewId() {
        return R.id.webview_empty;
    }

    @Override
    public final void onDataLoaded(Object data) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the WebView.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

}
