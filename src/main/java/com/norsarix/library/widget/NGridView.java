/*
 * Measures with an AT_MOST height so large that every row is laid out, which makes the grid as
 * tall as its content.
 */
package com.norsarix.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that takes the full height of its rows, for use inside a scrolling parent.
 */
public class NGridView extends GridView {
    public NGridView(Context context) {
        super(context);
    }

    public NGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the 30 bits MeasureSpec leaves beside its
        // two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
