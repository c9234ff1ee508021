/*
 * A single-pass pull parser over a Reader. The parse mode, set before parse, chooses which element
 * names are collected into the XMLData holders and into several CPGlobalInfo static fields.
 * respCode and respDesc are picked up in every mode, and mode 6 falls through into mode 4's
 * checks. The getters return the same holder objects that parse fills in place, so they are read
 * after parse. Reusing one parser keeps values from earlier parses unless they are overwritten.
 */
package com.valbedor.cppaysdk.xml;

import android.util.Xml;

import com.valbedor.cppaysdk.global.CPGlobalInfo;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML解析类
 * 
 * 
 */
public class XMLParser {

	/**
	 * One outer instance owns every holder below, since the inner classes can only be created
	 * through it.
	 */
	private XMLData xmlData = new XMLData();

	private XMLData.PublicKeyData publicKeyData = xmlData.new PublicKeyData();
	private XMLData.ResponseData responseData = xmlData.new ResponseData();
	private XMLData.PluginLegalData pluginLegalData = xmlData.new PluginLegalData();
	private XMLData.UPOrderData upOrderData = xmlData.new UPOrderData();
	
	// 配置key
	private XMLData.ConfigValues configValues = xmlData.new ConfigValues();

	/**
	 * The default 0 matches no case, so only respCode and respDesc are collected.
	 */
	private int parseMode = 0;

	private XmlPullParser xmlPullParser;

	// 解析单据订单结果XML的标签
	private String orderInfo;

	public XMLParser() {
		xmlPullParser = Xml.newPullParser();
	}


	public XMLData.PluginLegalData getPluginLegalData() {
		return pluginLegalData;
	}

	public XMLData.UPOrderData getUpOrderData() {
		return upOrderData;
	}

	public XMLData.ResponseData getResponseData() {
		return responseData;
	}

	public XMLData.PublicKeyData getPublicKeyData() {
		return publicKeyData;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public XMLData.ConfigValues getConfigValues() {
		return configValues;
	}
	
	public void setParseMode(int mode) {
		parseMode = mode;
	}

	public void parse(Reader xml) throws IOException, XmlPullParserException {
		if (xml == null) {
			throw new NullPointerException("InputStream不能为空");
		}

		// setInput resets the pull parser, so the same XMLParser can parse another document, but
		// the holders are not cleared.
		xmlPullParser.setInput(xml);
		int eventType = xmlPullParser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			// Null on non-tag events, but it is only dereferenced under START_TAG.
			String nodeName = xmlPullParser.getName();
			switch (eventType) {
			case XmlPullParser.START_TAG:

				switch (parseMode) {
				case 6:// 通过orderInfo获取交易结果
					if (nodeName.equals("orderInfo")) {
						// The orderInfo name matches none of mode 4's names, so the fall-through
						// below leaves it alone.
						orderInfo = xmlPullParser.nextText();
					} 
					// 继续按签到公钥节点处理
				case 4: // 取签到返回的公钥
					if (nodeName
							.equals("umsPinPubKey")) {
						publicKeyData.setUmsPinPubKey(xmlPullParser.nextText());
					} else if (nodeName
							.equals("frontPubKey")) {
						publicKeyData.setFrontPubKey(xmlPullParser.nextText());
					} else if (nodeName
							.equals("config")) {
						// Takes the first attribute by position, whatever its name.
						CPGlobalInfo.configId = xmlPullParser
								.getAttributeValue(0);
					}
					break;
				case 1: // 下载配置文件
					if (nodeName
							.equals("merchantId")) {
						String merchantId = xmlPullParser.nextText();
						pluginLegalData.setMerchantId(merchantId);
						CPGlobalInfo.merchantId = merchantId;
					} else if (nodeName.equals("configVersion")) {
						pluginLegalData.setConfigVersion(xmlPullParser.nextText());
					} else if (nodeName.equals("updateUrl")) {
						pluginLegalData.setUpdateUrl(xmlPullParser.nextText());
					} else if (nodeName.equals("cardTypeSupport")) {
						pluginLegalData.setCardTypeSupport(xmlPullParser.nextText());
					} else if (nodeName
							.equals("pinPublicKey")) {
						pluginLegalData.setPinPublicKey(xmlPullParser.nextText());
					} else if (nodeName.equals("CpPay")) {
						// A null namespace looks up the attribute by plain name; the result is
						// null if it is absent.
						CPGlobalInfo.pluginSerialNo = xmlPullParser
								.getAttributeValue(null, "pluginSerialNo");
					} else if (nodeName
							.equals("configFileHash")) {
						String configHash = xmlPullParser.nextText();
						CPGlobalInfo.configFileHash = configHash;
						pluginLegalData.setConfigFileHash(configHash);
					} else if (nodeName
							.equals("configFile")) {
						String configFile = xmlPullParser.nextText();
						CPGlobalInfo.configFile = configFile;
						pluginLegalData.setConfigFile(configFile);
					}
					break;
				case 2: // 取银联下单参数
					if (nodeName.equals("tn")) {
						String tn = xmlPullParser.nextText();
						upOrderData.setTN(tn);
						CPGlobalInfo.tn = tn;
					}
					else if (nodeName.equals("payMode")) {
						upOrderData.setPayMode(xmlPullParser.nextText());
					} 
					
					break;
				case 5:// 缓存配置值
					if (nodeName.equals("testValue")) {
						configValues.setTestValue(xmlPullParser.nextText());
					} else if (nodeName
							.equals("proValue")) {
						configValues.setProValue(xmlPullParser.nextText());
					}
					break;
				}
				// Checked after the mode switch for every start tag, which is why response codes
				// are collected in every mode.
				if (nodeName.equals("respCode")) {
					responseData.setRespCode(xmlPullParser.nextText());
				} else if (nodeName.equals("respDesc")) {
					responseData.setRespDesc(xmlPullParser.nextText());
				}
				break;

			}
			// After nextText has left the parser on the END_TAG, next() moves on to the following
			// event.
			eventType = xmlPullParser.next();
		}
	}
}
