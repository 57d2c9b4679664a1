/*
 * ButterKnife view binding for HomeFragment: it fills the fragment's @BindView fields from a root
 * view and routes the clickable views to HomeFragment.onViewClicked. The constructor performs the
 * whole binding, and unbind reverses it. The clickable views are also kept in this object so that
 * unbind can detach their listeners. One instance binds one fragment view and can be unbound only
 * once.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.BannerLayout;
import com.norsarix.library.widget.CoustomRefreshView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * References to the seven clickable views, held only so that unbind can remove their click
     * listeners.
     */
    private View allLiveView;

    private View allRecordLiveView;

    private View layoutTypeView;

    private View moreView;

    private View searchLinView;

    private View imageOneView;

    private View imageTwoView;

    /**
     * Each lookup is a required one, and ButterKnife throws if an id is missing from source or the
     * view has the wrong type; the quoted text names the field or method in that error.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mBannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'mBannerlayout'", BannerLayout.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
        // One local is reused for each clickable view, which is looked up, cast into its field
        // when it has one, remembered and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.all_live, "field 'mAllLive' and method 'onViewClicked'");
        target.mAllLive = Utils.castView(view, R.id.all_live, "field 'mAllLive'", RelativeLayout.class);
        allLiveView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
        // double tap cannot, for instance, open AllLiveActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
        view = Utils.findRequiredView(source, R.id.all_recordlive, "field 'mAllRecordLive' and method 'onViewClicked'");
        target.mAllRecordLive = Utils.castView(view, R.id.all_recordlive, "field 'mAllRecordLive'", RelativeLayout.class);
        allRecordLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerViewRecord = Utils.findRequiredViewAsType(source, R.id.recyclerView_record, "field 'mRecyclerViewRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_type, "field 'mLayoutType' and method 'onViewClicked'");
        target.mLayoutType = Utils.castView(view, R.id.layout_type, "field 'mLayoutType'", LinearLayout.class);
        layoutTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutFenlei = Utils.findRequiredViewAsType(source, R.id.linelayout_fenlei, "field 'mLayoutFenlei'", LinearLayout.class);
        target.mRecyclerViewFenlei = Utils.findRequiredViewAsType(source, R.id.recyclerView_fenlei, "field 'mRecyclerViewFenlei'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.mRecyclerViewGild = Utils.findRequiredViewAsType(source, R.id.gildView, "field 'mRecyclerViewGild'", RecyclerView.class);
        // The views from here on have no field in HomeFragment, only the onViewClicked binding, so
        // they are found without a cast.
        view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_lin, "method 'onViewClicked'");
        searchLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_one, "method 'onViewClicked'");
        imageOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_two, "method 'onViewClicked'");
        imageTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every bound field so the fragment stops referencing its views, then detaches and
     * forgets the click listeners.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The target is nulled first, so a second unbind fails here instead of running against
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerlayout = null;
        target.mListview = null;
        target.mAllLive = null;
        target.mRecyclerView = null;
        target.mRefLayout = null;
        target.mAllRecordLive = null;
        target.mRecyclerViewRecord = null;
        target.mLayoutType = null;
        target.mLayoutFenlei = null;
        target.mRecyclerViewFenlei = null;
        target.tvType = null;
        target.mRecyclerViewGild = null;

        // Removing the listeners drops the references they hold to the fragment through target.
        allLiveView.setOnClickListener(null);
        allLiveView = null;
        allRecordLiveView.setOnClickListener(null);
        allRecordLiveView = null;
        layoutTypeView.setOnClickListener(null);
        layoutTypeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        searchLinView.setOnClickListener(null);
        searchLinView = null;
        imageOneView.setOnClickListener(null);
        imageOneView = null;
        imageTwoView.setOnClickListener(null);
        imageTwoView = null;
    }
}
