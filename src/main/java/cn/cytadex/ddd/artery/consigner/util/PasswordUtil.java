package cn.cytadex.ddd.artery.consigner.util;

public class PasswordUtil {

	public static String encrypPassword(String password) {
		String md5Str = MD5.digest(password);
		return MD5.digest(md5Str);
	}

}
