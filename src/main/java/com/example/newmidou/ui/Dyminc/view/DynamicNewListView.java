/*
 * Callbacks DynamicNewListPresenter uses to deliver list pages, and praise and follow results with
 * the row position second.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.norsarix.library.base.BaseView;

public interface DynamicNewListView extends BaseView {
    void showDynamicList(DynamicListDto data);
    void showParise(Basemodel data,int position);

    void showFollow(Basemodel data,int position);
}
