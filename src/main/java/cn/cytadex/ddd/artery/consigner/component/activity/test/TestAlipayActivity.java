/*
 * Payment test screen. onCreate sets its layout, creates a RoPay helper bound to this activity and
 * logs mAlipayOrderInfo. Clicks on btn_pay reach doAlipay through the generated view injector.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;

import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import me.norvator.android.lib.ropay.RoPay;

public class TestAlipayActivity extends BaseActivity {
    private String mAlipayOrderInfo;
    private RoPay mPayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_alipay);

        mPayUtil = new RoPay(this);

        LogUtil.e(TAG, "alipayOrderInfo:" + mAlipayOrderInfo);
    }


    @OnClick(R.id.btn_pay)
    public void doAlipay() {
    }


}
