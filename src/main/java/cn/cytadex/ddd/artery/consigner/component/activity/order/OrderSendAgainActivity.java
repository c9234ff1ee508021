/*
 * Hosts the fragment that edits an order so it can be published again. start puts the order into
 * the intent under ORDER, and onCreate reads it back and places an OrderSendAgainFragment built
 * from it into the container. The activity closes itself when OrderSendAgainEditSuccEvent is
 * posted on the default EventBus.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.OrderSendAgainFragment;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainEditSuccEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

import de.greenrobot.event.EventBus;

/**
 * 再次发布订单 (编辑后重新下单)
 */
public class OrderSendAgainActivity extends BaseActivity {

    /**
     * @param activity 上下文
     * @param order    要再次发布的订单
     */
    public static void start(Activity activity, Order order) {
        Intent intent = new Intent(activity, OrderSendAgainActivity.class);
        intent.putExtra("ORDER", order);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_fragment);
        // Registration lasts from onCreate to onDestroy; the success event posted while the
        // activity lives is what closes it.
        EventBus.getDefault().register(this);
        Order order = (Order) getIntent().getSerializableExtra("ORDER");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace runs on every onCreate, so after recreation a new fragment built from the
        // intent's order takes the place of any restored one.
        transaction.replace(R.id.fl_container, OrderSendAgainFragment.newInstance(order));
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //订单再次发布成功
    public void onEvent(OrderSendAgainEditSuccEvent event) {
        finish();
    }
}
