/*
 * Shows one comment with its replies, asking the presenter for pages of replies and passing 10
 * with each page number. The parent and target ids come from the bundle, or from the intent if the
 * bundle holds no parent id. init asks for page 1, pull-to-refresh asks for page 1 again, and
 * load-more asks for the next page. showComment fills the header from the response and either
 * replaces or extends the list the adapter shares. A reply typed in the dialog goes through
 * addCommentInfo, and its success reloads page 1; closing the screen posts an event on the default
 * EventBus.
 */
package com.example.newmidou.ui.News.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.example.newmidou.ui.Dyminc.adapter.ReplyAdapter;
import com.example.newmidou.ui.News.presenter.MoreInfoCommentPresenter;
import com.example.newmidou.ui.News.view.MoreInfoCommentView;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.widget.CommentDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = MoreInfoCommentPresenter.class)
public class MoreInfoCommentActivity extends MBaseActivity<MoreInfoCommentPresenter> implements MoreInfoCommentView {
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.btn_input)
    TextView mEtInput;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefresh;
    private Integer parentId;
    private Integer targetId;
    /**
     * The page to request. A value of 1 makes showComment replace the list instead of adding to
     * it. Refresh and a successful post both set it back to 1.
     */
    private int pageNum = 1;
    /**
     * This is the same list object the adapter was built with, so it is changed in place and the
     * adapter is then notified. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> datas = new ArrayList<>();
    private ReplyAdapter mReplyAdapter;
    /**
     * The parent comment from the latest successful response. It is null until one arrives, which
     * the avatar click and the reply dialog both check for.
     */
    private SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO commentBean;

    /**
     * Always sets admissions to true, so screens opened this way pass true on to the presenter.
     */
    public static void open(MBaseActivity activity, int targetId, int parentId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("targetId", targetId);
        bundle.putInt("parentId", parentId);
        bundle.putBoolean("admissions", true);
        activity.startActivity(bundle, MoreInfoCommentActivity.class);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_info_comment;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // getInt returns 0 when the key is absent, so a parentId of 0 marks a bundle without the
        // ids.
        parentId = bundle.getInt("parentId");
        targetId = bundle.getInt("targetId");
        getPresenter().admissions = bundle.getBoolean("admissions");
        if (parentId == 0) {
            // Both ids are then read from the intent extras, again defaulting to 0. The targetId
            // from the bundle is replaced as well, even if it was set.
            parentId = getIntent().getIntExtra("parentId", 0);
            targetId = getIntent().getIntExtra("targetId", 0);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("更多评论");
        mReplyAdapter = new ReplyAdapter(datas);
        mListview.setAdapter(mReplyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListview.setLayoutManager(layoutManager);
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
        // Requests page 1 for parentId. The answer arrives in showComment or showErrorMessage.
        getPresenter().getOneDynamicCommon(parentId, 10, pageNum);
    }


    @Override
    protected void initListener() {
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentBean != null) PersonActivity.open(mContext, commentBean.getUserId());
            }
        });

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Returning to page 1 makes showComment clear the list before it adds the fresh
                // replies.
                pageNum = 1;
                getPresenter().getOneDynamicCommon(parentId, 10, pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number advances before the request, so showComment appends. After the
                // first load pageNum goes from 1 to 2, and page 2's replies follow page 1's.
                pageNum++;
                getPresenter().getOneDynamicCommon(parentId, 10, pageNum);
            }
        });

        mEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialog dialog = new CommentDialog(mContext);
                dialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String pingLun) {
                        // The reply is addressed to the parent comment's author, taken from
                        // commentBean; with the comment not loaded there is no one to address.
                        if (commentBean == null) return;
                        // Sends targetId, the typed text, the parent author's user id and
                        // parentId. The result comes back in showAddComment.
                        getPresenter().addCommentInfo(1, targetId, pingLun, 2, commentBean.getUserId(), parentId);
                    }
                });
                dialog.show();
            }
        });

        mReplyAdapter.setListener(new ReplyAdapter.onItemLongClickListener() {
            @Override
            public void onItemAvatar(int position) {
                // position indexes datas, the same list the adapter draws from.
                PersonActivity.open(mContext,datas.get(position).getUserId());
            }
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void showErrorMessage(String msg, String url, boolean isRelogin) {

    }

    @Override
    public void showErrorMessage(String msg) {
        // A failed request ends both refresh indicators, so neither stays visible after the error
        // toast.
        dismissLoading();
        mRefresh.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showComment(SecondDynamicCommonDto secondDynamicCommonDto) {
        // Only the message "ok" counts as success. Any other message is shown to the user as a
        // toast.
        if (secondDynamicCommonDto.getMessage().equals("ok")) {
            // The header views are refilled from the response on every page, including load-more
            // pages.
            commentBean = secondDynamicCommonDto.getData().getGetSecondDynamicCommonList();
            GlideUtil.loadPicture(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getNickname());
            long timeLong = secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getCreateTime();
            // DateUtil.getTimeDistance turns the creation time into the text shown.
            mTvTime.setText(DateUtil.getTimeDistance(timeLong));
            mTvContent.setText(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getContent());
            mTvCommentNum.setText("相关评论共" + secondDynamicCommonDto.getData().getTotal() + "条");
            // For example, after a refresh pageNum is 1, so the replies already listed are dropped
            // before the new page is added. At pageNum 2 the new page is added after them.
            if (pageNum == 1) {
                datas.clear();
            }
            datas.addAll(secondDynamicCommonDto.getData().getGetSecondDynamicCommonList().getGetSecondDynamicCommonDtos());
            mReplyAdapter.notifyDataSetChanged();
            // Ends both the pull-to-refresh and the load-more indicators, as the other answers
            // below do.
            mRefresh.finishRefreshLoadingMore();
        } else {
            mRefresh.finishRefreshLoadingMore();
            showToast(secondDynamicCommonDto.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This event is posted on every destroy, whether or not a reply was added, so subscribers
        // hear it each time this screen closes.
        EventBus.getDefault().post(new MessageEvent(500674,"评论成功"));
    }

    @Override
    public void showAddComment(Basemodel basemodel) {
        // On success the page resets to 1 and is fetched again, which replaces the list through
        // showComment.
        if (basemodel.getMessage().equals("ok")) {
            showToast("评论成功");
            pageNum = 1;
            getPresenter().getOneDynamicCommon(parentId, 10, pageNum);
        } else {
            showToast(basemodel.getMessage());
        }

    }
}
