/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, taking the key and IV as plain
 * strings. The byte-array encrypt and decrypt methods build both specs again on every call, create
 * a new Cipher, and return null on any exception after printing its stack trace. The String
 * overloads wrap them: text goes in and out as UTF-8, and ciphertext goes in and out as upper-case
 * hex through HexUtil. The methods share no state between calls.
 */
package com.ralvolor.mvp.global.helper;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * 密钥算法
     */
    private static final String CipherMode = "AES/CBC/PKCS5Padding";

    /**
     * 创建密钥（不足16位补0，超出截断）
     */
    private static SecretKeySpec createKey(String key) {
        // Forces the key to exactly 16 characters: null counts as empty, short keys are padded
        // with '0' and long ones are cut. For example, "abc" becomes "abc" followed by thirteen
        // '0' characters. The length is counted in chars but the key is encoded as UTF-8, so
        // non-ASCII characters give more than 16 bytes.
        int length = 16;
        if (key == null) {
            key = "";
        }
        StringBuffer sb = new StringBuffer(length);
        sb.append(key);
        while (sb.length() < length) {
            sb.append("0");
        }
        if (sb.length() > length) {
            sb.setLength(length);
        }

        byte[] data = null;
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new SecretKeySpec(data, "AES");
    }

    /**
     * 创建向量（不足16位补0，超出截断）
     */
    private static IvParameterSpec createIV(String iv) {
        // Same normalisation as createKey. CBC needs a 16-byte IV; any other length makes
        // cipher.init throw, and the calling method then returns null.
        int length = 16;
        if (iv == null) {
            iv = "";
        }
        StringBuffer sb = new StringBuffer(length);
        sb.append(iv);
        while (sb.length() < length) {
            sb.append("0");
        }
        if (sb.length() > length) {
            sb.setLength(length);
        }

        byte[] data = null;
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new IvParameterSpec(data);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data, String key, String iv) {
        try {
            SecretKeySpec keyspec = createKey(key);
            Cipher cipher = null;
            // A new Cipher is created per call, so concurrent callers never share cipher state.
            cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, createIV(iv));
            byte[] endata = cipher.doFinal(data);
            return endata;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密普通的字符串，返回16进制的字符串
     */
    public static String encrypt(String data, String key, String iv) {
        byte[] content = null;
        try {
            content = data.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption fails, the null result is passed straight to HexUtil.byte2hex, which reads
        // buf.length.
        content = encrypt(content, key, iv);
        return HexUtil.byte2hex(content);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, String key, String iv) {

        try {
            SecretKeySpec keyspec = createKey(key);
            Cipher cipher = null;
            cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, keyspec, createIV(iv));
            byte[] endata = cipher.doFinal(data);
            return endata;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密16进制的字符串
     */
    public static String decrypt(String data, String key, String iv) {
        byte[] content = null;
        try {
            // An odd-length or non-hex string makes hex2byte throw. The exception is caught and
            // content stays null, so the byte decrypt fails and this method returns null.
            content = HexUtil.hex2byte(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        content = decrypt(content, key, iv);
        // A wrong key or IV usually fails the padding check inside doFinal, which also ends here
        // with null.
        if (content == null) {
            return null;
        }
        String result = null;
        try {
            result = new String(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
