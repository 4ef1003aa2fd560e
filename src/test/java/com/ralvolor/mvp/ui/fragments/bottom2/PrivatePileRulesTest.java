/*
 * Drives the bind page and the private pile detail page through an AppDriver against a fresh
 * server state, handing results straight to the pages instead of going through the scanner or the
 * reservation screen. Each test starts from AppHost.fresh(), whose State it later inspects, and
 * tearDown closes the driver before stopping ChargeServer. Results go in through onFragmentResult
 * with request codes 112 and 222. Every delivery is followed by a wait, so the paused main looper
 * runs the requests and UI updates that follow. The fragment lookup walks the top activity's
 * fragment tree depth first, so pages nested in child fragment managers are found too.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ralvolor.mvp.AppDriver;
import com.ralvolor.mvp.AppHost;
import com.ralvolor.mvp.ui.fragments.localble.LocalScanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import chargeserver.ChargeServer;
import chargeserver.State;

/** The rules the private pile jobs rest on: the QR code forms of a pile label, reservation fields, pile status codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivatePileRulesTest {
    /**
     * A new driver for each test, closed in tearDown.
     */
    private AppDriver app;
    /**
     * Server-side data from AppHost.fresh(); tests read its rows to check what the app's requests
     * changed.
     */
    private State state;

    @Before
    public void setUp() {
        // The state is reset before the driver is built, so the app starts against this test's
        // data.
        state = AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
        ChargeServer.stop();
    }

    /** The bind page of a user without piles (13800000002). */
    private BindPrivatePileFragment openBindPage() throws Exception {
        // Reuses the login helper of PrivatePileJobsTest; bottom1 then bind_pile opens the bind
        // page, which fragment() then finds.
        PrivatePileJobsTest.startLoggedIn(app, "13800000002");
        app.run("click:bottom1;click:bind_pile");
        return fragment(BindPrivatePileFragment.class);
    }

    /** What the scanner hands back to the bind page (request 112, key "code"). */
    private void scan(BindPrivatePileFragment page, String code) throws Exception {
        Bundle data = new Bundle();
        data.putString("code", code);
        // Calls the result handler directly with request code 112 and RESULT_OK, with no scanner
        // screen involved.
        page.onFragmentResult(112, Activity.RESULT_OK, data);
        // With the looper paused, the page's follow-up work only runs during this wait; an
        // assertion placed before it would see the old screen.
        app.run("wait:1500");
    }

    /**
     * A label "x/code/x/imei/productDate/materialNo": a material number of the other brand's four gets the download
     * hint and no binding; otherwise the code, production date and material number are checked by the server (a
     * wrong date is refused) and the pile is bound with the label's IMEI.
     */
    @Test
    public void labelWithProductDataIsCheckedThenBoundWithItsImei() throws Exception {
        BindPrivatePileFragment page = openBindPage();
        // Six slash-separated parts; the last one, the material number, belongs to the other
        // brand, so the page shows the hint in tv_cause and binds nothing.
        scan(page, "ZD/86100003/7kW/860000000000333/20240110/2010020001");
        assertEquals("请下载星途app使用", app.text("tv_cause"));
        // Dismisses the hint dialog before the next scan.
        app.run("click:tv_sure");

        // Same pile code and a valid material number, but a production date the server refuses; it
        // answers with the toast, and the row gets no _owner.
        scan(page, "ZD/86100003/7kW/860000000000333/20990101/2007110001");
        assertEquals("该充电桩不存在！", ShadowToast.getTextOfLatestToast());
        assertFalse(state.find("privatePiles", "pileCode", "86100003").has("_owner"));

        // Valid label data: the page asks for a name, and confirming it sends the bind request.
        scan(page, "ZD/86100003/7kW/860000000000333/20240110/2007110001");
        app.run("type:et_pile_name=车库;click:tv_sure;wait:1500");
        JsonObject row = state.find("privatePiles", "pileCode", "86100003");
        // _owner is set to 10002 for this user, and imei comes from the label's fourth part.
        assertEquals("10002", row.get("_owner").getAsString());
        assertEquals("860000000000333", row.get("imei").getAsString());
    }

    /** A seventh part (the Bluetooth name) skips the server check: naming binds it, then pairing is offered. */
    @Test
    public void labelOfABluetoothPileIsNamedAtOnceThenPairingIsOffered() throws Exception {
        BindPrivatePileFragment page = openBindPage();
        // Seven parts, so the bind goes through without the server check and naming binds it at
        // once.
        scan(page, "ZD/86100004/7kW/860000000000004/20240220/2007110002/ZDBT86100004");
        app.run("type:et_pile_name=车位;click:tv_sure;wait:1500");
        assertEquals("10002", state.find("privatePiles", "pileCode", "86100004").get("_owner").getAsString());
        // Index 1 asks for the first shown view with this id; a shown sure_text means the pairing
        // dialog is up.
        assertNotNull("pairing offered", app.find("sure_text", 1));
        // Accepting the pairing offer must leave a LocalScanFragment in the top activity.
        app.run("click:tv_sure;wait:1500");
        assertNotNull(fragment(LocalScanFragment.class));
    }

    /** The reservation page's bundle: endType 5 sends the end time (05), 1 charges until full (01); weeks make it weekly (11) or once (01). */
    @Test
    public void reservationBundleBecomesTheRequestFields() throws Exception {
        PrivatePileJobsTest.startLoggedIn(app, "13800000001");
        PrivateDetailFragment detail = fragment(PrivateDetailFragment.class);
        // Request 222 carries the reservation result; endType 5 with empty weeks gives a one-time
        // reservation that has an end time.
        detail.onFragmentResult(222, Activity.RESULT_OK, reservation("22:30", "06:00", "", 5, 1));
        app.run("wait:2000");
        // The device row is fetched once and read again after the second result, so those checks
        // see its updated fields.
        JsonObject pile = AppHost.privateDevice("86100001");
        assertEquals("ON", pile.get("onOff").getAsString());
        assertEquals("22:30", pile.get("startChargeTime").getAsString());
        assertEquals("05", pile.get("chargeTypeCode").getAsString());
        assertEquals("06:00", pile.get("endChargeTime").getAsString());
        assertEquals("01", pile.get("repeatTypeCode").getAsString());
        assertEquals("22:30-06:00", app.text("time_from"));
        // Without weeks, the repeat line keeps its prompt text.
        assertEquals("点击设置预约充电时间", app.text("repeat"));

        // No end time, endType 1 and weeks 2,4,6: charge until full, repeated weekly.
        detail.onFragmentResult(222, Activity.RESULT_OK, reservation("23:00", "", "2,4,6", 1, 1));
        app.run("wait:2000");
        assertEquals("01", pile.get("chargeTypeCode").getAsString());
        assertEquals("", pile.get("endChargeTime").getAsString());
        assertEquals("11", pile.get("repeatTypeCode").getAsString());
        assertEquals("2,4,6", pile.get("weeks").getAsString());
        // With no end, the range shows the full-charge text after the start time; week numbers 2,
        // 4 and 6 are listed as Tuesday, Thursday and Saturday.
        assertEquals("23:00-充满", app.text("time_from"));
        assertEquals("循环预约：周二、周四、周六", app.text("repeat"));
    }

    /**
     * Detail status codes on the pile page: 11/19 charging (stop), 12/13 reserved (no start), 14 no gun (start is
     * refused without a request), 16 gun in and 22 offline (start).
     */
    @Test
    public void pileStatusCodesDecideTheChargeButton() throws Exception {
        PrivatePileJobsTest.startLoggedIn(app, "13800000001");
        PrivateDetailFragment detail = fragment(PrivateDetailFragment.class);
        // Each row holds the status code, the status text after the prefix, the button text and
        // whether the button is enabled.
        String[][] cases = {
                {"11", "充电中", "停止充电", "true"}, {"19", "等待中", "停止充电", "true"},
                {"12", "预约中", "预约充电中", "false"}, {"13", "预约中", "预约充电中", "false"},
                {"14", "未插枪", "开始充电", "true"}, {"22", "离线", "开始充电", "true"}, {"16", "已插枪", "开始充电", "true"}};
        for (String[] c : cases) {
            // Changes the code on the server's device row; onSupportVisible makes the page show it
            // again, and the wait lets the reply arrive.
            AppHost.privateDevice("86100001").addProperty("code", c[0]);
            detail.onSupportVisible();
            app.run("wait:1000");
            // The code is the assertion message, so a failing case names its code.
            assertEquals(c[0], "充电桩：" + c[1], app.text("pile_status"));
            assertEquals(c[0], c[2], app.text("start_charge"));
            assertEquals(c[0], Boolean.parseBoolean(c[3]), app.find("start_charge", 1).isEnabled());
        }
        // Back to code 14 (no gun) to check what a start tap does.
        AppHost.privateDevice("86100001").addProperty("code", "14");
        detail.onSupportVisible();
        app.run("wait:1000;click:start_charge");
        // The start is refused on the device: only the toast appears, no confirm dialog, and the
        // server code stays 14.
        assertEquals("枪未连接", ShadowToast.getTextOfLatestToast());
        // Passes when tv_sure is absent or not shown.
        assertTrue(app.find("tv_sure", 1) == null || !app.find("tv_sure", 1).isShown());
        assertEquals("14", AppHost.privateDevice("86100001").get("code").getAsString());
    }

    /**
     * Builds the bundle delivered as the reservation result; both tests pass endHour 1.
     */
    private static Bundle reservation(String start, String end, String weeks, int endType, int endHour) {
        Bundle b = new Bundle();
        b.putString("startTime", start);
        b.putString("endTime", end);
        b.putString("weeks", weeks);
        b.putInt("endType", endType);
        b.putInt("endHour", endHour);
        return b;
    }

    /** The added fragment of this type anywhere in the top activity, or null. */
    private <T extends Fragment> T fragment(Class<T> type) {
        // Casts the top activity to FragmentActivity, so a top activity of any other kind throws
        // ClassCastException.
        return find(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth first in list order: a fragment is tested before its children, and the first match
     * wins.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }
}
