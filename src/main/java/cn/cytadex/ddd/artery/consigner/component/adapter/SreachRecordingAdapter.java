/*
 * RecyclerView adapter over a list of strings. Each row inflates item_sreach_recording, shows its
 * string in tv_recording and, on click, passes that string to the listener set through
 * setOnItemClickListener.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

import java.util.List;

/**
 * 最近搜索记录（车牌号），点击一项把它交给监听
 */
public class SreachRecordingAdapter extends RecyclerView.Adapter<SreachRecordingAdapter.RecordingViewHolder> {

    private Context mContext;
    private List<String> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public SreachRecordingAdapter(Context context, List<String> dataList) {
        mContext = context;
        // The list is kept by reference, so a caller that changes it must notify the adapter.
        mDataList = dataList;
    }

    @Override
    public RecordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sreach_recording, parent, false);
        return new RecordingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordingViewHolder holder, int position) {
        final String data = mDataList.get(position);
        holder.tvRecording.setText(data);
        // A new click listener is set on every bind and captures the string for this position, so
        // a recycled row reports its current text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it can be set after rows are bound;
                // with no listener set, clicks do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String data);
    }

    static class RecordingViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecording;

        RecordingViewHolder(View itemView) {
            super(itemView);
            tvRecording = (TextView) itemView.findViewById(R.id.tv_recording);
        }
    }
}
