/*
 * Variant of OrderAdapter whose per-row hook hides the reorder button, so rows in this list never
 * offer reordering.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

public class OrderUnpassAdapter extends OrderAdapter {

    public OrderUnpassAdapter(Context context) {
        super(context);
    }

    @Override
    public void getOtherView(int position, View convertView) {
        Order order = getItem(position);
        LinearLayout layout = ViewHolder.get(convertView, R.id.ll_item);
        Button btnOrder = ViewHolder.get(convertView, R.id.btn_reorder);

        // Set on every bind because row views are recycled between positions.
        btnOrder.setVisibility(View.GONE);
    }

}
