/*
 * Verifies the order and obtains the transaction number. The constructor builds an MPOrder.Req
 * message carrying CPGlobalInfo.orderInfo, signs it and strips its newlines. doInBackground posts
 * it, polls AsyGlobalInfo.netResult, and parses the reply in mode 2 into upOrderData.
 * onPostExecute sends the TN to uiHandler as the message object on code 0000, and otherwise
 * finishes the activity with an error code.
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.util.LogUtils;
import com.valbedor.cppaysdk.util.Utils;
import com.valbedor.cppaysdk.xml.XMLData;
import com.valbedor.cppaysdk.xml.XMLParser;

import java.io.StringReader;

public class OrderVerifyTask extends AsyncTask {

	Activity mainActivity;
    Handler uiHandler;
    String reqContent = "";   
    /**
     * Static so that onPostExecute can read the TN after the background parse. It is assigned only
     * when parsing does not throw.
     */
    public static XMLData.UPOrderData upOrderData;    	

    public OrderVerifyTask(Activity mainActivity,Handler uiHandler) {
        this.mainActivity = mainActivity;
        this.uiHandler = uiHandler;
        reqContent = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                + "<CpPay application=\"MPOrder.Req\" version=\"20161209\" pluginVersion=\""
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
                + "<osVersion>20161209</osVersion>"
                + "<orderInfo>" + CPGlobalInfo.orderInfo
                + "</orderInfo>"
                + "</CpPay>";       


        try {
        	LogUtils.i("MPorder请求内容reqContent=[" + reqContent + "]");
        	
        	reqContent = Utils.buildSignedMessage(reqContent);
        	// Removes every newline from the signed text before it is posted. The regex \n matches
        	// a newline character.
        	reqContent = reqContent.replaceAll("\\n", "");
            LogUtils.i("MPorder加密后的请求内容reqContent=[" + reqContent + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected XMLData.ResponseData doInBackground(Object[] params) {
    	//创建post任务
    	final HttpPostTask post = Utils.createPostTask(AsyGlobalInfo.serverUrl + "/mcpServer",reqContent);
        AsyGlobalInfo.connector = new TaskExecutor(mainActivity);
        // Storing the post in the shared task field lets the loop below return null at once if
        // task is set to null before a reply arrives.
        AsyGlobalInfo.task = post;
        //执行网络请求
        AsyGlobalInfo.connector.execute(post);
        // Allows up to 301 sleeps of 300 ms, about 90 seconds. After that netResult is still null,
        // so the else branch below returns null.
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
            	LogUtils.i("MUPorder返回结果netResult=[" + AsyGlobalInfo.netResult + "]");
                // A false result means the output message is malformed. netResult is cleared and a
                // freshly built ResponseData is returned instead of parsing.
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
                // Mode 2 is the order reply layout. Unlike InitTask, a parse exception here
                // returns null, so onPostExecute reports a link timeout.
                parser.setParseMode(2);
                //解析报文
                parser.parse(new StringReader(AsyGlobalInfo.netResult));
                upOrderData = parser.getUpOrderData();          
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
        // Clearing the shared reply here means the next task polls for its own response.
        AsyGlobalInfo.netResult = null;
        if (responseData != null) {
            // A missing code falls back to the code stored in AsyGlobalInfo, or to 9803 if that is
            // empty too.
            if (responseData.getRespCode() == null || responseData.getRespCode().equals("")) {
                if (AsyGlobalInfo.respCode == null || AsyGlobalInfo.respCode.equals("")) {
                    if (!mainActivity.isFinishing()) {
                        Utils.finishWithResult(mainActivity, "9803", "订单验证报文解析失败", "");
                    }
                } else {
                    if (!mainActivity.isFinishing()) {
                        Utils.finishWithResult(mainActivity, AsyGlobalInfo.respCode, AsyGlobalInfo.respDesc, "");
                    }
                }
            } else {
                if (responseData.getRespCode().equals("0000")) {
                    //创建获取tn的线程，但不启动
                	new Thread(new TnFetchRunnable(this));
                    String tn = upOrderData.getTN();
                    LogUtils.i("=========tn2=========" + tn);
                    
                    // The TN goes to uiHandler as msg.obj with what left at 0. The activity is not
                    // finished here; the handler decides the next step.
                    Message msg = uiHandler.obtainMessage();
                    msg.obj = tn;
                    uiHandler.sendMessage(msg);
                } else {
                    // Any code other than 0000 finishes the activity with that code and the
                    // server's description.
                    Utils.finishWithResult(mainActivity, responseData.getRespCode(), "订单验证失败，" + responseData.getRespDesc(), "");
                }
            }
        } else {
            // A null result covers a timeout, task being set to null and a parse exception alike.
            if (!mainActivity.isFinishing()) {
                Utils.finishWithResult(mainActivity, AsyGlobalInfo.CODE_TIME_OUT, "网络链接超时", "");
            }
        }
    }
}
