/*
 * Plain holders for the values XMLParser pulls out of XML: cached config ciphertexts, public keys,
 * a response code and description, plugin config details, and order parameters. Every holder is a
 * non-static inner class, so it can only be created through an XMLData instance (xmlData.new ...),
 * as XMLParser does.
 */
package com.valbedor.cppaysdk.xml;

import java.io.Serializable;

/**
 * xml数据类
 * 
 */
public class XMLData implements Serializable {

	private static final long serialVersionUID = -5334496759597263324L;

	// 测试/生产环境配置值
	public class ConfigValues {
		/**
		 * Both hold Base64 3DES ciphertext read from the bundled asset in parse mode 5;
		 * loadLocalConfig saves them to preferences as-is. They stay null if the element is
		 * absent.
		 */
		private String testValue;
		private String proValue;

		public String getTestValue() {
			return testValue;
		}

		public void setTestValue(String testValue) {
			this.testValue = testValue;
		}

		public String getProValue() {
			return proValue;
		}

		public void setProValue(String proValue) {
			this.proValue = proValue;
		}

	}

	// 公钥key
	public class PublicKeyData {

		/**
		 * Filled in parse modes 4 and 6; loadLocalConfig copies both into CPGlobalInfo.
		 */
		private String umsPinPubKey;// pin公钥
		private String frontPubKey;// 前台公钥

		public String getUmsPinPubKey() {
			return umsPinPubKey;
		}

		public void setUmsPinPubKey(String umsPinPubKey) {
			this.umsPinPubKey = umsPinPubKey;
		}

		public String getFrontPubKey() {
			return frontPubKey;
		}

		public void setFrontPubKey(String frontPubKey) {
			this.frontPubKey = frontPubKey;
		}

	}

	/**
	 * Filled from respCode and respDesc elements in every parse mode, whichever mode is set.
	 */
	public class ResponseData {

		private String respCode;
		private String respDesc;

		public String getRespCode() {
			return respCode;
		}

		public void setRespCode(String respCode) {
			this.respCode = respCode;
		}

		public String getRespDesc() {
			return respDesc;
		}

		public void setRespDesc(String respDesc) {
			this.respDesc = respDesc;
		}

	}

	public class PluginLegalData {

		/**
		 * These fields default to "", so the getters give "" instead of null when parse mode 1
		 * meets no such element.
		 */
		private String configVersion = "";// 配置版本
		private String updateUrl = "";// 配置文件更新地址
		private String cardTypeSupport = "";// 插件当前支持卡类型
		private String merchantId = "";// 商户号
		private String pinPublicKey = "";// pin公钥
		private String keyVersion = "";// 密钥版本
		private String configFile = "";// 配置文件内容
		private String configFileHash = "";// 配置文件内容的哈希

		public String getCardTypeSupport() {
			return cardTypeSupport;
		}

		public String getConfigFile() {
			return configFile;
		}

		public String getConfigFileHash() {
			return configFileHash;
		}

		public String getConfigVersion() {
			return configVersion;
		}

		public String getKeyVersion() {
			return keyVersion;
		}

		public String getMerchantId() {
			return merchantId;
		}

		public String getPinPublicKey() {
			return pinPublicKey;
		}

		public String getUpdateUrl() {
			return updateUrl;
		}

		public void setCardTypeSupport(String cardTypeSupport) {
			this.cardTypeSupport = cardTypeSupport;
		}

		public void setConfigFile(String configFile) {
			this.configFile = configFile;
		}

		public void setConfigFileHash(String configFileHash) {
			this.configFileHash = configFileHash;
		}

		public void setConfigVersion(String configVersion) {
			this.configVersion = configVersion;
		}

		public void setKeyVersion(String keyVersion) {
			this.keyVersion = keyVersion;
		}

		public void setMerchantId(String merchantId) {
			this.merchantId = merchantId;
		}

		public void setPinPublicKey(String pinPublicKey) {
			this.pinPublicKey = pinPublicKey;
		}

		public void setUpdateUrl(String updateUrl) {
			this.updateUrl = updateUrl;
		}

	}

	/**
	 * Filled in parse mode 2. Because it is an inner class, serializing it also serializes the
	 * enclosing XMLData instance it references.
	 */
	public class UPOrderData implements Serializable {

		private static final long serialVersionUID = -7898655734075744590L;
		private String payMode = "";
		private String TN = "";

		public String getPayMode() {
			return payMode;
		}

		public String getTN() {
			return TN;
		}

		public void setPayMode(String payMode) {
			this.payMode = payMode;
		}

		public void setTN(String tN) {
			TN = tN;
		}

	}

}
