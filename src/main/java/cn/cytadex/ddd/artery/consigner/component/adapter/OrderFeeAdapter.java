/*
 * Shows a RecyclerView list of order fee subsidy entries, one row per bean, each drawn in an
 * OrderItemView as the entry's name as label and a signed amount as text. Each raw subsidy fee is
 * divided by the shared mDivisor before formatting. setData only swaps the list reference and does
 * not refresh, so callers must notify the adapter afterwards for the new rows to appear.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.OrderItemView;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderFeeSubsidyListBean;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderFeeAdapter extends RecyclerView.Adapter<OrderFeeAdapter.Holder> {
    private Context ctx;
    private List<OrderFeeSubsidyListBean> mlist;
    /**
     * Fixed at 100 and used to scale each raw subsidy fee down, e.g. 1250 becomes 12.5 and 1200
     * becomes 12.
     */
    BigDecimal mDivisor;

    public OrderFeeAdapter(Context ctx) {
        this.ctx = ctx;

        mlist = new ArrayList<>();
        mDivisor=new BigDecimal(100);
    }

    public List<OrderFeeSubsidyListBean> getData() {
        return mlist;
    }

    public void setData(List<OrderFeeSubsidyListBean> list) {
        mlist = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_fee, parent, false);
        Holder viewHolder = new Holder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderFeeSubsidyListBean bean = mlist.get(position);
        holder.cItem.setText(bean.getName());
        // Subsidy type 0 is shown with a plus sign; every other value, including unknown codes, is
        // shown with a minus.
        String sign = bean.getSubsidyType() == 0 ? "+" : "-";
        String fee = new BigDecimal(bean.getSubsidyFee()).divide(mDivisor).toString();

        holder.cItem.setLabel(bean.getName());
        holder.cItem.setText(String.format(ctx.getString(R.string.price_yuan), sign+" "+ PriceUtil.formatPrice(fee)));

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        OrderItemView cItem;

        public Holder(View itemView) {
            super(itemView);
            cItem = itemView.findViewById(R.id.c_item);

        }
    }
}
