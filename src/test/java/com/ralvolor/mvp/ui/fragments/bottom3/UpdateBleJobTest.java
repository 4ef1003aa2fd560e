/*
 * Runs the Bluetooth firmware update page against simulated piles and the update server's FTP. The
 * app.ble.piles property lists the simulated piles before the app starts, and tearDown disconnects
 * Bluetooth, closes the app, stops the server and clears the property. The first test downloads
 * the package and compares it byte for byte with what a separate FTPClient fetches from the same
 * server. It then sends the package to the pile and checks the pile's new firmware and that the
 * package was deleted. The second test gives the pile the offered version and puts a package on
 * disk beforehand, so the page goes straight to the offline update, which the pile refuses.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvolor.mvp.AppDriver;
import com.ralvolor.mvp.AppHost;
import com.ralvolor.mvp.util.FileUtils;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.sim.SimPile;
import chargeserver.ChargeServer;
import chargeserver.FirmwareFtp;

/** Firmware update of a pile over Bluetooth, the file fetched from the update server's FTP address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateBleJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        // Each entry is a Bluetooth name and a pile code; it is set before AppHost.fresh() and the
        // driver so the simulated piles exist from the start.
        System.setProperty("app.ble.piles", "ZDBT0001/ZD20240001,DEEPAL-ZD20240002/ZD20240002");
        AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        Ble.getInstance().disconnectAll();
        app.close();
        ChargeServer.stop();
        System.clearProperty("app.ble.piles");
    }

    @Test
    public void firmwareIsDownloadedAndSentToThePileUntilItReportsSuccess() throws Exception {
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom2;click:setting");
        // pile code ZD20240002 is the pile DEEPAL-ZD20240002; the first model is materialNo 2007110000
        app.run("click:tv_ble_update;type:et_pileCode=ZD20240002;click:tv_model;tap:确定;click:go_check;wait:1000");
        assertEquals("长安平台单相交流桩 v1.0.1", app.text("tv_ver_name"));
        assertEquals("下载升级包", app.text("go_check"));

        app.run("click:go_check;click:tv_commit;wait:2000");
        File file = firmwarePackage();
        // The stored package must match the served bytes exactly.
        assertArrayEquals(served(), Files.readAllBytes(file.toPath()));
        assertEquals("离线升级", app.text("go_check"));

        SimPile pile = SimPile.byName("DEEPAL-ZD20240002");
        // The pile starts one version below the offered one, so it accepts the update.
        assertEquals("1.0.0", pile.getFirmware());
        app.run("click:go_check;wait:6000"); // 8 packets, one each 200 ms
        assertEquals("升级成功", app.text("tv_ver_status"));
        assertEquals("1.0.1", pile.getFirmware());
        assertFalse("the package is deleted after the update", file.exists());
    }

    @Test
    public void pileOnTheOfferedVersionRefusesTheUpdateAndKeepsThePackage() throws Exception {
        // Set before SimPile.reset() so the reset pile reports the offered version; the finally
        // block clears it even when an assertion fails.
        System.setProperty("app.ble.firmware", "1.0.1");
        try {
            SimPile.reset();
            // downloaded before: the page offers the offline update
            File file = firmwarePackage();
            // A package already on disk makes the page offer the offline update with no download.
            Files.write(file.toPath(), served());
            app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom2;click:setting");
            app.run("click:tv_ble_update;type:et_pileCode=ZD20240002;click:tv_model;tap:确定;click:go_check;wait:1000");
            assertEquals("离线升级", app.text("go_check"));
            app.run("click:go_check;wait:3000");
            assertTrue(ShadowToast.showedToast("版本号相同，不升级"));
            assertEquals("升级失败", app.text("tv_ver_status"));
            // A refused update leaves the package in place.
            assertTrue(file.exists());
        } finally {
            System.clearProperty("app.ble.firmware");
        }
    }

    /** Where the update page keeps the downloaded package of model 2007110000, version v1.0.1. */
    private static File firmwarePackage() {
        return new File(FileUtils.INSTANCE.getAPKbasePath(), "2007110000v1.0.1");
    }

    /** The file as the FTP server serves it. */
    private static byte[] served() throws Exception {
        FTPClient ftp = new FTPClient();
        ftp.connect(FirmwareFtp.HOST, FirmwareFtp.port());
        assertTrue(ftp.login(FirmwareFtp.USER, FirmwareFtp.PASSWORD));
        ftp.enterLocalPassiveMode();
        // Binary type, so the bytes arrive unaltered for the byte comparison.
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(ftp.retrieveFile(FirmwareFtp.DIR + "/" + FirmwareFtp.FILE, out));
        ftp.disconnect();
        return out.toByteArray();
    }
}
