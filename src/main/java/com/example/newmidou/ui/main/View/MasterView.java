/*
 * Implemented by HomeDetailActivity and MoreSkillActivity, each filling in only the callback it
 * needs and leaving the other one empty.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.user.SkillBean;
import com.norsarix.library.base.BaseView;

/**
 * The screens of masters the home tab opens: one master's detail, and master lists.
 */
public interface MasterView extends BaseView {
    void showHomeDetail(HomeDetail homeDetail);

    void showMasterList(SkillBean skillBean);
}
