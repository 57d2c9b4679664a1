/*
 * Lists the user's skills with their audit state and keeps a form for submitting a new skill or
 * changing one. The form state lives in id, classifyId, serviceType, chargeStatus and video, plus
 * two picture lists. edit loads a skill into all of them, and an empty skill resets them. Pictures
 * and the video are picked, uploaded by QiniuUtils in onActivityResult, and their urls are added
 * to the form. Submitting, changing or cancelling ends in showResult, which resets the form and
 * reloads the list.
 */
package com.example.newmidou.ui.user.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.ui.user.adapter.AuthSkillImageAdapter;
import com.example.newmidou.ui.user.adapter.SkillAdapter;
import com.example.newmidou.ui.user.presenter.MasterAuthPresenter;
import com.example.newmidou.ui.user.view.MasterAuthView;
import com.example.newmidou.utils.PictureUtils;
import com.example.newmidou.utils.QiniuUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 技能认证: the user's own skills with their audit state, and a form below them that submits a new
 * skill for audit. Tapping a skill offers 编辑 (its values fill the form, which then changes it) and
 * 取消认证.
 */
@CreatePresenter(presenter = MasterAuthPresenter.class)
public class MasterAuthListNewActivity extends MBaseActivity<MasterAuthPresenter> implements MasterAuthView {
    /**
     * Request codes for the picker. onActivityResult uses them to send the uploaded url to the top
     * grid, the detail grid or the video.
     */
    private static final int REQUEST_TOP = 1;
    private static final int REQUEST_DETAIL = 2;
    private static final int REQUEST_VIDEO = 3;
    /**
     * Picking index i stores i + 1, and label turns the stored value back. For example, the third
     * entry gives serviceType 3, and label(SERVICES, 3) returns that entry again.
     */
    private static final String[] SERVICES = {"线上服务", "线下服务", "线上服务    线下服务"};
    /**
     * Stored as 1 or 2 the same way.
     */
    private static final String[] CHARGES = {"免费", "付费"};
    private final List<UserAuthDto.DataDTO.MasterAuthListDTO> mSkills = new ArrayList<>();
    /**
     * Filled by showClassify; until that reply arrives the classify dialog has no items.
     */
    private final List<GameClassifyDto2.DataDTO.GameClassListDTO> mClassify = new ArrayList<>();
    /**
     * Picture urls of each grid. Each list always ends with the "no pic" add tile that grid() puts
     * in, and join, addPics and edit depend on that last entry.
     */
    private final List<String> mTopPics = new ArrayList<>();
    private final List<String> mDetailPics = new ArrayList<>();
    private RecyclerView mList;
    /** The skill being changed; 0 for a new one. */
    private int id;
    /**
     * Set only from a skill in edit or from the classify dialog, and sent as is on submit.
     */
    private int classifyId;
    private int serviceType;
    private int chargeStatus;
    private String video;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MasterAuthListNewActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_master_auth_list;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("技能认证");
        mList = findViewById(R.id.recyclerView);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        SkillAdapter adapter = new SkillAdapter(mContext, mSkills);
        // Item 0 loads the tapped skill into the form; item 1 asks the server to cancel that skill
        // by its id.
        adapter.setOnItemClickListener((view, position) -> choose(new String[]{"编辑", "取消认证"}, (dialog, which) -> {
            if (which == 0) {
                edit(mSkills.get(position));
            } else {
                getPresenter().cancelSkill(mSkills.get(position).getId());
            }
        }));
        mList.setAdapter(adapter);
        // The grids must be set up before edit. edit clears subList(0, size - 1), which throws on
        // a list that does not yet have the add tile.
        grid(R.id.gv_top, mTopPics, REQUEST_TOP);
        grid(R.id.gv_detail, mDetailPics, REQUEST_DETAIL);
        // An empty skill gives the form its new-skill state.
        edit(new UserAuthDto.DataDTO.MasterAuthListDTO());
        getPresenter().getUserAuth();
        getPresenter().getClassify();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_classify).setOnClickListener(v -> {
            // Names are built at click time, so the dialog reflects whatever classify list has
            // arrived.
            String[] names = new String[mClassify.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = mClassify.get(i).getClassifyName();
            }
            choose(names, (dialog, which) -> {
                // which indexes both names and mClassify, since names was built from mClassify in
                // order.
                classifyId = mClassify.get(which).getId();
                setText(R.id.tv_classify, names[which]);
            });
        });
        findViewById(R.id.tv_service).setOnClickListener(v -> choose(SERVICES, (dialog, which) -> {
            serviceType = which + 1;
            setText(R.id.tv_service, SERVICES[which]);
        }));
        findViewById(R.id.tv_charge).setOnClickListener(v -> choose(CHARGES, (dialog, which) -> {
            chargeStatus = which + 1;
            setText(R.id.tv_charge, CHARGES[which]);
        }));
        // Picks from the album with REQUEST_VIDEO; the upload result sets video.
        findViewById(R.id.tv_video).setOnClickListener(v -> PictureUtils.openAluamAll(this, REQUEST_VIDEO, 1));
        // join drops the add tile. In this call's argument order the detail pictures go before the
        // top pictures.
        findViewById(R.id.tv_submit).setOnClickListener(v -> getPresenter().saveSkill(id, classifyId, text(R.id.et_title), serviceType,
                text(R.id.et_price), text(R.id.et_description), join(mDetailPics), join(mTopPics), chargeStatus, video));
    }

    private void choose(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(mContext).setItems(items, listener).show();
    }

    /** A picture grid: its last entry is the add tile, which opens the picker. */
    private void grid(int gridId, List<String> pics, int requestCode) {
        // The add tile. It stays last because addPics inserts before it.
        pics.add("no pic");
        AuthSkillImageAdapter adapter = new AuthSkillImageAdapter(mContext, pics, true);
        adapter.setCallBack(new AuthSkillImageAdapter.ItemClickCallBack() {
            @Override
            public void onClickListener(int position) {
                // The position is not read here; requestCode alone decides which grid gets the
                // uploaded picture.
                PictureUtils.openAluamOne(MasterAuthListNewActivity.this, requestCode);
            }

            @Override
            public void onDeleteListener(int position) {
                // Removes from the list handed to the adapter, then tells the adapter to redraw.
                pics.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        ((GridView) findViewById(gridId)).setAdapter(adapter);
    }

    /** Puts urls before the add tile. */
    private void addPics(int gridId, List<String> pics, List<String> urls) {
        // Inserting at size - 1 keeps the tile last: ["a", "no pic"] plus ["b"] becomes ["a", "b",
        // "no pic"].
        pics.addAll(pics.size() - 1, urls);
        ((BaseAdapter) ((GridView) findViewById(gridId)).getAdapter()).notifyDataSetChanged();
    }

    private static List<String> split(String pics) {
        // Null or empty gives an empty list. "x;y" gives ["x", "y"] as a fixed-size list, which is
        // only read by addAll.
        return TextUtils.isEmpty(pics) ? new ArrayList<>() : Arrays.asList(pics.split(";"));
    }

    private static String join(List<String> pics) {
        // Leaves out the add tile: ["a", "b", "no pic"] gives "a;b", and the tile alone gives an
        // empty string.
        return TextUtils.join(";", pics.subList(0, pics.size() - 1));
    }

    private static String label(String[] items, int value) {
        // 0, or any value past the array, shows as no label; for example, label(CHARGES, 3) is
        // empty.
        return value > 0 && value <= items.length ? items[value - 1] : "";
    }

    /** Fills the form with a skill's values; an empty skill clears it for a new one. */
    private void edit(UserAuthDto.DataDTO.MasterAuthListDTO skill) {
        id = skill.getId();
        classifyId = skill.getGameClassifyId();
        serviceType = skill.getServiceType();
        chargeStatus = skill.getChargeStatus();
        // Null becomes empty, so the isEmpty check and the submit never see null.
        video = skill.getVideo() == null ? "" : skill.getVideo();
        setText(R.id.tv_classify, skill.getClassifyName());
        setText(R.id.et_title, skill.getTitle());
        setText(R.id.tv_service, label(SERVICES, serviceType));
        setText(R.id.tv_charge, label(CHARGES, chargeStatus));
        setText(R.id.et_price, skill.getTimesPrice());
        setText(R.id.et_description, skill.getDetailDescription());
        setText(R.id.tv_video, video.isEmpty() ? "" : "已上传视频");
        // id 0 labels the button for a new submission; any other id labels it for a change.
        setText(R.id.tv_submit, id == 0 ? "提交审核" : "确认修改");
        // Removes every picture but the add tile, so the skill's pictures replace the old ones
        // rather than add to them.
        mTopPics.subList(0, mTopPics.size() - 1).clear();
        addPics(R.id.gv_top, mTopPics, split(skill.getTopImage()));
        mDetailPics.subList(0, mDetailPics.size() - 1).clear();
        addPics(R.id.gv_detail, mDetailPics, split(skill.getDetailPics()));
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private String text(int viewId) {
        return ((TextView) findViewById(viewId)).getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // Nothing happens on a cancelled picker or an empty selection.
        if (resultCode != RESULT_OK || media.isEmpty()) {
            return;
        }
        // Only the first picked file is uploaded. The callback reads the requestCode captured from
        // this call.
        QiniuUtils.uploadFile(media.get(0).getPath(), "", new QiniuUtils.onUploadImageCallBack() {
            @Override
            public void onResult(List<String> list) {
                if (requestCode == REQUEST_VIDEO) {
                    video = list.get(0);
                    setText(R.id.tv_video, "已上传视频");
                } else if (requestCode == REQUEST_TOP) {
                    addPics(R.id.gv_top, mTopPics, list);
                } else {
                    addPics(R.id.gv_detail, mDetailPics, list);
                }
            }

            @Override
            public void onError() {
                showToast("上传失败，请重试");
            }
        });
    }

    @Override
    public void showUserAuthDto(UserAuthDto userAuthDto) {
        if (userAuthDto.getMessage().equals("ok")) {
            // The reply replaces the list rather than adding to it, so reloading after showResult
            // shows no duplicates.
            mSkills.clear();
            mSkills.addAll(userAuthDto.getData().getMasterAuthList());
            mList.getAdapter().notifyDataSetChanged();
        } else {
            showToast(userAuthDto.getMessage());
        }
    }

    @Override
    public void showClassify(GameClassifyDto2 classify) {
        if (classify.getMessage().equals("ok")) {
            mClassify.addAll(classify.getData().getGameClassList());
        } else {
            showToast(classify.getMessage());
        }
    }

    /** A submitted, changed or cancelled skill: the form is cleared and the list read again. */
    @Override
    public void showResult(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            // Resets to the new-skill state, so an edited skill's id does not carry into the next
            // submit.
            edit(new UserAuthDto.DataDTO.MasterAuthListDTO());
            getPresenter().getUserAuth();
        } else {
            showToast(basemodel.getMessage());
        }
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
