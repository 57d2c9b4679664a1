/*
 * Callbacks DymincDetailPresenter uses to hand each reply to the screen, one per request, with
 * showParise serving both the post's praise and a comment's praise.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.norsarix.library.base.BaseView;

public interface DymincDetailCView extends BaseView {
    void showDymincDetail(DynamicDetailDto data);

    void showDelete(Basemodel data);

    void showComment(Comment data);

    void showAddComment(Basemodel data);

    void showFollow(Basemodel data);

    void showParise(Basemodel data);
}
