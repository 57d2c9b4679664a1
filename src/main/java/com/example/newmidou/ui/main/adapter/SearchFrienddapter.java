/*
 * Shows friend search results as rows with an avatar and a name, and gives each row three actions.
 * Tapping the avatar opens a profile screen through TUICore, the send icon opens a one-to-one
 * chat, and the "more" icon shows a popup with remark and delete choices. The popup is built once
 * per adapter and reused. Each "more" tap first stores that row's friend in mSelectedFriend, so
 * the popup callbacks act on the friend tapped last. Remark and delete are handed to the listener
 * set with setSetFriendListener.
 */
package com.example.newmidou.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.ImUser;
import com.example.newmidou.widget.PopWinFriendSet;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.List;

public class SearchFrienddapter extends MutiRecyclerAdapter<ImUser.DataDTO> {
    /**
     * This must be an Activity, because the popup is built with a cast to Activity. It is also
     * rewritten by each holder's constructor.
     */
    Context mContext;
    PopWinFriendSet mPopWinMessage;
    SetFriendListener mSetFriendListener;
    // Friend whose "more" button opened the shared popup
    ImUser.DataDTO mSelectedFriend;

    public SearchFrienddapter(Context context, List<ImUser.DataDTO> groups) {
        super(groups);
        mContext = context;
    }

    public interface SetFriendListener {
        void setRemark(ImUser.DataDTO data);

        void delete(ImUser.DataDTO data);
    }

    public void setSetFriendListener(SearchFrienddapter.SetFriendListener setFriendListener) {
        mSetFriendListener = setFriendListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_message_list layout; build hides the online-status views that this
        // layout contains.
        return new SearchFrienddapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false), mContext);
    }

    class ViewHolder extends BaseViewHolder<ImUser.DataDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mCircleImageView;
        @BindView(R.id.image_zaixian)
        ImageView mImageZaixian;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_zaixian)
        TextView mTvZaixin;
        @BindView(R.id.image_send)
        ImageView mImageSend;
        @BindView(R.id.image_more)
        ImageView mImageMore;


        /**
         * The assignment writes the adapter's shared mContext, not a holder field. Every new
         * holder overwrites it with the context the adapter already holds.
         */
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
        }

        @Override

        public void build(ImUser.DataDTO object, int position) {
            GlideUtil.loadPicture(object.getAvatar(), mCircleImageView);
            mTvName.setText(object.getName());
            // The online indicator and online text are always hidden in this list.
            mImageZaixian.setVisibility(View.GONE);
            mTvZaixin.setVisibility(View.GONE);
            //更多设置
            mImageMore.setOnClickListener(v -> {
                mSelectedFriend = object;
                // The popup is created lazily on the first "more" tap at 160 by 160 dp and kept
                // for later taps. Its callbacks read mSelectedFriend rather than the captured row,
                // so they stay correct for whichever row opened the popup.
                if (mPopWinMessage == null) {
                    mPopWinMessage = new PopWinFriendSet(((Activity) mContext), new PopWinFriendSet.onPupClickListener() {
                        @Override
                        public void setRemark() {
                            // With no listener set, nothing is reported and the popup stays open.
                            if (mSetFriendListener != null) {
                                mSetFriendListener.setRemark(mSelectedFriend);
                                mPopWinMessage.dismiss();
                            }
                        }

                        @Override
                        public void setDelete() {
                            if (mSetFriendListener != null) {
                                mSetFriendListener.delete(mSelectedFriend);
                                mPopWinMessage.dismiss();
                            }
                        }

                    }, PlayerUtils.dp2px(mContext, 160), PlayerUtils.dp2px(mContext, 160));
                    // Focus leaving the popup's content view dismisses it.
                    mPopWinMessage.getContentView().setOnFocusChangeListener((v1, hasFocus) -> {
                        if (!hasFocus) {
                            mPopWinMessage.dismiss();
                        }
                    });
                }
                // The popup is made focusable before showing, so it can take focus and the
                // focus-loss handler above can close it. update() then applies the current state
                // to the window.
                mPopWinMessage.setFocusable(true);
                // mImageMore is this holder's own icon, so the popup drops down beneath the row
                // that was tapped.
                mPopWinMessage.showAsDropDown(mImageMore, 0, 0);
                mPopWinMessage.update();
            });

            mImageSend.setOnClickListener(v -> {
                startChatActivity(object.getId(), object.getName());
            });
            mCircleImageView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The friend id is a String and is parsed to int here. A non-numeric id would
                // throw NumberFormatException on the tap.
                bundle.putInt("userId", Integer.parseInt(object.getId()));
                TUICore.startActivity("PersonActivity", bundle);
            });
        }
    }

    //开启聊天
    private void startChatActivity(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", name);
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
