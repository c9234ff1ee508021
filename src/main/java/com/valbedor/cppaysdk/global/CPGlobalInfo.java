/*
 * Holds the pay plugin's process-wide state as public static fields: flags, plugin and terminal
 * details, configuration and key strings, and the current order. Any code in the process reads and
 * writes these fields directly, so one payment's values stay visible everywhere until init runs
 * again. init is meant to run before each payment: it blanks the order and configuration fields,
 * reads terminal details from android.os.Build, and then calls AsyGlobalInfo.initInfo().
 */
package com.valbedor.cppaysdk.global;

import android.os.Build;

/**
 * 支付插件全局信息：终端信息、配置文件信息与当前订单信息
 */
public class CPGlobalInfo {

	public static boolean isProduction = false;  //是否生产环境
	public static boolean asyncFlag = false;     //异步标志

	// 插件与终端信息
	public static String version = "1.0";
	public static String pluginVersion = "1.0.0";
	public static String pluginSerialNo = "";
	public static String terminalModel = "";
	public static String terminalOs = "";
	public static String terminalPhysicalNo = "";
	public static String model = "";
	public static String osVersion = "";
	public static String deviceId = "";

	// 配置文件与密钥
	public static String configFile = "";
	public static String configFileHash = "";
	public static String configId = "";
	public static String configInfo = "";
	public static String frontPubKeyOnline = "";
	public static String umsPinPubKeyOnline = "";
	public static String randomKey = "";

	// 订单信息
	public static String merId = "";
	public static String merchantId = "";
	public static String merOrderNo = "";
	public static String merBgUrl = "";
	public static String orderAmt = "";
	public static String orderInfo = "";
	public static String encodedOrderInfo = "";
	public static String tranDate = "";
	public static String tranTime = "";
	public static String remoteAddr = "";
	public static String riskData = "";
	public static String signature = "";
	public static String mode = "";
	public static String tn = "";

	//每次支付前初始化：清空上次的订单信息，读取终端信息
	public static void init() {
		// init leaves isProduction, version, pluginVersion, model, osVersion, deviceId and the two
		// online public keys untouched, so their values carry over from one payment to the next.
		asyncFlag = false;
		pluginSerialNo = "";
		terminalModel = Build.MODEL;
		// The release string is prefixed, so a device reporting release 9 gives "Android 9".
		terminalOs = "Android " + Build.VERSION.RELEASE;
		terminalPhysicalNo = Build.SERIAL;
		configFile = "";
		configFileHash = "";
		configId = "";
		configInfo = "";
		randomKey = "";
		merId = "";
		merchantId = "";
		merOrderNo = "";
		merBgUrl = "";
		orderAmt = "";
		orderInfo = "";
		encodedOrderInfo = "";
		tranDate = "";
		tranTime = "";
		remoteAddr = "";
		riskData = "";
		signature = "";
		mode = "";
		tn = "";
		AsyGlobalInfo.initInfo();
	}
}
