/*
 * Static holder for a response code, description and order info. The code and description
 * accessors are instance methods, but they read and write the same static fields, so all instances
 * share one value.
 */
package com.valbedor.cppaysdk.global;

public class ResultInfo {
	public static String respCode = "";
	public static String respDesc = "";
	public static String orderInfo = "";
	
	public static void setOrderInfo(String orderInfo){
		ResultInfo.orderInfo = orderInfo;
	}
	
	public static String getOrderInfo(){
		return orderInfo;
	}
	
	public void setRespCode(String respCode){
		ResultInfo.respCode = respCode;
	}
	
	public void setRespDesc(String respDesc){
		ResultInfo.respDesc = respDesc;
	}
	
	public String getRespCode(){
		return respCode;
	}
	
	public String getRespDesc(){
		return respDesc;
	}	
}
