/*
 * Runs the account jobs through the real screens with AppDriver against a fresh server for each
 * test. The State returned by AppHost.fresh is the server's own data, so tests read the captcha
 * and SMS codes the server issued and check users, passwords, and piles directly. Text is entered
 * with type, which sets the field's text without settling; clicks and other actions go through
 * app.run. tearDown closes the app before stopping the server, so each test begins from the seed
 * with empty preferences.
 */
package com.ralvolor.mvp.ui.fragments.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.mvp.AppDriver;
import com.ralvolor.mvp.AppHost;
import com.ralvolor.mvp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import chargeserver.ChargeServer;
import chargeserver.State;

/** The account jobs (register, log in, reset the password; in Settings: password, log out, cancel) through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {
    /**
     * This is the user_name text while logged out, compared by exact equality.
     */
    private static final String LOGGED_OUT = "尚未登录，请登录获取您的信息";
    private AppDriver app;
    private State state;

    @Before
    public void setUp() {
        state = AppHost.fresh();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
        ChargeServer.stop();
    }

    /** Register then log in, from the first launch: phone, captcha (wrong, then right), SMS code, password; then log in. */
    @Test
    public void registerThenLogIn() throws Exception {
        String phone = "13712345678";
        // On the first-launch path: consent, two guide swipes, go, skip the ad, open the Mine tab,
        // then user_name to reach the login page.
        app.start().run("click:tv_sure;swipe:view_page;swipe:view_page;click:go;click:tv_skip;click:bottom2;click:user_name");
        // The agreement is ticked first, then the pager is swiped off the login tab to
        // registration.
        app.run("click:cb_protocol;swipe:viewPage");

        // The app rejects this with a toast before sending any request.
        type("et_acc", "1371234567"); // ten digits
        app.run("click:tv_commit");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type("et_acc", "13800000001");
        app.run("click:tv_commit");
        // An already-registered seed number is refused with a message in tv1.
        assertEquals("该手机号已被注册", app.text("tv1"));
        type("et_acc", phone);
        app.run("click:tv_commit;click:tv_sms_code");
        assertTrue(((ImageView) app.find("iv_img", 1)).getDrawable() instanceof BitmapDrawable);

        String first = state.captcha(phone);
        // A value that surely differs from the captcha is chosen: "1111" if the real one is
        // "0000", otherwise "0000".
        type("et_image_verification", first.equals("0000") ? "1111" : "0000");
        app.run("click:tv_sure");
        assertEquals("图形验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong captcha sends no SMS code, and the server draws a new captcha.
        assertNull(state.smsCode(phone));
        assertNotNull("a new captcha is drawn", state.captcha(phone));

        type("et_image_verification", state.captcha(phone));
        app.run("click:tv_sure");
        assertEquals("验证码已发送至" + phone, app.text("tv1"));
        type("et_smsCode", state.smsCode(phone));
        app.run("click:tv_commit");

        // The app's password rule rejects digits only, and no user is created on the server.
        type("et_pwd", "12345678"); // no letter
        app.run("click:tv_commit");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_for_pwd), ShadowToast.getTextOfLatestToast());
        assertNull(state.userByPhone(phone));
        type("et_pwd", "car2024go");
        app.run("click:tv_commit");
        assertEquals("注册成功!", app.text("tv_title"));
        // The server stores the password exactly as entered under _password.
        assertEquals("car2024go", state.userByPhone(phone).get("_password").getAsString());

        // Confirming the success dialog returns to the login tab with the new phone already filled
        // in.
        app.run("click:tv_sure"); // back on the login tab, the new phone filled in
        assertEquals(phone, app.text("et_acc"));
        type("et_pwd", "car2024go");
        app.run("click:tv_commit;click:bottom2");
        // The default name uses the last four digits, so 13712345678 becomes 5678; the phone is
        // shown masked as 137****5678.
        assertEquals("用户5678", app.text("user_name"));
        assertEquals("137****5678", app.text("user_phone"));
    }

    /**
     * Login's gates: an unticked agreement stops login with the consent dialog (agreeing ticks it); a wrong password
     * shows the server's message.
     */
    @Test
    public void loginAsksConsentAndShowsServerMessage() throws Exception {
        startAtLogin();
        type("et_acc", "13800000001");
        type("et_pwd", "abc99999");
        // With the agreement unticked, the consent dialog appears instead of a login request, so
        // no token is stored.
        app.run("click:tv_commit");
        assertTrue(app.text("tv_tip_content").startsWith("为了更好的给您提供服务"));
        assertEquals("", SPUtils.getInstance().getString("key_token"));

        app.run("click:tv_commit"); // the dialog's 提交
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString("key_token"));
        assertNotNull("still on the login page", app.find("tv_forget", 1));
        // Agreeing through the dialog ticked the box, so a second commit goes straight to login
        // without the dialog.
        app.run("click:tv_commit"); // agreed once: the box is ticked, so no dialog again
        assertTrue(((CheckBox) app.find("cb_protocol", 1)).isChecked());
        assertNull(app.find("tv_tip_content", 1));
    }

    /** Forgotten password reset with captcha and SMS code; the new one logs in. */
    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        String phone = "13900000003";
        startAtLogin();
        // The agreement is ticked first so that the consent dialog does not interrupt later.
        app.run("click:cb_protocol;click:tv_forget");
        type("et_acc", phone);
        app.run("click:tv_commit;click:tv_sms_code");
        type("et_image_verification", state.captcha(phone));
        app.run("click:tv_sure");
        type("et_smsCode", state.smsCode(phone));
        app.run("click:tv_commit");
        type("et_pwd", "wang2025x");
        app.run("click:tv_commit");
        assertEquals("修改成功!", app.text("tv_title"));
        assertEquals("wang2025x", state.userByPhone(phone).get("_password").getAsString());

        app.run("click:tv_sure");
        type("et_acc", phone);
        type("et_pwd", "wang2025x");
        app.run("click:tv_commit;click:bottom2");
        // user_name now shows the seeded name for this phone, which proves the reset password
        // logged in.
        assertEquals("王芳", app.text("user_name"));
    }

    /** Settings changes the password (old one checked, new one saved on the server). */
    @Test
    public void changePasswordInSettings() throws Exception {
        logIn("13900000003", "wang8888f");
        app.run("click:setting;click:setting_pwd");
        type("et_password_ord", "wang8888f");
        type("et_password_new", "fang2025y");
        app.run("click:tv_save");
        assertEquals("密码设置成功！", ShadowToast.getTextOfLatestToast());
        // The change is checked on the server's copy of the user, not only by the toast.
        assertEquals("fang2025y", state.userByPhone("13900000003").get("_password").getAsString());
        assertNotNull("back on Settings", app.find("tv_logout", 1));
    }

    /** Log out returns to the main screen, logged out, with none of the user's wallet shown. */
    @Test
    public void logOut() throws Exception {
        logIn("13800000001", "abc12345");
        // The seeded balance is shown with two decimals.
        assertEquals("58.50", app.text("balance"));
        app.run("click:setting;click:go_check");
        // After logging out the wallet layout is gone and the token is cleared, but the user still
        // exists on the server.
        assertEquals(LOGGED_OUT, app.text("user_name"));
        assertNull(app.find("balance_layout", 1));
        assertEquals("", SPUtils.getInstance().getString("key_token"));
        assertNotNull("the account stays", state.userByPhone("13800000001"));
    }

    /** Cancelling the account removes it (and its piles) on the server and logs out. */
    @Test
    public void cancelAccount() throws Exception {
        logIn("13900000003", "wang8888f");
        // The clicks in Settings lead to account cancellation; the result is checked below on the
        // server and in the preferences.
        app.run("click:setting;click:tv_logout;click:go_logout");
        assertEquals("注销成功！", AppDriver.latestToastText());
        assertNull(state.userByPhone("13900000003"));
        // No private pile owned by user 10003 is left on the server.
        assertNull(state.find("privatePiles", "_owner", "10003"));
        assertEquals(LOGGED_OUT, app.text("user_name"));
        // The stored phone is cleared as well as the login.
        assertEquals("", SPUtils.getInstance().getString("key_phone"));
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** A later start (consent given, guide seen), then Mine → the login page with the agreement unticked. */
    private void startAtLogin() throws Exception {
        // The flags are written before start, because the splash reads them at launch.
        AppHost.skipFirstLaunch();
        app.start().run("click:tv_skip;click:bottom2;click:user_name");
    }

    private void logIn(String phone, String password) throws Exception {
        startAtLogin();
        type("et_acc", phone);
        type("et_pwd", password);
        // The agreement is ticked so that no consent dialog stops the login; the assertion after
        // this fails if login did not succeed.
        app.run("click:cb_protocol;click:tv_commit;click:bottom2");
        assertNotEquals(LOGGED_OUT, app.text("user_name"));
    }

    /** Types into the first shown field with this id (no settling needed). */
    private void type(String id, String value) {
        // Fails with the id if no shown view has it or the view is not an EditText; the focus
        // request comes before setText, as when a user types.
        View v = app.find(id, 1);
        assertTrue("no shown text field " + id, v instanceof EditText);
        v.requestFocus();
        ((EditText) v).setText(value);
    }
}
