/*
 * Callbacks ForgetPasswordPresenter uses for the sms-code reply and the reset reply.
 */
package com.example.newmidou.ui.Login.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface ForgetPasswordView extends BaseView {
    void showSmsCode(Basemodel basemodel);

    void showForget(Basemodel basemodel);
}
