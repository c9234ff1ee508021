/*
 * Renders completed orders with OrderAdapter's row binding, then hides the re-order button so
 * these rows offer no reorder action.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;

public class CompletionOrderAdapter extends OrderAdapter {
    public CompletionOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void getOtherView(int position, View convertView) {
        // The parent binds first, so the visibility change below is the last one applied and wins.
        super.getOtherView(position, convertView);

        Button btnReOrder = BasicAdapter.ViewHolder.get(convertView, R.id.btn_reorder);
        btnReOrder.setVisibility(View.GONE);
    }
}
