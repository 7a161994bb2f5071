/*
 * Opens a full-screen WebView: start packs the URL into the Intent under a private key, and
 * onCreate reads it back and loads it.
 */
package com.galvivo.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A screen with one WebView that loads the URL it was started with.
 */
public class ActivitySimpleWeb extends Activity {

    private static final String URL_EXTRA_KEY = "url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, ActivitySimpleWeb.class).putExtra(URL_EXTRA_KEY, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);
        // Only start writes this key, so the URL loaded here is the one that was passed to start.
        webView.loadUrl(getIntent().getStringExtra(URL_EXTRA_KEY));
    }
}
