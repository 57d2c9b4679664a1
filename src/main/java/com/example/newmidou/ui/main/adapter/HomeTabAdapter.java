/*
 * Shows a list of game categories as tiles, each with an icon and a name. onCreateViewHolder
 * inflates item_home_tab for every row and hands the activity to each ViewHolder. The list base
 * class then calls build with each category and its position. The category whose name is exactly
 * 全部 shows a bundled icon, and every other category loads its image address through GlideUtil.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class HomeTabAdapter extends MutiRecyclerAdapter<GameClassifyDto2.DataDTO.GameClassListDTO> {
    /**
     * Activity given by the caller and handed to each holder this adapter creates.
     */
    private MBaseActivity mContext;

    public HomeTabAdapter(MBaseActivity context,
            List<GameClassifyDto2.DataDTO.GameClassListDTO> objectList) {
        super(objectList);
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab, parent, false), mContext);
    }

    class ViewHolder extends BaseViewHolder<GameClassifyDto2.DataDTO.GameClassListDTO> {
        @BindView(R.id.image)
        ImageView mImageView;
        @BindView(R.id.text)
        TextView mText;

        private MBaseActivity activity;

        public ViewHolder(View itemView, MBaseActivity context) {
            super(itemView);
            this.mContext = context;
            this.activity = context;
        }

        /**
         * Only forwards to the base class and adds no behaviour of its own.
         */
        @Override
        public void setOnItemClickListener(OnItemListener listener) {
            super.setOnItemClickListener(listener);
        }

        @Override
        public void build(GameClassifyDto2.DataDTO.GameClassListDTO object, int position) {

            mText.setText(object.getClassifyName());
            // The name is compared exactly, so a category whose name differs in any character
            // falls through to the remote image.
            if(object.getClassifyName().equals("全部")) {
                mImageView.setImageResource(R.mipmap.icon_all);
            }else {
                GlideUtil.loadPicture(object.getClassifyImage(), mImageView);
            }
        }

    }


}
