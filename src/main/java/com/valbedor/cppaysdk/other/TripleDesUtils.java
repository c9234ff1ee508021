/*
 * Encrypts and decrypts with Triple DES in ECB mode with PKCS5 padding, deriving the key the same
 * way in both directions, so decrypt(encrypt(x, k), k) returns x.
 */
package com.valbedor.cppaysdk.other;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesUtils {
	
	// 由密钥字节生成DESede密钥
	private static Key deriveKey(byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {

		// Uses the first 24 bytes of keyBytes and throws InvalidKeyException if there are fewer.
		DESedeKeySpec desedeks = new DESedeKeySpec(keyBytes);
		return SecretKeyFactory.getInstance("DESede").generateSecret(desedeks);
	}

	public static byte[] decrypt(byte[] data, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		Key key = deriveKey(keyBytes);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		// data length must be a multiple of 8, else IllegalBlockSizeException; a wrong key usually
		// shows up as BadPaddingException.
		return cipher.doFinal(data);
	}

	public static byte[] encrypt(byte data[], byte keyBytes[]) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		Key key = deriveKey(keyBytes);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// Output is padded to the next multiple of 8 bytes, with a full extra block when already
		// aligned: 10 bytes become 16, 16 become 24.
		return cipher.doFinal(data);
	}
}
