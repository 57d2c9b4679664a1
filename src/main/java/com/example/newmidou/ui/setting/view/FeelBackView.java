/*
 * Declares the one result callback for a feedback request; failures arrive through BaseView's
 * showErrorMessage.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Callback FeelBackPresenter delivers into.
 */
public interface FeelBackView extends BaseView {
    void showFeedback(Basemodel basemodel);
}
