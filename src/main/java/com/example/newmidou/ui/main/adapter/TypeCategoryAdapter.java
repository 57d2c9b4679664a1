/*
 * Fills the left column of a two-level picker, one TextView row per top-level class. Rows are made
 * by the kira library's BaseRecyclerAdapter through setViewHolder, and each holder's bindData
 * draws the name and the selection state. The selection lives in each item's isSelect flag, which
 * this adapter only reads, so whoever changes the selection must update the items and refresh the
 * list.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aplus.kira.kiralibrary.BaseRecyclerAdapter;
import com.example.newmidou.R;
import com.example.newmidou.bean.AadmissionsClass;

/**
 * Left list of the type picker: one top-level class per row, the selected one highlighted.
 */
public class TypeCategoryAdapter extends BaseRecyclerAdapter<AadmissionsClass.DataDTO.AdmissionsClassListDTO> {

    @Override
    public CommonHolder<AadmissionsClass.DataDTO.AdmissionsClassListDTO> setViewHolder(ViewGroup parent) {
        // The cast requires the root of item_type_category to be a TextView itself, since the
        // holder has no child views to look up.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_category, parent, false);
        return new CommonHolder<AadmissionsClass.DataDTO.AdmissionsClassListDTO>(view) {
            @Override
            public void bindData(AadmissionsClass.DataDTO.AdmissionsClassListDTO item) {
                view.setText(item.getClassifyName());
                // Text and background are both set on every bind so a recycled row never keeps the
                // look of the last item drawn in it: selected rows get main_color on white, others
                // text_222222 on info_bg.
                view.setTextColor(ContextCompat.getColor(view.getContext(), item.isSelect() ? R.color.main_color : R.color.text_222222));
                view.setBackgroundResource(item.isSelect() ? R.color.white : R.color.info_bg);
            }
        };
    }
}
