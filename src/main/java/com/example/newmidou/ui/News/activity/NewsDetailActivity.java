/*
 * Reads the article id, asks NewsDetailPresenter for the article and fills the title, author, HTML
 * body and either a cover picture or a video player from the reply. The collect button toggles
 * between two states held in isCollect, and the local state changes only after the server answers
 * "ok".
 */
package com.example.newmidou.ui.News.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.ui.News.presenter.NewsDetailPresenter;
import com.example.newmidou.ui.News.view.NewsDetailView;
import com.example.newmidou.widget.ProgressWebView;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.glide.GlideUtil;

/**
 * 详情 of a tutorial or an order's news item (its id and list position in the bundle): the article
 * with its cover or video and HTML content; 收藏 collects or uncollects it.
 */
@CreatePresenter(presenter = NewsDetailPresenter.class)
public class NewsDetailActivity extends MBaseActivity<NewsDetailPresenter> implements NewsDetailView {
    private int id;
    /**
     * 1 means collected and anything else is shown as not collected; it starts at 2 until the
     * detail arrives.
     */
    private int isCollect = 2;
    private TextView mTvCollect;
    private RotateVideoView mVideoPlayer;

    public static void open(MBaseActivity activity, int id, int position, boolean isTutorial) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("position", position);
        bundle.putBoolean("isTutorial", isTutorial);
        activity.startActivity(bundle, NewsDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getInt("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("详情");
        mTvCollect = findViewById(R.id.tv_collect);
        mVideoPlayer = findViewById(R.id.nice_video_player);
        ((ProgressWebView) findViewById(R.id.web_view)).defaultSetting();
        getPresenter().getArticleInfoDetails(id);
    }

    @Override
    protected void initListener() {
        // Sends the opposite of the current state: isCollect 1 sends 2, anything else sends 1.
        // isCollect itself does not change until showCollect sees the reply.
        mTvCollect.setOnClickListener(v -> getPresenter().collectArticle(id, isCollect == 1 ? 2 : 1));
    }

    @Override
    public void showDetail(NewsDetail newsDetail) {
        // A reply whose message is not "ok" is shown as a toast and leaves the page unfilled.
        if (!newsDetail.getMessage().equals("ok")) {
            showToast(newsDetail.getMessage());
            return;
        }
        NewsDetail.DataDTO data = newsDetail.getData();
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_author)).setText(data.getNickname());
        ((ProgressWebView) findViewById(R.id.web_view)).loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
        // With no video, a plain cover picture is shown. Otherwise the cover becomes the
        // controller's thumbnail, the controller carries the title and the player view is shown.
        if (TextUtils.isEmpty(data.getVideo())) {
            ImageView cover = findViewById(R.id.iv_cover);
            cover.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(data.getCoverImg(), cover);
        } else {
            RotateInFullscreenController controller = new RotateInFullscreenController(this);
            controller.setTitle(data.getTitle());
            GlideUtil.loadPicture(data.getCoverImg(), controller.getThumb());
            mVideoPlayer.setUrl(data.getVideo());
            mVideoPlayer.setVideoController(controller);
            mVideoPlayer.setVisibility(View.VISIBLE);
        }
        isCollect = data.getIsCollect();
        mTvCollect.setText(isCollect == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void showCollect(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // Flips only on success: for example, 1 becomes 2 and the label reads 收藏. On failure
            // both the state and the label stay as they were.
            isCollect = isCollect == 1 ? 2 : 1;
            mTvCollect.setText(isCollect == 1 ? "已收藏" : "收藏");
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Released whether or not a video was ever set on the player.
        mVideoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {
    }
}
