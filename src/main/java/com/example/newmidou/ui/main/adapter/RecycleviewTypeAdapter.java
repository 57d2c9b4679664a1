/*
 * Shows a plain list of strings, one item_home_type row each, with the string itself as the row's
 * label. build sets the text and nothing else, so what the rows say and in what order comes
 * straight from the list given to the constructor. mText is assigned by
 * RecycleviewTypeAdapter$ViewHolder_ViewBinding.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * The sort options of the home master list, one label a row.
 */
public class RecycleviewTypeAdapter extends MutiRecyclerAdapter<String> {

    public RecycleviewTypeAdapter(MBaseActivity context, List<String> objectList) {
        super(objectList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one item_home_type layout whatever viewType is, so the list has a
        // single row type.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type, parent, false));
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.text)
        TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String object, int position) {
            // The string is shown as it is; a null entry is passed straight to setText.
            mText.setText(object);
        }
    }
}
