// Charging-server stand-in: draws a digit captcha (from a built-in 5x7 digit bitmap, no AWT needed) and plain pictures as PNGs.
package chargeserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Captcha {
    private static final String[] FONT = {
            "01110100011001110101110011000101110", // 0
            "00100011000010000100001000010001110", // 1
            "01110100010000100010001000100011111", // 2
            "11111000100010000010000011000101110", // 3
            "00010001100101010010111110001000010", // 4
            "11111100001111000001000011000101110", // 5
            "00110010001000011110100011000101110", // 6
            "11111000010001000100010000100001000", // 7
            "01110100011000101110100011000101110", // 8
            "01110100011000101111000010001001100", // 9
    };
    private static final int SCALE = 4;

    private Captcha() {
    }

    /** The code drawn as a PNG, base64-encoded (no "data:" prefix). */
    public static String pngBase64(String code) {
        return Base64.getEncoder().encodeToString(png(code));
    }

    static byte[] png(String code) {
        Random random = new Random();
        int w = code.length() * 7 * SCALE + 2 * SCALE, h = 11 * SCALE;
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, 0xF2F4F8);
        for (int i = 0; i < w * h / 12; i++) rgb[random.nextInt(w * h)] = 0xA0A8B8; // noise
        for (int d = 0; d < code.length(); d++) {
            String glyph = FONT[code.charAt(d) - '0'];
            int x0 = SCALE * (2 + 7 * d), y0 = SCALE * (1 + random.nextInt(3));
            int color = new int[]{0x1F4E9A, 0x9A1F3A, 0x2E7D32, 0x6A1B9A}[random.nextInt(4)];
            for (int gy = 0; gy < 7; gy++)
                for (int gx = 0; gx < 5; gx++)
                    if (glyph.charAt(gy * 5 + gx) == '1')
                        for (int sy = 0; sy < SCALE; sy++)
                            for (int sx = 0; sx < SCALE; sx++) rgb[(y0 + gy * SCALE + sy) * w + x0 + gx * SCALE + sx] = color;
        }
        return encode(w, h, rgb);
    }

    /** A plain picture in one colour, picked from the name, for the images the app loads. */
    static byte[] placeholder(String name) {
        int[] rgb = new int[160 * 80];
        java.util.Arrays.fill(rgb, new int[]{0x1F6FB2, 0x2E7D32, 0xC0392B, 0x8E44AD, 0xD68910}[Math.floorMod(name.hashCode(), 5)]);
        return encode(160, 80, rgb);
    }

    private static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
