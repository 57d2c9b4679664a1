/*
 * Shows one user's profile: a header filled from the user-info reply, and one RecyclerView that
 * switches between three tabs. The tabs are dynamic posts in a two-column staggered grid, skill
 * authorizations in a linear list with dividers, and information articles in a grid. A tab click
 * sets `type`, swaps the adapter and layout manager, and asks PersonInfoPresenter for data; the
 * replies come back through the PersonInfoview show callbacks, which fill the lists behind the
 * adapters and toggle the empty view. Pull-to-refresh and load-more read `type` and `pageNum` to
 * choose the request. Follow, praise and delete change local state only when the reply's message
 * equals "ok".
 */
package com.example.newmidou.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.Dyminc.activity.DymincVedioDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.live.activity.RecordLiveActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.user.adapter.DynamicNewsAdapter;
import com.example.newmidou.ui.user.adapter.NewsStaAdapter;
import com.example.newmidou.ui.user.adapter.SkillAdapter;
import com.example.newmidou.ui.user.presenter.PersonInfoPresenter;
import com.example.newmidou.ui.user.view.PersonInfoview;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;
import com.norsarix.library.widget.RecycleViewDivider;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人详情
 */
@CreatePresenter(presenter = PersonInfoPresenter.class)
public class PersonActivity extends MBaseActivity<PersonInfoPresenter> implements PersonInfoview {


