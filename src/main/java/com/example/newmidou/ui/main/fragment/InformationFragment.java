/*
 * Shows a paged, two-column list of admissions items filtered by a city name, a category value
 * (gameId) and a category label chosen in a picker. On first setup it checks phone-state and
 * location permissions and takes one location fix, whose city becomes the filter for the first
 * page. The presenter's callbacks fill the list, store the user's audit status and build the
 * two-level category picker. Refresh, load-more and the filter clicks all change the shared fields
 * pageNumber, gameId and provice, then call setInfoList. showAadmissionsList uses pageNumber to
 * decide whether to replace or extend the list. The release button needs a login, storage and
 * camera permissions, and an audit status of 2.
 */
package com.example.newmidou.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.newmidou.R;
import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.News.activity.InformationReleaseActivity;
import com.example.newmidou.ui.News.activity.TypeActivity;
import com.example.newmidou.ui.main.View.InformationView;
import com.example.newmidou.ui.main.adapter.InfomationNewsListAdapter;
import com.example.newmidou.ui.main.adapter.InformationAdapter;
import com.example.newmidou.ui.main.presenter.InformationPresenter;
import com.example.newmidou.ui.search.activity.SearchInfoActivity;
import com.example.newmidou.utils.LocationUtil;
import com.example.newmidou.utils.PickerUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.DialogLoading;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

//资讯
@CreatePresenter(presenter = {InformationPresenter.class})
public class InformationFragment extends MBaseFragment<InformationPresenter> implements InformationView {

