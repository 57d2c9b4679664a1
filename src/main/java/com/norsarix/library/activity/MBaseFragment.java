/*
 * Base fragment that inflates its layout once and keeps it across view recreations. The first
 * onCreateView binds views, creates the presenter, registers with EventBus and runs onGetBundle,
 * firstInit, initListener and init in that order. Later calls only detach the cached root from its
 * old parent and return it, so none of those steps repeat. The bindings and registration are
 * released in onDestroy, not when the view goes away.
 */
package com.norsarix.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab: inflates its layout once, binds it, creates the presenter, registers with
 * EventBus, then onGetBundle, firstInit, initListener and init.
 */
public abstract class MBaseFragment<P extends BasePresenter> extends Fragment {
    protected MBaseActivity mContext;
    private View mRoot;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an MBaseActivity; any other activity throws ClassCastException here.
        mContext = (MBaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is removed from the previous
        // container before it is returned.
        if (mRoot != null) {
            if (mRoot.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
            return mRoot;
        }
        // attachToRoot is false because the fragment manager adds the returned view itself.
        mRoot = inflater.inflate(getViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRoot);
        mPresenter = BasePresenter.create(this);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        onGetBundle(arguments != null ? arguments : new Bundle());
        firstInit(savedInstanceState);
        initListener();
        // init runs after listeners are wired, the reverse of MBaseActivity's order.
        init(savedInstanceState);
        return mRoot;
    }

    protected abstract int getViewId();

    protected void onGetBundle(Bundle bundle) {
    }

    protected void firstInit(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void init(Bundle savedInstanceState) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Empty hooks here; subclasses override them as needed.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Registration and binding happen only when the view was created, so they are undone only
        // then.
        if (mRoot != null) {
            EventBus.getDefault().unregister(this);
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
