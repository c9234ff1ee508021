/*
 * Runs the startup legality check. The constructor builds and signs an Init.Req XML message, and
 * doInBackground posts it to the mcpServer endpoint and polls the shared AsyGlobalInfo.netResult
 * for a reply. The reply is parsed in mode 1 into plugin data and a response. onPostExecute, on
 * the UI thread, either finishes the activity with an error code or, on 0000 with a passing config
 * hash, starts OrderVerifyTask with the same activity and handler.
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.valbedor.cppaysdk.activity.Initialize;
import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.util.LogUtils;
import com.valbedor.cppaysdk.util.Utils;
import com.valbedor.cppaysdk.xml.XMLData;
import com.valbedor.cppaysdk.xml.XMLParser;

import java.io.StringReader;

public class InitTask extends AsyncTask{

	Activity mainActivity;
	Handler uiHandler;
	String reqContent = "";
	/**
	 * Static so that onPostExecute can read the config file and its hash after the background
	 * parse. Each run overwrites it.
	 */
	public static XMLData.PluginLegalData pluginLegalData;
	
	public InitTask(Activity mainActivity,Handler uiHandler) {
		this.mainActivity = mainActivity;
		this.uiHandler = uiHandler;
		reqContent = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<CpPay application=\"Init.Req\" version=\""
				+ CPGlobalInfo.version
				+ "\" pluginVersion=\""
				+ CPGlobalInfo.pluginVersion
				+ "\" terminalModel=\""
				+ CPGlobalInfo.terminalModel
				+ "\" terminalOs=\""
				+ CPGlobalInfo.terminalOs
				+ "\" terminalPhysicalNo=\""
				+ CPGlobalInfo.terminalPhysicalNo
				+ "\">"
				+ "<configVersion>" + CPGlobalInfo.pluginVersion + "</configVersion>"
				+ "<merchantId>" + CPGlobalInfo.merchantId + "</merchantId>"
				+ "</CpPay>";

		try {
			LogUtils.i("插件合法性请求内容reqContent=" + reqContent);
			// If signing throws, the exception is only printed, and reqContent keeps the unsigned
			// XML, which is then posted.
			reqContent = Utils.buildSignedMessage(reqContent);
			LogUtils.i("插件合法性加密后的请求内容reqContent=[" + reqContent + "]");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected XMLData.ResponseData doInBackground(Object[] params) {
		// 插件合法性验证
		final HttpPostTask post = Utils.createPostTask(AsyGlobalInfo.serverUrl + "/mcpServer", reqContent);
		// Storing the post in AsyGlobalInfo.task lets the loop below notice if task becomes null
		// before a reply arrives; in that case it returns null.
		AsyGlobalInfo.connector = new TaskExecutor(mainActivity);
		AsyGlobalInfo.task = post;
		AsyGlobalInfo.connector.execute(post);
		// Polls every 300 ms. The break comes after 201 sleeps (i from 0 to 200), about 60
		// seconds. netResult is then still null, so null is returned and onPostExecute reports
		// CODE_TIME_OUT.
		int i = 0;
		while (AsyGlobalInfo.netResult == null) {
			if (AsyGlobalInfo.task != null) {
				if (i > 200) {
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
			LogUtils.i("CPGlobalInfo.netResult=[" + AsyGlobalInfo.netResult + "]");
			if (AsyGlobalInfo.netResult.equals("")) {
				LogUtils.i("is kong");
			}
			if (AsyGlobalInfo.netResult != null) {
				LogUtils.i("插件合法性验证返回结果netResult=[" + AsyGlobalInfo.netResult + "]");
				// A false result marks a malformed output message. In that case netResult is
				// cleared and a freshly built ResponseData is returned in place of a parsed one.
				boolean flag = Utils.parseResponse(AsyGlobalInfo.netResult);
				// 网络异常导致的output报文异常
				if (!flag) {
					AsyGlobalInfo.netResult = null;
					responseData = (new XMLData()).new ResponseData();
					return responseData;
				}
			}
			LogUtils.i("解析后=[" + AsyGlobalInfo.netResult + "]");
			XMLParser parser = new XMLParser();
			
			try {
				// Mode 1 selects the init reply layout. A parse exception is only printed, so the
				// getters below read whatever the parser holds.
				parser.setParseMode(1);
				parser.parse(new StringReader(AsyGlobalInfo.netResult));
			} catch (Exception e) {
				e.printStackTrace();
			}
			pluginLegalData = parser.getPluginLegalData();
			LogUtils.i("pluginLegalData json =[" + JSON.toJSONString(pluginLegalData) + "]");
			responseData = parser.getResponseData();
		} 
		return responseData;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread. netResult is cleared first so that the next task's polling loop
		// waits for a new reply rather than reusing this one.
		XMLData.ResponseData responseData = (XMLData.ResponseData) result;
		AsyGlobalInfo.netResult = null;
		if (responseData != null) {
			// When the reply has no code, the code stored in AsyGlobalInfo is used, or 9803 if
			// that is empty too. The isFinishing checks keep an activity that is already closing
			// from being finished again.
			if (responseData.getRespCode() == null || responseData.getRespCode().equals("")) {
				if (AsyGlobalInfo.respCode == null || AsyGlobalInfo.respCode.equals("")) {
					if (!mainActivity.isFinishing()) {
						Utils.finishWithResult(mainActivity, "9803", "初始化报文解析失败", "");
					}
				} else {
					if (!mainActivity.isFinishing()) {
						Utils.finishWithResult(mainActivity, AsyGlobalInfo.respCode, AsyGlobalInfo.respDesc, "");
					}
				}
			} else {
				if (responseData.getRespCode().equals("0000")) {
					// With no local configInfo, the hash check is skipped and verification goes
					// ahead. Otherwise the MD5 of the trimmed config file plus terminalPhysicalNo
					// must equal the trimmed hash from the reply before initConfig applies the
					// config.
					boolean configFileFlag = false;
					if (CPGlobalInfo.configInfo == null || CPGlobalInfo.configInfo.equals("")) {
						configFileFlag = true;
					}
					else {
						// 验证configfile
						String configHash = (pluginLegalData.getConfigFile().trim()+ CPGlobalInfo.terminalPhysicalNo);
						configHash = Utils.md5Hex(configHash);
	
						boolean flag = configHash.equals(pluginLegalData.getConfigFileHash().trim());
						
						LogUtils.i("flag=[" + flag + "]");
						if (flag) {
							Utils.initConfig(mainActivity, CPGlobalInfo.configInfo);
							configFileFlag = true;
						} else {
							configFileFlag = false;
						}
					}
					// OrderVerifyTask is started only when the config check passes; a failed check
					// finishes with 9810.
					if (configFileFlag) {
						// 验证订单
						Initialize.initInfoView.setText("正在验证订单");
						OrderVerifyTask startVerify = new OrderVerifyTask(mainActivity,uiHandler);
						startVerify.execute(new Integer[0]);
					} else {
						Utils.finishWithResult(mainActivity, "9810", "配置文件验证失败", "");
					}
				} else {
					Utils.finishWithResult(mainActivity, responseData.getRespCode(), "初始化失败，" + responseData.getRespDesc(), "");
				}
			}
		} else {
			if (!mainActivity.isFinishing()) {
				Utils.finishWithResult(mainActivity, AsyGlobalInfo.CODE_TIME_OUT, "网络连接超时", "");
			}
		}
	}
}
