/*
 * Shows the hospital detail URL either in a WebView inside the app or by handing it to an external
 * viewer and closing.
 */
package com.lanrelor.rubik.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.dapingyiyuan.R;
import com.lanrelor.resource.AppConfig;

import zj.health.patient.HeaderView;

/**
 * The hospital's detail page (AppConfig.hospitalDetailUrl): in customMode shown in the app under
 * its own header, otherwise handed to the browser.
 */
public class HospitalWebDetailActivity extends Activity {

    /**
     * Static and false by default, so unless it is set beforehand every launch takes the browser
     * path.
     */
    public static boolean customMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!customMode) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.hospitalDetailUrl)));
            finish();
            // Returning here skips the layout, because the activity is already finishing.
            return;
        }
        setContentView(R.layout.layout_hospital_web);
        new HeaderView(this).withBack().setTitle(R.string.hospital_name);
        WebView webView = (WebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps followed links inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConfig.hospitalDetailUrl);
    }
}
