/*
 * Holds one order's request fields as plain strings, each starting empty and changed only through
 * its own setter. No method checks, converts or derives a value, and no field depends on another.
 * Callers fill it with setters and read it back with getters in any order. It implements
 * Serializable, so it can be written to and read from a Java object stream as a whole.
 */
package com.valbedor.cppaysdk.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable{
	
	/**
	 * The fixed value lets a stream written by one build of this class be read by another with
	 * matching fields; adding, removing or retyping fields still changes what the stream holds.
	 */
	private static final long serialVersionUID = -2715983118948433348L;
	/**
	 * Every field starts as the empty string, so a new instance returns "" rather than null from
	 * each getter until a setter is called.
	 */
	private String Version = "";
	private String AccessType = "";
	private String InstuId = "";
	private String AcqCode = "";
	private String MerId = "";
	private String MerOrderNo = "";
	private String TranDate = "";
	private String TranTime = "";
	/**
	 * The amount is kept as text with no parsing, so its format and range are up to whoever sets
	 * it.
	 */
	private String OrderAmt = "";
	private String TranType = "";
	private String BusiType = "";
	private String CurryNo ="";
	private String SplitType = "";
	private String SplitMethod =  "";
	private String MerSplitMsg = "";
	private String BankInstNo = "";
	private String MerPageUrl = "";
	private String MerBgUrl = "";
	private String CommodityMsg = "";
	private String MerResv = "";
	private String TranReserved ="";
	private String CardTranData ="";
	
	/**
	 * These fields work like the ones above: empty by default and never read by any other member
	 * of this class.
	 */
	private String PayTimeOut = "";
	private String TimeStamp = "";
	private String RemoteAddr = "";
	private String RiskData = "";
	/**
	 * The class only stores this value; nothing here computes or checks it against the other
	 * fields.
	 */
	private String Signature = "";
	
	
	/**
	 * Each getter returns the stored reference as is, which may be null if null was passed to the
	 * matching setter.
	 */
	public String getAccessType() {
		return AccessType;
	}
	
	public String getAcqCode() {
		return AcqCode;
	}
	
	public String getBankInstNo() {
		return BankInstNo;
	}
	
	public String getBusiType() {
		return BusiType;
	}
	
	public String getCardTranData() {
		return CardTranData;
	}
	
	public String getCommodityMsg() {
		return CommodityMsg;
	}
	
	
	public String getCurryNo() {
		return CurryNo;
	}
	
	
	public String getInstuId() {
		return InstuId;
	}
	
	
	public String getMerBgUrl() {
		return MerBgUrl;
	}
	
	
	public String getMerId() {
		return MerId;
	}
	
	
	public String getMerOrderNo() {
		return MerOrderNo;
	}
	
	
	public String getMerPageUrl() {
		return MerPageUrl;
	}
	
	
	public String getMerResv() {
		return MerResv;
	}
	
	
	public String getMerSplitMsg() {
		return MerSplitMsg;
	}
	
	
	public String getOrderAmt() {
		return OrderAmt;
	}
	
	
	public String getPayTimeOut() {
		return PayTimeOut;
	}
	
	
	public String getRemoteAddr() {
		return RemoteAddr;
	}
	
	
	public String getRiskData() {
		return RiskData;
	}
	
	
	public String getSignature() {
		return Signature;
	}
	
	
	public String getSplitMethod() {
		return SplitMethod;
	}
	
	
	public String getSplitType() {
		return SplitType;
	}
	
	
	public String getTimeStamp() {
		return TimeStamp;
	}
	
	
	public String getTranDate() {
		return TranDate;
	}
	
	
	public String getTranReserved() {
		return TranReserved;
	}
	
	
	public String getTranTime() {
		return TranTime;
	}
	
	
	public String getTranType() {
		return TranType;
	}
	
	
	public String getVersion() {
		return Version;
	}
	
	
	/**
	 * Setters assign without "this." because the parameter name differs from the field only in its
	 * first letter. If a parameter were renamed to match its field exactly, the assignment would
	 * become a self-assignment and the field would keep its old value.
	 */
	public void setAccessType(String accessType) {
		AccessType = accessType;
	}
	
	
	public void setAcqCode(String acqCode) {
		AcqCode = acqCode;
	}
	
	
	public void setBankInstNo(String bankInstNo) {
		BankInstNo = bankInstNo;
	}
	
	
	public void setBusiType(String busiType) {
		BusiType = busiType;
	}
	
	
	public void setCardTranData(String cardTranData) {
		CardTranData = cardTranData;
	}
	
	
	public void setCommodityMsg(String commodityMsg) {
		CommodityMsg = commodityMsg;
	}
	
	
	public void setCurryNo(String curryNo) {
		CurryNo = curryNo;
	}
	
	
	public void setInstuId(String instuId) {
		InstuId = instuId;
	}
	
	
	public void setMerBgUrl(String merBgUrl) {
		MerBgUrl = merBgUrl;
	}
	
	
	public void setMerId(String merId) {
		MerId = merId;
	}
	
	
	public void setMerOrderNo(String merOrderNo) {
		MerOrderNo = merOrderNo;
	}
	
	
	public void setMerPageUrl(String merPageUrl) {
		MerPageUrl = merPageUrl;
	}
	
	
	public void setMerResv(String merResv) {
		MerResv = merResv;
	}
	
	
	public void setMerSplitMsg(String merSplitMsg) {
		MerSplitMsg = merSplitMsg;
	}
	
	
	public void setOrderAmt(String orderAmt) {
		OrderAmt = orderAmt;
	}
	
	
	public void setPayTimeOut(String payTimeOut) {
		PayTimeOut = payTimeOut;
	}
	
	
	public void setRemoteAddr(String remoteAddr) {
		RemoteAddr = remoteAddr;
	}
	
	
	public void setRiskData(String riskData) {
		RiskData = riskData;
	}
	
	
	/**
	 * No check is made on the new value, so passing null replaces the empty default with null.
	 */
	public void setSignature(String signature) {
		Signature = signature;
	}
	
	
	public void setSplitMethod(String splitMethod) {
		SplitMethod = splitMethod;
	}
	
	
	public void setSplitType(String splitType) {
		SplitType = splitType;
	}
	
	
	public void setTimeStamp(String timeStamp) {
		TimeStamp = timeStamp;
	}
	
	
	public void setTranDate(String tranDate) {
		TranDate = tranDate;
	}
	
	
	public void setTranReserved(String tranReserved) {
		TranReserved = tranReserved;
	}
	
	
	public void setTranTime(String tranTime) {
		TranTime = tranTime;
	}
	

	public void setTranType(String tranType) {
		TranType = tranType;
	}
	
	
	/**
	 * Like the other setters, this stores the argument unchanged and does not trim or validate it.
	 */
	public void setVersion(String version) {
		Version = version;
	}	
}
