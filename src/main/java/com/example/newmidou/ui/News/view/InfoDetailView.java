/*
 * Screen callbacks for an entry's detail: the entry itself, a hint, its comments, and the replies
 * to adding a comment and to praising one.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.Hint;
import com.norsarix.library.base.BaseView;

public interface InfoDetailView extends BaseView {
    void showDetails(AdmissionsDetails admissionsDetails);

    void showHint(Hint hint);

    void showComment(Comment comment);

    void showAddComment(Basemodel basemodel);

    void showCommentPraise(Basemodel basemodel);
}
