/*
 * Image view that clips its drawing to a rounded rectangle and can force a square shape.
 * setRoundRadius turns dp into pixels and setArbitrarilyRound chooses which corners round; both
 * redraw. setIsSquare requests a new layout, because it changes size, not just drawing. onDraw
 * builds the clip path each frame from the current size, so rounding follows resizes.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to rounded corners (all, or the ones chosen), optionally square
 * (height follows width).
 */
public class RoundCornerImageView extends AppCompatImageView {
    private float radius;
    /**
     * Order is top-left, top-right, bottom-left, bottom-right, the order setArbitrarilyRound
     * takes.
     */
    private boolean[] corners = {true, true, true, true};
    private boolean square;
    /**
     * Reused across frames and reset before each build, so drawing does not allocate a new path.
     */
    private final Path path = new Path();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in dp. */
    public void setRoundRadius(int radiusDp) {
        // E.g. 8 dp at density 3.0 gives 24 px; a radius of 0 turns clipping off.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** Which corners are rounded: top left, top right, bottom left, bottom right. */
    public void setArbitrarilyRound(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        corners = new boolean[]{topLeft, topRight, bottomLeft, bottomRight};
        invalidate();
    }

    public void setIsSquare(boolean isSquare) {
        square = isSquare;
        // Layout, not just a redraw, because the measured height changes.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (square) {
            // Height copies the measured width, ignoring the height spec.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no radius the clip is skipped and the image draws as a plain rectangle.
        if (radius > 0) {
            float tl = corners[0] ? radius : 0, tr = corners[1] ? radius : 0;
            float bl = corners[2] ? radius : 0, br = corners[3] ? radius : 0;
            path.reset();
            // Path wants x,y radius pairs clockwise from top-left, so bottom-right comes before
            // bottom-left, unlike corners[]. E.g. top corners only at 24 px gives
            // {24,24,24,24,0,0,0,0}.
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                    new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            canvas.clipPath(path);
        }
        // The clip is set before super draws, so the image pixels are cut to the rounded shape.
        super.onDraw(canvas);
    }
}
