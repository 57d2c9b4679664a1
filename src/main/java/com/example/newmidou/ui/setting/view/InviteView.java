/*
 * Success callbacks for InvitePresenter, one each for getInvitationCodeInfo, getTiXian and
 * shareTask.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.InviteDto;
import com.norsarix.library.base.BaseView;

public interface InviteView extends BaseView {
    void getInvitationCodeInfo(InviteDto data);
    void showTixian(Basemodel data);
    void showShareSign(Basemodel data);
}
