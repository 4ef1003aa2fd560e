/*
 * Runs the local Bluetooth jobs against simulated piles: finding a pile and binding it with a card
 * swipe, then controlling a bound pile from its detail page. The piles and the card swipe delay
 * come from system properties that are set before the app starts and cleared in tearDown. Binding
 * is checked in two places, the simulated pile's whitelist and the key_local_ble preference. The
 * control test writes that preference itself, so it starts with a pile already bound.
 */
package com.ralvolor.mvp.ui.fragments.localble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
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

/** The local Bluetooth pile jobs (scan and bind, control), from the start through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocalBleJobsTest {
    private AppDriver app;

    @Before
    public void setUp() {
        // a local pile and a pile that only the firmware update looks for
        System.setProperty("app.ble.piles", "ZDBT0001/ZD20240001,DEEPAL-ZD20240002/ZD20240002");
        // The simulated swipe takes 2500 ms: the pile is not yet whitelisted one second after the
        // tap, but it is four seconds after.
        System.setProperty("app.ble.swipeMs", "2500");
        AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        Ble.getInstance().disconnectAll();
        app.close();
        ChargeServer.stop();
        System.clearProperty("app.ble.piles");
        System.clearProperty("app.ble.swipeMs");
    }

    @Test
    public void localPileIsFoundBoundWithACardSwipeAndListed() throws Exception {
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom2");
        // The 5.5 s wait lets the scan run before the list is checked.
        app.run("click:tv_change;click:cb_tip;click:tv_commit;click:bind_pile;wait:5500");
        assertNotNull(app.findText("ZDBT0001"));
        assertNull("only names starting ZDBT are local piles", app.findText("DEEPAL-ZD20240002"));

        SimPile pile = SimPile.byName("ZDBT0001");
        app.run("tap:ZDBT0001;wait:1000");
        assertFalse(pile.isWhitelisted());
        app.run("wait:3000");
        assertTrue("the card swipe put the phone on the pile's list", pile.isWhitelisted());
        String stored = SPUtils.getInstance().getString("key_local_ble");
        // The preference stores the bound pile as JSON holding its Bluetooth name and pile code.
        assertTrue(stored, stored.contains("\"deviceName\":\"ZDBT0001\"") && stored.contains("\"pileCode\":\"ZD20240001\""));

        app.run("wait:5000"); // the success dialog counts down and goes back to the list
        assertNotNull(app.findText("ZDBT0001"));
        assertNotNull(app.find("bind_pile", 1));
    }

    @Test
    public void localPileShowsItsStatusAndTakesStartStopReservationAndPlugAndCharge() throws Exception {
        AppHost.skipFirstLaunch();
        // Presets show_local and one bound pile in key_local_ble, so the local list offers that
        // pile at launch.
        SPUtils.getInstance().put("show_local", true);
        SPUtils.getInstance().put("key_local_ble",
                "[{\"deviceName\":\"ZDBT0001\",\"deviceAddress\":\"5A:44:00:00:00:01\",\"fromBind\":false,\"pileCode\":\"ZD20240001\"}]");
        SimPile pile = SimPile.byName("ZDBT0001");
        // not on the pile's list yet (a new phone): the detail asks for a card swipe, then for the status
        app.start().run("click:tv_skip;wait:1500;click:bottom2;click:tv_change;tap:ZDBT0001;wait:6000");
        // Idle readings: 220.0 V and no current.
        assertEquals("充电桩：枪已连接车", app.text("pile_status"));
        assertEquals("220.0", app.text("charge_vol"));
        assertEquals("0.000", app.text("charge_current"));
        assertEquals("开始充电", app.text("start_charge"));

        // Seven seconds cover the start command and the next status report.
        app.run("click:start_charge;wait:7000");
        assertTrue(pile.isCharging());
        assertEquals("充电桩：充电中", app.text("pile_status"));
        assertEquals("16.000", app.text("charge_current"));
        assertEquals("停止充电", app.text("start_charge"));

        app.run("click:start_charge;wait:7000");
        assertFalse(pile.isCharging());
        assertEquals("开始充电", app.text("start_charge"));

        // Saving with the picker's defaults sets reservation type 1 on the pile, and the button
        // shows the reservation state.
        app.run("click:set_time;click:bt_save_reserve");
        assertEquals(1, pile.getReservationType());
        assertEquals("预约充电中", app.text("start_charge"));
        assertTrue(((CompoundButton) app.find("open_time", 1)).isChecked());

        // Unchecking the switch cancels the reservation: the type goes back to 0.
        app.run("click:open_time");
        assertEquals(0, pile.getReservationType());
        assertFalse(((CompoundButton) app.find("open_time", 1)).isChecked());

        app.run("click:open_charge");
        assertTrue(ShadowToast.showedToast("即插即充设置成功"));
        assertTrue(pile.isPlugAndCharge());
        app.run("wait:6000");
        // After the wait, the button shows that plug and charge is on.
        assertEquals("即插即用开启中", app.text("start_charge"));
    }
}
