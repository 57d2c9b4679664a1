/*
 * A context captured at construction is what openImage uses to start the image preview; the outer
 * class itself holds nothing.
 */
package com.example.newmidou.ui.News.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cc.shinichi.library.ImagePreview;

import java.util.Collections;

/**
 * Holds the script bridge of the information pages: the entry detail registers
 * JavaScriptInterface as "imagelistner", so a page's script can open a tapped picture full screen.
 */
public class NewsWebActivity {

    public static class JavaScriptInterface {
        private final Context mContext;

        public JavaScriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setIndex(0)
                    .setImageList(Collections.singletonList(img))
                    .start();
        }
    }
}
