/*
 * Lists the verified skills of the user whose id arrives in the launch bundle, and opens a skill's
 * detail on tap. onGetBundle reads userId, and init sets up the list and calls load. load sets the
 * title, installs the adapter over mSkills and asks PersonInfoPresenter for the user's auth data.
 * The reply lands in showUserAuthDto, which replaces the whole list. Subclasses reuse the layout,
 * userId, mList and mEmpty by overriding load and the matching callback.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.user.adapter.SkillAdapter;
import com.example.newmidou.ui.user.presenter.PersonInfoPresenter;
import com.example.newmidou.ui.user.view.PersonInfoview;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能: a user's verified skills; a tap opens the skill's detail. TouriListActivity shows the
 * user's tutorials the same way.
 */
@CreatePresenter(presenter = PersonInfoPresenter.class)
public class SkillActivity extends MBaseActivity<PersonInfoPresenter> implements PersonInfoview {
    /**
     * Read from the bundle key "userId"; it is 0 when the key is absent, as Bundle.getInt
     * defaults.
     */
    protected int userId;
    protected RecyclerView mList;
    protected View mEmpty;
    private final List<UserAuthDto.DataDTO.MasterAuthListDTO> mSkills = new ArrayList<>();

    /**
     * Pairs with onGetBundle: the key written here is the one read there.
     */
    public static void open(MBaseActivity activity, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, SkillActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.layout_mine_list;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        userId = bundle.getInt("userId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the layout manager is set here; load chooses the adapter, so a subclass can swap
        // it.
        mList = findViewById(R.id.recyclerView);
        mEmpty = findViewById(R.id.ll_empty);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        load();
    }

    protected void load() {
        // The title is set in load rather than init so an override can show its own.
        setTitle("技能");
        SkillAdapter adapter = new SkillAdapter(mContext, mSkills);
        // A tap passes both the skill id and the owner's userId to the detail screen.
        adapter.setOnItemClickListener((view, position) -> HomeDetailActivity.open(mContext, mSkills.get(position).getId(), userId));
        mList.setAdapter(adapter);
        // The presenter takes the id as a string, hence the concatenation with an empty string.
        getPresenter().getUserAuth(userId + "");
    }

    @Override
    public void showUserAuthDto(UserAuthDto userAuthDto) {
        if (userAuthDto.getMessage().equals("ok")) {
            // There is no paging here: each reply replaces the list entirely.
            mSkills.clear();
            mSkills.addAll(userAuthDto.getData().getMasterAuthList());
            // The adapter is read back from the view because load does not keep it in a field.
            mList.getAdapter().notifyDataSetChanged();
            mEmpty.setVisibility(mSkills.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(userAuthDto.getMessage());
        }
    }

    @Override
    public void showTutorialist(Tutorialist tutorialist) {
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
    }

    @Override
    public void showDynamicList(DymincNews dymincNews) {
    }

    @Override
    public void showDelete(Basemodel basemodel, int dynamicId) {
    }

    @Override
    public void showParise(Basemodel basemodel, int position) {
    }

    @Override
    public void showAdmissionsList(AdmissionsList list) {
    }

    @Override
    public void showDeleteAdmissions(Basemodel basemodel, int admissionId) {
    }

    @Override
    public void showFollow(Basemodel basemodel) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String msg) {
        // Only the single-argument error callback is surfaced; the three-argument form does
        // nothing on this screen.
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {
    }
}
