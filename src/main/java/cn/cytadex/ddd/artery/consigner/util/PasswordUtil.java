/*
 * Hashes a password by applying Utils.md5Hex twice, once on its own output.
 */
package cn.cytadex.ddd.artery.consigner.util;

import com.valbedor.cppaysdk.util.Utils;

public class PasswordUtil {

	public static String encrypPassword(String password) {
		String md5Str = Utils.md5Hex(password);
		return Utils.md5Hex(md5Str);
	}

}
