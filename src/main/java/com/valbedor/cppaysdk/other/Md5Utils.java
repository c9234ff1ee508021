/*
 * Returns the 16-byte MD5 digest of a string's UTF-8 bytes, or null if hashing throws, including
 * for a null input.
 */
package com.valbedor.cppaysdk.other;

import java.security.MessageDigest;

public class Md5Utils {
	
	public static byte[] md5(String xml) {

		byte[] digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(xml.getBytes("utf-8"));
			digest = md.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return digest;
	}
}
