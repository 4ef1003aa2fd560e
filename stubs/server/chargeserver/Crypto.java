// Charging-server stand-in: undoes the app's AesUtil (AES/CBC/PKCS5, uppercase hex) for passwords and captchas.
package chargeserver;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    /** The key/iv literals of the app's screens (login+reset, register, change password, forget-password captcha). */
    private static final String[][] PAIRS = {
            {"PLACEHOLDER_KEY!", "PLACEHOLDER_IV!!"},
            {"AES_KEY_16_BYTES", "AES_IV__16_BYTES"},
            {"AES_SEED_PLACEHOLDER", "AES_PWD_PLACEHOLDER"},
            {"AES_SECRET_PLACEHOLDER_1", "AES_SECRET_PLACEHOLDER_2"},
    };

    private Crypto() {
    }

    /** The plain text of a value the app encrypted with any of its key pairs; the value itself if none fits. */
    public static String plain(String value) {
        if (value == null) return null;
        for (String[] pair : PAIRS) {
            String p = decrypt(value, pair[0], pair[1]);
            if (p != null) return p;
        }
        return value;
    }

    private static String decrypt(String hex, String key, String iv) {
        if (hex.isEmpty() || hex.length() % 32 != 0 || !hex.matches("[0-9a-fA-F]+")) return null;
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pad(key), "AES"), new IvParameterSpec(pad(iv)));
            String text = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
            // a wrong key that happens to leave valid padding gives garbage: reject anything not printable
            return text.chars().allMatch(c -> c >= 0x20 && c < 0x7f) ? text : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** As AesUtil: padded with '0' or cut to 16 characters. */
    private static byte[] pad(String s) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < 16) sb.append('0');
        sb.setLength(16);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
