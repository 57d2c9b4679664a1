/*
 * Implemented by screens that receive a page of comment or like messages from
 * NotificationDymincPresenter.
 */
package com.example.newmidou.ui.message.view;

import com.example.newmidou.bean.notication.NotificationDto;
import com.norsarix.library.base.BaseView;

/**
 * Callback through which NotificationDymincPresenter delivers a page of notifications.
 */
public interface NoticationDymicView extends BaseView {
    void showNotication(NotificationDto dto);
}
