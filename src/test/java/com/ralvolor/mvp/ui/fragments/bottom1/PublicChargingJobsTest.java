/*
 * Drives the public-charging flows end to end under Robolectric. Each test starts from a fresh
 * server State, steers the real screens through AppDriver's semicolon-separated command scripts,
 * and then checks both the screens and the server tables. The looper is paused, so server replies
 * and polls only arrive during a "wait:" step; that is why every round trip in a script is
 * followed by one. A scan reads the app.scan.code system property, which must be set before
 * tv_scan is tapped. Moving state.clock forward makes the server report charging time as passed.
 * The rule tests enter through quickStart, which skips first launch and logs in with a token
 * instead of the form.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvolor.mvp.AppDriver;
import com.ralvolor.mvp.AppHost;
import com.ralvolor.mvp.model.PublicStationBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import chargeserver.ChargeServer;
import chargeserver.State;

/**
 * Public charging, each from the start through the real screens: the phone's position is the launcher's
 * default (Shenzhen Nanshan, see AppHost.feedLocation), a scan hands over the code in app.scan.code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PublicChargingJobsTest {
    /**
     * A new driver for every test; tearDown closes it.
     */
    private AppDriver app;
    /**
     * Tests read and change this State's tables and clock directly, and the app sees the change at
     * its next request to the server.
     */
    private State state;

    @Before
    public void setUp() {
        // State is reset before the driver exists, so every test begins from the same seed
        // whatever earlier tests did.
        state = AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so a code left set here would be picked up by
        // the next test's scan.
        System.clearProperty("app.scan.code");
        // Removes the error handler that refusedStartLeavesTheButtonUsable installs, so later
        // tests don't keep feeding its list.
        RxJavaPlugins.reset();
        app.close();
        ChargeServer.stop();
    }

    /** First launch (consent, guide, ad) to the home tab, until the first location fix has loaded the stations. */
    private void startHome() throws Exception {
        // The steps run in order: consent, two swipes through the guide pages, go, then skip the
        // ad.
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip");
        // The home list only fills after the location fix, so checks on it must wait.
        waitForStations();
    }

    /** For the rule tests: consent and guide already done, logged in (token as the server issues it), on the home tab. */
    private void quickStart(String phone) throws Exception {
        // The first-launch screens are marked done, so the script below starts at the ad and needs
        // only tv_skip.
        AppHost.skipFirstLaunch();
        // With a null phone the test stays logged out, which is enough for browsing stations.
        if (phone != null) {
            AppHost.logInWithToken(phone);
            // user_no is copied from the server's own user record, so the phone and the server
            // agree on who is logged in.
            SPUtils.getInstance().put("user_no", state.userByPhone(phone).get("userNo").getAsString());
        }
        // bottom0 makes sure the home tab, where the station list lives, is the one shown.
        app.start().run("click:tv_skip;click:bottom0");
        waitForStations();
    }

    /** Until the first location fix has loaded the stations (the list may not be shown yet). */
    private void waitForStations() throws Exception {
        // Polls at most 20 times 500 ms, so about 10 s. It stops once the list exists with at
        // least 2 rows, the head plus one station. On timeout it returns quietly and the caller's
        // assertions fail instead.
        for (int i = 0; i < 20 && (app.find("recyclerView", 1) == null || app.rows("recyclerView") < 2); i++) app.run("wait:500");
    }

    /** Logs in through the scan button's login guard; back on the home tab. */
    private void logIn(String phone, String password) throws Exception {
        // While logged out, tv_scan opens the login page. After the 1 s wait for the login reply,
        // bottom0 brings the home tab back.
        app.run("click:tv_scan;type:et_acc=" + phone + ";type:et_pwd=" + password + ";click:tv_commit;click:tv_commit;wait:1000;click:bottom0");
    }

    /** Scans the pile code (as the camera would), picks 50 yuan paid from the wallet, starts. */
    private void scanAndStartFromWallet(String code) throws Exception {
        // The property must be set before the tap, because the scan reads it when the button is
        // tapped.
        System.setProperty("app.scan.code", code);
        app.run("click:tv_scan;wait:2000");
        // cb_balance_purse switches payment from card electricity, the default for this user, to
        // the wallet.
        app.run("click:cb_balance_purse");
        // tv_degrees_15 is the 50-yuan choice, remembered afterwards as last_check 2.
        app.run("click:tv_degrees_15");
        app.run("click:tv_commit;wait:4000");
    }

    @Test
    public void homeShowsBannersMarqueeAndNearbyStations() throws Exception {
        startHome();
        XBanner banner = (XBanner) app.find("xbanner", 1);
        // The banner's first child is its ViewPager, so the adapter count is the number of
        // carousel pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount()); // the two ON carousel banners
        assertTrue(app.text("name").startsWith("福田会展中心充电站新增2台160kW快充桩"));
        // Row 0 is the head, so rows 1 to 4 are stations in order of distance.
        assertEquals(5, app.rows("recyclerView")); // the head plus the 4 nearest stations
        assertEquals("深圳湾科技园充电站", app.rowText("recyclerView", 1, "pile_name"));
        assertEquals("南山海岸城停车场充电站", app.rowText("recyclerView", 2, "pile_name"));
        assertEquals("宝安中心区公交充电站", app.rowText("recyclerView", 3, "pile_name"));
        assertEquals("福田会展中心充电站", app.rowText("recyclerView", 4, "pile_name"));
        // Only the distance's first digit and the unit are fixed, so small differences in the
        // location fix don't break it.
        assertTrue(app.rowText("recyclerView", 1, "miles").matches("距离1\\.\\d+km"));
        // The location fix is stored in preferences as key_lat; an empty value would mean no fix
        // was saved.
        assertFalse(SPUtils.getInstance().getString("key_lat").isEmpty());
        app.run("shot:home");
    }

    @Test
    public void stationListPagesAndSearchesByName() throws Exception {
        startHome();
        app.run("click:tv_site");
        // The first page holds 10 stations.
        assertEquals(10, app.rows("recyclerView"));
        ((SmartRefreshLayout) app.find("refresh", 1)).autoLoadMore();
        app.run("wait:2000");
        // The second page adds the remaining 2, so there are 12 stations in all, the same count as
        // the map markers below.
        assertEquals(12, app.rows("recyclerView"));
        app.run("shot:list-page2");
        // Row 11 is the last one and the farthest, which shows the list is sorted by distance
        // across pages.
        assertEquals("佛山千灯湖充电站", app.rowText("recyclerView", 11, "pile_name")); // the farthest

        app.run("type:search=中心");
        app.run("click:search_image");
        // The search keeps the 4 stations whose names contain the typed text.
        assertEquals(4, app.rows("recyclerView"));
        assertEquals("宝安中心区公交充电站", app.rowText("recyclerView", 0, "pile_name"));
        assertEquals("广州天河体育中心充电站", app.rowText("recyclerView", 3, "pile_name"));
    }

    @Test
    public void mapShowsEveryStationAndATapShowsItsSheet() throws Exception {
        startHome();
        app.run("click:tv_map;wait:3000");
        MapView map = (MapView) app.find("map", 1);
        List<Marker> markers = new ArrayList<>();
        // The map view's children carry their Marker in the view tag, so this collects every
        // marker drawn.
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) markers.add((Marker) map.getChildAt(i).getTag());
        }
        assertEquals(12, markers.size());
        Marker futian = null;
        // Each marker's object is its PublicStationBean, which is how the marker of one station is
        // found by name.
        for (Marker m : markers) if (((PublicStationBean) m.getObject()).getStationName().equals("福田会展中心充电站")) futian = m;
        // The marker sits at the station's stored latitude to within 1e-6.
        assertEquals(22.5336, futian.getPosition().latitude, 1e-6);
        // Tapping the marker's view opens the station's sheet.
        futian.view.performClick();
        app.run("wait:1000");
        assertEquals("福田会展中心充电站", app.text("pile_name"));
        assertEquals("1/1 可用", app.text("useful"));
        app.run("shot:map-sheet");
        // pile_detail opens the full station page, whose title is the station's name.
        app.run("click:pile_detail;wait:2000");
        assertEquals("福田会展中心充电站", app.text("title"));
    }

    @Test
    public void stationDetailShowsTheDcPriceOfTheSlotNowAndItsPiles() throws Exception {
        startHome();
        // Row 1 is the nearest station, because row 0 is the head.
        app.clickRow("recyclerView", 1); // 深圳湾科技园充电站 (DC only)
        app.run("wait:2000");
        assertEquals("深圳湾科技园充电站", app.text("pile_name"));
        // The expected price comes from the seed through slotNow, so it matches whichever time
        // slot the test runs in.
        assertEquals(slotNow("DC") + "元/度", app.text("price"));
        // The cost list shows 6 rows for the DC scheme, against 3 when AC is shown (see the next
        // test).
        assertEquals(6, app.rows("rv_cost"));
        assertEquals(2, app.rows("dc_pile")); // 60 kW and 120 kW
        app.run("shot:station-detail");
        // assertFalse on "!= null" asserts that the AC pile text is absent on this DC-only
        // station.
        assertFalse(app.find("ex_pile_text", 1) != null);
        // nearby (5 km around the station) without itself
        assertEquals(1, app.rows("site"));
        // Only the Nanshan car-park station lies in range.
        assertEquals("南山海岸城停车场充电站", app.rowText("site", 0, "pile_name"));
    }

    /** Station 2 has DC and AC: the AC pile comes preselected; tapping the DC pile shows the DC slot of now. */
    @Test
    public void stationPriceFollowsThePickedPileKind() throws Exception {
        // No login is needed just to view a station.
        quickStart(null);
        app.clickRow("recyclerView", 2); // 南山海岸城停车场充电站
        app.run("wait:2000");
        assertEquals(slotNow("AC") + "元/度", app.text("price"));
        assertEquals(3, app.rows("rv_cost"));
        // No wait step follows, so the price and cost list must switch without a further server
        // reply.
        app.clickRow("dc_pile", 0);
        assertEquals(slotNow("DC") + "元/度", app.text("price"));
        assertEquals(6, app.rows("rv_cost"));
    }

    @Test
    public void scanAPileThenStartFromTheWallet() throws Exception {
        startHome();
        logIn("13800000001", "abc12345");
        // The scan gives a whole link, and the pile code is taken from its path, as the number
        // shown below proves.
        System.setProperty("app.scan.code", "https://app.example/download.html/44030501/1");
        app.run("click:tv_scan;wait:2000");
        assertEquals("编号: 44030501", app.text("tvNo"));
        // The pile page shows the wallet balance from the seed, 58.5.
        assertEquals("58.5元", app.text("tv_balance_purse_num"));
        assertTrue(((android.widget.CheckBox) app.find("cb_balance_occasion", 1)).isChecked()); // card electricity first
        // Wallet and card are exclusive: checking one unchecks the other.
        app.run("click:cb_balance_purse");
        assertFalse(((android.widget.CheckBox) app.find("cb_balance_occasion", 1)).isChecked());
        app.run("click:tv_degrees_15");
        app.run("shot:pile;click:tv_commit;wait:4000;shot:charging");

        // The charge counts as started only once the server holds a running order (see
        // runningOrder).
        JsonObject order = runningOrder();
        assertNotNull("no charge started", order);
        assertEquals("44030501", order.get("pileCode").getAsString());
        // tv_degrees_15 prepays 50.00.
        assertEquals("50.00", order.get("prePayFee").getAsString());
        // "05" marks a wallet charge; a card-electricity charge is "06" (see
        // cardElectricityPaysItsKwhAndLeavesTheRestUnpaid).
        assertEquals("05", order.get("deductionWay").getAsString());
        // The prepayment is taken at start: 58.5 − 50 = 8.5.
        assertEquals(8.5, state.userByPhone("13800000001").get("walletBalance").getAsDouble(), 1e-9);
        assertEquals(2, SPUtils.getInstance().getInt("last_check")); // the amount is remembered
        // After the start the app is on the charging screen, which shows the new order number.
        assertEquals("订单编号：" + order.get("orderNo").getAsString(), app.text("tvNo"));
        assertEquals("深圳湾科技园充电站", app.text("siteName"));
    }

    @Test
    public void chargingReadingsAdvanceAndStopShowsTheRecord() throws Exception {
        startHome();
        logIn("13800000001", "abc12345");
        scanAndStartFromWallet("44030501");
        // Leaving the charging screen does not stop the charge.
        app.run("back;wait:1500");
        app.run("click:tv_scan;wait:2000"); // a running charge: the scan button opens the charging screen
        String orderNo = runningOrder().get("orderNo").getAsString();
        assertEquals("订单编号：" + orderNo, app.text("tvNo"));
        double before = Double.parseDouble(app.text("tv_power"));

        // The server now reads time 10 minutes ahead of the system clock, so it reports 10 minutes
        // of charging.
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(10));
        app.run("wait:6500"); // the screen polls every 6 s
        double after = Double.parseDouble(app.text("tv_power"));
        // 60 kW for 10/60 h is 10 kWh; the 9.9 margin allows for rounding.
        assertTrue(before + " -> " + after, after >= before + 9.9); // 60 kW for 10 minutes
        assertEquals("10分钟", app.text("tv_time"));
        app.run("shot:charging-10min");

        app.run("click:tv_commit;click:tv_commit;wait:2000"); // stop, confirm
        JsonObject order = order(orderNo);
        // Stopping moves the step code from "01", running (see runningOrder), to "02".
        assertEquals("02", order.get("chargeStepCode").getAsString());
        assertEquals(orderNo, app.text("tv_order_no"));
        // The record screen shows the refund the server computed.
        assertEquals(order.get("refundFee").getAsString(), app.text("tvPayNum"));
        app.run("shot:charge-record");
        // The unused prepayment comes back to the wallet: 8.5 plus refundFee.
        double refunded = 8.5 + Double.parseDouble(order.get("refundFee").getAsString());
        assertEquals(refunded, state.userByPhone("13800000001").get("walletBalance").getAsDouble(), 1e-9);
        // After the stop, the pile's first gun ends with status code "16", unlike the "14" of an
        // unplugged gun in the rule tests.
        assertEquals("16", state.find("piles", "pileCode", "44030501").getAsJsonArray("guns").get(0).getAsJsonObject()
                .get("pileStatusDetailCode").getAsString());
    }

    @Test
    public void unpaidOrderPaidFromTheBalanceThenItsRecord() throws Exception {
        startHome();
        // This user has an unpaid order, so the scan button leads to payment instead of a scan.
        logIn("13800000002", "lina2023a");
        app.run("click:tv_scan;wait:2000"); // an unpaid order: the scan button opens the payment
        assertEquals("OD202406020007", app.text("tvOrderNo"));
        app.run("click:rl_pay");
        app.run("wheel:1=1"); // 余额支付
        // Confirms the payment method picked on the wheel.
        app.clickText("确定");
        assertEquals("支付58.76元", app.text("tvSubmit"));
        app.run("shot:pay");
        app.run("click:tvSubmit;wait:2000");
        // A successful payment ends with this toast and a button to the order.
        assertEquals("订单完成", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.find("go_to_order", 1));
        app.run("shot:pay-success");
        // The order goes from "01", unpaid, to "02".
        assertEquals("02", order("OD202406020007").get("status").getAsString());
        // 58.76 was taken, so the balance before was 61.24 + 58.76 = 120.00.
        assertEquals(61.24, state.userByPhone("13800000002").get("walletBalance").getAsDouble(), 1e-9);

        app.run("click:go_to_order;wait:2000");
        // The order link opens the finished record of the same order.
        assertEquals("已完成", app.text("tv2"));
        assertEquals("OD202406020007", app.text("tv_order_no"));
        assertTrue(app.text("tv_pay_mode_name").startsWith("余额支付"));
        app.run("shot:paid-record");
    }

    // ---- rules ------------------------------------------------------------------------------------------------

    /** A gun without a plugged car (14) blocks the start: the error shows, the page closes, nothing is asked of the server. */
    @Test
    public void typedCodeOfAnUnpluggedGunCannotStart() throws Exception {
        quickStart("13800000001");
        // pile_code switches to typing the code; tv_commit looks the pile up.
        app.run("click:tv_scan;click:pile_code;type:et_pileCode=44030511;click:tv_commit;wait:1500");
        assertEquals("编号: 44030511", app.text("tvNo"));
        app.run("click:tv_degrees_10");
        app.run("click:tv_commit;wait:500");
        assertEquals("充电枪未连接，请插枪后重试", app.text("error_msg"));
        // Nothing was asked of the server, so no order exists and the wallet keeps its 58.5.
        assertNull(runningOrder());
        assertEquals(58.5, state.userByPhone("13800000001").get("walletBalance").getAsDouble(), 1e-9);
    }

    /** Touching the chosen amount again clears it, a remembered one too: no amount, no start. */
    @Test
    public void noAmountNoStart() throws Exception {
        quickStart("13800000001");
        SPUtils.getInstance().put("last_check", 2); // 50 yuan, from an earlier charge
        System.setProperty("app.scan.code", "44030501");
        app.run("click:tv_scan;wait:2000");
        // The remembered last_check 2 preselects tv_degrees_15, the 50-yuan choice.
        assertTrue(app.find("tv_degrees_15", 1).isSelected());
        app.run("click:tv_degrees_10");
        app.run("click:tv_degrees_20");
        // Picking tv_degrees_20 cleared tv_degrees_10, so only one amount is ever selected.
        assertFalse(app.find("tv_degrees_10", 1).isSelected());
        app.run("click:tv_degrees_20");
        // A second tap on the selected amount clears it, leaving none.
        assertFalse(app.find("tv_degrees_20", 1).isSelected());
        app.run("click:tv_commit");
        assertEquals("请选择充电金额", ShadowToast.getTextOfLatestToast());
        assertNull(runningOrder());
    }

    /** A wallet short of the amount pays what it has; the rest must go through WeChat, which this phone lacks: no start. */
    @Test
    public void walletShortOfTheAmountNeedsWeChat() throws Exception {
        quickStart("13800000001");
        System.setProperty("app.scan.code", "44030501");
        app.run("click:tv_scan;wait:2000;click:cb_balance_purse");
        // The wallet would cover 58.50 of 100 and leave 41.50 to WeChat.
        app.run("click:tv_degrees_20"); // 100 yuan, wallet 58.50
        app.run("click:tv_commit;wait:1500");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(runningOrder());
        // The wallet's share is not taken when the WeChat part cannot go ahead.
        assertEquals(58.5, state.userByPhone("13800000001").get("walletBalance").getAsDouble(), 1e-9);
    }

    /**
     * A start that the server refuses (the wallet spent meanwhile) shows why and leaves the button usable: it is
     * re-enabled on the main thread, with no error left over (on a phone such an error ends the app); a retry asks
     * for the same amount.
     */
    @Test
    public void refusedStartLeavesTheButtonUsable() throws Exception {
        // A thread-safe list, because RxJava may report errors from a thread other than the
        // test's.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Errors RxJava cannot deliver go here instead of to the default handler; tearDown removes
        // it again.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        quickStart("13800000001");
        System.setProperty("app.scan.code", "44030501");
        app.run("click:tv_scan;wait:2000;click:cb_balance_purse;click:tv_degrees_10"); // 30 yuan of 58.50
        // The balance drops after the pile page has loaded it, so the phone's check passes and the
        // server refuses.
        state.userByPhone("13800000001").addProperty("walletBalance", 10.0);
        app.run("click:tv_commit;wait:1500");
        assertEquals("钱包余额不足", AppDriver.latestToastText());
        assertTrue(app.find("tv_commit", 1).isEnabled());
        // The string form "[]" means no error reached the handler.
        assertEquals("[]", uncaught.toString());
        assertNull(runningOrder());

        // The seed balance is restored, so the retry succeeds at the amount still selected.
        state.userByPhone("13800000001").addProperty("walletBalance", 58.5); // the retry pays the same 30 yuan
        app.run("wait:5500;click:tv_commit;wait:4000");
        // 30.00 is the tv_degrees_10 amount chosen before the refusal.
        assertEquals("30.00", runningOrder().get("prePayFee").getAsString());
    }

    /** Card electricity (the default when the user has some) pays its kWh at stop; what it doesn't cover is left to pay. */
    @Test
    public void cardElectricityPaysItsKwhAndLeavesTheRestUnpaid() throws Exception {
        quickStart("13800000001");
        System.setProperty("app.scan.code", "44030501");
        app.run("click:tv_scan;wait:2000");
        // No wallet tap, so card electricity stays selected, as the "06" below shows.
        app.run("click:tv_degrees_15");
        app.run("click:tv_commit;wait:4000");
        JsonObject order = runningOrder();
        assertEquals("06", order.get("deductionWay").getAsString());
        state.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(20)); // 20 kWh, the card has 12
        // tv_commit twice means stop, then confirm.
        app.run("click:tv_commit;click:tv_commit;wait:2000");
        // This is the same JsonObject read before the stop, so the check relies on the server
        // updating the order in place; "01" means it is left unpaid.
        assertEquals("01", order.get("status").getAsString());
        assertEquals(0.0, state.userByPhone("13800000001").get("cardElectricBalance").getAsDouble(), 1e-9);
        // The card's 12 kWh are free and the rest is charged at the unit price. For example, 20
        // kWh at 1.65 gives (20 − 12) × 1.65 = 13.20.
        double due = (order.get("chargeVal").getAsDouble() - 12) * order.get("ttlVal").getAsDouble();
        assertEquals(due, Double.parseDouble(order.get("actPayFee").getAsString()), 0.01);
        // The wallet is not touched: the remainder stays due on the order.
        assertEquals(58.5, state.userByPhone("13800000001").get("walletBalance").getAsDouble(), 1e-9);
    }

    /** Paying from a balance below the order's fee is refused on the phone: the order stays unpaid. */
    @Test
    public void balanceBelowTheFeeCannotPay() throws Exception {
        // The balance is lowered before the app starts, so the phone loads 20 and refuses the
        // payment itself.
        state.userByPhone("13800000002").addProperty("walletBalance", 20.0);
        quickStart("13800000002");
        app.run("click:tv_scan;wait:2000;click:rl_pay");
        app.run("wheel:1=1");
        app.clickText("确定");
        app.run("click:tvSubmit;wait:1000");
        assertEquals("余额不足您可以选择微信支付", ShadowToast.getTextOfLatestToast());
        assertEquals("01", order("OD202406020007").get("status").getAsString());
        assertEquals(20.0, state.userByPhone("13800000002").get("walletBalance").getAsDouble(), 1e-9);
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    private JsonObject runningOrder() {
        for (JsonObject o : state.table("orders")) {
            // Seed orders have no _startedAt, so only orders started during the test count. The
            // first one at step "01" is returned.
            if (o.has("_startedAt") && "01".equals(o.get("chargeStepCode").getAsString())) return o;
        }
        // null means no charge is running; the rule tests assert on that.
        return null;
    }

    private JsonObject order(String orderNo) {
        return state.find("orders", "orderNo", orderNo);
    }

    /** The seed's price of now ("1.65") in a price scheme, with the slot bounds the app uses. */
    private String slotNow(String scheme) {
        JsonArray slots = state.seed().getAsJsonObject("priceSchemes").getAsJsonArray(scheme);
        // Uses the same State.slotAt rule that picks the slot, so the expected price follows the
        // current time of day.
        return State.slotAt(slots, LocalTime.now()).get("totalVal").getAsString();
    }
}
