/*
 * Checks the exact bytes MsgUtil builds against fixed hex strings, and drives the SimPile
 * simulation through the Ble library to check how BleUtils parses its answers. setUp declares the
 * pile through system properties and resets SimPile, and tearDown disconnects, clears the notify
 * callback and undoes both. Pile tests call connect() first, which scans, connects and enables
 * notify with the Recorder. Every parsed notify becomes a string event in that Recorder, and tests
 * assert on the newest one. Simulated time moves only when idle() advances the main looper, so
 * every write is followed by an idle before its answer is read.
 */
package cn.com.heaton.blelibrary.ble.zdutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.sim.SimPile;

import com.blankj.utilcode.util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Frame rules of the BLE protocol: MsgUtil's frames (escaping, checksum, reservation bodies), and the
 * simulated pile's answers read back through BleUtils' notify parser (status frame fields).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgFrameTest {
    /**
     * PILE is the advertised BLE name connect() expects to find. CODE is the pile code the 0001
     * notify must report and the code that status() sends with 0051.
     */
    private static final String PILE = "ZDBT0001";
    private static final String CODE = "ZD20240001";

    /**
     * One Recorder is created for each test instance, so its events start empty in every test.
     */
    private final Recorder rec = new Recorder();
    private BleDevice device;

    @Before
    public void setUp() {
        // The "name/code" value declares the one pile that the scan in connect() must find.
        System.setProperty("app.ble.piles", PILE + "/" + CODE);
        // loginBindAndWhitelist waits an extra second after the 8203 answer before it expects the
        // 0007 notify.
        System.setProperty("app.ble.swipeMs", "500");
        SimPile.reset();
    }

    @After
    public void tearDown() {
        // Disconnects and drops the notify callback before the pile is reset. The final idle lets
        // callbacks that are already queued run inside this test.
        Ble.getInstance().disconnectAll();
        BleUtils.INSTANCE.clearNotify();
        System.clearProperty("app.ble.piles");
        System.clearProperty("app.ble.swipeMs");
        SimPile.reset();
        idle(100);
    }

    // ------------------------------------------------------------------ frames the app builds

    @Test
    public void escapesInner7d7eButKeepsDelimiters() throws Exception {
        // body 01 | start 657e7d10 | end 7d7e0000 | type 01; the check byte is the XOR of the body only
        byte[] frame = MsgUtil.scheduleCharging(0x657e7d10, 0x7d7e0000);
        // Comparing the two strings: inside the frame, 7e is sent as 7d 02 and 7d as 7d 01, while
        // the first and last 7e stay as delimiters. The length field 000a counts the 10 unescaped
        // body bytes.
        assertEquals("7e00350022000000010219000a01657d027d01107d017d02000001757e", HexUtil.formatHexString(frame));
        // getRebackMsg reverses the escaping, and the check byte 75 is the same in both forms
        // because it is taken over the raw body.
        assertEquals("7e00350022000000010219000a01657e7d107d7e000001757e", MsgUtil.getRebackMsg(frame));
    }

    @Test
    public void headerLengthAndChecksum() throws Exception {
        // 7e | 0051 | serial 0022 | 00 | token 0000 | version 1.2.19 | length 6 | 01 04 "ZD01" | XOR 1a | 7e
        byte[] frame = MsgUtil.checkStatus("ZD01");
        assertEquals("7e00510022000000010219000601045a4430311a7e", HexUtil.formatHexString(frame));
        // 13 bytes are the leading 7e plus the 12 header bytes, so this takes exactly the 6 body
        // bytes that the length field announces.
        byte[] body = ByteUtil.subBytes(frame, 13, 6);
        assertEquals(0x1a, ByteUtil.getXOR(body));
    }

    @Test
    public void reservationBodies() throws Exception {
        // 1700000000 seconds is 0x6553f100, written big-endian, and an end of 0 becomes 00000000.
        String once = MsgUtil.getRebackMsg(MsgUtil.scheduleCharging(1700000000, 0));
        // substring(26, length - 4) skips the 13 header bytes (26 hex characters) and drops the
        // check byte and the closing 7e, leaving the body alone.
        assertEquals("01" + "6553f100" + "00000000" + "01", once.substring(26, once.length() - 4));
        String daily = MsgUtil.getRebackMsg(MsgUtil.scheduleChargingNew("0730", "0800", "2a"));
        // In the 15-byte daily body, the strings "0730", "0800" and "2a" appear as the raw hex
        // digits 07 30, 08 00 and 2a at its end, followed by check byte 17.
        assertEquals("7e00350022000000010223000f01000000000000000003073008002a177e", daily);
        String cancel = MsgUtil.getRebackMsg(MsgUtil.cancelScheduleCharging());
        // The body is the single byte 01, so its XOR check byte is also 01.
        assertEquals("7e00360022000000010219000101017e", cancel);
    }

    @Test
    public void chargeCommandSerialTellsStartFromStop() throws Exception {
        String on = MsgUtil.getRebackMsg(MsgUtil.sendChargeFreeCmn("01", true, "1.2.23"));
        String off = MsgUtil.getRebackMsg(MsgUtil.sendChargeFreeCmn("01", false, "1.2.23"));
        // Characters 6 to 9 hold the serial field: starting sends 0001, and stopping sends 0022,
        // the serial every other frame here carries.
        assertEquals("0001", on.substring(6, 10));
        assertEquals("0022", off.substring(6, 10));
        assertEquals("0101" + "00" + "00000000", on.substring(26, on.length() - 4));
    }

    // ------------------------------------------------------------------ the pile's answers, parsed by BleUtils

    @Test
    public void loginBindAndWhitelist() {
        connect();
        // Connecting alone must yield the notify-ready event and the 0001 login carrying CODE.
        assertTrue(rec.events.contains("notifySuccess"));
        assertTrue(rec.events.contains("0001:" + CODE));

        BleUtils.INSTANCE.write8001(true, device);
        BleUtils.INSTANCE.write0047Inquiry(device);
        idle(500);
        // After 8001 the pile still reports that the phone is not whitelisted.
        assertEquals("8047white:false", last());

        BleUtils.INSTANCE.write0203(device);
        idle(300);
        // 0203 is answered by 8203 within 300 ms, but 0007 only after the longer idle.
        assertEquals("8203", last());
        idle(1000);
        assertEquals("0007", last());
        // Only after 0007 is answered with 8007 true does the inquiry report white:true.
        BleUtils.INSTANCE.write8007(true, device);
        BleUtils.INSTANCE.write0047Inquiry(device);
        idle(500);
        assertEquals("8047white:true", last());
    }

    @Test
    public void statusFrameFieldsFollowCommands() {
        connect();
        PileDataBean idle = status();
        // toPlainString keeps the BigDecimal's scale, so "0.000" also checks that three decimals
        // were parsed, not just a zero value.
        assertEquals(3, idle.getStatus());
        assertEquals("220.0", idle.getVoltage().toPlainString());
        assertEquals("0.000", idle.getCurrent().toPlainString());
        assertFalse(idle.getChargeOn());
        assertFalse(idle.getPlugOn());

        // daily reservation 07:30 for 8 h on Mon, Wed, Fri (mask 0101010)
        BleUtils.INSTANCE.write0035New("0730", "0800", "2a", device);
        idle(500);
        assertEquals("8035:00", last());
        PileDataBean reserved = status();
        assertEquals(9, reserved.getStatus());
        assertTrue(reserved.getChargeOn());
        assertEquals("07:30", reserved.getStartTime());
        // End 15:30 is the start 07:30 plus the "0800" duration.
        assertEquals("15:30", reserved.getEndTime());
        // Mask 0x2a is 0101010, with bits 5, 3 and 1 set, which the parser reports highest first
        // as "531".
        assertEquals("531", reserved.getWeeks());

        // one-off reservation whose times contain 7e and 7d (escaped by the pile, restored by the app)
        BleUtils.INSTANCE.write0035(0x657e7d10, 0x7d7e0000, device);
        idle(500);
        assertEquals("8035:00", last());
        PileDataBean once = status();
        // The expected text uses the same local-time formatter, so the check holds in any time
        // zone. The L keeps the product in long, because 0x657e7d10 * 1000 overflows int.
        assertEquals(TimeUtils.millis2String(0x657e7d10 * 1000L, "HH:mm"), once.getStartTime());
        assertEquals(TimeUtils.millis2String(0x7d7e0000 * 1000L, "HH:mm"), once.getEndTime());
        assertEquals(5, once.getEndType());

        BleUtils.INSTANCE.write0036(device);
        idle(500);
        assertEquals("8036:00", last());
        // 0036 cancels the reservation, so the next status frame has chargeOn false again.
        assertFalse(status().getChargeOn());

        BleUtils.INSTANCE.write0032(true, device);
        idle(500);
        assertEquals("8032on:true", last());
        PileDataBean charging = status();
        assertEquals(5, charging.getStatus());
        assertEquals("16.000", charging.getCurrent().toPlainString());
        BleUtils.INSTANCE.write0035New("0730", "0000", "01", device);
        idle(500);
        // A reservation sent while charging is answered 02 instead of 00.
        assertEquals("8035:02", last());
        BleUtils.INSTANCE.write0032(false, device);
        idle(500);
        assertEquals("8032off:true", last());

        BleUtils.INSTANCE.write0047(true, device);
        idle(500);
        assertEquals("8047:true", last());
        assertTrue(status().getPlugOn());
        BleUtils.INSTANCE.write0035New("0730", "0000", "01", device);
        idle(500);
        // Once 0047 has set plugOn, the same reservation is answered 05.
        assertEquals("8035:05", last());
    }

    @Test
    public void pileDropsAFrameWithABadChecksum() throws Exception {
        connect();
        byte[] frame = MsgUtil.checkStatus(CODE);
        // The last byte is the closing 7e, so length - 2 is the check byte; flipping its low bit
        // makes it disagree with the body.
        frame[frame.length - 2] ^= 0x01;
        int before = rec.events.size();
        // Written raw to characteristic fff2 of service fff0, bypassing BleUtils, with no write
        // callback.
        Ble.<BleDevice>getInstance().writeByUuid(device, frame, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), null);
        idle(500);
        // An unchanged event count means the pile sent nothing back at all, not even an error
        // frame.
        assertEquals(before, rec.events.size());
    }

    @Test
    public void firmwareUpdate() {
        connect();
        // A first 0205 with version 1.0.0 and check 0x20 is answered 02.
        BleUtils.INSTANCE.write0205("1.0.0", 1, 0x20, device);
        idle(500);
        assertEquals("8205:02", last());

        byte[] file = new byte[300];
        for (int i = 0; i < file.length; i++) file[i] = (byte) i;
        // the XOR of the whole file goes in the 0205 body: make it 5a
        file[0] = 0x5a;
        // Bytes 1 to 255 XOR to 0, and bytes 256 to 299 wrap to 0 to 43, whose XOR is also 0, so
        // the total is the 5a put at index 0.
        int xor = ByteUtil.getXOR(file);
        assertEquals(0x5a, xor);
        BleUtils.INSTANCE.write0205("1.0.1", 2, xor, device);
        idle(500);
        assertEquals("8205:00", last());
        // Chunks are numbered "0" and "1", each with length "fa", which is 250 in hex.
        BleUtils.INSTANCE.write0048("01", "2", "0", "fa", ByteUtil.subBytes(file, 0, 250), device);
        BleUtils.INSTANCE.write0048("01", "2", "1", "fa", ByteUtil.subBytes(file, 250, 250), device);
        idle(500);
        assertEquals("8048:10", last());
        // SimPile records the new version only after the last chunk is accepted.
        assertEquals("1.0.1", SimPile.byName(PILE).getFirmware());
    }

    // ------------------------------------------------------------------ helpers

    private void connect() {
        List<BleDevice> found = new ArrayList<>();
        Ble<BleDevice> ble = Ble.getInstance();
        // The scan runs for 1000 ms, and the 1200 ms idle lets that window close before the
        // results are counted.
        ble.startScan(new BleScanCallback<BleDevice>() {
            @Override
            public void onLeScan(BleDevice d, int rssi, byte[] scanRecord) {
                found.add(d);
            }
        }, 1000);
        idle(1200);
        // Exactly one device, named PILE, must be found, matching the single pile declared in
        // setUp.
        assertEquals(1, found.size());
        assertEquals(PILE, found.get(0).getBleName());
        ble.connect(found.get(0).getBleAddress(), new BleConnectCallback<BleDevice>() {
            @Override
            public void onConnectionChanged(BleDevice d) {
            }

            @Override
            public void onReady(BleDevice d) {
                // device is only set here, so the assertNotNull below fails if the connection
                // never became ready.
                device = d;
                // Enabling notify with rec is what produces the notifySuccess and 0001 events that
                // loginBindAndWhitelist checks.
                BleUtils.INSTANCE.setMtuEnableNotify(d, rec);
            }
        });
        idle(1500);
        assertNotNull(device);
        assertTrue(device.isConnected());
    }

    private PileDataBean status() {
        // Cleared first so that an earlier 8051 answer cannot satisfy the check below.
        rec.data = null;
        BleUtils.INSTANCE.write0051(CODE, device);
        idle(500);
        assertNotNull(rec.data);
        return rec.data;
    }

    private String last() {
        // Throws IndexOutOfBoundsException when nothing has been recorded yet.
        return rec.events.get(rec.events.size() - 1);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due within it;
        // later tasks stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Turns each notify into a "code:value" string. Only the 8051 status answer also keeps its
     * parsed bean, for status(). Notifies without an override here add no event.
     */
    private static class Recorder extends ZDNotifyCallBack {
        final List<String> events = new ArrayList<>();
        PileDataBean data;

        @Override
        public void onNotifySuccess() {
            events.add("notifySuccess");
        }

        @Override
        public void on0001Notify(@NonNull String pileCode) {
            events.add("0001:" + pileCode);
        }

        @Override
        public void on0007Notify() {
            events.add("0007");
        }

        @Override
        public void on8203Notify() {
            events.add("8203");
        }

        @Override
        public void on8047Notify(boolean success) {
            events.add("8047:" + success);
        }

        @Override
        public void on8047WhiteNotify(boolean success) {
            events.add("8047white:" + success);
        }

        @Override
        public void on8051Notify(@NonNull PileDataBean pileDataBean) {
            data = pileDataBean;
            events.add("8051");
        }

        @Override
        public void on8035Notify(@NonNull String status) {
            events.add("8035:" + status);
        }

        @Override
        public void on8036Notify(@NonNull String status) {
            events.add("8036:" + status);
        }

        @Override
        public void on8032OnNotify(boolean success) {
            events.add("8032on:" + success);
        }

        @Override
        public void on8032OffNotify(boolean success) {
            events.add("8032off:" + success);
        }

        @Override
        public void on8205Notify(@NonNull String code) {
            events.add("8205:" + code);
        }

        @Override
        public void on8048Notify(@NonNull String code) {
            events.add("8048:" + code);
        }
    }
}
