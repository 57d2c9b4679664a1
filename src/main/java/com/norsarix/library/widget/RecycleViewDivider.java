/*
 * Reserves mHeight pixels below every item in getItemOffsets and paints that strip in onDraw,
 * inside the parent's horizontal padding.
 */
package com.norsarix.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A light grey line of the given height under each row.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final Paint mPaint = new Paint();

    public RecycleViewDivider(Context context, int height) {
        mHeight = height;
        mPaint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row gets a strip too.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts at the child's bottom, the top of the space reserved for it; only attached
            // children are drawn.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}
