/*
 * Static helpers for the payment SDK. They build HTTP POST tasks, make a 24-digit session key, do
 * 3DES/RSA/MD5/Base64 encoding, cache config in SharedPreferences, and show result dialogs.
 * initConfig stores the server-supplied config file re-encrypted under a local key. It then calls
 * loadLocalConfig, which decrypts the stored value for the current environment and fills the
 * public keys in CPGlobalInfo. buildSignedMessage needs frontPubKeyOnline from that step, and it
 * sets sessionKey, which parseResponse later decrypts with. So a request must be signed before its
 * reply is parsed. State is shared through public static fields such as resultInfo, sessionKey and
 * payResult.
 */
package com.valbedor.cppaysdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.global.ResultInfo;
import com.valbedor.cppaysdk.other.HttpPostTask;
import com.valbedor.cppaysdk.other.Md5Utils;
import com.valbedor.cppaysdk.other.NoOpClickListener;
import com.valbedor.cppaysdk.other.ResultClickListener;
import com.valbedor.cppaysdk.other.RsaUtils;
import com.valbedor.cppaysdk.other.TripleDesUtils;
import com.valbedor.cppaysdk.xml.XMLData;
import com.valbedor.cppaysdk.xml.XMLParser;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Enumeration;

/**
 * 工具类
 */
public class Utils {
	public static ResultInfo resultInfo;// 交易结果信息
	/**
	 * Holds the bytes of the 24 ASCII digits from generateRandomDigits, which is a 24-byte key for
	 * TripleDesUtils; it is replaced on every buildSignedMessage call.
	 */
	public static byte[] sessionKey; //随机密钥
	public static String packageName = ""; //包名
	public static String payResult = ""; // 支付结果存储变量
	public static String cachedValue = "";
	public static boolean enabled = true;
	/**
	 * Base64 text that both initConfig and loadLocalConfig decode into the 3DES key used to
	 * encrypt and decrypt the cached TestValue/ProValue entries.
	 */
	public static String encodedKey = "aYJpfmV+ZX9ogmiIZXxleWV9ZYJlfmV8ZX5lgWV+ZX9ogWiDaIFpfmiGaXxpeWh6"; //本地解密密钥

	/**
	 * 根据当前连接状态创建请求任务
	 * 
	 * @param url
	 * @param body
	 * @return 请求任务, 状态不匹配时为null
	 */
	public static HttpPostTask createPostTask(String url,String body) {
		// Stays null for any connectState other than 0, so callers must check the result before
		// running it.
		HttpPostTask task = null;
		switch (AsyGlobalInfo.connectState) {
		case 0:
			task =new HttpPostTask(null, url,body);
			break;

		default:
			break;
		}
		return task;
	}

	/**
	 * 生成24位随机数
	 * 
	 * @return 24位随机数
	 */
	public static String generateRandomDigits() {

		SecureRandom rand = new SecureRandom();
		StringBuffer randomcode = new StringBuffer();
		// Each pass appends one digit 0–9, so the result is always exactly 24 characters, and
		// leading zeros are kept because it is a string.
		for (int i = 0; i < 24; i++) {
			randomcode.append(rand.nextInt(10));
		}
		return randomcode.toString();
	}

	/**
	 * 读取配置项
	 * 
	 * @param ctx
	 * @param preference
	 * @param key
	 * @return 配置值
	 */
	public static String getPreference(Context ctx, String preference, String key) {

		SharedPreferences mSharedPreferences = ctx.getSharedPreferences(preference, Context.MODE_PRIVATE);
		if (mSharedPreferences != null) {
			// A missing key gives "" rather than null; null is returned only if no
			// SharedPreferences object comes back.
			return mSharedPreferences.getString(key, "");
		}
		return null;
	}

	/**
	 * 去掉字符串里的\r\n等非法字符
	 * 
	 * @param content
	 *            需要处理的字符串
	 * @return 处理后的字符串
	 */
	public static String stripNewlines(String content) {
		String temp = "";
		char[] chars = content.toCharArray();
		int i = 0;
		while (i < chars.length) {
			// Only CR and LF are dropped and spaces are kept. For example, "ab\r\ncd" becomes
			// "abcd". Base64.DEFAULT output contains such line breaks, which is why the encoders
			// below pass through here.
			if (content.charAt(i) != '\r' && content.charAt(i) != '\n') {
				temp = temp + content.charAt(i);
			}
			i++;
		}
		return temp;
	}
	
