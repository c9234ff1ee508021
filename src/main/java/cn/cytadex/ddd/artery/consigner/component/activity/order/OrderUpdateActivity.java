/*
 * Hosts the fragment for editing an existing order. start passes the order in the intent under
 * ORDER, and onCreate reads it back and puts an OrderUpdateFragment built from it into the
 * container. Either OrderUpdateEvent or OrderCheckUpdateEvent on the default EventBus finishes the
 * activity.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.OrderUpdateFragment;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderCheckUpdateEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderUpdateEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

import de.greenrobot.event.EventBus;

/**
 * 修改订单 (审核不通过后编辑)
 */
public class OrderUpdateActivity extends BaseActivity {

    /**
     * @param context 上下文
     * @param order   要修改的订单
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, OrderUpdateActivity.class);
        intent.putExtra("ORDER", order);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_fragment);
        EventBus.getDefault().register(this);
        // The cast expects the extra stored by start. If the extra is missing,
        // getSerializableExtra yields null, which is passed to newInstance unchanged.
        Order order = (Order) getIntent().getSerializableExtra("ORDER");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, OrderUpdateFragment.newInstance(order));
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //订单修改成功
    public void onEvent(OrderUpdateEvent event) {
        finish();
    }

    //审核订单修改成功
    public void onEvent(OrderCheckUpdateEvent event) {
        // Both edit paths end the same way: the event is not inspected, and the activity only
        // closes.
        finish();
    }
}
