/*
 * Behaves as a plain AppCompatTextView: both constructors only pass through, so its look and click
 * handling come from the layout and callers.
 */
package com.norsarix.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button; its look comes from the layout's background.
 */
public class BGButton extends AppCompatTextView {
    public BGButton(Context context) {
        super(context);
    }

    public BGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
