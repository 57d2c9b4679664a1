/*
 * Screen for creating or editing a post with a cover grid of images or one video, a category,
 * city, detail address, phone, title and rich-text body. Media picked from the gallery is uploaded
 * right away, and the grid list mTopPics holds the returned URLs padded with "no pic"
 * placeholders, while videoUrl and vedioStuda track whether a video occupies it. On submit the
 * form is checked field by field and one location fix is taken; then the presenter saves a new
 * post when id is 0 or changes the existing one otherwise. In edit mode the presenter's details
 * reply refills the form, and its category list reply builds a two-level picker. Permission
 * prompts go through EasyPermissions, which stores which picker to open once access is granted.
 */
package com.example.newmidou.ui.News.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.News.presenter.InfoReleasePresenter;
import com.example.newmidou.ui.News.view.InfoReleaseView;
import com.example.newmidou.ui.main.dialog.TypeDialog;
import com.example.newmidou.ui.user.adapter.AuthSkillImageAdapter;
import com.example.newmidou.utils.BitmapUtils;
import com.example.newmidou.utils.LocationUtil;
import com.example.newmidou.utils.PickerUtils;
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
import com.norsarix.library.widget.NGridView;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 资讯发布
 */
@CreatePresenter(presenter = InfoReleasePresenter.class)
public class InformationReleaseActivity extends MBaseActivity<InfoReleasePresenter> implements InfoReleaseView, EasyPermissions.PermissionCallbacks {

