package com.ralvolor.mvp.ui.fragments.localble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvolor.mvp.AppDriver;
import com.ralvolor.mvp.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.sim.SimPile;
import chargeserver.ChargeServer;

/** Private pile charging in Bluetooth mode: a private pile whose only connection is Bluetooth (seed pile 86100009 of 13900000003). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivatePileBleJobTest {
    private AppDriver app;

    @Before
    public void setUp() {
        // the user's pile (advertised name = the server's pileMacId) and another user's pile
        System.setProperty("app.ble.piles", "ZDBT86100002/86100002,ZDBT86100009/86100009");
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
    public void bluetoothOnlyPileIsControlledOverBluetooth() throws Exception {
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom1");
        app.run("click:cb_protocol;type:et_acc=13900000003;type:et_pwd=wang8888f;click:tv_commit;wait:6000");
        SimPile pile = SimPile.byName("ZDBT86100009");
        assertTrue("bound by a card swipe", pile.isWhitelisted());
        assertFalse(SimPile.byName("ZDBT86100002").isWhitelisted());
        assertEquals("充电桩：枪已连接车", app.text("pile_status"));
        assertEquals("220.0", app.text("charge_vol"));

        app.run("click:start_charge;wait:7000");
        assertTrue(pile.isCharging());
        assertEquals("停止充电", app.text("start_charge"));
        app.run("click:start_charge;wait:7000");
        assertFalse(pile.isCharging());
        assertEquals("开始充电", app.text("start_charge"));

        // the pile takes the reservation first; then the server is told, without a command of its own
        app.run("click:set_time;click:bt_save_reserve;wait:1000");
        assertEquals(1, pile.getReservationType());
        assertEquals("ON", AppHost.privateDevice("86100009").get("onOff").getAsString());
        assertEquals("预约充电中", app.text("start_charge"));
        app.run("click:open_time;wait:1000");
        assertEquals(0, pile.getReservationType());
        assertEquals("OFF", AppHost.privateDevice("86100009").get("onOff").getAsString());

        app.run("click:open_charge");
        assertTrue(ShadowToast.showedToast("即插即充设置成功"));
        assertTrue(pile.isPlugAndCharge());
        assertEquals("over Bluetooth only", "N", AppHost.privateDevice("86100009").get("plugAndPlay").getAsString());
    }
}
