/*
 * WebView with a horizontal progress bar pinned to its top edge. The bar is added as a child at
 * construction but only moves once defaultSetting installs the chrome client. That client feeds
 * load progress into the bar and hides it at 100. defaultSetting also turns on JavaScript and DOM
 * storage, fits pages to the width and keeps navigation inside the view.
 */
package com.example.newmidou.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top edge that hides when the page has loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal style, so setProgress draws a filling bar rather than a spinner.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // WebView's own layout params take width, height, x and y: full width, 6 px tall, at the
        // top-left corner.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
    }

    /** JavaScript and DOM storage on, pages fit the width, links open inside this view. */
    @SuppressLint("SetJavaScriptEnabled")
    public void defaultSetting() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient makes clicked links load in this view rather than leave for
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden at 100 and shown again as soon as a new load reports less, so each
                // navigation shows the bar anew.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
