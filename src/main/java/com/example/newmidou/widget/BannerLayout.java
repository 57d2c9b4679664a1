/*
 * Thin subclass of the youth Banner that adds no behaviour, only the two constructors.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The app's image carousel: a youth Banner placed by layouts (home banner, detail pictures).
 */
public class BannerLayout extends Banner {
    public BannerLayout(Context context) {
        super(context);
    }

    /**
     * Needed so the view can be inflated from XML.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
