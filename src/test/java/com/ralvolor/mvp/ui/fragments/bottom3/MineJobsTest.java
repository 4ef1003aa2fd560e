/*
 * Drives the app under Robolectric from the launcher through the Mine tab's screens against the
 * ChargeServer, then checks both what the screens show and the State rows their requests changed.
 * setUp gives each test a fresh State from AppHost.fresh(), and tearDown closes the driver and
 * stops the server, so no test sees another's edits. Steps that reach the server go through
 * app.run. Purely local taps, typing and back go through the ui helper, which pauses 500 ms after
 * each one. With the looper paused and native graphics on, posted work waits for those settles,
 * and bitmaps and screenshots are real pixels.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvolor.mvp.AppDriver;
import com.ralvolor.mvp.AppHost;
import com.ralvolor.mvp.H5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chargeserver.ChargeServer;
import chargeserver.State;

/**
 * The Mine tab's jobs (profile, charge records, invoices, warnings, balance, about pages and the update check), each
 * from the launcher through the real screens; the profile test also goes through the first launch and the login, the
 * others start logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineJobsTest {
    /**
     * Rebuilt in every setUp; each test launches it with start() before running any action string.
     */
    private AppDriver app;
    /**
     * The server's data for this test; assertions read it directly, e.g. userByPhone or
     * table("invoices"), after the app has written through its requests.
     */
    private State state;

    @Before
    public void setUp() {
        // The fresh State must exist before the driver is built and launched, because the
        // skipFirstLaunch and logInWithToken shortcuts act on the host before start().
        state = AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so a test that stops halfway leaves no open app or
        // running server for the next one.
        app.close();
        ChargeServer.stop();
    }

    /** First launch (consent, guide, ad), log in from the Mine tab, back on Mine. */
    private void startAndLogIn(String phone, String password) throws Exception {
        // The two swipes page through the guide before go, and tv_skip passes the ad. bottom2 is
        // the Mine tab, where user_name leads a logged-out user to the login form.
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom2;click:user_name");
        // The account and password are typed locally; the commits send them. The later bottom2 tap
        // brings the Mine tab back once the login has settled.
        app.run("type:et_acc=" + phone + ";type:et_pwd=" + password + ";click:tv_commit;click:tv_commit;wait:1000;click:bottom2");
    }

    /** Consent and guide done before, logged in the way the server issues tokens; launch and open the Mine tab. */
    private void startLoggedIn(String phone) throws Exception {
        AppHost.skipFirstLaunch();
        AppHost.logInWithToken(phone);
        // Consent and guide are already marked done, so only the ad's tv_skip stands between
        // launch and the Mine tab.
        app.start().run("click:tv_skip;click:bottom2");
    }

    @Test
    public void profileShowsAndEditsNameSexBirthdayRegion() throws Exception {
        startAndLogIn("13800000001", "abc12345");
        assertEquals("张伟", app.text("user_name"));
        // The middle four digits of 13800000001 are masked, giving 138****0001.
        assertEquals("138****0001", app.text("user_phone"));
        assertEquals("58.50", app.text("balance"));
        assertEquals("12.00度", app.text("iv_mine_total_value"));
        app.screenshot("mine");

        // The new name is only typed here; it reaches the server with the tv_save tap further
        // down.
        ui("click:imageView2;type:iv_cust_name=张伟强");
        assertEquals("男", app.text("iv_gender"));
        // Gender starts as 男. Picking wheel index 1 selects 女, which the saved row must hold.
        ui("click:rl_gender");
        app.run("wheel:1=1");
        app.clickText("确定");
        ui("click:rl_birthday");
        // Year index 90 gives 1990, and month index 4 gives 05 because months count from 0. Day
        // index 2 gives 03, so the screen shows 1990年05月03日 and the server gets 1990-05-03.
        app.run("wheel:1=90;wheel:2=4;wheel:3=2"); // year (from 1900), month, day
        app.clickText("确定");
        assertEquals("1990年05月03日", app.text("iv_birthday"));
        ui("click:rl_region");
        app.clickText("确定"); // the first entry: 北京市-东城区
        assertEquals("北京市-东城区", app.text("iv_region"));
        app.screenshot("profile-edit");
        app.run("click:tv_save");

        // The server row must carry all four edits, with the birthday in yyyy-MM-dd form although
        // the screen showed it with 年月日.
        JsonObject user = state.userByPhone("13800000001");
        assertEquals("张伟强", user.get("username").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("1990-05-03", user.get("birthday").getAsString());
        assertEquals("北京市-东城区", user.get("custAddr").getAsString());
        // Back on Mine, the header shows the saved name and region without a relaunch. Reopening
        // the profile then shows the gender and birthday as read back.
        assertEquals("张伟强", app.text("user_name"));
        assertEquals("北京市-东城区", app.text("user_address"));
        ui("click:imageView2");
        assertEquals("女", app.text("iv_gender"));
        assertEquals("1990-05-03", app.text("iv_birthday"));
    }

    /** A picture picked from the gallery and cropped is uploaded as the avatar when the profile is saved. */
    @Test
    public void profileSavesThePickedAvatar() throws Exception {
        startLoggedIn("13800000001");
        // cl opens the wheel that asks where the avatar picture comes from.
        ui("click:imageView2;click:cl");
        app.run("wheel:1=1"); // 本地上传
        app.clickText("确定");
        // The gallery is answered by hand. The intent the app started for a result is fed back
        // with RESULT_OK and a content URI, as if an image had been picked.
        ShadowActivity activity = shadowOf(app.top());
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        app.settle(500);
        // The app next starts a crop for a result. Its answer carries a 250×250 all-blue bitmap in
        // the data extra.
        Bitmap cropped = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", cropped));
        app.settle(500);
        app.run("click:tv_save");

        // The server's profile edit names the uploaded file avatar/<userNo>.jpg and keeps its
        // bytes in the avatars extra under that name, so the row's headImg is the key to the
        // upload.
        String headImg = state.userByPhone("13800000001").get("headImg").getAsString();
        byte[] upload = state.<Map<String, byte[]>>extra("avatars", HashMap::new).get(headImg);
        assertNotNull(upload);
        Bitmap avatar = BitmapFactory.decodeByteArray(upload, 0, upload.length);
        assertEquals(250, avatar.getWidth());
        // JPEG is lossy, so the centre pixel at (125, 125) is only required to be nearly pure
        // blue, with blue above 240 rather than exactly 255.
        assertTrue(Color.blue(avatar.getPixel(125, 125)) > 240); // the cropped picture, as JPEG
    }

    @Test
    public void chargeRecordsOfThisMonthWithTotalsPublicThenPrivate() throws Exception {
        startLoggedIn("13800000001");
        app.run("click:iv_mine_charge_record");
        assertEquals("公共桩", app.text("pile"));
        // The total counts this month and the chosen pile type only. Switching to private below
        // keeps 2 charges but changes 52.5 to 53.8 度.
        assertEquals("当月充电2次, 共52.5度", app.text("tv_total"));
        assertEquals(2, app.rows("recyclerView"));

        ui("click:pile");
        // Row 1 of the pile-type popup; row 0 is the public type shown by default.
        app.clickRow("rv_popup", 1); // 私人桩
        assertEquals("私人桩", app.text("pile"));
        assertEquals("当月充电2次, 共53.8度", app.text("tv_total"));
        app.screenshot("private-records");
        assertEquals(2, app.rows("recyclerView"));
    }

    /** Monthly totals count only that month's orders of the chosen pile type; the all-time total counts all of that type. */
    @Test
    public void monthlyTotalsFollowThePickedMonth() throws Exception {
        startLoggedIn("13800000001");
        app.run("click:iv_mine_charge_record");
        ui("click:ev_month");
        // 1900 + 124 = 2024, and month index 4 is May, hence 2024年05月 below.
        app.run("wheel:1=124;wheel:2=4"); // year (from 1900), month
        app.clickText("确定");
        assertEquals("2024年05月", app.text("ev_month"));
        assertEquals("当月充电1次, 共38.6度", app.text("tv_total"));
        assertEquals(1, app.rows("recyclerView"));
        // tv12 is the all-time total of the public type: this month's 52.5 plus May's 38.6 gives
        // 91.1, while the monthly line shows only May.
        assertEquals("91.1", app.text("tv12"));
    }

    @Test
    public void invoicePaidOrdersForACompanyThenSeeTheRecord() throws Exception {
        startLoggedIn("13800000001");
        app.run("click:iv_mine_bill_record");
        // this month's two paid public orders; the May order is already on an invoice, private charging costs nothing
        assertEquals(2, app.rows("rv_list"));
        // cb_select_all inside a row ticks that row alone; ticking rows 0 and 1 picks both of this
        // month's paid orders, whose fees add up to 78.93.
        clickInRow("rv_list", 0, "cb_select_all");
        clickInRow("rv_list", 1, "cb_select_all");
        assertTrue(app.text("tv_total_price").contains("78.93"));
        app.run("click:tv_commit");

        ui("click:tax_receipt_type");
        app.run("wheel:1=1"); // 普通发票
        app.clickText("确定");
        // The keyword is typed locally. The next imgSearch tap runs the company search, and
        // picking its single hit fills both the title and the tax number.
        ui("click:imgSearch;type:etSearch=南山");
        app.run("click:imgSearch");
        assertEquals(1, app.rows("rvSearch"));
        app.clickRow("rvSearch", 0);
        assertEquals("深圳市南山科技发展有限公司", field("imgSearch"));
        assertEquals("91440300MA5D000027", field("tax_number"));
        app.run("type:et_right#2=finance@example.com"); // the email, after the tax number
        app.screenshot("invoice-form");
        app.run("click:tv_commit");

        // Index 1 because the table already holds one invoice, the one covering the May order,
        // before this submit appends the new one.
        JsonObject invoice = state.table("invoices").get(1);
        assertEquals("深圳市南山科技发展有限公司", invoice.get("enterpriseName").getAsString());
        assertEquals(78.93, invoice.get("invoicableAmount").getAsDouble(), 0.001);
        // go_to_order lists the new invoice's orders, which are the two picked above.
        app.run("click:go_to_order");
        assertEquals(2, app.rows("rv_list"));

        // Five backs leave the invoice screens for the Mine tab, so reopening the bill record
        // loads the choice again from the server.
        ui("back;back;back;back;back");
        app.run("click:iv_mine_bill_record");
        assertEquals(0, app.rows("rv_list")); // invoiced orders are gone from the choice
        app.run("click:tv_record");
        // Two records: the invoice the table started with and the one just issued.
        assertEquals(2, app.rows("rv_msg"));
        app.screenshot("invoice-records");
        // The detail opened is the new invoice, because the record list shows invoices newest
        // first.
        app.run("click:tv_detail");
        assertEquals("深圳市南山科技发展有限公司", app.text("tv_head_name"));
        assertEquals("企业", app.text("tv_head_type"));
        assertEquals("普通发票", app.text("tv_bill_type"));
        assertEquals("发票金额：78.93元", app.text("textView"));
        app.screenshot("invoice-detail");
    }

    /** Only paid orders can be picked: an unpaid one is listed with its pay button but adds nothing. */
    @Test
    public void unpaidOrdersCannotBeInvoiced() throws Exception {
        startLoggedIn("13800000002");
        app.run("click:iv_mine_bill_record");
        assertEquals(2, app.rows("rv_list"));
        // The unpaid order is still listed because it can be paid from its row; only paid ones can
        // be picked.
        assertEquals("未支付", app.rowText("rv_list", 1, "tv_status")); // newest first: this month's paid order, then June 2024's unpaid one
        // Ticking the unpaid row leaves the pick empty, which the commit below proves.
        clickInRow("rv_list", 1, "cb_select_all");
        clickLast("tv_commit"); // the page's button, below the rows' pay buttons
        assertEquals("请选择开票订单", AppDriver.latestToastText());
        clickInRow("rv_list", 0, "cb_select_all");
        // Only the paid row counts: 33.0 is its fee, and contains() allows for text around the
        // number.
        assertTrue(app.text("tv_total_price").contains("33.0"));
        // another month: what was picked in this one is no longer chosen
        ui("click:ev_month");
        // Same wheel values as 2024年05月: 1900 + 124, month index 4.
        app.run("wheel:1=124;wheel:2=4");
        app.clickText("确定");
        clickLast("tv_commit");
        // No invoice form opened, because the pick from the previous month was dropped when the
        // month changed.
        assertNull(app.find("tax_receipt_type", 1));
    }

    /** The form asks for what each invoice kind needs before anything is sent. */
    @Test
    public void invoiceFormChecksRequiredFields() throws Exception {
        startLoggedIn("13800000001");
        app.run("click:iv_mine_bill_record");
        clickInRow("rv_list", 0, "cb_select_all");
        // The first commit opens the form; the second submits it while the title is still empty.
        ui("click:tv_commit;click:tv_commit");
        assertEquals("请输入发票抬头", AppDriver.latestToastText());
        ui("click:imgSearch;type:etSearch=星途");
        app.run("click:imgSearch");
        app.clickRow("rvSearch", 0);
        ui("click:tv_commit");
        assertEquals("请输入开户银行", AppDriver.latestToastText()); // special VAT invoice needs the bank details
        // Switching to 普通发票 (wheel index 1) drops the bank, account, address and phone fields from
        // what the form requires.
        ui("click:tax_receipt_type");
        app.run("wheel:1=1");
        app.clickText("确定");
        ui("click:tv_commit");
        // The server's own email message is 请输入正确的邮箱, so this text comes from the app's form
        // check. The invoice table keeps its single starting row, so no invoice was created.
        assertEquals("请输入邮箱", AppDriver.latestToastText());
        assertEquals(1, state.table("invoices").size());
    }

    @Test
    public void pileWarningsGroupedByDay() throws Exception {
        startLoggedIn("13800000001");
        app.run("click:iv_msg");
        // The first of the user's private piles is shown by default.
        assertEquals("86100001", app.text("tv_pile_imei"));
        // Days run newest first: the 2024-06-05 Wednesday group opens the list, and the 2024-06-01
        // Saturday one appears by row 5.
        assertEquals("2024-06-05 星期三", app.rowText("rv_msg", 0, "tv_date"));
        assertEquals("预约充电已开始，预计05:30充满", app.rowText("rv_msg", 2, "tv_content"));
        assertEquals("2024-06-01 星期六", app.rowText("rv_msg", 5, "tv_date"));

        app.run("click:tv_pile_choose");
        // Wheel index 1 is the user's second pile; tv_commit confirms it and reloads that pile's
        // messages.
        app.run("wheel:1=1");
        app.run("click:tv_commit");
        assertEquals("公司车位", app.text("tv_pile_name"));
        assertEquals("2024-06-04 星期二", app.text("tv_date", 1));
        assertEquals("离线提醒", app.text("tv_title", 1));
        app.screenshot("messages");
    }

    @Test
    public void walletBalanceConvertsToChargeCredit() throws Exception {
        startLoggedIn("13800000001");
        app.run("click:balance_layout");
        // Conversion is one to one, so the whole 58.50 yuan balance is offered as 58.50 yuan of
        // charge credit.
        assertEquals("当前余额58.50元，可转换为58.50元充电金", app.text("conversion"));
        app.screenshot("balance");
        // go_check starts the conversion; the two tv_sure taps confirm it.
        app.run("click:go_check;click:tv_sure;click:tv_sure");
        JsonObject user = state.userByPhone("13800000001");
        // The 12.00 already on the card plus the 58.50 moved gives 70.5, and the wallet drops to
        // 0.
        assertEquals(0, user.get("walletBalance").getAsDouble(), 0.001);
        assertEquals(70.5, user.get("cardElectricBalance").getAsDouble(), 0.001);
        // With the wallet at 0, the balance entry is no longer shown on Mine.
        assertNull(app.find("balance_layout", 1));
        assertEquals("70.50度", app.text("iv_mine_total_value"));
        app.screenshot("balance-after");
    }

    @Test
    public void aboutProtocolAndHelpPagesOpenTheirUrls() throws Exception {
        startLoggedIn("13800000001");
        // About, then its privacy link; each link opens an H5Activity whose WebView URL loadedUrl
        // reads.
        ui("click:iv_mine_about;click:privacy");
        assertEquals("https://static.app.example/policy/privacy_new_02.html", loadedUrl());
        // Two backs close the H5 page and the About screen before the protocol page is opened from
        // Mine.
        ui("back;back;click:rl_protocol;click:tv_information_share");
        assertEquals("https://cdn.vendor.example/app/policy/privacy_new_05.html", loadedUrl());
        ui("back;back;click:iv_mine_customer");
        assertEquals("http://help-center.example:9100/", loadedUrl());
        ui("back;click:iv_mine_card");
        assertEquals("http://app-server.example:6777/h5_chargeCardList", loadedUrl());
    }

    @Test
    public void updateCheckSaysLatestThenOffersANewerVersion() throws Exception {
        startLoggedIn("13800000001");
        ui("click:setting");
        app.run("click:check_install_process");
        // With only the starting version row, the check reports that the app is up to date.
        assertEquals("已是最新版本", AppDriver.latestToastText());
        // A copy of the first row, with versionCode 2 and name 1.1.0, is added to the table. The
        // next check then finds a newer version and shows the update dialog.
        JsonObject v2 = state.table("appVersions").get(0).deepCopy();
        v2.addProperty("versionName", "1.1.0");
        v2.addProperty("versionCode", 2);
        v2.addProperty("versionMsg", "充电记录支持按月筛选");
        state.table("appVersions").add(v2);
        app.run("click:check_install_process");
        // The dialog prefixes the version name with V.
        assertEquals("V1.1.0", app.text("version"));
        assertEquals("充电记录支持按月筛选", app.text("version_msg"));
        app.screenshot("update-dialog");
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    /** Taps, typing and back that stay on the device (no request), each followed by a short settle. */
    private void ui(String actions) {
        // Actions are split on ';' only, so typed text must not contain a semicolon.
        for (String action : actions.split(";")) {
            if (action.startsWith("click:")) {
                // Index 1 asks the driver for the first shown match of the id. The assertion names
                // the whole action when nothing is shown.
                View v = app.find(action.substring(6), 1);
                assertNotNull("no shown view " + action, v);
                v.performClick();
            } else if (action.startsWith("type:")) {
                // The split limit of 2 keeps any '=' inside the text, e.g. "type:a=x=y" sets "x=y"
                // on view a. The view gets the text directly, with no key events.
                String[] idText = action.substring(5).split("=", 2);
                ((TextView) app.find(idText[0], 1)).setText(idText[1]);
            } else if (action.equals("back")) {
                List<View> windows = app.windows();
                // The last of app.windows() gets the key pair, so an open dialog or popup handles
                // back before the activity under it.
                View root = windows.get(windows.size() - 1);
                // Both down and up are sent because Android acts on back at key-up, and only after
                // it saw the matching key-down.
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            // The pause follows every action, including an unknown one, which is otherwise
            // ignored.
            app.settle(500);
        }
    }

    /** The text of an InputEdittext row (its shown right-hand view). */
    private String field(String id) {
        // The row is an InputEdittext; its value sits in an editable et_right or a read-only
        // tv_right, whichever is shown.
        ViewGroup row = (ViewGroup) app.find(id, 1);
        for (String part : new String[]{"et_right", "tv_right"}) {
            // The ids are looked up by name in the row's own package, as they are layout ids of
            // the custom row view.
            TextView t = row.findViewById(row.getResources().getIdentifier(part, "id", row.getContext().getPackageName()));
            if (t.isShown()) return t.getText().toString();
        }
        // Neither part shown: the assertion fails with the row's id.
        throw new AssertionError("no shown text in " + id);
    }

    private void clickInRow(String recyclerId, int position, String id) throws Exception {
        // Taps a view inside one adapter row, e.g. the checkbox of row 1 in rv_list, then waits
        // 1000 ms, twice the ui pause.
        app.viewInRow(recyclerId, position, id).performClick();
        app.settle(1000);
    }

    private void clickLast(String id) throws Exception {
        View last = null;
        // Counts up from the first shown match until find gives null, keeping the highest-numbered
        // one. That is the page's own button when rows repeat the same id.
        for (int n = 1; app.find(id, n) != null; n++) last = app.find(id, n);
        assertNotNull("no shown view " + id, last);
        last.performClick();
        app.settle(1000);
    }

    private String loadedUrl() {
        // Fails unless the page opened an H5Activity.
        assertTrue("H5 page not open", app.top() instanceof H5Activity);
        List<WebView> found = new ArrayList<>();
        // Every WebView under the top activity's decor view is collected, and the first one found
        // is read.
        AppDriver.collect(app.top().getWindow().getDecorView(), WebView.class, found);
        // Robolectric's shadow records the last URL passed to the WebView, so no page has to load
        // for real.
        return shadowOf(found.get(0)).getLastLoadedUrl();
    }
}
