/*
 * The system article result arrives in showSystem and the device version result in showDevice.
 * Failures go to BaseView's showErrorMessage.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.norsarix.library.base.BaseView;

/**
 * Callbacks MoreHandlerPresenter delivers into, one per request type.
 */
public interface MoreHandlerView extends BaseView {
    void showSystem(ArticleDto articleDto);
    void showDevice(DeviceVersionDto deviceVersionDto);
}
