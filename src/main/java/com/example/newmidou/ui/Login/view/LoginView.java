/*
 * Callback through which LoginPresenter hands the login reply to LoginActivity.
 */
package com.example.newmidou.ui.Login.view;

import com.example.newmidou.bean.Register;
import com.norsarix.library.base.BaseView;

public interface LoginView extends BaseView {
    void showLogin(Register register);
}
