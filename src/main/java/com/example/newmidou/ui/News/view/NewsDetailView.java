/*
 * NewsDetailPresenter sends the article load to showDetail and the collect reply to showCollect.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsDetail;
import com.norsarix.library.base.BaseView;

public interface NewsDetailView extends BaseView {
    void showDetail(NewsDetail newsDetail);

    void showCollect(Basemodel basemodel);
}
