/*
 * Implemented by the order-message screen, which receives each loaded page from
 * NotificationOrderPresenter.
 */
package com.example.newmidou.ui.message.view;

import com.example.newmidou.bean.notication.NotificationDto;
import com.norsarix.library.base.BaseView;

/**
 * The order notifications screen: a page of notifications.
 */
public interface NotificationOrderView extends BaseView {
    void showNotication(NotificationDto dto);
}
