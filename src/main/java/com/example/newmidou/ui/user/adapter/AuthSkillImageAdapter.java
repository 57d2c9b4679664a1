/*
 * Backs a grid of form pictures from a list of strings, where the entry "no pic" marks an add tile
 * and any other entry is a url loaded with GlideUtil. Each row reuses its view when possible and
 * toggles the add, image and delete parts by that marker. Taps on the add tile and on the delete
 * mark are handed to the caller's ItemClickCallBack with the row position. The list is held, not
 * copied, so the caller's changes show once the grid is redrawn.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.newmidou.R;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Picture grid of a form: a "no pic" entry is an add tile, any other entry shows that picture (or
 * video) url with a delete mark when deletable.
 */
public class AuthSkillImageAdapter extends BaseAdapter {

    public interface ItemClickCallBack {
        void onClickListener(int position);

        void onDeleteListener(int position);
    }

    private final Context mContext;
    private final List<String> mList;
    /**
     * When false no delete mark is ever shown, so onDeleteListener cannot fire.
     */
    private final boolean mDeletable;
    private ItemClickCallBack mCallBack;

    public AuthSkillImageAdapter(Context context, List<String> list, boolean deletable) {
        mContext = context;
        mList = list;
        mDeletable = deletable;
    }

    public void setCallBack(ItemClickCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old visibility and listeners, so every part is reset below for
        // the new position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_auth_skill_image, parent, false);
        ImageView image = view.findViewById(R.id.iv_image);
        View add = view.findViewById(R.id.tv_add);
        View delete = view.findViewById(R.id.iv_delete);
        // Comparing from the literal side makes a null entry count as a picture instead of
        // throwing here.
        boolean empty = "no pic".equals(mList.get(position));
        add.setVisibility(empty ? View.VISIBLE : View.GONE);
        image.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The delete mark needs both a picture and a deletable adapter; an add tile never shows
        // one.
        delete.setVisibility(!empty && mDeletable ? View.VISIBLE : View.GONE);
        if (!empty) {
            GlideUtil.loadPicture(mList.get(position), image, R.drawable.default_image);
        }
        // The listener is set even when add is hidden; a gone view takes no taps, so only add
        // tiles report clicks.
        add.setOnClickListener(v -> {
            // Checked at tap time, so a callback set after the grid is drawn still applies.
            if (mCallBack != null) {
                mCallBack.onClickListener(position);
            }
        });
        delete.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onDeleteListener(position);
            }
        });
        return view;
    }
}
