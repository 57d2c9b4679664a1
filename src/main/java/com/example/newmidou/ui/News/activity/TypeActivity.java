/*
 * Shows a two-level category picker: a vertical list of top-level categories and a grid of the
 * chosen category's sub-categories, both filled from one network request made in onCreate. Tapping
 * a top-level row or a grid item records an id and a name in gameId and className. The sure button
 * posts that pair on the default EventBus and closes the screen, while cancel only closes it. The
 * list and the grid share selection through selectCat1, which marks one row and swaps the grid's
 * data, and network subscriptions are collected so onDestroy can cancel them.
 */
package com.example.newmidou.ui.News.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.BaseRecyclerAdapter;
import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.ui.News.presenter.TypePresenter;
import com.example.newmidou.ui.main.adapter.TypeCategoryAdapter;
import com.example.newmidou.ui.main.adapter.TypeMasterCategoryAdapter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = TypePresenter.class)
public class TypeActivity extends Activity  {


    @BindView(R.id.gv_mine)
    GridView gvMine;
    @BindView(R.id.tv_cancel)
    TextView mTextViewCancle;
    @BindView(R.id.tv_sure)
    TextView mTextViewSure;

    @BindView(R.id.recyclerView_one)
    RecyclerView mRecyclerViewOne;

    private TypeCategoryAdapter mTypeCategoryAdapter;

    /**
     * Given to the grid adapter at creation, and filled with the first category's children when
     * data arrives.
     */
    private List<AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO> datalist;
    private TypeMasterCategoryAdapter mTypeMasterCategoryAdapter;
    private RetrofitHelper mRetrofitHelper;
    private CompositeDisposable mDisposables;
    /**
     * Top-level categories as received, used to map a tapped row position to its id and name; its
     * order matches the row adapter's data because both come from the same response list.
     */
    private List<AadmissionsClass.DataDTO.AdmissionsClassListDTO> gamelist;
    /**
     * Holds the current choice; className stays null until the user taps a row or a grid item, and
     * the sure button checks it.
     */
    private int gameId ;
    private String className ;

    /**
     * Starts this activity through the base activity's startActivity helper with an empty Bundle,
     * so no arguments are passed in.
     */
    public static void open(MBaseActivity baseActivity) {
        baseActivity.startActivity(new Bundle(), TypeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_type);

        // Stretches the window to fill the screen once the content is set.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Binding must follow setContentView so the views exist, since the grid and list fields
        // are used right below.
        ButterKnife.bind(this);


        mRetrofitHelper = new RetrofitHelper();
        datalist=new ArrayList<>();
        gamelist = new ArrayList<>();
        mTypeMasterCategoryAdapter = new TypeMasterCategoryAdapter(this, datalist);
        gvMine.setAdapter(mTypeMasterCategoryAdapter);

        // initCat1 must run before the request is subscribed, because onNext uses
        // mTypeCategoryAdapter.
        initCat1();

        Flowable<AadmissionsClass> flowable = mRetrofitHelper.getAadmissionsClassList();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<AadmissionsClass>() {
            @Override
            public void onNext(AadmissionsClass mAadmissionsClasss) {
                // If the first top-level entry is named 全部, it is removed from the response list
                // before it is copied, so neither gamelist nor the row adapter shows it.
                if (mAadmissionsClasss.getData().getAdmissionsClassList().get(0).getClassifyName().equals("全部")){
                    mAadmissionsClasss.getData().getAdmissionsClassList().remove(0);
                }
                gamelist.clear();
                gamelist.addAll(mAadmissionsClasss.getData().getAdmissionsClassList());

                datalist.clear();
                // Takes the children of the first remaining category, which matches row 0 being
                // selected below.
                datalist.addAll(mAadmissionsClasss.getData().getAdmissionsClassList().get(0).getGetAdmissionsClassDto());
                mTypeCategoryAdapter.setNewData(mAadmissionsClasss.getData().getAdmissionsClassList());
                // Highlights row 0 and shows its children but leaves gameId and className unset,
                // so the user must still tap before confirming.
                selectCat1(0);

            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged and shown as a toast, and the lists stay empty.
                t.printStackTrace();
                ToastUtil.toastShortMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));

        // A grid tap replaces the top-level choice with the sub-category's id and name; the
        // position argument is not used.
        mTypeMasterCategoryAdapter.setOnViewClick(new TypeMasterCategoryAdapter.onViewClick() {
            @Override
            public void onClick(int id, String name,int position) {
                gameId=id;
                className=name;
            }
        });
    }

    //初始化一级分类列表
    private void initCat1() {
        mTypeCategoryAdapter = new TypeCategoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewOne.setLayoutManager(layoutManager);
        mRecyclerViewOne.setAdapter(mTypeCategoryAdapter);
        mTypeCategoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Tapping a row selects that top-level category itself, so confirming without a
                // grid tap sends the category's own id and name.
                gameId =  gamelist.get(position).getId();
                className =  gamelist.get(position).getClassifyName();
                selectCat1(position);

            }
        });
    }

    private void selectCat1(int position) {

        List<AadmissionsClass.DataDTO.AdmissionsClassListDTO> data = mTypeCategoryAdapter.getData();
        // Clears every flag first so only one row ends up marked; for example, tapping row 2 after
        // row 0 leaves only row 2 selected.
        for (AadmissionsClass.DataDTO.AdmissionsClassListDTO item:data){
            item.setSelect(false);
        }
        data.get(position).setSelect(true);

        mTypeCategoryAdapter.notifyDataSetChanged();

        // Replaces the grid's data with the selected category's child list and redraws it.
        mTypeMasterCategoryAdapter.setData(data.get(position).getGetAdmissionsClassDto());
        mTypeMasterCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Handles both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_cancel,R.id.tv_sure})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_sure) {
            // A null or empty name blocks confirmation with a toast and keeps the screen open.
            if(TextUtils.isEmpty(className)){
                ToastUtil.toastShortMessage("请点击选中你需要的分类");
                return;
            }
            // The int id becomes a long through its string form, so 42 becomes 42L; the event
            // carries the code 500690, the name and that id.
            EventBus.getDefault().post(new MessageEvent(500690, className, Long.parseLong(String.valueOf(gameId))));
            finish();

        }
    }
    /**
     * clear cancels the subscriptions it holds but keeps the container usable for later additions.
     */
    public void dispose() {
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }
    /**
     * A null disposable is ignored, and the container is created on first use.
     */
    protected void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callbacks do not update the adapters after the
        // activity is gone.
        dispose();
    }
}
