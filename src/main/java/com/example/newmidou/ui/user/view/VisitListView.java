/*
 * Callbacks VisitListPresenter calls, one per request: three browsing-record types and the visit
 * list. showParise receives the position given to setPraise unchanged, so the view can update that
 * row.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.VedioList;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.user.SkillBean;
import com.norsarix.library.base.BaseView;

public interface VisitListView extends BaseView {
    void showVideoRecord(VedioList vedioList);

    void showTutorialsRecord(TutoriaRecord tutoriaRecord);

    void showMasterRecord(SkillBean skillBean);

    void showVisitList(VisitList visitList);

    void showParise(Basemodel basemodel, int position);
}
