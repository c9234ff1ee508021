/*
 * Lists order fee and subsidy lines in a RecyclerView. Each row shows the entry's name and its
 * amount. The stored fee is divided by 100 and prefixed with a sign chosen by the subsidy type.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderFeeSubsidyListBean;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CostAdapter extends RecyclerView.Adapter<CostAdapter.Holder> {
    private ArrayList<OrderFeeSubsidyListBean> mlist;
    private Context ctx;
    /**
     * Divisor shared by every row. Dividing by 100 always gives a terminating decimal, so
     * BigDecimal.divide never throws here.
     */
    private BigDecimal mDivisor;

    public CostAdapter(Context ctx) {
        this.ctx = ctx;
        mlist = new ArrayList<>();
        mDivisor = new BigDecimal(100);
    }

    public CostAdapter(ArrayList<OrderFeeSubsidyListBean> list, Context context) {
        mlist = list;
        ctx = context;
        mDivisor = new BigDecimal(100);
    }

    public List<OrderFeeSubsidyListBean> getData() {
        return mlist;
    }

    public void setData(ArrayList<OrderFeeSubsidyListBean> list) {
        // Null or empty input is replaced by a new empty list, so getItemCount always has a list
        // to size. No refresh is triggered; the caller must notify the adapter.
        mlist = EmptyUtils.isEmpty(list) ? new ArrayList<OrderFeeSubsidyListBean>() : list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost, parent,
                false);
        Holder viewHolder = new Holder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderFeeSubsidyListBean bean = mlist.get(position);
        holder.tv_label.setText(bean.getName());
        // Type 0 is shown with "+" and type 1 with "-". Any other type sets no amount text for the
        // row.
        if (bean.getSubsidyType() == 0) {
            // For example, a fee of 1250 becomes 12.5 and is shown as "+12.5", while 1200 is shown
            // as "+12".
            holder.tv_content.setText("+" + new BigDecimal(bean.getSubsidyFee()).divide(mDivisor)
                    .toString());
        } else if (bean.getSubsidyType() == 1) {
            holder.tv_content
                    .setText("-" + new BigDecimal(bean.getSubsidyFee()).divide(mDivisor).toString());
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv_label, tv_content;

        public Holder(View itemView) {
            super(itemView);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
