/*
 * Callbacks UserInfoPresenter calls: the loaded UserInfo, a Basemodel after either profile edit,
 * and the DepositOrderIdDto returned for submitAuth.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.bean.UserInfo;
import com.norsarix.library.base.BaseView;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserInfo userInfo);

    void showEdit(Basemodel basemodel);

    void showSubmitAuth(DepositOrderIdDto dto);
}
