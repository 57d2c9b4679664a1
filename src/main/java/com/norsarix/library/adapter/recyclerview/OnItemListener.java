/*
 * Receives a tap on a list item: the tapped view and its position.
 */
package com.norsarix.library.adapter.recyclerview;

import android.view.View;

public interface OnItemListener {
    void onItem(View view, int position);
}
