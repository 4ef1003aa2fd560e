/*
 * Drives the private-pile screens end to end in their network form. Each test starts from fresh
 * server State, runs AppDriver scripts, and then checks the screens together with the State tables
 * or the device record from AppHost.privateDevice. There are two ways in: startAndLogIn goes
 * through first launch and the login form, while startLoggedIn skips both with a kept token and is
 * static and package-visible so it can be reused. Charging time is advanced by moving state.clock,
 * and readings arrive on the app's next poll.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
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

import java.time.Clock;
import java.time.Duration;
import java.time.LocalTime;

import chargeserver.ChargeServer;
import chargeserver.State;

/** The private pile jobs in their network (4G) form, each from the start through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivatePileJobsTest {
    private AppDriver app;
    private State state;

    @Before
    public void setUp() {
        state = AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Unlike the public tests, nothing here sets a scan property or an RxJava handler, so only
        // the driver and the server are closed.
        app.close();
        ChargeServer.stop();
    }

    /** First launch (consent, guide, ad), then log in from the private tab. */
    private void startAndLogIn(String phone, String password) throws Exception {
        // bottom1 is the private tab; while logged out it shows the login form.
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom1");
        // cb_protocol is checked before tv_commit sends the login.
        app.run("click:cb_protocol;type:et_acc=" + phone + ";type:et_pwd=" + password + ";click:tv_commit;wait:2000");
    }

    /** A later start of a user who logged in before (consent given, guide seen, token kept). */
    static void startLoggedIn(AppDriver app, String phone) throws Exception {
        AppHost.skipFirstLaunch();
        AppHost.logInWithToken(phone);
        // key_phone is stored next to the token, as a real earlier login would have left it.
        SPUtils.getInstance().put("key_phone", phone);
        // Only the ad is left to skip; the 1.5 s lets the pile page load.
        app.start().run("click:tv_skip;wait:1500");
    }

    /** Bind by typed code and name it; it is the default pile on tab 1 and is in the list, also at the next start. */
    @Test
    public void bindByTypedCodeAndNameIt() throws Exception {
        startAndLogIn("13800000002", "lina2023a");
        app.run("click:bottom1;wait:1500");
        assertEquals("没有找到您充电桩，可以选择以下服务", app.text("top_title"));
        // The et_pile_name field first takes the pile code; a second dialog then reuses it for the
        // name.
        app.run("click:bind_pile;click:tv_no;type:et_pile_name=86100003;click:tv_sure");
        app.run("type:et_pile_name=车库;click:tv_sure;wait:2000");

        JsonObject row = state.find("privatePiles", "pileCode", "86100003");
        // The bound row is now owned by the logged-in user; unbinding removes _owner (see
        // unbindAndBackAtTheList).
        assertEquals("10002", row.get("_owner").getAsString());
        assertEquals("车库", row.get("pileName").getAsString());
        assertEquals("车库", app.text("charge_pile_name"));
        assertEquals("电桩编号：86100003", app.text("pile_code"));

        // person_add opens the pile list, where the new pile appears under its name.
        app.run("click:person_add");
        assertEquals("车库", app.text("pile_name"));
        assertEquals("您可以选择以下服务", app.text("top_title"));

        // A second driver on the same state and stored preferences acts as the next start: it
        // opens on tab 1 with the bound pile.
        AppDriver again = new AppDriver();
        again.start().run("click:tv_skip;wait:1500");
        assertTrue(((CompoundButton) again.find("bottom1", 1)).isChecked());
        assertEquals("车库", ((TextView) again.find("charge_pile_name", 1)).getText().toString());
        again.close();
    }

    /** The pile list and the progress of an installation order (footer, then the order's timeline). */
    @Test
    public void pileListAndInstallationProgress() throws Exception {
        startLoggedIn(app, "13800000001");
        app.run("click:person_add;wait:2000");
        assertEquals("家里车库", app.text("pile_name", 1));
        assertEquals("公司车位", app.text("pile_name", 2));
        assertNull("the pile page is hidden", app.find("start_charge", 1));
        // The second pile is listed as offline.
        assertEquals("离线", app.text("pile_status", 2));
        assertTrue(app.text("charge_pile_process").startsWith("2024-06-02 16:12:08"));
        assertTrue(app.text("charge_pile_process").contains("已预约2024-06-05刘师傅为您勘察"));

        app.run("click:install_arrow;wait:2000"); // the row's arrow: its text is a dial link and takes its own taps
        assertEquals("订单编号：AZ202406010001", app.text("pile_code"));
        assertEquals("车主：张伟", app.text("user_name"));
        assertEquals(4, app.rows("recyclerView")); // steps 4, 3, 2 and the creation (1)
        // now_process switches from the steps done to the 10 steps still to come.
        app.run("click:now_process");
        assertEquals(10, app.rows("recyclerView")); // the steps still to come, waiting

        app.run("click:install_process_group;wait:2000");
        // install_process_group lists this user's 2 installation orders; row 1 is the older one.
        assertEquals(2, app.rows("recyclerView"));
        app.clickRow("recyclerView", 1);
        assertEquals("订单编号：AZ202301150007", app.text("pile_code"));
        assertEquals(3, app.rows("recyclerView")); // 12 (installed), 2, 1
    }

    /** A user with no installation order looks up another phone's order and sees its progress. */
    @Test
    public void installationProgressOfAnotherPhone() throws Exception {
        startLoggedIn(app, "13900000003");
        app.run("click:person_add;wait:2000;click:check_install_process;wait:2000;click:go_check");
        // The et_pileCode field takes a phone number here, and the lookup finds that phone's
        // installation order.
        app.run("type:et_pileCode=13800000001;click:tv_sure;wait:2000");
        assertEquals("订单编号：AZ202406010001", app.text("pile_code"));
        assertEquals(4, app.rows("recyclerView"));
    }

    /** Start a charge, see the readings advance, stop it; the session becomes a charge record. */
    @Test
    public void startAndStopChargeOver4GWithReadings() throws Exception {
        startLoggedIn(app, "13800000001");
        assertEquals("开始充电", app.text("start_charge"));
        app.run("click:start_charge;click:tv_sure;wait:2000");
        assertEquals("启动成功", ShadowToast.getTextOfLatestToast());
        assertEquals("停止充电", app.text("start_charge"));
        assertEquals("充电桩：充电中", app.text("pile_status"));

        // The offset is added to state.clock itself, so it stacks on any earlier shift.
        state.clock = Clock.offset(state.clock, Duration.ofMinutes(30)); // half an hour later, the next poll
        app.run("wait:6500");
        // 3.5 kWh in half an hour means a 7 kW pile.
        assertTrue(app.text("charge_degree"), app.text("charge_degree").startsWith("3.5"));
        assertEquals("30分钟", app.text("charge_time"));
        assertTrue(app.text("charge_vol").startsWith("21") || app.text("charge_vol").startsWith("22"));

        // The stop shows up only at the next poll, so the wait is longer than the 6 s poll period.
        app.run("click:start_charge;wait:6500");
        assertEquals("充电结束", ShadowToast.getTextOfLatestToast());
        assertEquals("开始充电", app.text("start_charge"));
        assertEquals("充电桩：已插枪", app.text("pile_status"));
        // The session's record is the last row in the orders table.
        JsonObject order = state.table("orders").get(state.table("orders").size() - 1);
        assertEquals("86100001", order.get("pileCode").getAsString());
        assertEquals(3.5, order.get("chargeVal").getAsDouble(), 0.05);
    }

    /** A weekly reservation (Monday and Wednesday, 5 hours) set on the reservation page, then switched off. */
    @Test
    public void setAWeeklyReservationAndTurnItOff() throws Exception {
        startLoggedIn(app, "13800000001");
        app.run("click:set_time;wait:2000");
        // The start time is read as the page offers it and must reach the device unchanged.
        String start = app.text("tv_start_time");
        // rb_type2 and rb_5 give the type and the 5 hours that appear below as chargeTypeCode "04"
        // and chargeHours "5".
        app.run("click:tv_end_time;click:rb_type2;click:rb_5;click:tv_repeat");
        // Rows 0 and 2 are Monday and Wednesday, stored on the device as "1,3".
        app.clickRow("rv_charge", 0);
        app.clickRow("rv_charge", 2);
        assertEquals("周一、周三", app.text("tv_repeat"));
        app.run("click:bt_save_reserve;wait:2000");

        JsonObject pile = AppHost.privateDevice("86100001");
        assertEquals("ON", pile.get("onOff").getAsString());
        assertEquals(start, pile.get("startChargeTime").getAsString());
        assertEquals("04", pile.get("chargeTypeCode").getAsString());
        assertEquals("5", pile.get("chargeHours").getAsString());
        assertEquals("11", pile.get("repeatTypeCode").getAsString());
        assertEquals("1,3", pile.get("weeks").getAsString());
        assertTrue(((CompoundButton) app.find("open_time", 1)).isChecked());
        assertEquals("循环预约：周一、周三", app.text("repeat"));
        assertEquals("预约充电中", app.text("start_charge"));
        // The end time is start plus 5 hours and wraps past midnight; for example, a 22:00 start
        // shows "22:00-03:00".
        assertEquals(start + "-" + LocalTime.parse(start).plusHours(5), app.text("time_from"));

        // A second tap on the switch turns the reservation off and gives the start button back.
        app.run("click:open_time;wait:2000");
        assertEquals("OFF", AppHost.privateDevice("86100001").get("onOff").getAsString());
        assertFalse(((CompoundButton) app.find("open_time", 1)).isChecked());
        assertEquals("开始充电", app.text("start_charge"));
    }

    /** Plug-and-charge on (the start button gives way to the gun), then off. */
    @Test
    public void switchPlugAndCharge() throws Exception {
        startLoggedIn(app, "13800000001");
        app.run("click:open_charge;wait:2000");
        assertEquals("即插即充已开启", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", AppHost.privateDevice("86100001").get("plugAndPlay").getAsString());
        assertEquals("即插即用开启中", app.text("start_charge"));
        // While plug-and-charge is on, the start button is disabled.
        assertFalse(app.find("start_charge", 1).isEnabled());

        app.run("click:open_charge;wait:2000");
        assertEquals("即插即充已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("N", AppHost.privateDevice("86100001").get("plugAndPlay").getAsString());
        assertEquals("开始充电", app.text("start_charge"));
    }

    /** Rename the pile from its settings; the settings title and the pile page follow. */
    @Test
    public void renameThePile() throws Exception {
        startLoggedIn(app, "13800000001");
        // The rename dialog reuses the et_pileCode field for the new name.
        app.run("click:setting;click:change_name;type:et_pileCode=父母家;click:tv_sure");
        assertEquals("父母家", state.find("privatePiles", "pileCode", "86100001").get("pileName").getAsString());
        // The settings title is built from the new name.
        assertEquals("父母家的充电桩设置", ((androidx.appcompat.widget.Toolbar) app.find("toolBar", 1)).getTitle().toString());
        // Going back shows the pile page, which has picked up the new name.
        app.run("back;wait:1500");
        assertEquals("父母家", app.text("charge_pile_name"));
    }

    /** This month's charge records of the pile, with the month's totals. */
    @Test
    public void chargeRecordsForAMonth() throws Exception {
        startLoggedIn(app, "13800000001");
        app.run("click:setting;click:charge_record;wait:2000");
        assertEquals(2, app.rows("recyclerView"));
        // The count is printed from a decimal value, hence "2.0".
        assertEquals("本月充电2.0次，共53.8度", app.text("month_charge"));
        assertTrue(app.text("top_text"), app.text("top_text").contains("34.97")); // 53.8 kWh at the valley instead of the peak price
    }

    /** Unbind the pile from its settings; the success dialog leads back to the pile list. */
    @Test
    public void unbindAndBackAtTheList() throws Exception {
        startLoggedIn(app, "13800000001");
        // The first tv_sure confirms the unbind, and the second closes the success dialog.
        app.run("click:setting;click:unbind_pile;click:tv_sure;wait:1500;click:tv_sure;wait:2000");
        assertFalse(state.find("privatePiles", "pileCode", "86100001").has("_owner"));
        // Only the other pile is left, so there is no second row.
        assertEquals("公司车位", app.text("pile_name"));
        assertNull(app.find("pile_name", 2));
        assertNull("the pile page is hidden", app.find("start_charge", 1));
    }

}
