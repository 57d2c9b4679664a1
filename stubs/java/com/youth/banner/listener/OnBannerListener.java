// Stand-in for the youth banner library: the click callback of a banner page; only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the index (from 0) of the tapped page. */
    void OnBannerClick(int position);
}
