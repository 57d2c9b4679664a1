/*
 * Shows a title and web content from the bundle: init enables JavaScript, keeps navigation inside
 * the WebView with a plain WebViewClient, and chooses between loading a url and rendering the text
 * as HTML.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * A titled web page: an http(s) address is loaded, any other text is shown as HTML content.
 */
public class WebViewActivity extends MBaseActivity {

    public static void open(MBaseActivity activity, String title, String content, boolean isShare) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        activity.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would leave for an outside browser; the default
        // client keeps them inside this view.
        webView.setWebViewClient(new WebViewClient());
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
