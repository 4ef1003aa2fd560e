package com.ralvolor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, privacy consent, first-use guide, ad, then the main screen with its three tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartFlowTest {
    private AppDriver app;

    @Before
    public void setUp() {
        AppHost.startServices();
        SPUtils.getInstance().clear(true); // utilcode keeps its preferences object across tests
        app = new AppDriver();
    }

    @Test
    public void firstRunAsksConsentShowsGuideThenMainScreen() throws Exception {
        app.start();
        // tv_sure only exists while the consent dialog is shown, so finding it shows the dialog
        // came up on a first run.
        assertNotNull("privacy dialog", app.find("tv_sure", 1));
        app.run("click:tv_sure");
        assertNotNull("guide", app.find("view_page", 1));
        // The actions run in order: two swipes on the pager, then go, then tv_skip, which leaves
        // the ad for MainActivity.
        app.run("swipe:view_page;swipe:view_page;click:go;click:tv_skip");
        assertTrue(app.top() instanceof MainActivity);
        for (String tab : new String[]{"bottom0", "bottom1", "bottom2"}) assertNotNull(tab, app.find(tab, 1));

        // The private tab needs a login, so a logged-out user is sent to the page with the
        // agreement box.
        app.run("click:bottom1"); // the private tab asks a logged-out user to log in
        assertNotNull("login page", app.find("cb_protocol", 1));
        app.run("back");
        assertNull(app.find("cb_protocol", 1));

        app.run("back"); // on the main screen back asks to press again
        // The toast's prefix is checked, and the activity not finishing shows that the first back
        // was consumed rather than closing the app.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertTrue(!app.top().isFinishing());
    }

    @Test
    public void laterRunSkipsConsentAndGuide() throws Exception {
        // These are written before start because the splash reads them at launch.
        SPUtils.getInstance().put("privace_scanned", true);
        SPUtils.getInstance().put("first_use", false);
        app.start();
        assertNull(app.find("tv_sure", 1));
        assertNull(app.find("view_page", 1));
        app.run("click:tv_skip");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /** Back at the ad leaves the app: the main screen does not open by itself afterwards. */
    @Test
    public void backAtTheAdLeavesTheApp() throws Exception {
        SPUtils.getInstance().put("privace_scanned", true);
        SPUtils.getInstance().put("first_use", false);
        app.start();
        // The 3000 ms wait gives any delayed jump to the main screen time to fire; bottom0 still
        // being absent shows it never happened.
        app.run("back;wait:3000");
        assertNull(app.find("bottom0", 1));
    }
}
