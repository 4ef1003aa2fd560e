/*
 * Exercises SupportFragment's navigation on a bare activity whose single FrameLayout holds one
 * root page on the back stack, as MainActivity holds MainFragment. Each Page records its
 * visibility and lazy-init callbacks as strings in order and keeps the last result it received, so
 * the tests compare event lists and result fields. Fragment transactions are committed
 * asynchronously, so every navigation call is followed by idle() before anything is asserted. Back
 * handling is tested through the static dispatchBackPressed on the activity's FragmentManager.
 */
package com.ralvolor.mvp.global.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation rules the pages rely on: start/pop, popTo, results, back routing (child stacks
 * first), visibility and lazy init.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    public static class Host extends FragmentActivity {
        /**
         * This must differ from Page.CHILD_CONTAINER so that activity-level pages and child stacks
         * land in different containers.
         */
        static final int CONTAINER = 0x7f0fff01;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(CONTAINER);
            setContentView(frame);
        }
    }

    /** A page whose view is a container for a child stack; records its callbacks. */
    public static class Page extends SupportFragment {
        static final int CHILD_CONTAINER = 0x7f0fff02;
        /**
         * Each callback appends here in order, so a list such as "[visible, lazy, invisible]"
         * shows both which callbacks ran and their order.
         */
        final List<String> events = new ArrayList<>();
        /**
         * These hold the last onFragmentResult call; data stays null when a page is popped without
         * a result.
         */
        int requestCode;
        int resultCode;
        Bundle data;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(requireContext());
            frame.setId(CHILD_CONTAINER);
            return frame;
        }

        @Override
        public void onSupportVisible() {
            events.add("visible");
        }

        @Override
        public void onSupportInvisible() {
            events.add("invisible");
        }

        @Override
        public void onLazyInitView(Bundle savedInstanceState) {
            events.add("lazy");
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public static class PageA extends Page {
    }

    public static class PageB extends Page {
    }

    public static class PageC extends Page {
    }

    private Host host;
    private FragmentManager fm;
    private PageA root;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        fm = host.getSupportFragmentManager();
        // The activity-level root, loaded as MainActivity loads MainFragment (one back-stack entry).
        root = new PageA();
        fm.beginTransaction().add(Host.CONTAINER, root, PageA.class.getName())
                .addToBackStack(PageA.class.getName()).commit();
        idle();
    }

    private static void idle() {
        // Runs the posted transactions and lifecycle work queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startHidesThePageAndPopShowsItAgain() {
        // visible comes before lazy, and lazy runs only on the first time the page becomes
        // visible.
        assertEquals("[visible, lazy]", root.events.toString());
        PageB b = new PageB();
        // start adds b on top and hides the starter, which receives invisible; the back stack
        // grows from 1 to 2.
        root.start(b);
        idle();
        assertEquals(2, fm.getBackStackEntryCount());
        assertTrue(root.isHidden());
        assertEquals("[visible, lazy, invisible]", root.events.toString());
        assertEquals("[visible, lazy]", b.events.toString());

        b.pop();
        idle();
        assertEquals(1, fm.getBackStackEntryCount());
        assertFalse(b.isAdded());
        // visible again, but lazy init only once
        assertEquals("[visible, lazy, invisible, visible]", root.events.toString());
    }

    @Test
    public void popToKeepsTheTargetAndStartWithPopReplacesThePage() {
        PageB b = new PageB();
        root.start(b);
        idle();
        PageC c = new PageC();
        b.start(c);
        idle();
        assertEquals(3, fm.getBackStackEntryCount());
        assertSame(c, root.findFragment(PageC.class));

        // With false the target PageA stays, and both B and C are removed, taking the count from 3
        // to 1.
        c.popTo(PageA.class, false);
        idle();
        assertEquals(1, fm.getBackStackEntryCount());
        assertTrue(root.isAdded() && !root.isHidden());
        assertNull(root.findFragment(PageB.class));

        root.start(b = new PageB());
        idle();
        c = new PageC();
        // startWithPop removes b and adds c in its place, so the count stays 2 (the root plus c)
        // while the root stays hidden.
        b.startWithPop(c);
        idle();
        assertEquals(2, fm.getBackStackEntryCount());
        assertFalse(b.isAdded());
        assertTrue(root.isHidden());
        assertTrue(c.isVisible());
    }

    @Test
    public void startForResultDeliversTheResultToTheStarterOnPop() {
        PageB b = new PageB();
        root.startForResult(b, 112);
        idle();
        Bundle result = new Bundle();
        result.putString("code", "P001");
        // RESULT_OK is -1, as asserted below; the result is set before pop so it goes with the pop
        // to the starter's onFragmentResult.
        b.setFragmentResult(SupportFragment.RESULT_OK, result);
        b.pop();
        idle();
        assertEquals(112, root.requestCode);
        assertEquals(-1, root.resultCode);
        assertEquals("P001", root.data.getString("code"));

        // popped without a result: RESULT_CANCELED and no data
        root.startForResult(new PageC(), 7);
        idle();
        // PageC set no result, so the root receives request 7 with RESULT_CANCELED and null data.
        assertTrue(SupportFragment.dispatchBackPressed(fm));
        idle();
        assertEquals(7, root.requestCode);
        assertEquals(SupportFragment.RESULT_CANCELED, root.resultCode);
        assertNull(root.data);
    }

    @Test
    public void backGoesToTheChildStackFirstThenTheParentStack() {
        PageB page = new PageB();
        root.start(page);
        idle();
        // a child stack inside page: root C1 (one entry), then C2 started on it
        PageC childRoot = new PageC();
        // The child page becomes the one entry in page's child FragmentManager, not in the
        // activity's one.
        page.loadRootFragment(Page.CHILD_CONTAINER, childRoot);
        idle();
        PageC child2 = new PageC();
        // start from a child page adds to that page's own manager, so the child stack reaches 2
        // while the activity stack stays at 2.
        childRoot.start(child2);
        idle();
        assertEquals(2, page.getChildFragmentManager().getBackStackEntryCount());

        // Back goes to the deepest child stack first: its count drops from 2 to 1 and the activity
        // stack is untouched.
        assertTrue(SupportFragment.dispatchBackPressed(fm));
        idle();
        assertEquals(1, page.getChildFragmentManager().getBackStackEntryCount());
        assertEquals(2, fm.getBackStackEntryCount());
        assertTrue(childRoot.isVisible());

        // the child root does not handle back: the started page pops itself
        assertTrue(SupportFragment.dispatchBackPressed(fm));
        idle();
        assertEquals(1, fm.getBackStackEntryCount());
        assertFalse(page.isAdded());

        // only the activity root is left: nobody handles back (the activity finishes)
        assertFalse(SupportFragment.dispatchBackPressed(fm));
    }

    @Test
    public void tabsVisibilityFollowsShowHide() {
        PageB tab0 = new PageB();
        PageC tab1 = new PageC();
        // Index 0 chooses the tab shown first; the tabs are added without back-stack entries, and
        // a hidden tab gets no callbacks until it is shown.
        root.loadMultipleRootFragment(Page.CHILD_CONTAINER, 0, tab0, tab1);
        idle();
        assertEquals(0, root.getChildFragmentManager().getBackStackEntryCount());
        assertEquals("[visible, lazy]", tab0.events.toString());
        assertEquals("[]", tab1.events.toString());
        // Hidden tabs are still found among the children.
        assertSame(tab1, root.findChildFragment(PageC.class));

        // The given tab is shown and the one currently shown is hidden, each with its callback.
        root.showHideFragment(tab1);
        idle();
        assertEquals("[visible, lazy, invisible]", tab0.events.toString());
        assertEquals("[visible, lazy]", tab1.events.toString());

        // a page started over the parent hides the visible tab too
        root.start(new PageB());
        idle();
        // When the parent is hidden by the started page, its visible child tab receives invisible
        // as well.
        assertEquals("[visible, lazy, invisible]", tab1.events.toString());
    }
}
