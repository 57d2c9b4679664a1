/*
 * Renders each entry in the list as a row from item_information. Unlike the adapters bound by
 * ButterKnife, the holder finds its five views by id in its constructor and keeps them in final
 * fields. build then picks a cover, loads it through GlideUtil and fills the title, author,
 * address and the age text worked out by DateUtil from createTime.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * One row per entry: first cover picture (or the video), title, author, address and age.
 */
public class InformationAdapter extends MutiRecyclerAdapter<AdmissionsList.DataDTO> {

    public InformationAdapter(Context context, List<AdmissionsList.DataDTO> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false));
    }

    class ViewHolder extends BaseViewHolder<AdmissionsList.DataDTO> {
        private final ImageView mImage;
        private final TextView mTitle;
        private final TextView mName;
        private final TextView mAddress;
        private final TextView mTime;

        /**
         * Looking the views up once per holder means each rebind only sets values and never
         * searches the tree again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mTitle = itemView.findViewById(R.id.title);
            mName = itemView.findViewById(R.id.name);
            mAddress = itemView.findViewById(R.id.address);
            mTime = itemView.findViewById(R.id.time);
        }

        @Override
        public void build(AdmissionsList.DataDTO object, int position) {
            // An empty or null cover image falls back to url. For example, a coverImg of "" with a
            // url of "v.mp4" gives "v.mp4", and when both are null the cover is null.
            String cover = !TextUtils.isEmpty(object.getCoverImg()) ? object.getCoverImg() : object.getUrl();
            // Keeps the part before the first ";" ("c1.jpg;c2.jpg" gives "c1.jpg"), passes null
            // through without splitting, and hands default_image to GlideUtil along with it.
            GlideUtil.loadPicture(cover == null ? null : cover.split(";")[0], mImage, R.drawable.default_image);
            mTitle.setText(object.getTitle());
            mName.setText(object.getNickname());
            mAddress.setText(object.getAddress());
            // The raw createTime is not shown; the row displays only what DateUtil.getTimeDistance
            // returns for it.
            mTime.setText(DateUtil.getTimeDistance(object.getCreateTime()));
        }
    }
}
