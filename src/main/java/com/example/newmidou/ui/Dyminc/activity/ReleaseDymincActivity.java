/*
 * Lets the user publish a post made of up to nine pictures or exactly one video, uploading the
 * chosen media through QiniuUtils before sending the post through the presenter. init opens the
 * media picker at once; onActivityResult uploads what was picked, and initDetailPics puts the
 * returned URLs into the grid and also requests a location to fill address. For a video, a cover
 * frame is saved and uploaded after the video, and the player is sized from the width and height
 * carried in the video URL. vedioStuda is shared state across these steps: 0 for nothing uploaded,
 * 1 after pictures, 2 after a video and its cover. Tapping tv_right builds the URL payload and
 * post type; a server reply of "ok" posts a refresh event and closes the screen.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Dyminc.adapter.ReleaseDymincAdapter;
import com.example.newmidou.ui.Dyminc.presenter.ReleaseDymincPresenter;
import com.example.newmidou.ui.Dyminc.view.ReleaseDymincView;
import com.example.newmidou.ui.main.adapter.GridViewAddImgesAdpter;
import com.example.newmidou.utils.BitmapUtils;
import com.example.newmidou.utils.LocationUtil;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.example.newmidou.utils.RealPathFromUriUtils;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = ReleaseDymincPresenter.class)
public class ReleaseDymincActivity extends MBaseActivity<ReleaseDymincPresenter> implements ReleaseDymincView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.gv_image)
    NGridView gvImage;
    @BindView(R.id.video_player)
    RotateVideoView videoPlayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    BGButton tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_video)
    FrameLayout rlVideo;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.release_same_city_check_box)
    CheckBox releaseSameCityCheckBox;
    @BindView(R.id.fl_city_release)
    FrameLayout flCityRelease;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Uploaded URLs shown in the grid, including the video URL after a video upload; entries equal
     * to "no pic" are treated as placeholders and skipped or stripped.
     */
    private List<String> datas;
    private GridViewAddImgesAdpter mGridViewAddImgesAdpter;
    private ReleaseDymincAdapter releaseDymincAdapter;
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 1001;
    int type;
    /**
     * videoUrl is the uploaded video, url the payload sent on publish, address the area name from
     * the last location fix, and thumbnail the uploaded video cover URL.
     */
    private String videoUrl,address,url,thumbnail;
    /**
     * Upload state: 0 nothing uploaded or after a delete, 1 pictures uploaded, 2 video and cover
     * uploaded; the video picker branch refuses a new video while it is 1.
     */
    private int vedioStuda = 0;

    /**
     * The type value travels in the bundle under "type" and is read back in onGetBundle.
     */
    public static void open(MBaseActivity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activity.startActivity(bundle, ReleaseDymincActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt("type");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        datas = new ArrayList();
        mGridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, mContext);
        gvImage.setAdapter(mGridViewAddImgesAdpter);
        initDetailPics(datas);
        // The picker opens as soon as the screen initialises, allowing up to 9 items.
        PictureUtils.openAluamAll(this, REQUEST_CODE_CHOOSE_COMMENT, 9);
    }

    /**
     * Strips "no pic" placeholders, appends the new URLs, refreshes the grid, then starts a
     * location request whose callback fills address; this runs on every successful upload, not
     * only at start.
     */
    private void initDetailPics(List<String> picture) {

        //去除假图片
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals("no pic")) {
                datas.remove(i);
                // Stepping the index back after a removal keeps the element that shifted into slot
                // i from being skipped.
                i--;
            }
        }
        //把七牛返回的图片对象添加
        datas.addAll(picture);

        for (int i = datas.size(); i < (datas.size() >= 3 ? 9 : 3); i++) {
        }
        mGridViewAddImgesAdpter.setData(datas);
        mGridViewAddImgesAdpter.notifyDataSetChanged();
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only one fix is wanted, so updates stop at the first callback; it also hides any
                // loading dialog still showing.
                LocationUtil.get().stopLocation();
                dismissLoading();
                if (aMapLocation != null) {
                    // The AOI name becomes the address sent with a same-city post.
                    address=aMapLocation.getAoiName();
                } else {
                    mContext.showToast("您未打开定位权限，请前往打开定位权限");

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_release_dyminc;
    }

    @Override
    protected void initListener() {
        // Tapping any grid cell goes through the permission check before the picker can open
        // again.
        mGridViewAddImgesAdpter.setCallBack(new GridViewAddImgesAdpter.ItemClickCallBack() {
            @Override
            public void onClickListener(int position) {
                requestPermissionsMain();
            }
            @Override
            public void onDeleteListener(int position) {
                // Deleting the video's entry clears videoUrl and its cover, so publishing falls back
                // to the picture list. Any delete resets the upload state to 0.
                if (datas.get(position).equals(videoUrl)) {
                    videoUrl = null;
                    thumbnail = null;
                }
                datas.remove(position);
                mGridViewAddImgesAdpter.notifyDataSetChanged();
                vedioStuda=0;
            }
        });
    }

    /**
     * Joins picture URLs with ";", skipping placeholders and the video URL; returns null when none
     * remain. Example: ["a", "no pic", "b"] gives "a;b".
     */
    private String getPicsParmas(List<String> datas){
        String parmer=null;
        for (String data:datas){
            if (!data.equals("no pic")&&!data.equals(videoUrl)){
                 if (parmer==null){
                     parmer=data;
                 }else {
                     parmer=parmer+";"+data;
                 }
            }
        }
        return parmer;
    }



    /**
     * Post type sent to the presenter: 1 for text, 2 for pictures, 3 for video.
     */
    int posType;
    @OnClick({R.id.iv_back, R.id.tv_right,R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String cpmment = etContent.getText().toString();
                if (vedioStuda==1){
                    posType=2;
                }else if (vedioStuda==2){
                    posType=3;
                }else if (!CheckUtil.isNull(cpmment)&&vedioStuda==0){
                    posType=1;
                }
                // The final type depends only on whether a video URL exists: without one the
                // picture list becomes the payload with type 2, with one the video URL is sent
                // with type 3.
                if (CheckUtil.isNull(videoUrl)){
                    url=getPicsParmas(datas);
                    posType=2;
                    Log.i("olj",url+"___44444___"+posType);
                }else {
                    url=videoUrl;
                    posType=3;
                    Log.i("olj",url+"___33333___"+posType);
                }
                // StringUtils.isEmpty is true for null too, so a grid with no pictures and no
                // video stops here with a toast.
                if (StringUtils.isEmpty(url)){
                    ToastUtil.toastShortMessage("请上传视频或图片");
                    return;
                }else {
                    Log.i("olj",url+"___555555___"+posType);
                }
                if (!releaseSameCityCheckBox.isChecked()) {
                    showLoading();
                    // Without the same-city box checked, address, latitude and longitude are sent
                    // as empty strings.
                    getPresenter().getaddDynamic(posType, mEtTitle.getText().toString(), cpmment,
                            url, "","", "",thumbnail);
                } else {
                    showLoading();
                    // The same-city post takes a fresh fix for coordinates, while address still
                    // comes from the lookup made in initDetailPics and may not be set yet if that
                    // callback has not arrived.
                    LocationUtil.get().getLocation(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            LocationUtil.get().stopLocation();
                            // Without a fix nothing is sent, as the same-city post needs one.
                            if (aMapLocation == null) {
                                dismissLoading();
                                mContext.showToast("您未打开定位权限，请前往打开定位权限");
                                return;
                            }
                            // Coordinates are sent as their decimal string form, for example 31.2
                            // becomes "31.2".
                            getPresenter().getaddDynamic(posType, mEtTitle.getText().toString(),
                                    cpmment, url, address, aMapLocation.getLatitude()+"",
                                    aMapLocation.getLongitude()+"",thumbnail);
                        }
                    });
                }

                break;
            case R.id.iv_back:
               finish();
                break;
            // Removes only the video entry and resets video state, so the grid can take new media;
            // the player is released so it stops showing the old video.
            case R.id.iv_delete:
                datas.remove(videoUrl);
                videoUrl = null;
                thumbnail = null;
                vedioStuda = 0;
                videoPlayer.release();
                mGridViewAddImgesAdpter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showRelease(Basemodel dto) {
        dismissLoading();
        // Only an exact "ok" message counts as success; any other message is shown to the user as
        // it is.
        if (dto.getMessage().equals("ok")) {
            showToast("发布成功");
            // Event code 500001 signals listeners elsewhere that a post was added and their lists
            // should reload.
            EventBus.getDefault().post(new MessageEvent(500001, "发布成功，刷新列表"));
            finish();

        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied; an ordinary
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("申请获取相关权限")
                    .setPositiveButton(getString(R.string.comfir))
                    .setNegativeButton(getString(R.string.cancle))
                    .build()
                    .show();
        }
    }

    /**
     * EasyPermissions calls this again once all permissions for REQUEST_CODE_PERMISSION are
     * granted, so the picker opens after the grant without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void requestPermissionsMain() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限",
                    REQUEST_CODE_PERMISSION, perms);
        } else if (datas.size() > 0 && datas.get(0).contains("_w") && datas.get(0).contains("_h")) {
            showToast("只能上传一段视频");
        } else {
            PictureUtils.openAluamAll(this, REQUEST_CODE_CHOOSE_COMMENT, 9);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private static final int REQUEST_CODE_PERMISSION = 10003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns without touching the grid or upload state.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //选择照片
            case REQUEST_CODE_CHOOSE_COMMENT: {
                // Only the first selected item's path decides whether the whole pick is handled as
                // a video.
                if (PictureSelector.obtainMultipleResult(data).get(0).getPath().contains(".mp4") || PictureSelector.obtainMultipleResult(data).get(0).getPath().contains("media")) {
                    // A video is accepted only into an empty grid, since pictures and a video
                    // cannot be mixed in one post.
                    if (datas.size() > 0) {
                        showToast("视频与图片不能同时上传");
                    } else if (vedioStuda == 1) {
                        showToast("最多只能上传一段视频");
                    } else {
                        String videoPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(mContext, Uri.parse(videoPath));
                        Bitmap videoCover = media.getFrameAtTime();
                        String filePath = "dynamic_cover";
                        String imgPath = BitmapUtils.saveBitmap(filePath, videoCover);
                        // Builds the size suffix given with the upload, for example a 1080x1920
                        // frame gives "/_w1080/_h1920"; the returned URL is parsed for these
                        // numbers later.
                        String wishHeight = "/_w" + media.getFrameAtTime().getWidth() + "/_h" + media.getFrameAtTime().getHeight();
                        try {
                            media.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showLoading(true);
                        //视频真实路径
                        String videos = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(videoPath));
                        if (StringUtils.isEmpty(videos)) {
                            videos = videoPath;
                        }
                        //上传视频
                        QiniuUtils.uploadFile(videos, wishHeight, new QiniuUtils.onUploadImageCallBack() {
                            @Override
                            public void onResult(List<String> list) {
                                videoUrl = list.get(0);
                                videoPlayer.release();
                                // Puts the video URL into the grid list, which is why
                                // getPicsParmas and the picker check must recognise it.
                                initDetailPics(list);
                                //上传视频封面
                                QiniuUtils.uploadFile(imgPath, "", new QiniuUtils.onUploadImageCallBack() {
                                    @Override
                                    public void onResult(List<String> list) {
                                        dismissLoading();
                                        thumbnail = list.get(0);
                                        vedioStuda = 2;
                                        RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                                        controller.setTitle("");
                                        videoPlayer.setUrl(videoUrl);
                                        videoPlayer.setVideoController(controller);
                                        GlideUtil.loadPicture(thumbnail, controller.getThumb());
                                        // Reads the size back out of the URL: for
                                        // ".../_w1080/_h1920" the width is the text between "/_w"
                                        // and the last "/_h" (1080), and the height is everything
                                        // after "/_h" (1920), so the URL must end with the height.
                                        int videoWidth = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_w") + 3, videoUrl.lastIndexOf("/_h")));
                                        int videoHeight = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_h") + 3));
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();

                                        // A portrait video gets a fixed 480x700 pixel box; a
                                        // landscape one fills the width with height (screen width
                                        // − 80) × height / width, for example a 1080-pixel screen
                                        // and a 1920x1080 video give 1000 × 0.5625 = 562.
                                        if (videoHeight > videoWidth) {
                                            params.width = 480;
                                            params.height = 700;
                                            videoPlayer.setScreenScale(5);
                                        } else {
                                            videoPlayer.setScreenScale(0);
                                            DisplayMetrics dm = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                                            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                            params.height = (int) ((dm.widthPixels - 80) * ((float) videoHeight / videoWidth));
                                        }
                                        videoPlayer.setLayoutParams(params);
                                        //删除视频封面
                                        BitmapUtils.deleteFile(filePath);
                                        //清理缓存
                                        PictureUtils.clearCache(mContext);
                                    }

                                    @Override
                                    public void onError() {
                                        dismissLoading();
                                        showToast("上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                dismissLoading();
                                showToast("上传失败");
                            }
                        });
                    }
                } else {
                    // Pictures are uploaded from their compressed copies, not from the original
                    // files.
                    List<String> path = new ArrayList();
                    for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                        path.add(localMedia.getCompressPath());
                    }
                    showLoading(true);
                    //上传图片
                    QiniuUtils.uploadFileList(path, new QiniuUtils.onUploadImageCallBack() {
                        @Override
                        public void onResult(List<String> list) {
                            // Setting the state to 1 marks pictures as present, which blocks
                            // adding a video in later picks.
                            vedioStuda=1;
                            dismissLoading();
                            initDetailPics(list);
                            PictureUtils.clearCache(mContext);
                        }

                        @Override
                        public void onError() {
                            dismissLoading();
                            showToast("上传失败");
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showErrorMessage(String msg, String error, boolean showException) {

    }

    @Override
    public void hideLoading() {

    }
}
