/*
 * Callbacks SignPresenter uses to deliver user info, the integral list, the task list and the
 * sign-in and share replies; errors arrive through BaseView.
 */
package com.example.newmidou.ui.sign.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Sign;
import com.example.newmidou.bean.TaskList;
import com.example.newmidou.bean.user.MineUser;
import com.norsarix.library.base.BaseView;

public interface SignViewModel extends BaseView {

    void showUserInfo(MineUser user);
    void showIntegralList(Sign sign);
    void showTaskList(TaskList list);
    void showSignIn(Basemodel basemodel);
    void showShareSign(Basemodel basemodel);
}
