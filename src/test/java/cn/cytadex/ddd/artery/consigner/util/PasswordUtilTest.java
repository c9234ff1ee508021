package cn.cytadex.ddd.artery.consigner.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

public class PasswordUtilTest {

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void doubleMd5LowerHex() throws Exception {
        assertEquals(md5(md5("abc12345")), PasswordUtil.encrypPassword("abc12345"));
        assertEquals("ec0405c5aef93e771cd80e0db180b88b", PasswordUtil.encrypPassword("abc"));
    }
}
