/*
 * Base activity that fixes the start-up order for every screen. onCreate registers with
 * AppManager, sets the layout, binds views, creates the presenter and registers with EventBus. It
 * then hands the intent extras to onGetBundle, followed by init and initListener. Subclasses
 * supply getViewId and init and may opt into a shared title bar whose text follows setTitle.
 * onDestroy undoes these steps: closes the loading dialog, detaches the presenter, unregisters and
 * leaves AppManager.
 */
package com.norsarix.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newmidou.R;
import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.AppManager;
import com.norsarix.library.widget.DialogLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of every screen: layout (inside the base title bar when asked), ButterKnife, the
 * presenter named by @CreatePresenter, EventBus, then onGetBundle, init and initListener.
 */
public abstract class MBaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Points at this same activity.
     */
    protected MBaseActivity mContext;
    protected TextView mTvTitle;
    private P mPresenter;
    private DialogLoading mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy.
        AppManager.get().addActivity(this);
        if (isUseBaseTitleBar()) {
            // The base layout holds the title and back button; the screen's own layout is inflated
            // into base_content below.
            setContentView(R.layout.activity_base_title);
            mTvTitle = findViewById(R.id.base_title);
            findViewById(R.id.base_back).setOnClickListener(v -> finish());
            // attachToRoot true adds the inflated layout directly into base_content.
            getLayoutInflater().inflate(getViewId(), (ViewGroup) findViewById(R.id.base_content), true);
        } else {
            setContentView(getViewId());
        }
        // Binding must follow setContentView, because it looks views up in the content just set.
        ButterKnife.bind(this);
        mPresenter = BasePresenter.create(this);
        // EventBus refuses to register a class with no @Subscribe method; the empty onEvent below
        // ensures there is always one.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // Subclasses always get a bundle, empty when the intent has no extras, never null.
        onGetBundle(extras != null ? extras : new Bundle());
        // init runs after binding, the presenter and the bundle, so it can use all of them;
        // listeners are wired last.
        init(savedInstanceState);
        initListener();
    }

    protected abstract int getViewId();

    /**
     * Override to return true to wrap the layout in the shared title bar.
     */
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    protected void onGetBundle(Bundle bundle) {
    }

    protected abstract void init(Bundle savedInstanceState);

    protected void initListener() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTvTitle is only set with the base title bar; without it only the window title changes.
        super.setTitle(title);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * One loading dialog is created lazily and reused; cancelable is reset on every call.
     */
    public void showLoading(boolean cancelable) {
        if (mLoading == null) {
            mLoading = new DialogLoading(this);
        }
        mLoading.setCancelable(cancelable);
        mLoading.show();
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Empty default that keeps EventBus registration valid; subclasses override to handle events
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Closing the loading dialog first keeps its window from outliving the activity.
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }
}
