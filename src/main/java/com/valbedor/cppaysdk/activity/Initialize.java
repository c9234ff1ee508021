/*
 * Takes a merchant order passed in the launching intent, copies its fields into the static
 * CPGlobalInfo state, and picks a server address and UnionPay mode from the "mode" extra. It also
 * packs the order into a Base64-encoded JSON string and, if merchant id and signature are present,
 * starts InitTask with a Handler whose messages arrive in handleMessage. A non-empty message
 * string launches the UnionPay control, and onActivityResult turns its "pay_result" into a
 * SignTask run or a finishWithResult code.
 */
package com.valbedor.cppaysdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Window;
import android.widget.TextView;

import com.valbedor.cppaysdk.bean.OrderInfo;
import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.other.DialogDismissListener;
import com.valbedor.cppaysdk.other.InitTask;
import com.valbedor.cppaysdk.other.SignTask;
import com.valbedor.cppaysdk.util.LogUtils;
import com.valbedor.cppaysdk.util.Utils;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接受商户传过来的订单详情,进行参数初始化,验签,发起请求.
 **/

public class Initialize extends Activity  implements Handler.Callback{
	
	/**
	 * Set in onCreate from the layout's "init_info" view; being static, it is reachable without
	 * this instance and keeps its view until onCreate runs again.
	 */
	public static TextView initInfoView;
	/**
	 * Created in onCreate with this activity as its callback and handed to InitTask, so messages
	 * sent to it are handled by handleMessage.
	 */
	private Handler handler =  null;
	/*
	 * 传给银联支付控件的环境模式："00"或"01"
	 */
	private String payMode = "01";
	private boolean verifySign(String data, String sign,String mode){
		boolean result = true;
		return result; 
	}

	/*
	 * 调起银联支付控件
	 */
	public void startPay(Activity act, String serverUrl, String mode) {
		// The string given as serverUrl is passed as the fourth argument, the second and third
		// stay null, and the control's outcome comes back through onActivityResult.
		UPPayAssistEx.startPay(act, null, null, serverUrl, mode);
	}

	@Override
    public boolean handleMessage(Message msg) {
		LogUtils.i("handerMessage=[" + msg.obj + "]");
		// A null or empty message body is treated as a failed network call: an error dialog is
		// shown instead of starting payment.
		if (msg.obj == null || ((String) msg.obj).length() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("错误提示");
			builder.setMessage("网络连接失败,请重试!");
			builder.setNegativeButton("确定", new DialogDismissListener(this));
			builder.create().show();
		} else {
			startPay(this, (String) msg.obj, payMode);
		}
		// Returning false lets Handler also call its own handleMessage after this one.
		return false;
    }
	
