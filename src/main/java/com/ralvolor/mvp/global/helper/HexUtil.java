/*
 * Converts between byte arrays and upper-case hex strings, two characters per byte. AesUtil uses
 * it to carry ciphertext as text.
 */
package com.ralvolor.mvp.global.helper;

public class HexUtil {
    public static String byte2hex(byte[] buf) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // The mask turns the signed byte into 0 to 255, so -1 becomes "ff" and then "FF". The
            // value 10 becomes "A" and is padded to "0A".
            String temp = Integer.toHexString(((int) buf[i]) & 0xFF);
            temp = temp.toUpperCase();
            if (temp.length() == 1) {
                strBuilder.append("0");
                strBuilder.append(temp);
            } else {
                strBuilder.append(temp);
            }
        }
        return strBuilder.toString();
    }

    /**
     * @param hex hex String
     * @return byte include: 0x00 ~ 0xff
     * @throws IllegalArgumentException hex String length is not an even number
     */
    public static byte[] hex2byte(String hex) throws IllegalArgumentException {
        // An empty string passes this check and yields an empty array.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("invalid hex string");
        }
        char[] arr = hex.toCharArray();
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0, j = 0, l = hex.length(); i < l; i++, j++) {
            // i moves twice per loop, once here and once in the header, while j moves once. For
            // "0AFF", the pairs "0A" and "FF" give bytes 10 and -1. A non-hex pair makes parseInt
            // throw NumberFormatException.
            String swap = "" + arr[i++] + arr[i];
            int byteint = Integer.parseInt(swap, 16) & 0xFF;
            b[j] = new Integer(byteint).byteValue();
        }
        return b;
    }
}
