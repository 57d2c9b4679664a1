/*
 * Drives a grid of the sub-classes of whichever class is chosen, with one TextView cell per entry.
 * The caller swaps the list through setData, which also forgets the selection. getView draws each
 * cell, highlighting the one at mSelected. A tap records its position, redraws the grid and
 * reports id, name and position to the listener set by setOnViewClick.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.AadmissionsClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the selected class's sub-classes; a tap reports its id, name and position and marks it.
 */
public class TypeMasterCategoryAdapter extends BaseAdapter {

    /**
     * Receives the tapped sub-class's id as an int, its classifyName and its position in the
     * current list.
     */
    public interface onViewClick {
        void onClick(int id, String name, int position);
    }

    private final Context mContext;
    /**
     * Can be null when the constructor is given null; getCount treats that as an empty grid.
     */
    private List<AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO> mData;
    private onViewClick mOnViewClick;
    /**
     * -1 means nothing is highlighted, since real positions start at 0.
     */
    private int mSelected = -1;

    public TypeMasterCategoryAdapter(Context context, List<AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO> data) {
        mContext = context;
        mData = data;
    }

    /** A new class's children; null shows none. */
    public void setData(List<AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO> data) {
        // Null becomes an empty list, and the selection is reset because the old position would
        // point into a different list. The grid redraws only when notifyDataSetChanged is called
        // next.
        mData = data == null ? new ArrayList<>() : data;
        mSelected = -1;
    }

    public void setOnViewClick(onViewClick onViewClick) {
        mOnViewClick = onViewClick;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check; AdapterView only asks for positions below getCount.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is offered; the root of item_type_master must be a
        // TextView for either cast to hold.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_type_master, parent, false);
        AadmissionsClass.DataDTO.AdmissionsClassListDTO.GetAdmissionsClassDtoDTO item = mData.get(position);
        view.setText(item.getClassifyName());
        // Set on every call so a reused cell drops the highlight of the position it showed before.
        view.setBackgroundResource(position == mSelected ? R.color.info_select_bg : R.color.info_bg);
        // The listener is replaced on every getView, so it always captures this call's position
        // and item rather than a stale one from recycling.
        view.setOnClickListener(v -> {
            // The selection is stored before the redraw, so the redraw moves the highlight:
            // tapping position 3 after 1 repaints 1 as info_bg and 3 as info_select_bg.
            mSelected = position;
            notifyDataSetChanged();
            if (mOnViewClick != null) {
                // getId is unboxed here, so every sub-class must carry a non-null id.
                mOnViewClick.onClick(item.getId().intValue(), item.getClassifyName(), position);
            }
        });
        return view;
    }
}
