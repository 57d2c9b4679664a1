/*
 * Single callback through which a presenter hands a release reply to the screen.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface ReleaseDymincView extends BaseView {
    void showRelease(Basemodel data);
}
