/*
 * Draws a vertical timeline of tracking steps, one row per TimeLine entry showing its station text
 * and time. Row position decides the view type: the first row gets a highlighted dot, middle rows
 * a normal dot with a connecting line, and the last row a normal dot with no line.
 * onBindViewHolder calls getItemViewType again to pick which of these styles to apply.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.TimeLine;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.ViewHolder> {
    private static final int TYPE_TOP = 0;//首行item为普通item有独特样式
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_END = 2;//末尾item没有线条展示首尾样式

    private List<TimeLine> mList = new ArrayList<>();
    private Context ctx;


    public TimeLineAdapter(Context context, List<TimeLine> data) {
        this.ctx = context;
        // Keeps the caller's list reference, replacing the empty list from the field initializer;
        // later changes to that list appear only after the adapter is notified.
        this.mList = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TimeLine data = mList.get(position);
        holder.tvStep.setText(data.getAcceptStation());
        holder.tvTime.setText(data.getAcceptTime());

        if (getItemViewType(position) == TYPE_TOP) {
            holder.vDot.setBackgroundResource(R.drawable.timelline_dot_check);
            // A single-entry list is both first and last, but the first-position check wins, so
            // the line is hidden here rather than in the end branch.
            if (mList.size() == 1) {
                holder.vLine.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == TYPE_NORMAL) {
            holder.vDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            holder.vLine.setVisibility(View.VISIBLE);

        } else if (getItemViewType(position) == TYPE_END) {
            holder.vDot.setBackgroundResource(R.drawable.timelline_dot_normal);
            holder.vLine.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested before the last index, so for size 3 positions 0, 1, 2 give TOP,
        // NORMAL, END, and for size 2 they give TOP, END.
        int startPostion = TYPE_TOP;
        int endPostion = mList.size() - 1;
        if (position == startPostion) {
            return TYPE_TOP;
        } else if (position == endPostion) {
            return TYPE_END;
        } else {

            return TYPE_NORMAL;
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View vDot;
        private View vLine;
        private TextView tvStep;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            vDot = itemView.findViewById(R.id.dot);
            vLine = itemView.findViewById(R.id.line);
            tvStep = (TextView) itemView.findViewById(R.id.step);
            tvTime = (TextView) itemView.findViewById(R.id.step_time);
        }
    }
}
