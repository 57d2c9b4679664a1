// Stand-in for FlycoTabLayout: the tab selection callback a tab strip reports through; only the members this app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A different tab was selected. */
    void onTabSelect(int position);

    /** The already selected tab was tapped again. */
    void onTabReselect(int position);
}
