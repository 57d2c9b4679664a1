/*
 * A plain Dialog whose only content is a ProgressBar; callers show and dismiss it.
 */
package com.norsarix.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs.
 */
public class DialogLoading extends Dialog {
    public DialogLoading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