	/**
	 * 3DES加密后Base64编码
	 */
	public static String encryptString(String str,byte[] keybt){
		// The string is converted with the platform default charset. The Base64 result keeps the
		// line breaks that Base64.DEFAULT inserts.
		byte[] cipherBytes = str.getBytes();
		try {
			cipherBytes = TripleDesUtils.encrypt(cipherBytes, keybt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(cipherBytes, Base64.DEFAULT);
	}

	/**
	 * 用Base64编码的公钥加密数据, 返回去掉换行的Base64字符串
	 */
	public static String rsaEncryptToBase64(byte[] data , byte[] base64PublicKey){
		byte[] cipherBytes = null ;
		try {
			// The key argument is the Base64 text of the public key as bytes, so it is decoded
			// before being handed to RsaUtils.
			cipherBytes = RsaUtils.encrypt(data, Base64.decode(base64PublicKey, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}

		String value = Base64.encodeToString(cipherBytes, Base64.DEFAULT);

		// Same CR/LF stripping as stripNewlines, so this field stays on one line inside the
		// '|'-separated message.
		String temp = "";
		char[] chars = value.toCharArray();
		int i = 0;
		while (i < chars.length) {
			if (value.charAt(i) != '\r' && value.charAt(i) != '\n') {
				temp = temp + value.charAt(i);
			}

			i++;
		}
		return temp;
	}

	/**
	 * Decodes the Base64 config text in CPGlobalInfo.configFile, trims it, and 3DES-encrypts it
	 * under the local key. It stores the result in ProValue or TestValue according to
	 * isProduction. loadLocalConfig then reads back that same slot, so the new file's public keys
	 * take effect at once.
	 */
	public static void initConfig(Activity activity, String cpPayType) {

		byte[] cookie = Base64.decode(CPGlobalInfo.configFile, Base64.DEFAULT);
		byte[] cryptalKey = Base64.decode(encodedKey, 0);//本地解密密钥
		String tempValue = encryptString(new String(cookie).trim(), cryptalKey);
		
		if(CPGlobalInfo.isProduction){//生产环境
			clearPreference(activity, "config", "ProValue");
			savePreference(activity, "config", "ProValue", tempValue);
		}else{
			clearPreference(activity, "config", "TestValue");
			savePreference(activity, "config", "TestValue", tempValue);
		}

		//读取本地配置文件
		loadLocalConfig(activity);
		
		// Nulled only after loadLocalConfig has consumed the stored copy.
		CPGlobalInfo.configFile = null;
		CPGlobalInfo.configFileHash = null;
	}

	/**
	 * Closes the activity first, then publishes the result through setResultInfo. Order info is
	 * attached only when respCode is "0000" and orderInfo is non-null; note that setOrderInfo is
	 * called on the ResultInfo class, not on the new instance.
	 */
	public static void finishWithResult(Activity activity, String respCode,
			String respDesc, String orderInfo) {
		activity.finish();
		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setRespCode(respCode);
		resultInfo.setRespDesc(respDesc);
		if (respCode.equals("0000") && (orderInfo != null))
			ResultInfo.setOrderInfo(orderInfo);
		setResultInfo(resultInfo);
	}

	//读取本地配置文件
	public static void loadLocalConfig(Context ctx) {
		// When the isExist flag is anything but "true" (missing, or reset to ""), the defaults are
		// seeded from the bundled asset valbedor_config.xml into both TestValue and ProValue.
		String isExist = Utils.getPreference(ctx, "config", "isExist");
		LogUtils.i("isExist=[" + isExist + "]");
		if (!"true".equals(isExist)) {
			try {
				InputStream is = ctx.getResources().getAssets().open("valbedor_config.xml");
				DataInputStream dIs = new DataInputStream(is);
				// The buffer is sized by available() and filled with a single read.
				byte[] bs = new byte[dIs.available()];
				dIs.read(bs);
				dIs.close();
				is.close();
				String str = new String(bs, "UTF-8");
				LogUtils.i("str=[" + str + "]");
				XMLParser mXmlParser = new XMLParser();
				try {
					// Mode 5 makes the parser collect only testValue and proValue elements.
					mXmlParser.setParseMode(5);
					mXmlParser.parse(new StringReader(
							(Utils.stripNewlines(str))));
				} catch (Exception e) {
					e.printStackTrace();
				}
				//缓存配置文件信息
				XMLData.ConfigValues temp = mXmlParser.getConfigValues();
				savePreference(ctx, "config", "TestValue",
						temp.getTestValue());
				savePreference(ctx, "config", "ProValue",
						temp.getProValue());
				savePreference(ctx, "config", "isExist", "true");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		String keyValue = null;
		//是否为生产
		if (CPGlobalInfo.isProduction) {
			keyValue = Utils.getPreference(ctx, "config", "ProValue");
		} else {
			keyValue = Utils.getPreference(ctx, "config", "TestValue");
		}

		LogUtils.e("keyValue=[" + keyValue + "]");
		try {
			//解密
			byte[] getbt = Base64.decode(keyValue, Base64.DEFAULT);
			byte[] cryptalKey = Base64.decode(encodedKey, 0);//本地解密密钥
			getbt = decryptBytes(getbt, cryptalKey);
			// 解密后的字符串
			String desString = new String(getbt, "UTF-8");
			LogUtils.e("本地配置文件解密后内容des3decode=[" + desString + "]");
			XMLParser mXmlParser = new XMLParser();
			// Mode 4 collects umsPinPubKey and frontPubKey, and takes the config element's first
			// attribute into CPGlobalInfo.configId.
			mXmlParser.setParseMode(4);
			mXmlParser.parse(new StringReader(desString));
			// 公钥key
			XMLData.PublicKeyData pd = mXmlParser.getPublicKeyData();
			CPGlobalInfo.umsPinPubKeyOnline = pd.getUmsPinPubKey();
			CPGlobalInfo.frontPubKeyOnline = pd.getFrontPubKey();
		} catch (Exception e) {
			// Any failure in decoding, decrypting or parsing (a null from decryptBytes surfaces
			// here as an exception) resets all three entries to "". Because isExist is then no
			// longer "true", the next call re-seeds from the asset.
			e.printStackTrace();
			clearPreference(ctx, "config", "TestValue");
			clearPreference(ctx, "config", "ProValue");
			clearPreference(ctx, "config", "isExist");
			if ("true".equals(ctx)) {
				loadLocalConfig(ctx);
			}
		}
	}

	/**
	 * 清空配置项
	 * 
	 * @param ctx
	 * @param preference
	 * @param key
	 */
	public static void clearPreference(Context ctx, String preference,
			String key) {

		// Writes "" instead of removing the key, so getPreference afterwards returns "", never the
		// old value; commit() writes synchronously.
		SharedPreferences mSharedPreferences = ctx.getSharedPreferences(preference, Context.MODE_PRIVATE);
		if (mSharedPreferences != null) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(key, "").commit();
		}
	}

	/**
	 * 缓存本地配置信息
	 * 
	 * @param ctx
	 * @param preference
	 * @param key
	 * @param value
	 */
	public static void savePreference(Context ctx, String preference,
			String key, String value) {

		SharedPreferences mSharedPreferences = ctx.getSharedPreferences(
				preference, Context.MODE_PRIVATE);
		if (mSharedPreferences != null) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString(key, value).commit();
		}
	}

	public static void setResultInfo(ResultInfo resultInfo) {
		Utils.resultInfo = resultInfo;
	}

	/**
	 * Expects exactly three '|'-separated fields; the pipe is escaped because split takes a regex.
	 * Status "0" stores the code and the Base64 UTF-8 description, clears netResult and returns
	 * false. For example, "0|0001|<b64>" sets respCode to "0001". Status "1" decrypts field 2 with
	 * sessionKey into netResult and returns true unless that throws. Any other status returns true
	 * without touching state. split drops trailing empty fields, so "1|x|" has length 2 and
	 * returns false.
	 */
	public static boolean parseResponse(String str) {
		boolean result =false;
		if (str != null) {
			String[] temp = str.split("\\|");
			if (temp.length == 3) {
				if(temp[0].equals("0")){
					try {
						AsyGlobalInfo.respDesc = new String(Base64.decode(temp[2], Base64.DEFAULT), "UTF-8");
						AsyGlobalInfo.respCode = temp[1];
						AsyGlobalInfo.netResult = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					if (temp[0].equals("1")) {
						try {
							byte[] cipherBytes = Base64.decode(temp[1], Base64.DEFAULT);
							cipherBytes = decryptBytes(cipherBytes, sessionKey);
							AsyGlobalInfo.netResult = new String(cipherBytes, "UTF-8");
						} catch (Exception e) {
							e.printStackTrace();
							return result;
						}
					}
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * 3DES解密
	 * 
	 * @param content
	 * @param key
	 * @return
	 */

	private static byte[] decryptBytes(byte[] content, byte[] key) {
		// Returns null when decryption throws, which callers turn into an exception when they
		// build a String from it.
		byte[] clearBytes = null;
		try {
			clearBytes = TripleDesUtils.decrypt(content, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clearBytes;
	}

	/**
	 * md5消息摘要
	 * 
	 * @param content
	 * @return
	 */
	public static String md5Hex(String content) {

		final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(content.getBytes());
			byte[] bytes = md.digest();
			int j = bytes.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < bytes.length; i++) {
				byte byte0 = bytes[i];
				// The byte is sign-extended to int, so masking with 0xf after the shift keeps only
				// the high nibble. For example, byte 0xAB gives 'a' here and 'b' on the next line.
				// A 16-byte MD5 digest yields 32 lowercase hex characters.
				str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
			// Null only if the MD5 algorithm cannot be obtained.
			return null;
		}
	}

	/**
	 * 签名
	 * 
	 * B64(配置文件ID)|B64(DES密钥密文)|B64(3DES密文)|B64(MD5(明文))
	 */

	public static String buildSignedMessage(String signmsg) {
		//24位3DES密钥
		CPGlobalInfo.randomKey = generateRandomDigits();
		// A fresh key on every call means parseResponse always decrypts with the key of the most
		// recently signed message.
		sessionKey = CPGlobalInfo.randomKey.getBytes();
		// The frontPubKeyOnline value set by loadLocalConfig must be non-null here or this line
		// throws.
		String temp = base64Encode(CPGlobalInfo.configId) + "|"
				+ rsaEncryptToBase64(sessionKey, CPGlobalInfo.frontPubKeyOnline.getBytes()) + "|"
				+ encryptString(signmsg, sessionKey) + "|"
				+ digestToString(signmsg);
		return temp;
	}

	/**
	 * base64编码
	 * 
	 * @param str
	 * @return
	 */
	public static String base64Encode(String str) {

		byte[] bstr = str.getBytes();
		// Default charset bytes; the output keeps the line breaks from Base64.DEFAULT.
		return Base64.encodeToString(bstr, Base64.DEFAULT);
	}

	/**
	 * 获取摘要
	 * 
	 * @param signmsg
	 * @return
	 */
	public static String digestToString(String signmsg) {
		// A 16-byte MD5 digest encodes to 24 Base64 characters, ending in "==", once the trailing
		// newline is stripped.
		String baseStr = Base64.encodeToString(Md5Utils.md5(signmsg), Base64.DEFAULT);

		return stripNewlines(baseStr);
	}

	/**
	 * @Description 获取本地ip地址
	 * @return
	 */
	public static String getHostIP() {

		String hostIp = null;
		try {
			Enumeration nis = NetworkInterface.getNetworkInterfaces();
			InetAddress ia = null;
			while (nis.hasMoreElements()) {
				NetworkInterface ni = (NetworkInterface) nis.nextElement();
				Enumeration<InetAddress> ias = ni.getInetAddresses();
				while (ias.hasMoreElements()) {
					ia = ias.nextElement();
					if (ia instanceof Inet6Address) {
						continue;
					}
					String ip = ia.getHostAddress();
					if (!"127.0.0.1".equals(ip)) {
						hostIp = ia.getHostAddress();
						break;
					}
				}
			}
		} catch (SocketException e) {
			LogUtils.i("========SocketException=======");
			e.printStackTrace();
		}
		return hostIp;

	}
	
	// 支付结果getter
	public static String getPayResult() {
		return payResult;
	}
	
	/**
	 * Reads a constant from a generated resource class by reflection. For example, packageName
	 * "com.x.R", className "layout" and identifier "main" load "com.x.R$layout" and return its
	 * static field main. Returns -1 on any null argument or reflection failure.
	 */
	public static int getResourceId(String packageName, String className,
			String identifier) {
		if (packageName == null || className == null || identifier == null) {
			return -1;
		}
		try {
			Class mClass = Class.forName(packageName + "$" + className);
			return mClass.getField(identifier).getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static ResultInfo getResultInfo() {
		return resultInfo;
	}
	
	public static void setPackageName(String name) {
		// Appends ".R" so the value fits the class-name form getResourceId builds.
		packageName = name + ".R";
	}

	public static void showDialogNoExit(Activity activity, String respCode,
			String respDesc, String orderInfo) {
		AlertDialog.Builder mResultDialog = new AlertDialog.Builder(activity);
		mResultDialog.setTitle("提示");
		// Not cancelable, so the positive button is the only way out; its ResultClickListener
		// receives the code, order info and description.
		mResultDialog.setCancelable(false);
		mResultDialog.setMessage(respDesc);
		mResultDialog.setPositiveButton("确定", new ResultClickListener(respCode,orderInfo, respDesc));
		mResultDialog.show();
	}

	public static void showDialogNoFinish(Activity activity, String content) {

		AlertDialog.Builder mResultDialog = new AlertDialog.Builder(activity);
		mResultDialog.setTitle("提示");
		// The user can leave only through the button, whose NoOpClickListener takes no further
		// action.
		mResultDialog.setCancelable(false);
		mResultDialog.setMessage(content);
		mResultDialog.setPositiveButton("确定", new NoOpClickListener());
		mResultDialog.show();
	}
}
