/*
 * Fills the window with a bare WebView and loads the URL that start() put into the intent.
 */
package com.lormevio.sports.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page at {@link #EXTRA_URL} in a WebView.
 */
public class WebActivity extends Activity {
    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