    /**
     * Request code for a single image picked to insert into the rich-text body;
     * onPermissionsGranted also uses it when chooseType is not 1.
     */
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE = 1000;
    /**
     * Request code for the cover grid picker, whose result may be images or one video.
     */
    private static final int REQUEST_CODE_CHOOSE_COMMENT = 1001;
    private static final int REQUEST_CODE_CHOOSE_COMMENT_IMAGE_1 = 1005;
    /**
     * Request code passed to EasyPermissions for the storage and camera prompt.
     */
    private static final int REQUEST_CODE_PERMISSION = 10003;
    /**
     * City text from the address picker or from loaded details; it is sent as the city, separate
     * from the detail address typed in mEtAddress.
     */
    private String address;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_video)
    FrameLayout rlVideo;
    @BindView(R.id.gv_top)
    NGridView mNGridView;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address_detail)
    EditText mEtAddress;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.video_player)
    RotateVideoView videoPlayer;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.editor)
    RichEditor editor;
    private OptionsPickerView mHobbyPickerView;
    private AuthSkillImageAdapter topImageAdapter;
    /**
     * Starts this screen with the post id in the bundle; 0 opens a blank form for a new post, and
     * any other value loads that post for editing.
     */
    public static void open(MBaseActivity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        activity.startActivity(bundle, InformationReleaseActivity.class);
    }

    /**
     * Holds the URL of the most recent image inserted into the body.
     */
    private String coverImg = "";

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_information_release;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a launch without an id is treated as
        // a new post.
        id = bundle.getInt("id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("资讯发布");
        // The grid list starts empty, so initTopPics fills it with three placeholder slots before
        // the adapter first draws.
        mTopPics = new ArrayList<>();
        topImageAdapter = new AuthSkillImageAdapter(mContext, mTopPics, true);
        mNGridView.setAdapter(topImageAdapter);
        initTopPics(mTopPics);
        editor.setEditorFontSize(16);
        editor.setEditorHeight(300);//设置编辑器的高度
        editor.setVerticalScrollBarEnabled(true);//是否显示垂直滚动条
        editor.setEditorFontColor(ContextCompat.getColor(InformationReleaseActivity.this, R.color.text_222222));//设置编辑器字体颜色
        editor.setPadding(15, 15, 15, 15);//设置内边距
        editor.setPlaceholder("请输入正文");
        editor.setInputEnabled(true);
        editor.setVerticalScrollBarEnabled(true);
        // A nonzero id means editing: the button text changes and the existing post is requested,
        // and showDetails fills the form when it arrives.
        if (id != 0) {
            mTvSubmit.setText("确认修改");
            getPresenter().getAdmissionsDetails(id);
        } else {
            mTvSubmit.setText("立即发布");
        }
    }

    @Override
    protected void initListener() {
        // Lets the editor scroll inside the page: while it has content to scroll in either
        // direction, the parent is told not to intercept the gesture, and that hold is lifted on
        // ACTION_UP. Returning false leaves the event to the editor itself.
        editor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (editor.canScrollVertically(1) ||
                        editor.canScrollVertically(-1)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        topImageAdapter.setCallBack(new AuthSkillImageAdapter.ItemClickCallBack() {
            @Override
            public void onClickListener(int position) {
                // Any tap on a grid cell opens the grid picker; the true flag makes
                // requestPermissionsMain count free slots.
                requestPermissionsMain(1, true);
            }

            @Override
            public void onDeleteListener(int position) {
                // Deleting the video cell also clears videoUrl, so submission and getPicsParmas
                // stop treating it as the video.
                if (mTopPics.get(position).equals(videoUrl)) {
                    videoUrl = null;
                }
                mTopPics.remove(position);
                // A placeholder is appended for each removal so the grid keeps its slot count,
                // e.g. [a, b, no pic] minus a gives [b, no pic, no pic].
                mTopPics.add("no pic");
                topImageAdapter.notifyDataSetChanged();
                // Resetting the media state after any deletion lets a new video be chosen.
                vedioStuda = 0;
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events with this code set the category: the message becomes its label and gameId
        // becomes the category id sent on submit.
        if (event.getCode() == 500690) {
            mTvType.setText(event.getMessage());
            gameId = event.getGameId();
        }
    }

    @OnClick({R.id.fl_type, R.id.iv_chooseImage, R.id.tv_submit, R.id.fl_city})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fl_type:
                // classType 1 labels the post as a merchant activity; any other value labels it as
                // recruitment.
                TypeDialog mTypeDialog = new TypeDialog(mContext, new TypeDialog.onclickListener() {
                    @Override
                    public void onclick(int classtype) {
                        classType = classtype;
                        if (classtype == 1) {
                            mTvType.setText("商家活动");
                        } else {
                            mTvType.setText("招贤纳士");
                        }
                    }
                });
                mTypeDialog.show();
                break;
            case R.id.iv_chooseImage:
                // Type 2 opens the single-image picker for inserting into the body.
                requestPermissionsMain(2, false);
                break;
            case R.id.tv_submit:
                sumitInfo();
                break;
            case R.id.fl_city:
                // The picked province, city and county names are joined without separators into
                // address, which is sent as the city field.
                PickerUtils.getInstance().pickerAddress(mContext, new PickerUtils.onCallBackAddress() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        address = province.getName() + city.getName() + county.getName();
                        mTvCity.setText(address);
                    }
                });
                break;
        }
    }

    //提交
    private void sumitInfo() {
        editor.setFocusable(true);
        editor.setFocusableInTouchMode(true);
        editor.requestFocus();
        String title = mEtTitle.getText().toString();
        String phone = mEtPhone.getText().toString();
        // This local shadows the field of the same name: it is the typed detail address, while
        // InformationReleaseActivity.this.address is the picked city, and both go to the presenter
        // in that order.
        String address = mEtAddress.getText().toString();
        String content = editor.getHtml();
        // Checks run in a fixed order and stop at the first failure with its own toast: media,
        // category, city, detail address, phone, title, then body. A grid holding only the video
        // yields null from getPicsParmas, so videoUrl alone satisfies the first check.
        if (getPicsParmas(mTopPics) == null && TextUtils.isEmpty(videoUrl)) {
            ToastUtil.toastShortMessage("请上传展示图或一段视频");
            return;
        }
        if (TextUtils.isEmpty(mTvType.getText().toString())) {
            ToastUtil.toastShortMessage("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(mTvCity.getText().toString())) {
            ToastUtil.toastShortMessage("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(mEtAddress.getText().toString())) {
            ToastUtil.toastShortMessage("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtil.toastShortMessage("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(mEtTitle.getText().toString())) {
            ToastUtil.toastShortMessage("请输入标题");
            return;
        }
        if (CheckUtil.isNull(content)) {
            showToast("请编辑文章内容");
            return;
        }
        showLoading();
        // Submission waits for one location fix. Location is stopped on the first callback, so
        // only that fix is used. A null or failed fix aborts with a toast and sends nothing.
        LocationUtil.get().getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LocationUtil.get().stopLocation();
                dismissLoading();
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    showToast("无法获取定位信息，请前往权限中心打开定位权限");
                    return;
                }
                // The post type is chosen by precedence: 3 when a video was uploaded, 2 when the
                // HTML contains the substring img anywhere, otherwise 1 for text only.
                if (!CheckUtil.isNull(videoUrl)) {
                    articleInfoType = 3;
                } else if (content.contains("img")) {
                    articleInfoType = 2;
                } else {
                    articleInfoType = 1;
                }
                locLng = aMapLocation.getLongitude();
                locLat = aMapLocation.getLatitude();
                // id 0 creates a new post; any other id updates that post with the same fields.
                // gameId is cast to int, so -1 is sent when neither the event nor the picker set
                // it.
                if (id == 0) {
                    getPresenter().getSaveAdmissions(articleInfoType, (int) gameId, videoUrl, InformationReleaseActivity.this.address, address, locLng,
                            locLat, getPicsParmas(mTopPics), phone, title, getNewContent(content), classType);
                } else {
                    getPresenter().getChangeAdmissions(id, articleInfoType, (int) gameId, videoUrl, InformationReleaseActivity.this.address, address, locLng,
                            locLat, getPicsParmas(mTopPics), phone, title, getNewContent(content), classType);
                }
            }
        });
    }

    /**
     * Parses the body HTML with Jsoup and gives every img tag width 100% and height auto.
     * Jsoup.parse wraps fragments in a full html, head and body document, and toString returns
     * that whole document. Input that CheckUtil judges null or empty returns an empty string.
     */
    private String getNewContent(String htmltext) {
        if (CheckUtil.isNull(htmltext)) return "";
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Backing list for the cover grid: uploaded URLs followed by "no pic" placeholders. The
     * adapter was given this list, and every change here is followed by notifyDataSetChanged.
     */
    private List<String> mTopPics;

    //初始化封面图
    private void initTopPics(List<String> list) {
        // Placeholders are stripped first so new URLs land after real entries, then the list is
        // padded back to at least three. Example: [a, no pic, no pic] plus [b] becomes [a, b, no
        // pic]; four URLs added to an empty list leave four entries and no placeholder. Index i
        // only advances when nothing was removed, since a removal shifts the next element into i.
        for (int i = 0; i < mTopPics.size(); ) {
            if (mTopPics.get(i).equals("no pic")) {
                mTopPics.remove(i);
            } else {
                i++;
            }
        }
        mTopPics.addAll(list);
        for (int i = mTopPics.size(); i < 3; i++) {
            mTopPics.add("no pic");
        }
        topImageAdapter.notifyDataSetChanged();
    }

    /**
     * Checks storage and camera permissions first; if any is missing, the picker type is kept in
     * chooseType and the request goes out, and onPermissionsGranted opens the picker later instead
     * of this method.
     */
    private void requestPermissionsMain(int type, boolean video) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            chooseType = type;
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
        } else {
            if (type == 1) {
                // sumv counts free placeholder slots when opened from the grid, e.g. [a, no pic,
                // no pic] gives 2; it stays 0 when video is false.
                int sumv = 0;
                if (video) {
                    for (String string : mTopPics) {
                        if (string.equals("no pic")) {
                            sumv++;
                        }
                    }
                }
                // A video URL carries the /_w and /_h size suffix added at upload, so a first
                // entry containing both means the grid already holds a video and nothing more may
                // be added.
                if (mTopPics.size() > 0 && mTopPics.get(0).contains("_w") && mTopPics.get(0).contains("_h")) {
                    showToast("只能上传一段视频");
                    return;
                }
                PictureUtils.openAluamAll(this, REQUEST_CODE_CHOOSE_COMMENT, sumv);
            } else {
                PictureUtils.openAluamOne(this, REQUEST_CODE_CHOOSE_COMMENT_IMAGE);
            }
        }
    }

    /**
     * Category tree from the presenter, feeding the two-level picker.
     */
    private List<AadmissionsClass.DataDTO.AdmissionsClassListDTO> gamalist = new ArrayList<>();
    /**
     * Category id sent on submit; -1 until an event or the picker sets it.
     */
    private long gameId = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collects local paths of picked files before upload; results other than RESULT_OK are
        // ignored.
        List<String> mImageList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_COMMENT_IMAGE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        // The compressed copy is uploaded, not the original file.
                        mImageList.add(localMedia.getCompressPath());
                    }
                    showLoading();
                    QiniuUtils.uploadFileList(mImageList, new QiniuUtils.onUploadImageCallBack() {
                        @Override
                        public void onResult(List<String> list) {
                            dismissLoading();
                            coverImg = list.get(0);
                            // Only the first uploaded URL is inserted. The alt text embeds a
                            // closing quote and a style attribute so the inserted img tag gets
                            // width 100%.
                            editor.insertImage(list.get(0), list.get(0) + "\" style=\"width:100%;");
                            PictureUtils.clearCache(mContext);
                            // Both outcomes drop any pending message 1 on handler, so its generic
                            // failure toast does not follow a finished upload.
                            handler.removeMessages(1);
                        }

                        @Override
                        public void onError() {
                            dismissLoading();
                            showToast("上传失败，请重试");
                            handler.removeMessages(1);
                        }
                    });
                    break;
                case REQUEST_CODE_CHOOSE_COMMENT:
                    Log.i("olj", PictureSelector.obtainMultipleResult(data).get(0).getPath() + "___path_____");
                    // Only the first selected item decides the branch: a path containing .mp4 or
                    // media, as content URIs do, is handled as a video, and anything else falls
                    // through to the image upload below.
                    if (PictureSelector.obtainMultipleResult(data).get(0).getPath().contains(".mp4") || PictureSelector.obtainMultipleResult(data).get(0).getPath().contains("media")) {
                        // State 2 means a video was already uploaded, so a second one is refused.
                        if (vedioStuda == 2) {
                            showToast("最多只能上传一段视频");
                            return;
                        }
                        String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(mContext, Uri.parse(path));
                        // The frame from getFrameAtTime becomes the cover thumbnail, saved to a
                        // local file for a separate upload.
                        Bitmap bitmap = mmr.getFrameAtTime();
                        String filename = "dynamic_cover";
                        String bitmapfile = BitmapUtils.saveBitmap(filename, bitmap);
                        // The frame size is encoded into the upload suffix, e.g. a 1920 by 1080
                        // frame gives /_w1920/_h1080. The returned video URL is later parsed for
                        // these numbers to size the player.
                        String paramet = "/_w" + mmr.getFrameAtTime().getWidth() + "/_h" + mmr.getFrameAtTime().getHeight();
                        try {
                            mmr.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showLoading(true);
                        // A content URI is swapped for its file path when the helper resolves one;
                        // otherwise the URI string is uploaded as is.
                        String realPath = RealPathFromUriUtils.getRealPathFromUri(mContext, Uri.parse(path));
                        if (!StringUtils.isEmpty(realPath)) {
                            path = realPath;
                        }
                        // Two uploads run in sequence, the video first and then its cover frame;
                        // loading is dismissed only when the second finishes or either fails.
                        QiniuUtils.uploadFile(path, paramet, new QiniuUtils.onUploadImageCallBack() {
                            @Override
                            public void onResult(List<String> list) {
                                videoUrl = list.get(0);
                                videoPlayer.release();
                                // The video replaces every grid entry, so the grid becomes [video,
                                // no pic, no pic].
                                mTopPics.clear();
                                initTopPics(list);
                                QiniuUtils.uploadFile(bitmapfile, "", new QiniuUtils.onUploadImageCallBack() {
                                    @Override
                                    public void onResult(List<String> list2) {
                                        dismissLoading();
                                        thumbnail = list2.get(0);
                                        vedioStuda = 2;
                                        RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
                                        controller.setTitle("");
                                        videoPlayer.setUrl(videoUrl);
                                        videoPlayer.setVideoController(controller);
                                        GlideUtil.loadPicture(thumbnail, controller.getThumb());
                                        // Width and height are read back from the URL suffix: for
                                        // .../_w1080/_h1920 this gives width 1080 and height 1920.
                                        // The parse needs the URL to end with that suffix.
                                        int width = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_w") + 3, videoUrl.lastIndexOf("/_h")));
                                        int height = Integer.parseInt(videoUrl.substring(videoUrl.indexOf("/_h") + 3));
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                                        // Portrait video gets a fixed 480 by 700 box. Landscape or
                                        // square video fills the width and takes a proportional
                                        // height from the screen width less 80 pixels, e.g. a
                                        // 1080-pixel screen and a 1920 by 1080 video give (1080 -
                                        // 80) * 0.5625 = 562.
                                        if (height > width) {
                                            layoutParams.width = 480;
                                            layoutParams.height = 700;
                                            videoPlayer.setScreenScale(5);
                                        } else {
                                            videoPlayer.setScreenScale(0);
                                            //获取屏幕宽高
                                            DisplayMetrics displayMetrics = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                            int widths = displayMetrics.widthPixels;
                                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                            layoutParams.height = (int) ((widths - 80) * ((float) height / width));
                                        }
                                        videoPlayer.setLayoutParams(layoutParams);
                                        // The local cover file and the picker cache are removed
                                        // only after the cover upload succeeds.
                                        BitmapUtils.deleteFile(filename);
                                        PictureUtils.clearCache(mContext);
                                    }

                                    @Override
                                    public void onError() {
                                        dismissLoading();
                                        showToast("上传失败，请重试");
                                    }
                                });
                            }

                            @Override
                            public void onError() {
                                dismissLoading();
                                showToast("上传失败，请重试");
                            }
                        });
                        return;
                    }
                    // Image branch: every selected item is uploaded, and initTopPics merges the
                    // URLs after the existing grid entries.
                    List<LocalMedia> selectListo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectListo) {
                        mImageList.add(localMedia.getCompressPath());
                    }
                    showLoading(true);
                    QiniuUtils.uploadFileList(mImageList, new QiniuUtils.onUploadImageCallBack() {
                        @Override
                        public void onResult(List<String> list) {
                            // State 1 marks images in the grid; only state 2 blocks a further
                            // video.
                            vedioStuda = 1;
                            dismissLoading();
                            initTopPics(list);
                            PictureUtils.clearCache(mContext);
                        }

                        @Override
                        public void onError() {
                            dismissLoading();
                            showToast("上传失败，请重试");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Shows the generic upload failure toast for any message it receives; the upload callbacks
     * remove pending messages with what 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showToast("上传失败,请重试");
        }
    };

    /**
     * URL of the uploaded video including its size suffix, or null. getPicsParmas skips it, and
     * submission uses it to choose post type 3.
     */
    private String videoUrl;
    private String thumbnail;
    /**
     * Media state: 0 for nothing or after a delete, 1 for images uploaded, 2 for a video uploaded.
     */
    private int vedioStuda = 0;
    private int type;
    /**
     * Picker type saved across a permission request: 1 opens the grid picker, anything else the
     * body image picker.
     */
    private int chooseType = 1;
    private int requestCode;

    /**
     * Builds the two-level category picker over options1Items and options2Items. On selection, a
     * parent with no children supplies the label and gameId itself; otherwise the child at option2
     * does. Ids are narrowed with intValue before being stored in the long gameId.
     */
    public void initSkillSelector() {
        mHobbyPickerView = new OptionsPickerView.Builder(this, new
                OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (gamalist.get(options1).getGetAdmissionsClassDto() == null || gamalist.get(options1).getGetAdmissionsClassDto().size() == 0) {
                            mTvType.setText(gamalist.get(options1).getClassifyName());
                            gameId = gamalist.get(options1).getId().intValue();
                        } else {
                            mTvType.setText(gamalist.get(options1).getGetAdmissionsClassDto().get(option2).getClassifyName());
                            gameId = gamalist.get(options1).getGetAdmissionsClassDto().get(option2).getId().intValue();
                        }
                    }
                })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setTitleText("请选择分类")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)
                .build();
        mHobbyPickerView.setPicker(options1Items, options2Items);
    }

    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Turns gamalist into picker columns: one parent name per entry and a matching child list. A
     * null child list becomes a single empty string so the second column still has a row, while an
     * empty non-null list stays empty.
     */
    private void setSkillData() {
        for (int i = 0; i < gamalist.size(); i++) {
            options1Items.add(gamalist.get(i).getClassifyName());
            ArrayList<String> options2Items_01 = new ArrayList<>();
            List<AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO> dtoList = gamalist.get(i).getGetAdmissionsClassDto();
            if (dtoList == null) {
                options2Items_01.add("");
            } else {
                for (int j = 0; j < dtoList.size(); j++) {
                    options2Items_01.add(dtoList.get(j).getClassifyName());
                }
            }
            options2Items.add(options2Items_01);
        }
        initSkillSelector();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs after EasyPermissions grants the request and opens the picker saved in chooseType,
        // with the matching request code so onActivityResult routes the result.
        PictureUtils.openCompress(chooseType, this, chooseType == 1 ? REQUEST_CODE_CHOOSE_COMMENT : REQUEST_CODE_CHOOSE_COMMENT_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permission denied with do-not-ask-again can only be granted from system settings, so a
        // dialog leading there is shown; an ordinary denial does nothing.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released on destroy; pause and resume below follow the activity lifecycle.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resume();
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message, String errorCode, boolean isShowLoading) {

    }

    /**
     * Joins real cover image URLs with semicolons, skipping placeholders and the video URL.
     * Example: [a, b, no pic] gives a;b. Returns null when nothing remains, which sumitInfo reads
     * as no images.
     */
    private String getPicsParmas(List<String> photos) {
        String pics = null;
        for (String photo : photos) {
            if (photo.equals("no pic") || photo.equals(videoUrl)) continue;
            if (pics == null) {
                pics = photo;
            } else {
                pics += ";" + photo;
            }
        }
        return pics;
    }

    /**
     * Coordinates from the submit-time location fix, passed to the presenter.
     */
    private double locLat;
    private double locLng;
    /**
     * Post type chosen in sumitInfo: 1 for text, 2 with images, 3 with video.
     */
    private int articleInfoType;
    private int id = 0;
    /**
     * Type picked in TypeDialog or restored from details; it stays 0 until either sets it.
     */
    private int classType = 0;

    @Override
    public void showAadmissionsClass(AadmissionsClass mAadmissionsClass) {
        // Only a reply whose message is ok replaces the category list; a null list leaves gamalist
        // empty before the picker is rebuilt.
        if (mAadmissionsClass.getMessage().equals("ok")) {
            gamalist.clear();
            if (mAadmissionsClass.getData().getAdmissionsClassList()!=null) {
                gamalist.addAll(mAadmissionsClass.getData().getAdmissionsClassList());
            }
            setSkillData();
        }
    }

    @Override
    public void showBaseModel(Basemodel mBasemodel) {
        // Save and change both report here: ok closes the screen after a success toast, and
        // anything else shows the server message and keeps the form.
        if (mBasemodel.getMessage().equals("ok")) {
            ToastUtil.toastShortMessage("操作成功");
            finish();
        } else {
            ToastUtil.toastShortMessage(mBasemodel.getMessage());
        }
    }

    @Override
    public void showDetails(AdmissionsDetails mAdmissionsDetails) {
        // Refills the form for editing; any reply message other than ok is shown as a toast
        // instead.
        if (mAdmissionsDetails.getMessage().equals("ok")) {
            if (!TextUtils.isEmpty(mAdmissionsDetails.getData().getCoverImg())) {
                // Cover images come back ";"-joined, matching getPicsParmas. With no cover, the
                // post's video (getUrl) fills the grid instead and is kept as videoUrl.
                initTopPics(Arrays.asList(mAdmissionsDetails.getData().getCoverImg().split(";")));
            } else {
               List<String>  mImageList=new ArrayList<>();
               mImageList.add(mAdmissionsDetails.getData().getUrl());
               videoUrl = mAdmissionsDetails.getData().getUrl();
                initTopPics(mImageList);
            }
            mTvType.setText(mAdmissionsDetails.getData().getClassName());
            mTvCity.setText(mAdmissionsDetails.getData().getCity());
            // The city is also copied into address, so a resubmission sends it without the city
            // picker being used again.
            address = mAdmissionsDetails.getData().getCity();
            classType = mAdmissionsDetails.getData().getClassType();
            mEtTitle.setText(mAdmissionsDetails.getData().getTitle());
            mEtPhone.setText(mAdmissionsDetails.getData().getPhone());
            mEtAddress.setText(mAdmissionsDetails.getData().getAddress());
            // The stored HTML, including any width attributes added by getNewContent, goes back
            // into the editor.
            editor.setHtml(mAdmissionsDetails.getData().getContent());
        } else {
            ToastUtil.toastShortMessage(mAdmissionsDetails.getMessage());
        }
    }
}
