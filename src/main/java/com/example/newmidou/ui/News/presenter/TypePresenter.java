package com.example.newmidou.ui.News.presenter;

import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.base.BaseView;

/**
 * Named by TypeActivity's @CreatePresenter; that screen loads its classes itself.
 */
public class TypePresenter extends BasePresenter<BaseView> {
}
