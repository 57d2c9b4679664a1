/*
 * Shows one user's dynamics in a two-column staggered grid, loaded 20 per page through
 * DymincListPresenter, with pull-to-refresh, load-more, praise toggling and confirmed deletion.
 * Every callback edits the shared list dynamic and then calls notifyDataSetChanged:
 * showDynamicList replaces it on page 1 and appends on later pages, showDelete removes one item by
 * id, and showParise changes one item in place. pageNum and loadingMore together record which page
 * was requested, so that a failed load-more can step back. Tapping an item opens the video detail
 * screen for dynamic type 3 and the news detail screen for any other type.
 */
package com.example.newmidou.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.ui.Dyminc.activity.DymincVedioDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.user.adapter.DynamicNewsAdapter;
import com.example.newmidou.ui.user.presenter.DymincListPresenter;
import com.example.newmidou.ui.user.view.DymincListView;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {DymincListPresenter.class})
public class DymincListActivity extends MBaseActivity<DymincListPresenter> implements DymincListView, OnItemPictureClickListener {

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    CoustomRefreshView refresh;
    // Page of the latest request, starting at 1. While it is 1, the next successful result
    // replaces the list instead of being appended to it.
    private int pageNum = 1;
    // Set while a load-more is out, so a failed one can give its page back.
    private boolean loadingMore;
    private DynamicNewsAdapter mDynamicNewsAdapter;
    // The list handed to the adapter in init. Positions passed back by the adapter index into it.
    private List<DymincNews.DataDTO> dynamic;
    // Read in onGetBundle and sent as a string, so 42 becomes "42".
    private int userId;

    public static void open(MBaseActivity mContext, int userId) {
        Bundle bundle = new Bundle();
        // The key must match the one onGetBundle reads.
        bundle.putInt("userId", userId);
        mContext.startActivity(bundle, DymincListActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dyminc_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        userId = bundle.getInt("userId");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("动态");
        dynamic = new ArrayList<>();
        mDynamicNewsAdapter = new DynamicNewsAdapter(dynamic);
        recyclerView.setAdapter(mDynamicNewsAdapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // Paired with dismissLoading at the start of showDynamicList, which runs for both ok and
        // failed replies.
        showLoading();
        getPresenter().getDynamicList("" + userId, pageNum, 20);
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // loadingMore is left unset here, so a failed refresh keeps pageNum at 1 rather
                // than stepping back.
                pageNum = 1;
                getPresenter().getDynamicList("" + userId, pageNum, 20);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is increased before the request, so showDynamicList sees the
                // page it asked for; a failure takes it back.
                pageNum++;
                loadingMore = true;
                getPresenter().getDynamicList("" + userId, pageNum, 20);
            }
        });
        mDynamicNewsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Type 3 opens DymincVedioDetailActivity with the id under "id"; every other type
                // opens DynamicNewsDetailActivity with the id and the position.
                if (dynamic.get(position).getDynamicType() == 3) {
                    Intent intent = new Intent(mContext, DymincVedioDetailActivity.class);
                    intent.putExtra("id", dynamic.get(position).getDynamicId());
                    startActivity(intent);
                } else {
                    DynamicNewsDetailActivity.open(mContext, dynamic.get(position).getDynamicId(), position);
                }
            }
        });
        mDynamicNewsAdapter.setPraiseListener(new DynamicNewsAdapter.PraiseListener() {
            @Override
            public void onclick(int position) {
                // Sends the opposite state: an item whose isPraise is 1 sends 2, and any other
                // value sends 1. The trailing argument is always 1.
                getPresenter().setPraise(position, dynamic.get(position).getDynamicId(), dynamic.get(position).getIsPraise() == 1 ? 2 : 1, 1);
            }

            @Override
            public void onDelete(int position) {
                // Nothing is deleted until the dialog is confirmed; cancle does nothing.
                HintDialog hintDialog = new HintDialog(mContext, "提示", "删除动态？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The position is read when delete is tapped; showDelete removes the
                        // item by its id once the server confirms.
                        getPresenter().getDeleteInformation(dynamic.get(position).getDynamicId(), 1, position);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
    }

    @Override
    public void showDynamicList(DymincNews dymincNews) {
        dismissLoading();
        // Only the message "ok" counts as success; anything else, even with data, goes to
        // showErrorMessage.
        if (dymincNews.getMessage().equals("ok")) {
            // Cleared on success so that a later error does not step this page back.
            loadingMore = false;
            if (pageNum == 1) {
                dynamic.clear();
            }
            dynamic.addAll(dymincNews.getData());
            refresh.onLoad(dymincNews.getData().size());
            mDynamicNewsAdapter.notifyDataSetChanged();
            // The empty view appears only when the list is still empty after the merge; otherwise
            // hideLoading hides it.
            if (dynamic.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else
                hideLoading();
        } else {
            // The toast, the end of the refresh or load-more animation and the page given back
            // are showErrorMessage's.
            showErrorMessage(dymincNews.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
        refresh.finishRefreshLoadingMore();
        // Example: on page 3 a load-more raises pageNum to 4; if it fails, pageNum returns to 3,
        // so the next load-more asks for 4 again.
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
        }
    }

    @Override
    public void showDelete(Basemodel basemodel, int dynamicId) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            // Removes the item with the deleted id, wherever it is by now.
            for (int i = 0; i < dynamic.size(); i++) {
                if (dynamic.get(i).getDynamicId() == dynamicId) {
                    dynamic.remove(i);
                    // Only the first item with the matching id is removed.
                    break;
                }
            }
            // Called even when no item matched, which leaves the list unchanged.
            mDynamicNewsAdapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    // Updates the item locally without reloading. Example: isPraise 1 with a count of 5 becomes 2
    // with 4; any other isPraise becomes 1 and the count goes up by one.
    @Override
    public void showParise(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            if (dynamic.get(position).getIsPraise() == 1) {
                dynamic.get(position).setIsPraise(2);
                dynamic.get(position).setPraiseCount(dynamic.get(position).getPraiseCount() - 1);
            } else {
                dynamic.get(position).setIsPraise(1);
                dynamic.get(position).setPraiseCount(dynamic.get(position).getPraiseCount() + 1);
            }
            mDynamicNewsAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        // Here hideLoading only hides the empty view; dismissLoading ends the loading indicator.
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mLlEmpty, recyclerView and refresh from the activity's layout.
        ButterKnife.bind(this);
    }

    // Opens a full-screen, swipeable preview of imageList, starting at the tapped picture.
    @Override
    public void onItemPictureClick(int position, String url, List<String> imageList, ImageView view) {
        ImagePreview.getInstance()
                // 上下文
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置图片列表
                .setImageList(imageList)

                // 设置加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)

                // 设置放大动画时间
                .setZoomTransitionDuration(300)

                // 开启拖拽关闭
                .setEnableDragClose(true)

                // 设置错误图片占位
                .setErrorPlaceHolder(R.drawable.default_image)
                .start();
    }
}
