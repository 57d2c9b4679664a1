/*
 * The presenter passes each reply on unchecked, so the screen must read the Basemodel's message to
 * tell success from refusal.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Setting the pay password: the sms code was sent, the password was set.
 */
public interface VerifyPayView extends BaseView {
    void showSmsCode(Basemodel basemodel);

    void showPayPassword(Basemodel basemodel);
}
