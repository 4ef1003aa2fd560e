package cn.com.heaton.blelibrary.ble.zdutils;

import java.nio.charset.StandardCharsets;

/** 字节数组工具。 */
public class ByteUtil {

    /** XOR of all bytes, 0..255. */
    public static int getXOR(byte[] data) {
        int x = 0;
        for (byte b : data) {
            x ^= b & 0xff;
        }
        return x;
    }

    /** XOR of data[start, end) starting from init. */
    public static byte getBCC(byte init, int start, int end, byte[] data) {
        byte x = init;
        for (int i = start; i < end; i++) {
            x ^= data[i];
        }
        return x;
    }

    /** count bytes from begin; fewer when the source ends first (the last firmware packet). */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        int n = Math.max(0, Math.min(count, src.length - begin));
        byte[] out = new byte[n];
        System.arraycopy(src, begin, out, 0, n);
        return out;
    }

    /**
     * Reads a text field of a frame, e.g. the 16-byte pile code of 0001, which the pile sends as
     * ASCII padded with 00 (the caller trims the padding).
     */
    public static String byteArrayToHexStr(byte[] data) {
        return new String(data, StandardCharsets.US_ASCII);
    }

    /** Hex digits with no separators, e.g. {0x65, 0x7e} -> "657e". */
    public static String getByteArrToStrTrim(byte[] data) {
        return HexUtil.formatHexString(data);
    }

    /** Big-endian, e.g. (0x657e7d10, 4) -> 65 7e 7d 10. */
    public static byte[] intToByteArr(int value, int len) {
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[len - 1 - i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    /** Inserts b right after position index. */
    public static byte[] insertByte(byte[] src, byte b, int index) {
        byte[] out = new byte[src.length + 1];
        System.arraycopy(src, 0, out, 0, index + 1);
        out[index + 1] = b;
        System.arraycopy(src, index + 1, out, index + 2, src.length - index - 1);
        return out;
    }

    /** Removes the byte at index. */
    public static byte[] removeByte(byte[] src, int index) {
        byte[] out = new byte[src.length - 1];
        System.arraycopy(src, 0, out, 0, index);
        System.arraycopy(src, index + 1, out, index, src.length - index - 1);
        return out;
    }
}