    @BindView(R.id.tv_info_address)
    TextView mTvInfoAddress;
    @BindView(R.id.tv_info_type)
    TextView mTvInfoType;
    // First-level category names for the picker. Index i matches gamalist.get(i).
    private ArrayList<String> options1Items = new ArrayList<>();
    // Second-level names, one inner list per first-level index, kept parallel to options1Items.
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OptionsPickerView mHobbyPickerView;
    // Category value sent with every list request. image_shop sets it to 1 and image_other sets it
    // to 2.
    private int gameId = 1;
    // Category tree from the last "ok" class response, which is replaced on each delivery.
    private List<AadmissionsClass.DataDTO.AdmissionsClassListDTO> gamalist = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefreshView;
    InfomationNewsListAdapter mInfomationNewsListAdapter;
    private int pageSize = 10;
    // Page currently requested. It is 1 after any refresh or filter change and goes up by one on
    // load-more.
    private int pageNumber = 1;
    // The same instance is handed to the adapter in firstInit, so it must be changed in place and
    // followed by a notify call, never reassigned.
    private List<AdmissionsList.DataDTO> mDataDTOS;
    // Last location fix, which stays null until the first location callback. tv_dangqian relies on
    // it.
    AMapLocation mAMapLocation;
    // Holds a city name, taken from the location fix or from the address picker, and is passed as
    // the province argument of every request.
    private String provice;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.image_info_fabu)
    ImageView mImageViewFabu;

    // Result code for the location and phone-state request, handled by onRequestPermissionsResult.
    private static final int REQUEST_CODE_PERMISSION = 10002;
    // Result code for the storage and camera request that the release button makes.
    private static final int REQUEST_CODE_PERMISSION_FABU = 10003;

    @BindView(R.id.tv_dangqian)
    TextView mTvDangqian;
    DialogLoading mDialogLoading;
    private InformationAdapter mInformationAdapter;
    @Override
    protected int getViewId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    // Needs mInfomationNewsListAdapter, which firstInit creates; if this runs before it,
    // setOnItemClickListener throws a NullPointerException.
    @Override
    protected void initListener() {
        mRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes showAadmissionsList clear the old items before adding the
                // new ones.
                pageNumber = 1;
                setInfoList(pageSize,pageNumber,"",gameId,provice);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request. A non-"ok" response rolls it back, so the same
                // page is asked for again.
                pageNumber++;
                setInfoList(pageSize,pageNumber,"",gameId,provice);
            }
        });
        mInfomationNewsListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position indexes mDataDTOS directly because the adapter shows that same
                // list.
                InfoDetailActivity.open(mContext,mDataDTOS.get(position).getId());
            }
        });
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // Created before the adapter so the adapter and the fragment share one list.
        mDataDTOS = new ArrayList<>();
        // Must exist before requestPermission, which shows it when permission is already held.
        mDialogLoading = new DialogLoading(mContext);
        requestPermission();
        // Its response arrives in showUserAuthDto, which sets isAudit for the release button.
        getPresenter().getPersonalCenterInfo();
        mInfomationNewsListAdapter = new InfomationNewsListAdapter(mDataDTOS);
        mRecyclerView.setAdapter(mInfomationNewsListAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mImageViewFabu.setVisibility(View.VISIBLE);
    }

    // key is always "" in this class. value is the category, and province carries a city name.
    private void setInfoList(int pageSize,int pageNumber,String key,int value,String province) {
        getPresenter().getAdmissionsList(pageSize,pageNumber,key,value,province);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a fixed default label until a city is known; otherwise it shows provice again each
        // time the fragment resumes.
        if(TextUtils.isEmpty(provice))mTvInfoAddress.setText("东莞市");
        else mTvInfoAddress.setText(provice);
    }

    private void requestPermission() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If any of the three permissions is missing, only the prompt is shown here, and the
        // lookup continues in onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            // Dismissed by showAadmissionsList or showErrorMessage after the request, or by the
            // null branch below.
            mDialogLoading.show();
            LocationUtil.get().getLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Stopping on the first callback limits this to a single fix.
                    LocationUtil.get().stopLocation();
                    if (aMapLocation != null) {
                        mAMapLocation = aMapLocation;
                        provice = aMapLocation.getCity();
                        mTvInfoAddress.setText(aMapLocation.getCity());
                        // Requests page 1 directly without touching pageNumber, which is already 1
                        // on first setup.
                        setInfoList(pageSize,1,"",gameId,aMapLocation.getCity());
                    } else {
                        mDialogLoading.dismiss();
                        mContext.showToast("您未打开定位权限，请前往打开定位权限");
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Repeats the same single-fix location lookup once the location prompt returns. A null fix
        // only closes the loading dialog and shows a toast.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            mDialogLoading.show();
            LocationUtil.get().getLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    LocationUtil.get().stopLocation();
                    if (aMapLocation != null) {
                        mAMapLocation = aMapLocation;
                        provice = aMapLocation.getCity();
                        mTvInfoAddress.setText(aMapLocation.getCity());
                        setInfoList(pageSize,1,"",gameId,aMapLocation.getCity());
                    }else {
                        mDialogLoading.dismiss();
                        mContext.showToast("您未打开定位权限，请前往打开定位权限");
                    }
                }
            });
        } else if(requestCode == REQUEST_CODE_PERMISSION_FABU && grantResults.length > 0){
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) return;
            }
            requestPermissionTwo();
        }
    }

    // Stays 0 until showUserAuthDto succeeds; only 2 opens the release screen.
    private int isAudit;
    // Checks storage and camera permissions. If they are missing it prompts, and
    // onRequestPermissionsResult calls this again once all are granted. If they are held, it opens
    // the release screen or shows a toast about missing verification.
    private void requestPermissionTwo() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION_FABU, perms);
        } else {
            if(isAudit ==2)InformationReleaseActivity.open(mContext,0);
            else ToastUtil.toastShortMessage("您还未进行资质认证");
        }
    }

    @OnClick({R.id.image_info_fabu,R.id.image_other,R.id.image_shop,R.id.layout_info_address,R.id.layout_info_search,R.id.layout_info_type,R.id.tv_dangqian})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_shop:
                // Switching the category resets pageNumber so the response replaces the list
                // instead of appending to it.
                gameId = 1;
                pageNumber = 1;
                setInfoList(pageSize,1,"",1,provice);
                break;
            case R.id.image_other:
                gameId = 2;
                pageNumber = 1;
                setInfoList(pageSize,1,"",2,provice);
                break;
            case R.id.tv_dangqian:
                // 定位结果尚未返回时不处理
                if (mAMapLocation != null) {
                    provice = mAMapLocation.getCity();
                    mTvInfoAddress.setText(mAMapLocation.getCity());
                    pageNumber = 1;
                    setInfoList(pageSize,1,"",gameId,mAMapLocation.getCity());
                }
                break;
            case R.id.image_info_fabu:
                // The login flag is read from Hawk and defaults to false, so a missing key sends
                // the user to LoginActivity.
                if(Hawk.get("is_login",false)){
                    requestPermissionTwo();
                }else {
                    LoginActivity.open(mContext);
                }
                break;
            case R.id.layout_info_type:
                TypeActivity.open(mContext);
                break;
            case R.id.layout_info_search:
                startActivity(new Intent(mContext, SearchInfoActivity.class));
                break;
            case R.id.layout_info_address:
                // Only the picked city's name is used as the filter; the province and county names
                // are read and then discarded.
                PickerUtils.getInstance().pickerAddress(mContext, new PickerUtils.onCallBackAddress() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        province.getName();
                        city.getName();
                        county.getName();
                        provice = city.getName();
                        mTvInfoAddress.setText(city.getName());
                        pageNumber = 1;
                        setInfoList(pageSize,1,"",gameId,provice);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only events with this code are handled, and their message text becomes the category
        // label.
        if(messageEvent.getCode() == 500690){
            mTvInfoType.setText(messageEvent.getMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String errorMsg) {
        // Ends the loading dialog and the refresh indicator on any error so they do not keep
        // spinning.
        mDialogLoading.dismiss();
        mRefreshView.finishRefresh();
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public void showErrorMessage(String errorMsg, String code, boolean isShowErrorPage) {

    }

    @Override
    public void showAadmissionsClass(AadmissionsClass aadmissionsClass) {
        // gamalist is replaced only on "ok". A null child list leaves it empty rather than failing
        // here.
        if (aadmissionsClass.getMessage().equals("ok")) {
            gamalist.clear();
            if (aadmissionsClass.getData().getAdmissionsClassList() != null) {
                gamalist.addAll(aadmissionsClass.getData().getAdmissionsClassList());
            }
            setSkillData();
        }
    }

    @Override
    public void showAadmissionsList(AdmissionsList admissionsList) {
        // Both indicators are stopped before the result is checked, so they end on success and on
        // failure alike.
        mDialogLoading.dismiss();
        mRefreshView.finishRefreshLoadingMore();
        if(admissionsList.getMessage().equals("ok")){
            // Page 1 replaces the items and later pages append. For example, a refresh gives 10
            // items and one load-more gives 20.
            if(pageNumber == 1)mDataDTOS.clear();
            mDataDTOS.addAll(admissionsList.getData());
            mInfomationNewsListAdapter.notifyDataSetChanged();
            mRefreshView.finishRefreshLoadingMore();
            // An empty page still counts as success, so pageNumber keeps its new value and only a
            // toast is shown.
            if(admissionsList.getData().size()<=0)ToastUtil.toastShortMessage("暂无更多内容");
            mLlEmpty.setVisibility(View.GONE);
        }else {
            // A failed load-more page is asked for again on the next pull.
            if(pageNumber > 1)pageNumber--;
            ToastUtil.toastShortMessage(admissionsList.getMessage());
        }

    }

    @Override
    public void showUserAuthDto(MineUser mineUser) {
        if(mineUser.getMessage().equals("ok")){
            isAudit = mineUser.getData().getAuthStatus(); // 认证状态，2 表示已通过认证
        }else {
            ToastUtil.toastShortMessage(mineUser.getMessage());
        }
    }

    /**
     * 分类二级联动选择器
     */
    public void initSkillSelector() {
        Log.i("olj", "____" + options2Items.toString());

        mHobbyPickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (gamalist.get(options1).getGetAdmissionsClassDto().size() == 0 || gamalist.get(options1).getGetAdmissionsClassDto() == null) {
                    mTvInfoType.setText(gamalist.get(options1).getClassifyName());
                } else {
                    mTvInfoType.setText(gamalist.get(options1).getGetAdmissionsClassDto().get(options2).getClassifyName());
                }
                pageNumber = 1;
                setInfoList(pageSize,1,"",gameId,provice);
            }
        })
                .setDecorView((RelativeLayout) mContext.findViewById(R.id.activity_rootview))
                .setTitleText("请选择分类")
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
                .setContentTextSize(18).setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .build();
        mHobbyPickerView.setPicker(options1Items, options2Items);
    }

    // Adds each gamalist item's name to options1Items and its children's names, as one inner list,
    // to options2Items, which keeps the indexes aligned. It then rebuilds the picker from both
    // lists.
    private void setSkillData() {//设置分类选项数据
        ArrayList<String> tempItems = null;
        for (int i = 0; i < gamalist.size(); i++) {
            options1Items.add(gamalist.get(i).getClassifyName());
            List<AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO> dtoList= gamalist.get(i).getGetAdmissionsClassDto();//二级分类
            tempItems = new ArrayList<>();
            for (int j = 0; j < dtoList.size(); j++) {
                tempItems.add(dtoList.get(j).getClassifyName());
            }
            options2Items.add(tempItems);
        }
        Log.i("olj", "____" + options2Items.toString());
        //分类选项的选择器
        initSkillSelector();
    }

}
