/*
 * Implemented by the notifications fragment, which receives the unread-count response from
 * NotificationPresenter.
 */
package com.example.newmidou.ui.message.view;

import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.norsarix.library.base.BaseView;

/**
 * The notifications page of the messages tab: the unread counts of its rows.
 */
public interface NotificationView extends BaseView {
    void showUnReadCount(UnReadOrderCountDto dto);
}
