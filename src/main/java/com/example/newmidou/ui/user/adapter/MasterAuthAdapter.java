package com.example.newmidou.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.UserAuthDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * The user's own skills: title and audit state per row.
 */
public class MasterAuthAdapter extends MutiRecyclerAdapter<UserAuthDto.DataDTO.MasterAuthListDTO> {

    public MasterAuthAdapter(List<UserAuthDto.DataDTO.MasterAuthListDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_row, parent, false));
    }

    class ViewHolder extends BaseViewHolder<UserAuthDto.DataDTO.MasterAuthListDTO> {
        TextView mTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
        }

        @Override
        public void build(UserAuthDto.DataDTO.MasterAuthListDTO object, int position) {
            mTitle.setText(object.getTitle() + (object.getIsAudit() == 3 ? "  审核中" : "  已通过"));
        }
    }
}
