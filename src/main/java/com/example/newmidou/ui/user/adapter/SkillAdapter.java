/*
 * Renders each skill in the given list as one title row and adds a 审核中 label when the skill's
 * audit status is 3. Rows are inflated from item_title_row in onCreateViewHolder and filled by the
 * holder's build.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.UserAuthDto;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * A user's skills, one title per row; one still waiting for audit (only its owner sees those) says so.
 */
public class SkillAdapter extends MutiRecyclerAdapter<UserAuthDto.DataDTO.MasterAuthListDTO> {

    public SkillAdapter(MBaseActivity activity, List<UserAuthDto.DataDTO.MasterAuthListDTO> data) {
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
            // Status 3 is the only value that adds the label: title "A" with status 3 shows "A
            // 审核中", and any other status shows just "A".
            mTitle.setText(object.getTitle() + (object.getIsAudit() == 3 ? "  审核中" : ""));
        }
    }
}
