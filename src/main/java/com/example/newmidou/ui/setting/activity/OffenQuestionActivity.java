/*
 * Shows the common question list and opens a tapped question's answer in WebViewActivity. init
 * sets up the RecyclerView around the datas list and asks the presenter for the list, and
 * showQuestionList refills datas. A row tap sends that row's id to the presenter, whose reply
 * arrives in showQuestionDetail. Each reply counts as success only when its message is ok;
 * otherwise the message is toasted.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.QuestionDto;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.adapter.QuestionAdapter;
import com.example.newmidou.ui.setting.presenter.OffenQuestionPresenter;
import com.example.newmidou.ui.setting.view.OffenQuestionView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题: the list of questions; a tap opens the answer.
 */
@CreatePresenter(presenter = OffenQuestionPresenter.class)
public class OffenQuestionActivity extends MBaseActivity<OffenQuestionPresenter> implements OffenQuestionView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Handed to mAdapter in init and refilled in place. Its order must match the rows on screen,
     * because taps read ids from it by position.
     */
    private List<QuestionDto.DataDTO> datas = new ArrayList<>();
    private QuestionAdapter mAdapter;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, OffenQuestionActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_offen_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("常见问题");
        // mAdapter is created here and read in initListener, so it must already exist when
        // initListener runs.
        mAdapter = new QuestionAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The list request is sent only after the adapter is attached, so showQuestionList can
        // always notify it.
        getPresenter().getQuestionArticleList();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // position indexes datas directly, so a tap on position 2 sends the id of the
                // third question.
                getPresenter().getQuestionArticleDetail(datas.get(position).getId());
            }
        });
    }

    @Override
    public void showQuestionList(QuestionDto questionDto) {
        if (questionDto.getMessage().equals("ok")) {
            // The list is cleared before adding, so a repeated reply replaces the rows instead of
            // appending to them. notifyDataSetChanged then redraws all of them.
            datas.clear();
            datas.addAll(questionDto.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(questionDto.getMessage());
        }
    }

    @Override
    public void showQuestionDetail(ArticleDetailDto articleDetailDto) {
        if (articleDetailDto.getMessage().equals("ok")) {
            // The title and content come from the detail reply, not from the tapped row.
            WebViewActivity.open(mContext, articleDetailDto.getData().getArticleName(), articleDetailDto.getData().getContent(), false);
        } else {
            showToast(articleDetailDto.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
