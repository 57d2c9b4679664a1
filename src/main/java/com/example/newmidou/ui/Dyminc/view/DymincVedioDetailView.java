/*
 * Callbacks DymincVedioDetialPresenter uses to hand video lists, praise results (position first)
 * and getShortVideoRecord results to the screen.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.norsarix.library.base.BaseView;

public interface DymincVedioDetailView extends BaseView {
    void showVedioDetail(DynamicListDto data);
    void showParise(int position,Basemodel data);
    void showBaseModel(Basemodel data);
}
