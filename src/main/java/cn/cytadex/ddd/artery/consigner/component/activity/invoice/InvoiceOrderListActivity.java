/*
 * Lists the orders behind an invoice. start packs the list into the Intent as a Serializable
 * extra, and onCreate unpacks it. When the list has entries it is shown through
 * InvoiceOrderShowAdapter; otherwise only the empty text is shown.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.adapter.InvoiceOrderShowAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

public class InvoiceOrderListActivity extends BaseActivity {

    @InjectView(R.id.lv_list)
    ListView lvList;

    @InjectView(R.id.tv_empty)
    TextView tvEmpty;

    private InvoiceOrderShowAdapter mAdapter;

    private ArrayList<Order> mBundleOrderList;

    /**
     * ArrayList is Serializable, but the extra can only be written if every Order in the list can
     * be serialized as well.
     */
    public static void start(Context context,ArrayList<Order> orderList){
        Intent intent = new Intent(context, InvoiceOrderListActivity.class);
        intent.putExtra("ORDER_LIST",orderList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_order_list);
        // The views are injected right after setContentView, before lvList and tvEmpty are used
        // below.
        ButterKnife.inject(this);

        // The cast is unchecked and matches the ArrayList<Order> that start stores. When
        // EmptyUtils reports the list as empty, the list view is hidden and only tvEmpty is shown.
        mBundleOrderList = (ArrayList<Order>) getIntent().getSerializableExtra("ORDER_LIST");
        if (!EmptyUtils.isEmpty(mBundleOrderList)){
            lvList.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            mAdapter = new InvoiceOrderShowAdapter(mContext);
            lvList.setAdapter(mAdapter);

            mAdapter.setDataList(mBundleOrderList);
        } else {
            lvList.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }


}
