/*
 * Callbacks for a page of SecondDynamicCommonDto comments and for the reply to adding a comment.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.norsarix.library.base.BaseView;

public interface MoreInfoCommentView extends BaseView {
    void showComment(SecondDynamicCommonDto secondDynamicCommonDto);

    void showAddComment(Basemodel basemodel);
}
