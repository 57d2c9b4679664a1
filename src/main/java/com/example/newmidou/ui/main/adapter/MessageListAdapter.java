/*
 * Lists chat contacts, with each row showing an avatar, a display name, a send button and a more
 * button. build shows the remark when there is one, otherwise the nickname, and wires three taps.
 * The avatar opens the person page and the send button starts a one-to-one chat, both through
 * TUICore, while the more button opens a popup for setting a remark or deleting the contact. That
 * popup is built once per adapter and shared by all rows, and mSelectedItem records which contact
 * opened it so its callbacks pass that contact to SetFriendListener.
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
import com.example.newmidou.bean.ContactItemBean;
import com.example.newmidou.widget.PopWinFriendSet;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.List;

public class MessageListAdapter extends
        MutiRecyclerAdapter<ContactItemBean> {
    /**
     * Must be an Activity, because the popup constructor casts it to one.
     */
    Context mContext;
    /**
     * Created on the first more-button tap and reused after that.
     */
    PopWinFriendSet          mPopWinMessage;
    SetFriendListener mSetFriendListener;
    // Contact whose popup menu is currently open
    ContactItemBean mSelectedItem;

    public MessageListAdapter(Context context, List<ContactItemBean> objectList) {
        super(objectList);
        mContext = context;
    }

    public void setSetFriendListener(SetFriendListener mSetFriendListener) {
        this.mSetFriendListener = mSetFriendListener;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders get the adapter's context rather than parent.getContext().
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false), mContext);
    }

    class ViewHolder extends BaseViewHolder<ContactItemBean> {

        @BindView(R.id.iv_avatar)
        CircleImageView mCircleImageView;
        @BindView(R.id.image_zaixian)
        ImageView       mImageZaixian;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_zaixian)
        TextView mTvZaixin;
        @BindView(R.id.image_send)
        ImageView mImageSend;
        @BindView(R.id.image_more)
        ImageView mImageMore;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
        }

        @Override
        public void build(ContactItemBean object, int position) {
            GlideUtil.loadPicture(object.getAvatarUrl(), mCircleImageView);
            // StringUtil.isEmpty decides here, so an empty remark falls back to the nickname.
            if (StringUtil.isEmpty(object.getRemark())) {
                mTvName.setText(object.getNickName());
            } else {
                mTvName.setText(object.getRemark());
            }
            mImageZaixian.setVisibility(View.GONE);
            mTvZaixin.setVisibility(View.GONE);

            mImageMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the popup shows, because the shared popup callbacks read this
                    // field rather than this row's object.
                    mSelectedItem = object;
                    if (mPopWinMessage == null) {
                        // Both popup dimensions are 160dp, converted to pixels for the current
                        // screen density.
                        mPopWinMessage = new PopWinFriendSet((Activity) mContext, new PopWinFriendSet.onPupClickListener() {
                            @Override
                            public void setRemark() {
                                // The dismiss call sits inside the null check, so the popup stays
                                // open when no listener has been set.
                                if (mSetFriendListener != null) {
                                    mSetFriendListener.setRemark(mSelectedItem);
                                    mPopWinMessage.dismiss();
                                }
                            }

                            @Override
                            public void setDelete() {
                                if (mSetFriendListener != null) {
                                    mSetFriendListener.delete(mSelectedItem);
                                    mPopWinMessage.dismiss();
                                }
                            }
                        }, PlayerUtils.dp2px(mContext, 160), PlayerUtils.dp2px(mContext, 160));
                        //弹窗消失监听
                        mPopWinMessage.getContentView().setOnFocusChangeListener((view, hasFocus) -> {
                            // Closes the popup once its content view loses focus.
                            if (!hasFocus) mPopWinMessage.dismiss();
                        });
                    }

                    //弹窗显示
                    mPopWinMessage.setFocusable(true);
                    // The popup is made focusable before it is shown so that it can take focus and
                    // the listener above can fire. It appears below the more icon with no offset,
                    // and update applies the changed settings to the window already on screen.
                    mPopWinMessage.showAsDropDown(mImageMore, 0, 0);
                    mPopWinMessage.update();
                }
            });


            mImageSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same remark-over-nickname rule as the row title.
                    String name = "";
                    if (!StringUtil.isEmpty(object.getRemark())) {
                        name = object.getRemark();
                    } else {
                        name = object.getNickName();
                    }
                    startChatActivity(object.getId(), name);
                }
            });


            mCircleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The contact id is a string parsed to an int for the bundle. The person page
                    // is reached by its route name through TUICore rather than by a direct intent.
                    bundle.putInt("userId",  Integer.parseInt(object.getId()));
                    TUICore.startActivity("PersonActivity", bundle);
                }
            });

        }
    }





    /**
     * Implemented by the screen that owns the list to carry out remark edits and deletions for the
     * chosen contact.
     */
    public interface SetFriendListener {
        void setRemark(ContactItemBean object);

        void delete(ContactItemBean object);
    }




    /**
     * Starts a one-to-one chat through TUICore by route name. chatType 1 and isTopChat false are
     * passed as given, chatId is the contact id and chatName is the name shown in the row.
     */
    private void startChatActivity(String id, String name) {

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", name);
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }


}
