/*
 * create() reads a screen's @CreatePresenter, instantiates that presenter and attaches the screen
 * when it is a BaseView. Subclasses register each request with addSubscription and use mView until
 * detachView runs.
 */
package com.norsarix.library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests in flight; detaching clears both.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    private CompositeDisposable mDisposables;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        if (mDisposables != null) {
            // clear() disposes the held requests but, unlike dispose(), leaves the composite
            // usable after a later attachView.
            mDisposables.clear();
        }
    }

    /**
     * The composite is built on first use, so a presenter that never subscribes holds none;
     * detachView checks for that null.
     */
    protected void addSubscription(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * Creates the presenter named by the class's @CreatePresenter, or null without one.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P create(Object screen) {
        CreatePresenter annotation = screen.getClass().getAnnotation(CreatePresenter.class);
        if (annotation == null || annotation.presenter().length == 0) {
            return null;
        }
        try {
            // Only the first listed class is used, and it needs a public no-argument constructor;
            // any reflection failure surfaces as a RuntimeException.
            P presenter = (P) annotation.presenter()[0].newInstance();
            if (screen instanceof BaseView) {
                // A screen that is not a BaseView still gets a presenter, but mView stays null.
                presenter.attachView((BaseView) screen);
            }
            return presenter;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
