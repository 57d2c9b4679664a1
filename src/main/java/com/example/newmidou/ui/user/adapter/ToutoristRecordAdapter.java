/*
 * Renders tutorials as rows with a title, a praise count and a video view, and reports praise taps
 * and long presses to an onClickLongListener. Listeners are attached once per holder in its
 * constructor and look up the row position when the event happens. build only refreshes the
 * content for whatever item the holder currently shows.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * Tutorials seen: title, video and praise count. A tap on the count praises, a long press deletes.
 */
public class ToutoristRecordAdapter extends MutiRecyclerAdapter<TutoriaRecord.DataDTO> {

    /**
     * Optional; both events are dropped while it is null.
     */
    private onClickLongListener mListener;

    public ToutoristRecordAdapter(MBaseActivity activity, List<TutoriaRecord.DataDTO> data) {
        super(data);
    }

    public void setOnClickLongListener(onClickLongListener listener) {
        mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorial_record, parent, false));
    }

    class ViewHolder extends BaseViewHolder<TutoriaRecord.DataDTO> {
        TextView mTitle;
        TextView mDigg;
        RotateVideoView mVideo;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mDigg = itemView.findViewById(R.id.tv_diggNum);
            mVideo = itemView.findViewById(R.id.nice_video_player);
            // Uses getLayoutPosition at tap time rather than build's position, so a recycled
            // holder reports the row it shows now.
            mDigg.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onDiggClick(getLayoutPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (mListener != null) {
                    mListener.onDelete(getLayoutPosition());
                }
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            });
        }

        @Override
        public void build(TutoriaRecord.DataDTO object, int position) {
            mTitle.setText(object.getTitle());
            // Concatenation turns the count into text; setText with a bare int would be taken as a
            // resource id.
            mDigg.setText(object.getPraiseCount() + "");
            // The selected state marks a praised item, and only isPraise 1 counts as praised.
            mDigg.setSelected(object.getIsPraise() == 1);
            mVideo.setUrl(object.getVideo());
        }
    }

    public interface onClickLongListener {
        void onDelete(int position);

        void onDiggClick(int position);
    }
}
