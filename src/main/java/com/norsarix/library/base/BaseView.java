/*
 * Screen-side contract a presenter drives: a loading indicator and error messages.
 */
package com.norsarix.library.base;

/**
 * What every presenter may call on its screen.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showErrorMessage(String msg);

    void showErrorMessage(String code, String msg, boolean show);
}
