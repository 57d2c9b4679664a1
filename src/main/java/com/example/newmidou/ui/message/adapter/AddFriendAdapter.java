/*
 * Shows ContactItemBean items as rows with an avatar, a nickname and an add button, and reports a
 * tap on the button to an AddFriendListener along with that row's bean. The list itself is passed
 * to MutiRecyclerAdapter. Each row is inflated from item_add_friend and filled in by
 * ViewHolder.build.
 */
package com.example.newmidou.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.ContactItemBean;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class AddFriendAdapter extends MutiRecyclerAdapter<ContactItemBean> {
    private Context mContext;
    private AddFriendListener mAddFriendListener;

    /**
     * Replaces any earlier listener. The click handler reads this field at tap time, so setting it
     * after rows are bound still takes effect, and setting null makes taps do nothing.
     */
    public void setAddFriendListener(AddFriendListener onAddFriend) {
        this.mAddFriendListener = onAddFriend;
    }

    public AddFriendAdapter(Context context, List<ContactItemBean> contactItemBeans) {
        super(contactItemBeans);
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_friend, parent, false);
        return new ViewHolder(view, mContext);
    }

    class ViewHolder extends BaseViewHolder<ContactItemBean> {
        @BindView(R.id.iv_avatar)
        CircleImageView mCircleImageView;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_zaixian)
        TextView mTvZaixin;
        @BindView(R.id.add)
        TextView mTvAdd;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            // Writes the enclosing adapter's mContext, which already holds the same context from
            // the adapter constructor.
            mContext = context;
        }

        @Override
        public void build(final ContactItemBean data, int position) {
            GlideUtil.loadPicture(data.getAvatarUrl(), mCircleImageView);
            mTvName.setText(data.getNickName());
            // The tv_zaixian view is hidden on every bind, whatever the item holds.
            mTvZaixin.setVisibility(View.GONE);
            // A new listener replaces the old one on each bind, so a recycled row reports the item
            // it currently shows rather than the one it was first bound to.
            mTvAdd.setOnClickListener(v -> {
                if (mAddFriendListener != null)
                    mAddFriendListener.addFriend(data);
            });
        }
    }

    public interface AddFriendListener {
        void addFriend(ContactItemBean contactItemBean);
    }
}
