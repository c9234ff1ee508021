/*
 * Hosts the form that completes an order's shipping details. It copies freight, goods count, unit
 * and picture type from a TransportPlan into the Order received at launch. It then puts a
 * CompletionOrderFragment built from that order into the container. While alive it listens on the
 * event bus and finishes when either a re-published order edit succeeds or the transport plan is
 * refreshed.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.CompletionOrderFragment;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainEditSuccEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.TransportPlanRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.TransportPlan;

import de.greenrobot.event.EventBus;

/**
 * 完善发货运输信息
 */
public class OrderCompletionActivity extends BaseActivity {
    /**
     * The form fragment placed into fl_container in onCreate.
     */
    private CompletionOrderFragment mCompletionOrderFragment;


    /**
     * @param context       上下文
     * @param order         订单
     * @param transportPlan 货物、运输方式等信息
     */
    public static void start(Context context, Order order, TransportPlan transportPlan) {
        // Both extras are read back as Serializable in onCreate, and both must be non-null because
        // onCreate uses them directly.
        Intent intent = new Intent(context, OrderCompletionActivity.class);
        intent.putExtra("ORDER", order);
        intent.putExtra("TRANSPORT_PLAN", transportPlan);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_fragment);
        EventBus.getDefault().register(this);
        Order order = (Order) getIntent().getSerializableExtra("ORDER");
        TransportPlan transportPlan= (TransportPlan) getIntent().getSerializableExtra("TRANSPORT_PLAN");
        // The plan's values are copied before the fragment is built, so the fragment gets an order
        // that already carries them.
        order.setExpectFreight(transportPlan.getExpectFreight());
        order.setGoodsNumber( transportPlan.getGoodsNumber());
        order.setGoodsUnit( transportPlan.getGoodsUnit());
        order.setOrderPicType( transportPlan.getOrderPicType());
        mCompletionOrderFragment = CompletionOrderFragment.newInstance(order);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes anything already in fl_container, so only this form is shown.
        transaction.replace(R.id.fl_container, mCompletionOrderFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends delivery of the two events handled below.
        EventBus.getDefault().unregister(this);
    }

    //订单再次发布编辑成功
    public void onEvent(OrderSendAgainEditSuccEvent orderPublishSuccess) {
        // A successful edit of the re-published order ends this flow.
        finish();
    }

    //发货运输刷新
    public void onEvent(TransportPlanRefreshEvent event) {
        // A transport-plan refresh closes the form in the same way as a successful edit.
        finish();
    }
}
