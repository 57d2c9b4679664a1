/*
 * Hides the soft keyboard of an activity's window.
 */
package com.norsarix.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
