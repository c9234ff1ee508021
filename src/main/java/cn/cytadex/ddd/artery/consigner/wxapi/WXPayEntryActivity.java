/*
 * Receives the WeChat payment result. onCreate builds a WeChat API handle with the configured app
 * id and hands it the launching intent, and the SDK then calls back onReq or onResp on this
 * activity. onResp broadcasts the response's error code with action "action.wxpay" under extra key
 * "1", then closes the activity.
 */
package cn.cytadex.ddd.artery.consigner.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.cytadex.ddd.artery.consigner.common.PayConfig;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 * 
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, PayConfig.getWXAppId(), false);

		// Passes the intent's WeChat payload to the SDK, which calls onReq or onResp below.
		api.handleIntent(getIntent(), this);

		LogUtil.e(TAG, "进入微信回调页面");
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.e("onReq", "微信：onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.e(TAG, "微信：onResp");
		String result = "";
		  Intent intent = new Intent();  
		  intent.setAction("action.wxpay");
		  // Receivers of "action.wxpay" must read the error code from the extra key "1".
		  intent.putExtra("1", resp.errCode);
		  LogUtil.e(TAG, "payEntry:" + result);
		  sendBroadcast(intent);
		finish();

	}

}
