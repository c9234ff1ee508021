/*
 * Encrypts bytes with an RSA public key supplied as X.509 SubjectPublicKeyInfo DER bytes, using
 * PKCS#1 v1.5 padding.
 */
package com.valbedor.cppaysdk.other;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaUtils {
	
	public static byte[] encrypt(byte[] bytes, byte[] publicKeyBytes) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		X509EncodedKeySpec x509encodedkeyspec = new X509EncodedKeySpec(publicKeyBytes);
		KeyFactory keyfactory = KeyFactory.getInstance("RSA");
		PublicKey publickey = keyfactory.generatePublic(x509encodedkeyspec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publickey);
		// Encrypts a single block: input may be at most the modulus size minus 11 bytes, e.g. 256
		// - 11 = 245 for a 2048-bit key, else IllegalBlockSizeException; output is 256 bytes for
		// that key.
		return cipher.doFinal(bytes);
	}
}
