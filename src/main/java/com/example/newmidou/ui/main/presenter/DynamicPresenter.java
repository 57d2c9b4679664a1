package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.ui.main.View.DynamicView;
import com.norsarix.library.base.BasePresenter;

/**
 * Presenter of the dynamics tab host; the feeds themselves are loaded by their own pages.
 */
public class DynamicPresenter extends BasePresenter<DynamicView> {
}
