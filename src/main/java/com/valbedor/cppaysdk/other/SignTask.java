/*
 * Requests the merchant signature for the TN. The constructor builds an MUPSign.Req message
 * carrying CPGlobalInfo.tn, signs it and strips its newlines. doInBackground posts it to the
 * mController endpoint, polls the shared netResult, and parses the reply in mode 6 to get the
 * order info. On code 0000, onPostExecute Base64-decodes that info and finishes the activity with
 * 0000 and the decoded text; otherwise it finishes with an error code.
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Base64;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.util.LogUtils;
import com.valbedor.cppaysdk.util.Utils;
import com.valbedor.cppaysdk.xml.XMLData;
import com.valbedor.cppaysdk.xml.XMLParser;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

public class SignTask extends AsyncTask {

	Activity mainActivity;
	String reqContent;
	/**
	 * Base64 order info taken from the reply; it is filled by the background parse and decoded in
	 * onPostExecute.
	 */
	String orderInfo_resp;

	public SignTask(Activity mainActivity) {
		this.mainActivity = mainActivity;

		//发起签名请求
		reqContent = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
				+ "<CpPay application=\"MUPSign.Req\" version=\"1.0.0\" pluginVersion=\""
				+ CPGlobalInfo.pluginVersion
				+ "\" terminalModel=\""
				+ CPGlobalInfo.terminalModel 
				+ "\" terminalOs=\""
				+ CPGlobalInfo.terminalOs
				+ "\" pluginSerialNo=\""
				+ CPGlobalInfo.pluginSerialNo
				+ "\" terminalPhysicalNo=\""
				+ CPGlobalInfo.terminalPhysicalNo
				+ "\">"
				+ "<TN>"
				+ CPGlobalInfo.tn
				+ "</TN>" + "</CpPay>";

		try {
			LogUtils.i("MUPSign请求内容reqContent=[" + reqContent + "]");
			reqContent = Utils.buildSignedMessage(reqContent);
			reqContent = reqContent.replaceAll("\\n", "");
			LogUtils.i("MUPSign加密后的请求内容reqContent=[" + reqContent + "]");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发起签名请求
	 */
	@Override
	protected XMLData.ResponseData doInBackground(Object[] params) {
		// Posts to the mController endpoint rather than mcpServer. The task and connector fields
		// are shared with the other tasks, so only one request is tracked at a time.
		final HttpPostTask post = Utils.createPostTask(AsyGlobalInfo.serverUrl + "/mController!inlet.ac", reqContent);
		AsyGlobalInfo.connector = new TaskExecutor(mainActivity);
		AsyGlobalInfo.task = post;
		//执行网络请求
		AsyGlobalInfo.connector.execute(post);
		// Up to 301 sleeps of 300 ms, about 90 seconds. After that netResult is still null, the
		// else branch returns null, and a timeout is reported.
		int i = 0;
		//阻塞等待网络返回报文
		while (AsyGlobalInfo.netResult == null) {
			if (AsyGlobalInfo.task != null) {
				if (i > 300) {
					break;
				}
				i++;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				AsyGlobalInfo.task = null;
				return null;
			}
		}
		XMLData.ResponseData responseData = null;
		if (AsyGlobalInfo.netResult != null) {
			if (AsyGlobalInfo.netResult != null) {
				LogUtils.i("MUPSign返回结果netResult=[" + AsyGlobalInfo.netResult + "]");
				// A false result means the output message is malformed. A freshly built
				// ResponseData is returned and the reply is not parsed.
				boolean flag = Utils.parseResponse(AsyGlobalInfo.netResult);
				//网络异常导致的output报文异常
				if (!flag) {
					AsyGlobalInfo.netResult=null;
					LogUtils.i("AsyGlobalInfo.respDesc = [" + AsyGlobalInfo.respDesc + "]");
					responseData = (new XMLData()).new ResponseData();
					return responseData; 
				}
			}
			LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");
			XMLParser parser = new XMLParser();
			try {
				//设置解析类型
				parser.setParseMode(6);
				//解析报文
				parser.parse(new StringReader(AsyGlobalInfo.netResult));
				orderInfo_resp=parser.getOrderInfo();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			responseData = parser.getResponseData();
		}
		//网络连接超时订单验证失败，直接返回订单失败
		else {
			return null;
		}
		return  responseData;
	}


	@Override
	protected void onPostExecute(Object result) {
		XMLData.ResponseData responseData = (XMLData.ResponseData) result;
		// The reply is cleared before branching so that later tasks start polling from null.
		AsyGlobalInfo.netResult = null;
		if (responseData == null) {
			if (!mainActivity.isFinishing()) {
				Utils.finishWithResult(mainActivity, AsyGlobalInfo.CODE_TIME_OUT, "网络链接超时", "");
			}
		}else{
			// A missing code uses the code stored in AsyGlobalInfo, or 9803 if none is stored, and
			// then returns.
			if (responseData.getRespCode() == null || responseData.getRespCode().equals("")) {
				if (AsyGlobalInfo.respCode == null || AsyGlobalInfo.respCode.equals("")) {
					if (!mainActivity.isFinishing()) {
						Utils.finishWithResult(mainActivity, "9803", "商户签名报文解析失败", "");
					}
				} else {
					if (!mainActivity.isFinishing()) {
						Utils.finishWithResult(mainActivity, AsyGlobalInfo.respCode, AsyGlobalInfo.respDesc, "");
					}	
				}
				return;
			} else {
				if (responseData.getRespCode().equals("0000")) {
					//对交易结果信息进行base64解码
					LogUtils.i("orderInfo_resp=[" + orderInfo_resp + "]");
					try {
						// Decodes the UTF-8 bytes of the reply text with Base64.DEFAULT. If the
						// charset is not available, 9806 is reported along with the still-encoded
						// text.
						orderInfo_resp = new String(Base64.decode(orderInfo_resp.getBytes("utf-8"), Base64.DEFAULT));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						Utils.finishWithResult(mainActivity, "9806", "状态未知，请到后台查询！", orderInfo_resp);
					}
					LogUtils.i("Base64解码后orderInfo_resp=[" + orderInfo_resp + "]");
					// Success finishes with 0000 and the decoded order info as the result payload.
					if (!mainActivity.isFinishing()) {
						Utils.finishWithResult(mainActivity, "0000", "支付成功！", orderInfo_resp);
					}
					return;
				} else {
					Utils.finishWithResult(mainActivity, responseData.getRespCode(), "商户签名失败，" + responseData.getRespDesc(), "");
					return;
				}
			}
		}
	}

}