    @BindView(R.id.image_chat)
    ImageView mImageChat;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.tv_fanc)
    TextView tvFanc;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_other_fanc)
    TextView tvOtherFanc;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.image_iput)
    ImageView imageIput;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.view_one)
    View mViewOne;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.view_three)
    View mViewThree;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.view_two)
    View mViewTwo;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.refresh)
    CoustomRefreshView refresh;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.re_title)
    RelativeLayout reTitle;
    @BindView(R.id.re_dyminc)
    RelativeLayout reDyminc;
    @BindView(R.id.re_skill)
    RelativeLayout reSkill;
    @BindView(R.id.re_touri)
    RelativeLayout reTouri;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    /**
     * Created once in init together with the other two adapters; a tab switch only changes which
     * adapter is attached, so each tab keeps its list while hidden.
     */
    private DynamicNewsAdapter mDynamicNewsAdapter;
    //动态
    private List<DymincNews.DataDTO> dynamic;
    /**
     * Backs SkillAdapter. It is cleared and refilled on every getUserAuth reply, because the
     * skills tab has no paging.
     */
    private List<UserAuthDto.DataDTO.MasterAuthListDTO> userAuth;
    private SkillAdapter mSkillAdapter;

    private NewsStaAdapter mInformationAdapter;
    //资讯
    private List<AdmissionsList.DataDTO> mDataDTOS;
    //用户id
    private int userId;
    /**
     * Current tab: 1 for dynamic posts, 2 for skills, 3 for information. The refresh and load-more
     * listeners read it to pick which request to send.
     */
    private int type = 1;
    /**
     * One page counter is shared by all three tabs; a tab switch starts it again at 1. The list
     * callbacks treat page 1 as "replace the list" and any higher page as "append".
     */
    private int pageNum = 1;

    /**
     * Puts the target id under "userId", the same key onGetBundle reads back.
     */
    public static void open(MBaseActivity mContext, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        mContext.startActivity(bundle, PersonActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt gives 0 when the key is missing, so 0 means "not found here" and the
        // intent extra is tried next; if that is also missing, userId stays 0.
        userId = bundle.getInt("userId");
        if (userId==0) {
            userId = getIntent().getIntExtra("userId", 0);
        }
    }

    @Override
    protected void init(Bundle bundle) {
        Log.i("Olj", userId +
                "______");
        // Both sides are turned into strings, so a stored number 42 matches the int id 42. A match
        // means the viewer is looking at their own profile and gets the edit icon instead of the
        // chat icon.
        if (CheckUtil.checkEqual(userId + "", Hawk.get("userId") + "")) {
            imageIput.setVisibility(View.VISIBLE);
            mImageChat.setVisibility(View.GONE);
            imageIput.setImageResource(R.mipmap.info_iput);
        } else {
            mImageChat.setVisibility(View.VISIBLE);
            imageIput.setVisibility(View.GONE);
            imageIput.setImageResource(R.mipmap.bg_chat);
            // On another user's profile the follow count line is hidden; only the owner sees it.
            tvFollow.setVisibility(View.GONE);
        }
        // These list objects are never reassigned after this point. The callbacks clear and fill
        // these same objects in place and then call notifyDataSetChanged on the matching adapter.
        dynamic=new ArrayList<>();
        userAuth=new ArrayList<>();
        mDataDTOS=new ArrayList<>();
        mDynamicNewsAdapter=new DynamicNewsAdapter(dynamic);
        mSkillAdapter =new SkillAdapter(mContext,userAuth);
        mInformationAdapter = new NewsStaAdapter(mContext, mDataDTOS);
        mRecyclerView.setAdapter(mDynamicNewsAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        // The first load is tab 1 at page 1 with 20 per page. The user-info and dynamic-list
        // requests go out together, and both replies call dismissLoading.
        showLoading();
        getPresenter().getUserInfo(userId+"");
        getPresenter().getDynamicList(userId + "", pageNum, 20);
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull-to-refresh also reloads the header, and showUserInfo is where the
                // refresh indicator is finished.
                getPresenter().getUserInfo(userId+"");
                pageNum = 1;
                if (type == 1) {
                    getPresenter().getDynamicList(userId + "", pageNum, 20);
                } else if (type == 2) {
                    // Skills are not paged, so a refresh requests the whole list again.
                    getPresenter().getUserAuth(userId + "");
                } else {
                    getPresenter().getPersonalAdmissionsList(userId, 20, pageNum);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The counter goes up before the request. After page 1, load-more asks for page 2,
                // and the list callback appends because pageNum is no longer 1.
                pageNum++;
                if (type == 1) {
                    getPresenter().getDynamicList(userId + "", pageNum, 20);
                } else if (type == 3) {
                    getPresenter().getPersonalAdmissionsList(userId, 20, pageNum);
                } else {
                    // The skills tab has no further pages, so the load-more indicator is stopped
                    // at once without a request.
                    refresh.finishloadingMore();
                }
            }
        });
        mDynamicNewsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {

               // Dynamic type 3 opens the video detail screen with the post id and its author's
               // id. Every other type opens the news detail screen with the post id and its list
               // position.
               if (dynamic.get(position).getDynamicType()==3){
                   Intent intent=new Intent(mContext, DymincVedioDetailActivity.class);
                   intent.putExtra("id",dynamic.get(position).getDynamicId());
                   intent.putExtra("userId",dynamic.get(position).getUserId());

                   startActivity(intent);
               }else {
                   DynamicNewsDetailActivity.open(mContext,dynamic.get(position).getDynamicId(),position);
               }
            }
        });

        mDynamicNewsAdapter.setPraiseListener(new DynamicNewsAdapter.PraiseListener() {
            @Override
            public void onclick(int position) {
                // Sends the opposite of the current state: isPraise 1 asks for 2, anything else
                // asks for 1. showParise later flips the item at this same position to match.
                getPresenter().setPraise(position,dynamic.get(position).getDynamicId(), dynamic.get(position).getIsPraise() == 1 ? 2 : 1,1);
            }

            @Override
            public void onDelete(int position) {
                // Deletion only starts after the user confirms in this dialog; choosing cancel
                // leaves the list untouched.
                HintDialog hintDialog = new HintDialog(mContext, "提示", "确定删除？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The item is removed in showDelete only after the server confirms, by
                        // its id.
                        getPresenter().getDeleteInformation(dynamic.get(position).getDynamicId(),1,position);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
            }
        });
        mSkillAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens the skill detail page with the authorization's id and this profile's user
                // id.
                HomeDetailActivity.open(mContext, userAuth.get(position).getId(),userId);
            }
        });

        mInformationAdapter.setPraiseListener(new NewsStaAdapter.PraiseListener() {
            @Override
            public void onclick(int position) {

            }

            @Override
            public void onDelete(int position) {
                // the item with this id is removed in showDeleteAdmissions once the server confirms
                getPresenter().deleteAdminsion(position, mDataDTOS.get(position).getId());
            }
        });
        mInformationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens the article detail page by the article's id.
                InfoDetailActivity.open(mContext,mDataDTOS.get(position).getId());
            }
        });
    }



    /**
     * All clickable views share this handler. The three tab cases follow the same pattern: set
     * type, highlight the chosen title and underline, swap the adapter, decoration and layout
     * manager, then request the data.
     */
    @OnClick({R.id.image_chat, R.id.iv_back, R.id.line_one, R.id.line_three, R.id.line_two,R.id.re_dyminc,R.id.re_record,R.id.re_skill,R.id.re_touri,R.id.image_iput,R.id.btn_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_chat:
                startChatActivity();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.line_one:
               type=1;
                mTvOne.setTextColor(mContext.getResources().getColor(R.color.main_text));
                mTvTwo.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mTvThree.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mViewOne.setVisibility(View.VISIBLE);
                mViewTwo.setVisibility(View.GONE);
                mViewThree.setVisibility(View.GONE);
                // Attaches the grid-tab adapter; the dynamic list still holds whatever was loaded
                // before, so old items show until the new page 1 replaces them.
                mRecyclerView.setAdapter(mDynamicNewsAdapter);
                // the skills tab's divider stays off the grid tabs
                if (mRecyclerView.getItemDecorationCount() > 0) {
                    mRecyclerView.removeItemDecorationAt(0);
                }
                // A new layout manager is created on every switch, because the skills tab installs
                // a LinearLayoutManager in its place.
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                mRecyclerView.setHasFixedSize(true);
                showLoading();
                pageNum = 1;
                getPresenter().getDynamicList(userId + "", pageNum, 20);
                break;
            case R.id.line_three:
                type=3;
                mTvOne.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mTvTwo.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mTvThree.setTextColor(mContext.getResources().getColor(R.color.main_text));
                mViewOne.setVisibility(View.GONE);
                mViewTwo.setVisibility(View.GONE);
                mViewThree.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(mInformationAdapter);
                if (mRecyclerView.getItemDecorationCount() > 0) {
                    mRecyclerView.removeItemDecorationAt(0);
                }
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                mRecyclerView.setHasFixedSize(true);
                // This first load asks for page 1 of 20 items, as refresh and load more on this
                // tab do.
                pageNum = 1;
                getPresenter().getPersonalAdmissionsList(userId, 20, pageNum);
                break;
            case R.id.line_two:
                type=2;
                mTvOne.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mTvTwo.setTextColor(mContext.getResources().getColor(R.color.main_text));
                mTvThree.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mViewOne.setVisibility(View.GONE);
                mViewTwo.setVisibility(View.VISIBLE);
                mViewThree.setVisibility(View.GONE);
                mRecyclerView.setAdapter(mSkillAdapter);
                // Adds the divider only when there is no decoration yet. Since this is the only
                // place a decoration is added, index 0 in the grid tabs is always this divider.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1)));
                }
                // Skills are shown as a single-column list rather than the two-column grid.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Shows the loading state; showUserAuthDto dismisses it whether the reply succeeds
                // or fails.
                showLoading();
                getPresenter().getUserAuth(userId +"");
                break;
            case R.id.re_dyminc:
                //动态列表
                DymincListActivity.open(mContext,userId);
                break;
            case R.id.re_touri:
                TouriListActivity.open(mContext,userId);
                break;
            case R.id.re_record:
                //回放
                RecordLiveActivity.open(mContext,userId);
                break;
            case R.id.re_skill:
                //技能列表
                SkillActivity.open(mContext,userId);
                break;
            case R.id.image_iput:
                // The same own-profile check as in init guards the editor, so a click on another
                // user's profile does nothing.
                if (CheckUtil.checkEqual(userId + "", Hawk.get("userId") + "")) {
                    UserInfoActivity.open(mContext);
                }
                break;
            case R.id.btn_follow:
                // follows, or unfollows when the button already says 已关注
                getPresenter().setFollow(userId, "已关注".equals(btnFollow.getText().toString()) ? 2 : 1, 0);
                break;
        }
    }

    /**
     * Opens the Tencent IM one-to-one chat page by its registered name. The chat id is the
     * profile's user id as a string, and the title is whatever name the header shows at that
     * moment.
     */
    private void startChatActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", userId + "");
        bundle.putString("chatName", tvName.getText().toString());
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    /**
     * Reloads the header each time the screen comes back to the foreground, so changes made in
     * UserInfoActivity or by a follow show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getUserInfo(userId+"");
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Ends the pull-to-refresh indicator, since every refresh requests user info.
        dismissLoading();
        refresh.finishRefresh();
        // A reply counts as success only when its message is exactly "ok"; any other message is
        // shown as a toast and the header is left as it was.
        if (userInfo.getMessage().equals("ok")) {
            if (userInfo.getMessage().equals("ok")) {
                GlideUtil.loadPicture(userInfo.getData().getUserInfo().getAvatar(), ivAvatar, R.drawable.default_image);
                tvName.setText(userInfo.getData().getUserInfo().getNickname());
                // Sex 2 shows the female icon; every other value, including 0, shows the male
                // icon.
                if (userInfo.getData().getUserInfo().getSex() == 2) {
                    imgSex.setImageResource(R.mipmap.user_nv);
                } else {
                    imgSex.setImageResource(R.mipmap.user_nan);
                }
                // The same fans count is written to two views, with a space between the label and
                // the number.
                tvFanc.setText("粉丝" + " " + userInfo.getData().getUserInfo().getFansCount());
                tvOtherFanc.setText("粉丝" + " " + userInfo.getData().getUserInfo().getFansCount());
                // The leading spaces separate the follow count from the fans text shown next to
                // it.
                tvFollow.setText("   关注：" + userInfo.getData().getUserInfo().getFollowCount());
                tvInfo.setText(userInfo.getData().getUserInfo().getIntro());
            }
        } else {
          showToast(userInfo.getMessage());
        }
    }


    @Override
    public void showDynamicList(DymincNews dymincNews) {
        dismissLoading();
        if (dymincNews.getMessage().equals("ok")) {
            if (pageNum == 1) {
                dynamic.clear();
            }
            dynamic.addAll(dymincNews.getData());
            // Passes the size of this page alone, not the running total. For example, a second
            // page of 7 items passes 7, not 27.
            refresh.onLoad(dymincNews.getData().size());
            mDynamicNewsAdapter.notifyDataSetChanged();
            // The empty view appears only when the whole list is empty. A page 2 with 0 items
            // after a full page 1 leaves the grid visible.
            if (dynamic.size()==0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                hideLoading();
            }
        } else {
            showToast(dymincNews.getMessage());
            // On failure both indicators are stopped, since the request may have come from either
            // refresh or load-more.
            refresh.finishRefreshLoadingMore();
        }
    }

    @Override
    public void showTutorialist(Tutorialist tutorialist) {

    }

    @Override
    public void showUserAuthDto(UserAuthDto userAuthDto) {
        dismissLoading();
        if (userAuthDto.getMessage().equals("ok")) {
            // Always a full replacement, because the skills list is requested in one piece.
            userAuth.clear();
            userAuth.addAll(userAuthDto.getData().getMasterAuthList());
            mSkillAdapter.notifyDataSetChanged();
            // An empty list hides the RecyclerView and shows the empty view; hideLoading reverses
            // this when data arrives later.
            if (userAuth.size()==0) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                hideLoading();
            }
        } else {
           showToast(userAuthDto.getMessage());
        }
    }

    @Override
    public void showDelete(Basemodel basemodel, int dynamicId) {
        // Success is judged only by the message being "ok"; any other message becomes a toast and
        // the list is left as it was.
        if (basemodel.getMessage().equals("ok")) {
            showToast("删除成功");
            // Removal is by the deleted id, so a list reloaded or changed since the request still
            // loses the right item.
            for (int i = 0; i < dynamic.size(); i++) {
                if (dynamic.get(i).getDynamicId() == dynamicId) {
                    dynamic.remove(i);
                    break;
                }
            }
            // The whole adapter is notified, because the removed index is found by searching
            // rather than known in advance.
            mDynamicNewsAdapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            // Flips the local state to the one that was requested and moves the count by one. For
            // example, a praised post with count 5 becomes unpraised with count 4.
            if (dynamic.get(position).getIsPraise() == 1) {
                dynamic.get(position).setIsPraise(2);
                dynamic.get(position).setPraiseCount(dynamic.get(position).getPraiseCount() - 1);
            } else {
                dynamic.get(position).setIsPraise(1);
                dynamic.get(position).setPraiseCount(dynamic.get(position).getPraiseCount() + 1);
            }
            mDynamicNewsAdapter.notifyDataSetChanged();
        }else {
            // On failure nothing changes locally, so the heart and count keep their old values.
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showAdmissionsList(AdmissionsList list) {
        // Both indicators are stopped before the result is checked, so a failed reply also ends
        // them.
        refresh.finishRefresh();
        refresh.finishRefreshLoadingMore();
        if (list.getMessage().equals("ok")) {
            // Page 1 replaces the articles and higher pages append, using the same shared counter
            // as the dynamic tab.
            if (pageNum == 1) {
                mDataDTOS.clear();
            }
            mDataDTOS.addAll(list.getData());
            mInformationAdapter.notifyDataSetChanged();
            // A non-empty list brings the RecyclerView back through hideLoading; an empty one
            // swaps in the empty view.
            if (mDataDTOS.size() > 0) {
                hideLoading();
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // Errors here use the Tencent UI kit toast rather than the activity's showToast.
            ToastUtil.toastShortMessage(list.getMessage());
        }
    }

    @Override
    public void showDeleteAdmissions(Basemodel basemodel, int admissionId) {
        if (basemodel.getMessage().equals("ok")) {
            // Finds the article by id and removes only the first match; if none matches, the list
            // is unchanged but still re-notified.
            for (int i = 0; i < mDataDTOS.size(); i++) {
                if (mDataDTOS.get(i).getId() == admissionId) {
                    mDataDTOS.remove(i);
                    break;
                }
            }
            mInformationAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.toastShortMessage(basemodel.getMessage());
        }
    }

    @Override
    public void showFollow(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // Flips the label between "+关注" and "已关注" locally. The next click then sends the
            // opposite action, and the user info is fetched again so the fans count is refreshed.
            btnFollow.setText("已关注".equals(btnFollow.getText().toString()) ? "+关注" : "已关注");
            getPresenter().getUserInfo(userId + "");
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        // Despite its name, this brings the list back: the empty view is hidden and the
        // RecyclerView is shown again after an empty state.
        mLlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
     // Server error messages reach the user only as a toast; the list and any loading state are
     // not changed here.
     showToast(message);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the view
        // fields stay null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        // The layout that holds every view bound above.
        return R.layout.activity_person;
    }
}
