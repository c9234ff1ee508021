/*
 * Shows the order wait layout and, when the send button is pressed, opens the order-created
 * screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderCreateSuccActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;

public class TestOrderWaitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_order_wait);
    }

    /**
     * Package-private so the injector in the same package can call it. It takes no arguments, so
     * the clicked view is not passed in.
     */
    @OnClick(R.id.btn_send)
    void doSend() {
        Intent intent = new Intent(mContext, OrderCreateSuccActivity.class);
        startActivity(intent);
    }
}
