/*
 * Callbacks for a dynamic-news list: a page of DymincNews, and delete and praise answers that each
 * arrive with an extra int.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.norsarix.library.base.BaseView;

public interface DymincListView extends BaseView {
    void showDynamicList(DymincNews dymincNews);

    void showDelete(Basemodel basemodel, int dynamicId);

    void showParise(Basemodel basemodel, int position);
}
