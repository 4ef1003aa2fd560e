/*
 * Stores each page's navigation state in its arguments Bundle under "support:" keys: whether it
 * was started, the tag of the page it covers, and the request and result of a startForResult.
 * Keeping the state there lets it survive recreation together with the arguments.
 * updateSupportVisible recomputes visibility on every lifecycle change and then recurses into the
 * child fragments, so nested pages follow their parent. A result is written into the arguments by
 * setFragmentResult and handed to the starter when the removed page reaches onDestroy. It is
 * passed on through a main-thread post.
 */
package com.ralvolor.mvp.global.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment navigation in the style of the Fragmentation library, on androidx.fragment.
 * <p>
 * Each fragment lives in a FragmentManager (the activity's, or a parent fragment's child manager).
 * {@link #start} adds a page to the manager and container of this fragment and hides this fragment,
 * with a back-stack entry named after the page's class; {@link #pop} pops that manager. A root loaded
 * with {@link #loadRootFragment} also gets a back-stack entry, so a stack holding only its root has a
 * count of 1. Roots loaded with {@link #loadMultipleRootFragment} (tabs) get none.
 * <p>
 * Visibility: a fragment is "support visible" while it is resumed, not hidden and its parent is
 * support visible. {@link #onSupportVisible()} and {@link #onSupportInvisible()} follow that state
 * (start, pop, show/hide, activity pause/resume); {@link #onLazyInitView} runs once, right after the
 * first {@link #onSupportVisible()}.
 */
public class SupportFragment extends Fragment {
    /**
     * The same values as Activity.RESULT_CANCELED and RESULT_OK.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private static final String ARG_STARTED = "support:started";
    private static final String ARG_REQUEST_CODE = "support:requestCode";
    private static final String ARG_RESULT_CODE = "support:resultCode";
    private static final String ARG_RESULT_DATA = "support:resultData";
    private static final String ARG_STARTER = "support:starter";
    private static final String ARG_BELOW = "support:below";

    /**
     * The host activity, set in onAttach; the host must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    protected FragmentActivity _mActivity;

    /**
     * The last computed visibility. Children read it from their parent, and dispatchBackPressed
     * uses it to find the page that gets a back press.
     */
    private boolean mSupportVisible;
    /**
     * Makes onLazyInitView run only once per instance.
     */
    private boolean mLazyInitDone;
    /**
     * Kept from onCreate, because onLazyInitView may run much later, at the first visibility.
     */
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming can make the page visible, so the state is recomputed here, as it is on pause
        // and on show or hide.
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRemoving is true only when the fragment itself is removed, for example by a pop, not
        // when the activity is recreated, so a configuration change delivers no result.
        if (isRemoving()) {
            deliverResult();
        }
    }

    // ---- visibility ----

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Called once, on the first visibility (after the first onSupportVisible). */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Arguments handed again to an instance reused by a SINGLETOP start. */
    public void onNewBundle(Bundle args) {
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        // A parent that is not a SupportFragment counts as visible while it is resumed and not
        // hidden; with no parent, only this fragment's own state matters.
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).mSupportVisible
                : parent.isResumed() && !parent.isHidden());
        boolean visible = isResumed() && !isHidden() && parentVisible;
        // Only changes are reported, so a resume after a show does not fire onSupportVisible
        // twice.
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            // onSupportVisible runs first, then the one-time lazy init, which is the order
            // BaseFragment relies on.
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
        } else {
            onSupportInvisible();
        }
        // Children are updated after this fragment's flag has changed, because they read it.
        // isAdded guards getChildFragmentManager, which throws when the fragment is not attached.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    // ---- start / pop ----

    public void start(SupportFragment to) {
        // The new page goes into this fragment's own manager and container (getId), so this page
        // must have been added to a container.
        FragmentManager fm = getParentFragmentManager();
        Bundle args = arguments(to);
        args.putBoolean(ARG_STARTED, true);
        // Records the tag of the covered page so startWithPop can hide it again after replacing
        // to.
        args.putString(ARG_BELOW, getTag());
        String name = to.getClass().getName();
        // The page's class name serves as both the tag and the back-stack name, which is what
        // popTo relies on. Hiding this page makes it invisible; popping undoes both the add and
        // the hide.
        fm.beginTransaction()
                .add(getId(), to, name)
                .hide(this)
                .addToBackStack(name)
                .commit();
    }

    /** launchMode 1 (SINGLETOP): if the top page of this stack has the class of to, it gets onNewBundle instead. */
    public void start(SupportFragment to, int launchMode) {
        // In mode 1, the shown page in the same container receives to's arguments through
        // onNewBundle, and to is never added.
        if (launchMode == 1) {
            SupportFragment top = topOf(getParentFragmentManager(), getId());
            if (top != null && top.getClass() == to.getClass()) {
                top.onNewBundle(to.getArguments());
                return;
            }
        }
        start(to);
    }

    /** When to is popped, this fragment gets onFragmentResult(requestCode, resultCode, data). */
    public void startForResult(SupportFragment to, int requestCode) {
        Bundle args = arguments(to);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        // putFragment stores a reference to this fragment that the manager can resolve again
        // later, even after recreation; this fragment must belong to that manager.
        getParentFragmentManager().putFragment(args, ARG_STARTER, this);
        start(to);
    }

    /** Pops this page and starts to in its place. */
    public void startWithPop(SupportFragment to) {
        FragmentManager fm = getParentFragmentManager();
        Bundle own = getArguments();
        String belowTag = own == null ? null : own.getString(ARG_BELOW);
        Fragment below = null;
        List<Fragment> fragments = fm.getFragments();
        // Searches from the newest fragment down for the page whose tag was recorded when this one
        // was started, skipping this page.
        for (int i = fragments.size() - 1; i >= 0 && below == null && belowTag != null; i--) {
            Fragment f = fragments.get(i);
            if (f != this && belowTag.equals(f.getTag())) {
                below = f;
            }
        }
        // The pop and the transaction below are queued and run in order. The pop shows the covered
        // page again, so the new transaction hides it once more.
        fm.popBackStack();
        Bundle args = arguments(to);
        args.putBoolean(ARG_STARTED, true);
        // The new page inherits the recorded tag, so a later startWithPop from it finds the same
        // page.
        args.putString(ARG_BELOW, belowTag);
        String name = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(getId(), to, name);
        if (below != null) {
            ft.hide(below);
        }
        ft.addToBackStack(name).commit();
    }

    /** Pops the top page of the stack this fragment is in. */
    public void pop() {
        // Pops the newest entry of that manager. A stack holding only a loadRootFragment root
        // loses that root; tab roots have no entry, so nothing is popped.
        getParentFragmentManager().popBackStack();
    }

    /** Pops the pages above the last fragment of class target in this stack (and target too if includeTarget). */
    public void popTo(Class<?> target, boolean includeTarget) {
        FragmentManager fm = getParentFragmentManager();
        Fragment found = null;
        List<Fragment> fragments = fm.getFragments();
        // Takes the newest fragment of exactly that class; subclasses do not match.
        for (int i = fragments.size() - 1; i >= 0 && found == null; i--) {
            if (fragments.get(i).getClass() == target) {
                found = fragments.get(i);
            }
        }
        if (found == null || found.getTag() == null) {
            return;
        }
        // For example, with pages A, B and C started in that order, popTo(B, false) removes C, and
        // popTo(B, true) removes B and C.
        fm.popBackStack(found.getTag(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    // ---- results ----

    public void setFragmentResult(int resultCode, Bundle data) {
        Bundle args = getArguments();
        // Ignored unless the page was started with startForResult; the values wait in the
        // arguments until onDestroy.
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        args.putInt(ARG_RESULT_CODE, resultCode);
        args.putBundle(ARG_RESULT_DATA, data);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** On removal of a page started for result: hands the result to the starter, after the pop. */
    private void deliverResult() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        Fragment starter;
        try {
            starter = getParentFragmentManager().getFragment(args, ARG_STARTER);
        } catch (IllegalStateException e) {
            return; // the starter is gone too (e.g. popTo past it)
        }
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        // With no setFragmentResult call, the starter receives RESULT_CANCELED and null data.
        int resultCode = args.getInt(ARG_RESULT_CODE, RESULT_CANCELED);
        Bundle data = args.getBundle(ARG_RESULT_DATA);
        // Removing the request code means the result is delivered at most once.
        args.remove(ARG_REQUEST_CODE);
        if (starter instanceof SupportFragment) {
            SupportFragment from = (SupportFragment) starter;
            // Posted so the starter runs after the current removal has finished; the isAdded check
            // skips a starter that was removed in the meantime.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (from.isAdded()) {
                    from.onFragmentResult(requestCode, resultCode, data);
                }
            });
        }
    }

    // ---- roots and child fragments ----

    /** Loads f as the root of a child stack in containerId, with a back-stack entry (count 1). */
    public void loadRootFragment(int containerId, SupportFragment f) {
        // Makes sure the arguments exist. ARG_STARTED stays unset, so the root's
        // onBackPressedSupport returns false and leaves the back press to its parent.
        arguments(f);
        String name = f.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, f, name)
                .addToBackStack(name)
                .commit();
    }

    /** Loads sibling roots (tabs) into containerId without back-stack entries; only fs[showPosition] stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fs) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fs.length; i++) {
            arguments(fs[i]);
            ft.add(containerId, fs[i], fs[i].getClass().getName());
            // Every page but the chosen one is hidden in the same commit, so only the chosen one
            // becomes support visible.
            if (i != showPosition) {
                ft.hide(fs[i]);
            }
        }
        ft.commit();
    }

    /** Shows show and hides the other fragments in the child manager. */
    public void showHideFragment(SupportFragment show) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(show);
        // Hides every visible fragment in the child manager, not only the tabs, so any other child
        // fragment is hidden as well.
        for (Fragment f : fm.getFragments()) {
            if (f != show && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.commit();
    }

    /**
     * Both lookups return the newest fragment of exactly that class, or null.
     */
    public <T extends SupportFragment> T findFragment(Class<T> cls) {
        return find(getParentFragmentManager(), cls);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> cls) {
        return find(getChildFragmentManager(), cls);
    }

    // ---- back ----

    /**
     * Back press, after the visible child fragments had their turn. Default: a page added by start
     * pops itself (true); a root returns false, leaving the event to its parent.
     */
    public boolean onBackPressedSupport() {
        Bundle args = getArguments();
        // Only a page added with start or startWithPop carries ARG_STARTED, so only such a page
        // pops itself.
        if (args != null && args.getBoolean(ARG_STARTED)) {
            pop();
            return true;
        }
        return false;
    }

    /**
     * For the host activity: offers a back press to the visible fragment of fm, deepest child stack
     * first, then up through the parents. Returns false if no fragment handled it.
     */
    public static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            // Only the newest support-visible fragment is asked. The || lets it handle the press
            // itself only when none of its children took it.
            if (f instanceof SupportFragment && ((SupportFragment) f).mSupportVisible) {
                return dispatchBackPressed(f.getChildFragmentManager())
                        || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }

    // ---- helpers ----

    private static Bundle arguments(Fragment f) {
        // Creates and attaches an empty Bundle when needed, so callers can always write keys into
        // the result.
        Bundle args = f.getArguments();
        if (args == null) {
            args = new Bundle();
            f.setArguments(args);
        }
        return args;
    }

    private static SupportFragment topOf(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            // The shown SupportFragment in that container with the highest index, which is the
            // page a user sees in that stack.
            if (f instanceof SupportFragment && f.getId() == containerId && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends SupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == cls) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }
}