	/**
	 * 处理银联支付控件返回的支付结果
	 **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no result intent the method returns without finishing, so the activity stays open.
		if (data == null) {
			return;
		}
		String str = data.getExtras().getString("pay_result");
		// Only "success", "fail" and "cancel" are acted on; any other value falls through and
		// nothing happens.
		if (str.equalsIgnoreCase("success")) {
			// 支付成功后，extra中如果存在result_data，取出校验result_data中的签名和数据。
			if (data.hasExtra("result_data")) {
				String result = data.getExtras().getString("result_data");				
				try {
					// result_data must be JSON with string fields "sign" and "data"; if either is
					// missing, getString throws and the catch below reports an unknown status.
					JSONObject resultJson = new JSONObject(result);
					String sign = resultJson.getString("sign");
					String dataOrg = resultJson.getString("data");					
					boolean ret = verifySign(dataOrg, sign,payMode);				
					if (ret) {
						// 验证通过
						new SignTask(this).execute();
					} else {
						// 验证签名未通过 显示交易结果							
						if (!this.isFinishing()) {
							Utils.finishWithResult(this, "9806", "支付状态未知，请到后台查询", "");
						}
						return;
					}
					return;
				} catch (JSONException e) {
					// 签名信息无法解析 显示交易结果
					if (!this.isFinishing()) {
						Utils.finishWithResult(this, "9806", "支付状态未知，请到后台查询", "");
					}
				}
				return;
			} else {
				// 未收到签名信息 
				new SignTask(this).execute();
			}
		}else if(str.equalsIgnoreCase("fail")){		
			// A failure reported by the control is passed back as 9806, status unknown, the same
			// code used for an unreadable result.
			if (!this.isFinishing()) {
				Utils.finishWithResult(this, "9806", "支付状态未知，请到后台查询", "");
			}
		}else if(str.equalsIgnoreCase("cancel")){
			if (!this.isFinishing()) {
				Utils.finishWithResult(this, "9802", "用户取消了支付", "");
			}
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, otherwise Android rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set first because getResourceId below looks up layout and view ids under
		// Utils.packageName.
		Utils.setPackageName(getPackageName());
		setContentView(Utils.getResourceId(Utils.packageName, "layout", "valbedor_initialize_main"));
		handler = new Handler(this);
		
		// Runs before the assignments below, so the order values are the ones left in place.
		CPGlobalInfo.init();

		initInfoView = (TextView) findViewById(Utils.getResourceId(Utils.packageName, "id", "init_info"));

		// Every getter result is trimmed here and below, so the caller must supply the extra and
		// each field non-null.
		OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");

		
		CPGlobalInfo.merId = orderInfo.getMerId().trim();
		CPGlobalInfo.merOrderNo = orderInfo.getMerOrderNo().trim();
		CPGlobalInfo.tranDate = orderInfo.getTranDate().trim();
		CPGlobalInfo.tranTime = orderInfo.getTranTime().trim();
		CPGlobalInfo.orderAmt = orderInfo.getOrderAmt().trim();
		CPGlobalInfo.merBgUrl = orderInfo.getMerBgUrl().trim();
		CPGlobalInfo.remoteAddr = orderInfo.getRemoteAddr().trim();
		CPGlobalInfo.riskData = orderInfo.getRiskData().trim();
		CPGlobalInfo.signature = orderInfo.getSignature().trim();

		// Mapping: "00" gives payMode "00", asyncFlag true and PRIMARY_URL; "01" gives "01",
		// false, BACKUP_URL; "02" gives "01", false, STANDBY_URL. Any other mode keeps the default
		// payMode "01" and leaves serverUrl unchanged.
		CPGlobalInfo.mode = getIntent().getCharSequenceExtra("mode").toString().trim();
		System.out.println("mode =" + CPGlobalInfo.mode);
		if (CPGlobalInfo.mode.equals("00")) {
			payMode = "00";
			CPGlobalInfo.asyncFlag = true;
			System.out.println("====" + AsyGlobalInfo.PRIMARY_URL);
			AsyGlobalInfo.serverUrl = AsyGlobalInfo.PRIMARY_URL;
			System.out.println("====" + AsyGlobalInfo.serverUrl);
		} else if (CPGlobalInfo.mode.equals("01")) {
			payMode = "01";
			CPGlobalInfo.asyncFlag = false;
			AsyGlobalInfo.serverUrl = AsyGlobalInfo.BACKUP_URL;
		} else if (CPGlobalInfo.mode.equals("02")) {
			payMode = "01";
			CPGlobalInfo.asyncFlag = false;
			AsyGlobalInfo.serverUrl = AsyGlobalInfo.STANDBY_URL;
		}		
		LogUtils.i("请求地址httpURL=[" + AsyGlobalInfo.serverUrl + "]");
		JSONObject object = new JSONObject();
		try {
			object.put("Version", orderInfo.getVersion().trim());
			object.put("BusiType", orderInfo.getBusiType().trim());
			object.put("MerId", orderInfo.getMerId().trim());
			object.put("MerBgUrl", orderInfo.getMerBgUrl().trim());
			object.put("RemoteAddr", orderInfo.getRemoteAddr().trim());
			object.put("MerOrderNo", orderInfo.getMerOrderNo().trim());
			object.put("OrderAmt", orderInfo.getOrderAmt().trim());
			object.put("TranDate", orderInfo.getTranDate().trim());
			object.put("TranTime", orderInfo.getTranTime().trim());
			object.put("AccessType", orderInfo.getAccessType().trim());
			object.put("InstuId", orderInfo.getInstuId().trim());
			object.put("AcqCode", orderInfo.getAcqCode().trim());
			object.put("TranType", orderInfo.getTranType().trim());
			object.put("CurryNo", orderInfo.getCurryNo().trim());
			object.put("SplitType", orderInfo.getSplitType().trim());
			object.put("SplitMethod", orderInfo.getSplitMethod().trim());
			object.put("MerSplitMsg", orderInfo.getMerSplitMsg().trim());
			object.put("BankInstNo", orderInfo.getBankInstNo().trim());
			object.put("MerPageUrl", orderInfo.getMerPageUrl().trim());
			object.put("CommodityMsg", orderInfo.getCommodityMsg().trim());
			object.put("MerResv", orderInfo.getMerResv().trim());
			object.put("TranReserved", orderInfo.getTranReserved().trim());
			object.put("CardTranData", orderInfo.getCardTranData().trim());
			object.put("PayTimeOut", orderInfo.getPayTimeOut().trim());
			object.put("TimeStamp", orderInfo.getTimeStamp().trim());
			object.put("RiskData", orderInfo.getRiskData().trim());
			object.put("Signature", orderInfo.getSignature().trim());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String orderInfoJson = object.toString();
		//Base64编码,同时去掉换行
		LogUtils.i("Base64编码前CPGlobalInfo.orderInfo=[" + orderInfoJson + "]");
		try {
			// Base64.DEFAULT breaks output into 76-character lines; e.g. 200 bytes of JSON encode
			// to 268 characters split as 76, 76, 76 and 40, and removing "\n" joins them into one
			// 268-character string.
			CPGlobalInfo.encodedOrderInfo = Base64.encodeToString(orderInfoJson.getBytes("utf-8"), Base64.DEFAULT).replaceAll("\\n", "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		LogUtils.i("请求参数CPGlobalInfo.orderInfo=[" + CPGlobalInfo.encodedOrderInfo + "]");
		Utils.loadLocalConfig(this);
		// The merchant id check runs first, so when both values are empty only the 9805 "merchant
		// empty" result is returned.
		if (CPGlobalInfo.merId == null || CPGlobalInfo.merId.equals("")) {
			Utils.finishWithResult(this, "9805", "商户为空", "");
		} else if (CPGlobalInfo.signature == null || CPGlobalInfo.signature.equals("")) {
			Utils.finishWithResult(this, "9805", "签名为空", "");
		} else {
			 LogUtils.i("验证通过");
			CPGlobalInfo.model = android.os.Build.MODEL;// 手机型号
			CPGlobalInfo.osVersion = "Android " + android.os.Build.VERSION.RELEASE;// 手机操作系统版本
			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the phone-state permission; without it the SecurityException is
			// caught and deviceId keeps its previous value.
			try {
				CPGlobalInfo.deviceId = tm.getDeviceId();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			// Started only after both checks pass; it gets the handler so a reply posted to it
			// reaches handleMessage on this activity.
			new InitTask(this,handler).execute();			
		}

	}
}
