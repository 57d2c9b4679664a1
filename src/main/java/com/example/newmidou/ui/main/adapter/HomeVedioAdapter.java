/*
 * Shows live rooms as cards built from item_home_vedio, the same layout HomeRecordAdapter uses.
 * onCreateViewHolder inflates a card for each holder, and build sets only the room title from
 * ChatRoomList.DataDTO. The title field is filled by HomeVedioAdapter$ViewHolder_ViewBinding.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.ChatRoomList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * Live rooms, one card each with the room's title.
 */
public class HomeVedioAdapter extends MutiRecyclerAdapter<ChatRoomList.DataDTO> {

    public HomeVedioAdapter(MBaseActivity context, List<ChatRoomList.DataDTO> objectList) {
        super(objectList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself; parent is passed
        // only so the layout params get resolved.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_vedio, parent, false));
    }

    class ViewHolder extends BaseViewHolder<ChatRoomList.DataDTO> {
        @BindView(R.id.title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ChatRoomList.DataDTO object, int position) {
            // Each rebind of a recycled holder overwrites the title, so no old room's title stays
            // behind.
            mTitle.setText(object.getTitle());
        }
    }
}
