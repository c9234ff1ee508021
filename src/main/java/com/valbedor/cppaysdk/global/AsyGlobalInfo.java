/*
 * Holds process-wide mutable state shared by the request tasks: the server base URL, the running
 * post task and its executor, the latest raw server reply, and the response code and description
 * used when reporting results. Each task sets task and connector, polls netResult, and clears
 * netResult once it has used it; initInfo resets the per-order fields before the next order.
 */
package com.valbedor.cppaysdk.global;

import com.valbedor.cppaysdk.other.HttpPostTask;
import com.valbedor.cppaysdk.other.TaskExecutor;

public class AsyGlobalInfo {
	
	public static String PRIMARY_URL = "https://primary.example/PayWeb";
	public static String BACKUP_URL = "https://203.0.113.10/PayWeb";
	public static String STANDBY_URL = "https://203.0.113.11/PayWeb";
	public static final String CODE_TIME_OUT = "9801";
	
	/**
	 * Base URL that the tasks append endpoint paths to. It stays empty until it is assigned
	 * elsewhere.
	 */
	public static String serverUrl = "";
	public static int connectState = 0;        //连接状态，0时创建http请求任务
	public static String sessionCookie = "";   //会话Cookie(JSESSIONID=...)
	public static String sessionId = "";       //请求头sessionId
	public static String a_6 = null;           //请求失败时置空
	
	public static HttpPostTask task = null;    //httpPost线程任务
	public static String orderId = "";         //订单号
	public static String transId = "";
	/**
	 * null means no reply has arrived yet; each task's polling loop keeps waiting while it stays
	 * null.
	 */
	public static String netResult = null;       //后台服务返回结果
	public static byte taskState = 0;            //http线程状态
	public static String respCode = "";          //验证订单返回---返回码
	public static String respDesc = "";          //验证订单返回---返回描述
	public static TaskExecutor connector; //http请求任务类
	public static final int QUERY_TIME = 20;
	public static int timeCount = QUERY_TIME;
	public static boolean cancel = false;     //取消订单标志位
	public static boolean promiseCommit = true; //承诺提交
	public static String orderInfo = "";     //验证后的订单信息
	public static boolean lock = false;       //是否锁定返回键
	public static boolean isUserful = false;//应用可用性

	
	//初始化静态信息，作为下次静态使用
	public static void initInfo(){
		// serverUrl, connectState, the session values, a_6 and the URL constants are not reset
		// here, so connection settings carry over between orders.
		orderId = "";
		transId = "";
		netResult = null;
		task = null;
		taskState = 0;
		respCode = "";
		respDesc = "";
		cancel = false;
		promiseCommit = true;
		connector = null;
		timeCount = QUERY_TIME;
		orderInfo = "";
		lock = false;
		isUserful = false;
	}

}
