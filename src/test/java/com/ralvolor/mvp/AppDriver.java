/*
 * Runs a scripted session against the app under Robolectric, playing both the system and the user.
 * It keeps its own stack of ActivityControllers: start() launches the manifest's launcher
 * activity, and settle(), run after every action, advances the main looper in small slices. During
 * settling it starts the in-package activities the app requested, destroys finishing ones, resumes
 * the one beneath and prints new toasts. Views are found by walking the shown windows held by
 * WindowManagerGlobal, newest first, so a dialog wins over the activity under it. Taps are
 * dispatched as touch events to a window root, and screenshots compose every window onto one
 * bitmap.
 */
package com.ralvolor.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.contrarywind.view.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as the system and a person would under Robolectric: starts the launcher Activity from the
 * manifest, follows the activities it starts and finishes, and performs actions on the topmost window
 * (dialogs and popups first): click:ID[#N] (N-th shown match), type:ID[#N]=TEXT, swipe:ID (next page of a
 * pager), tap:TEXT (a shown text, e.g. a list row), touch:X,Y (a point of the screenshot), wheel:N=I (the N-th
 * wheel to item I), scroll:ID=ROW (a list to a row), back, wait:MS, shot:NAME. Taps are a finger's touch down
 * and up. New toasts are printed as [TOAST] lines. Used by the launcher (RunApp) and by the job tests.
 */
public class AppDriver {
    /**
     * The back stack in launch order, whose last element is the top activity used by top(),
     * close() and followActivities().
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Screenshot folder, taken from the app.screenshots system property or otherwise
     * target/screenshots.
     */
    private final Path shots = Paths.get(System.getProperty("app.screenshots", "target/screenshots"));
    private Application app;
    /**
     * Count of shown toasts already printed, so each toast is printed once across settle calls.
     */
    private int toastsSeen;

    /** Starts the launcher Activity that the manifest names and lets it settle. */
    public AppDriver start() {
        app = RuntimeEnvironment.getApplication();
        // The launch intent resolves to the manifest's launcher activity for this package.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(1500);
        return this;
    }

    /** Performs each action (separated by ';'), letting the app settle after each. */
    public AppDriver run(String actions) throws IOException {
        // Actions are split on ';', so typed text cannot contain a semicolon.
        for (String action : actions.split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println(">> " + action);
            perform(action);
            // For wait:MS the settle time is MS itself, and every other action settles for 1500
            // ms. A non-numeric wait value throws NumberFormatException.
            settle(action.startsWith("wait:") ? Long.parseLong(action.substring(5)) : 1500);
        }
        return this;
    }

    public void printScreen() {
        System.out.println("== screen (" + (activities.isEmpty() ? "no activity" : top().getClass().getSimpleName()) + ")");
        for (View root : windows()) printTree(root, "");
    }

    private void perform(String action) throws IOException {
        if (action.startsWith("click:")) {
            tap(view(action.substring(6)));
        } else if (action.startsWith("type:")) {
            // The limit of 2 keeps any '=' inside the text; with no '=' at all the field is
            // cleared.
            String[] idText = action.substring(5).split("=", 2);
            View v = view(idText[0]);
            if (!(v instanceof EditText)) throw new AssertionError("no shown text field with id " + idText[0]);
            // Focus is requested before setText, as when a person taps into the field.
            v.requestFocus();
            ((EditText) v).setText(idText.length > 1 ? idText[1] : "");
        } else if (action.startsWith("swipe:")) {
            // Uses find rather than view, so a missing id reaches the pager check below and its
            // message.
            View v = find(action.substring(6), 1);
            if (v instanceof ViewPager2) ((ViewPager2) v).setCurrentItem(((ViewPager2) v).getCurrentItem() + 1);
            else if (v instanceof ViewPager) ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1);
            else throw new AssertionError("no shown pager with id " + action.substring(6));
        } else if (action.startsWith("tap:")) {
            View v = findText(action.substring(4));
            if (v == null) throw new AssertionError("no shown text " + action.substring(4));
            tap(v);
        } else if (action.startsWith("touch:")) {
            String[] xy = action.substring(6).split(",");
            // touch coordinates are in screenshot space, where the base window sits at 0,0. The
            // top window's origin is subtracted, so with a 600-wide dialog on a 1080-wide base,
            // touch:540,… lands at x 300 inside the dialog.
            Point at = origin(topWindow(), windows().get(0));
            touch(topWindow(), Float.parseFloat(xy[0]) - at.x, Float.parseFloat(xy[1]) - at.y);
        } else if (action.startsWith("wheel:")) {
            String[] nItem = action.substring(6).split("=");
            // N counts from 1 over the shown wheels of the topmost window, in layout order.
            WheelView wheel = wheels().get(Integer.parseInt(nItem[0]) - 1);
            wheel.setCurrentItem(Integer.parseInt(nItem[1]));
            tap(wheel); // a tap on the centred row settles the wheel on it, as the end of a turn does
            settle(300);
            wheel.computeScroll(); // the frame that ends the settling tells the listener (the host draws no frames)
        } else if (action.startsWith("scroll:")) {
            String[] idRow = action.substring(7).split("=");
            row(idRow[0], Integer.parseInt(idRow[1]));
        } else if (action.equals("back")) {
            // Sent to the topmost window, so an open dialog or popup consumes the key before the
            // activity.
            View root = topWindow();
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (action.startsWith("shot:")) {
            screenshot(action.substring(5));
        } else if (!action.startsWith("wait:")) {
            throw new AssertionError("unknown action " + action);
        }
    }

    /** The shown view named ID or ID#N (the N-th match). */
    private View view(String target) {
        // "ok#2" gives id name "ok" and match 2, and a bare id means match 1.
        String[] idN = target.split("#");
        View v = find(idN[0], idN.length > 1 ? Integer.parseInt(idN[1]) : 1);
        if (v == null) throw new AssertionError("no shown view with id " + target);
        return v;
    }

    /**
     * A finger's tap at the view's centre, sent through its window (touch and click listeners respond as on a phone),
     * after scrolling it onto the screen as a person would.
     */
    public void tap(View v) {
        // Scrolls any scrolling parents at once (immediate is true) before the position is read,
        // so the point lands on the visible view.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For a 200×80 view at (40, 100) in its window, the touch goes to (140, 140).
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** Touch down and up at a point of the window whose root view this is. */
    private static void touch(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time and event time and carry no meta state; recycle
            // returns each to the MotionEvent pool.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Lets the main looper and background work (network, timers) settle for about ms milliseconds. */
    public void settle(long ms) {
        // A do-while, so even ms = 0 gives one slice.
        long end = System.currentTimeMillis() + ms;
        do {
            // Each slice advances the looper 50 ms, then sleeps 50 ms of real time so that
            // background threads can post their results before the next slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followActivities();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // The final idle runs whatever is due now, so work posted during the last sleep is not
        // left pending.
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
    }

    /** Starts the activities the app asked for, drops the finished ones and prints new toasts, as the system would. */
    private void followActivities() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Only activities of this package are built; other intents, such as a browser or share
            // sheet, are just printed.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // The current top is paused before the new activity is created, matching the
                // system's order.
                if (!activities.isEmpty()) activities.get(activities.size() - 1).pause();
                launch(next);
            } else {
                System.out.println("(outside activity requested: " + next + ")");
            }
        }
        // Walks from the top down so that removing an index does not skip the next controller.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == activities.size() - 1;
                activities.remove(i);
                c.pause().stop().destroy();
                // Only when the finished one was the top does the new top get restart and resume;
                // finishing a lower activity leaves the top alone.
                if (wasTop && !activities.isEmpty()) activities.get(activities.size() - 1).restart().resume();
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        while (toastsSeen < toasts.size()) System.out.println("[TOAST] " + toastText(toasts.get(toastsSeen++)));
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            // The intent must carry an explicit component. The class is loaded by name and must be
            // an Activity.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            activities.add(c);
            // setup() drives create, start, post-create, resume and visible, so the activity's
            // views are attached and shown on return.
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity top() {
        // Throws when no activity is running; printScreen checks for this first.
        return activities.get(activities.size() - 1).get();
    }

    /** Root views of all windows, bottom first (the activity's, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            // The framework keeps no public list of window roots, so the global window manager's
            // mViews list is read by reflection. It is in add order, which puts the activity first
            // and later dialogs after it.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) if (v.isShown()) list.add(v);
            // When no window is shown, the top activity's decor view is used so that searches
            // still have a root.
            if (list.isEmpty() && !activities.isEmpty()) list.add(top().getWindow().getDecorView());
            return list;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private View topWindow() {
        List<View> w = windows();
        // Throws when there are no windows and no activities.
        return w.get(w.size() - 1);
    }

    /** The n-th shown view with this id name, searching the topmost window first. */
    public View find(String idName, int n) {
        // getIdentifier returns 0 for a name with no id resource, which is rejected just below.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new AssertionError("unknown id name " + idName);
        List<View> w = windows();
        List<View> found = new ArrayList<>();
        // Windows are collected from top to bottom, and each window depth-first in layout order; n
        // counts from 1 over that combined order, and null means fewer than n matches.
        for (int i = w.size() - 1; i >= 0; i--) collect(w.get(i), id, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    /** The first shown TextView whose text contains this, searching the topmost window first. */
    public View findText(String text) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = findText(w.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    private View findText(View v, String text) {
        // A hidden view ends the search in its whole subtree.
        if (!v.isShown()) return null;
        // Matches on a substring, so "Save" also finds "Save all"; clickText is the exact-match
        // variant.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Ends the top activity, so that its pages' timers (polling) stop before the next test; nothing if none started. */
    public void close() {
        if (activities.isEmpty()) return;
        top().finish();
        // The settle lets followActivities see isFinishing and destroy the controller.
        settle(500);
    }

    /** The text of the first shown view with this id. */
    public String text(String idName) {
        return text(idName, 1);
    }

    /** The text of the n-th shown view with this id. */
    public String text(String idName, int n) {
        View v = find(idName, n);
        if (v == null) throw new AssertionError("no shown view " + idName + "#" + n);
        // Throws ClassCastException when the view with that id is not a TextView.
        return ((TextView) v).getText().toString();
    }

    /** The number of rows in the adapter of the shown list with this id. */
    public int rows(String recyclerId) {
        RecyclerView rv = (RecyclerView) find(recyclerId, 1);
        if (rv == null) throw new AssertionError("no shown list " + recyclerId);
        // Counts adapter items, including rows not laid out on screen, and returns 0 when no
        // adapter is set.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Scrolls the list to the row, as a person would, and returns the row's view. */
    public View row(String recyclerId, int position) {
        RecyclerView rv = (RecyclerView) find(recyclerId, 1);
        if (rv == null) throw new AssertionError("no shown list " + recyclerId);
        rv.scrollToPosition(position);
        // scrollToPosition only requests a layout pass, and the settle lets it run before the row
        // is looked up.
        settle(300);
        // findViewByPosition returns null for rows that are not laid out, which becomes the
        // AssertionError below.
        View row = rv.getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("no row " + position + " in " + recyclerId);
        return row;
    }

    /** The view with this id inside the row. */
    public View viewInRow(String recyclerId, int position, String idName) {
        View row = row(recyclerId, position);
        // Searches only inside the row, so ids repeated in other rows do not interfere; an unknown
        // name yields null.
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    public String rowText(String recyclerId, int position, String idName) {
        return ((TextView) viewInRow(recyclerId, position, idName)).getText().toString();
    }

    public void clickRow(String recyclerId, int position) {
        tap(row(recyclerId, position));
        settle(1500);
    }

    /** The wheels of the topmost window, in layout order, that are shown. */
    public List<WheelView> wheels() {
        List<WheelView> found = new ArrayList<>();
        collect(topWindow(), WheelView.class, found);
        if (found.isEmpty()) throw new AssertionError("no picker shown");
        return found;
    }

    /** Clicks the shown text view of the topmost window whose text is exactly this label. */
    public void clickText(String label) {
        List<TextView> found = new ArrayList<>();
        collect(topWindow(), TextView.class, found);
        for (TextView t : found) {
            // contentEquals needs the whole text to match, and the first match in layout order is
            // tapped.
            if (label.contentEquals(t.getText())) {
                tap(t);
                settle(1000);
                return;
            }
        }
        throw new AssertionError("no shown text " + label);
    }

    /** The latest toast's text, also when it is a custom view (utilcode's ToastUtils); null if none was shown. */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toastText(toast);
    }

    private static String toastText(Toast toast) {
        // Robolectric's shadow keeps the text passed to makeText or setText in its text field.
        String text = ReflectionHelpers.getField(shadowOf(toast), "text");
        if (toast.getView() == null) return text;
        TextView message = toast.getView().findViewById(android.R.id.message);
        // For a custom-view toast the standard message view is tried first, then the shadow text,
        // then the first TextView found depth-first.
        if (message != null) return message.getText().toString();
        if (text != null) return text;
        List<TextView> found = new ArrayList<>();
        collectAll(toast.getView(), found);
        return found.isEmpty() ? null : found.get(0).getText().toString();
    }

    private static void collectAll(View v, List<TextView> found) {
        if (v instanceof TextView) found.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** The shown views of this type under v (v included), in layout order. */
    public static <T extends View> void collect(View v, Class<T> type, List<T> found) {
        // Pre-order and depth-first: a hidden view skips its whole subtree, and a parent comes
        // before its children.
        if (!v.isShown()) return;
        if (type.isInstance(v)) found.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, found);
        }
    }

    private void collect(View v, int id, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, found);
        }
    }

    private void printTree(View v, String indent) {
        String id = "";
        // Views without an id print no name, and ids without a resource entry are left out too.
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // generated ids have no name
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Hidden views are printed as well, marked, unlike the searches, which skip them.
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTree(g.getChildAt(i), indent + "  ");
        }
    }

    public void screenshot(String name) throws IOException {
        List<View> w = windows();
        // Nothing is written when there is no window or the base window has not been laid out yet.
        if (w.isEmpty() || w.get(0).getWidth() == 0) return;
        View base = w.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : w) {
            // Each overlaid window first darkens everything already drawn with translucent black
            // (alpha 80), like a dialog's dim behind it.
            if (root != base) canvas.drawColor(Color.argb(80, 0, 0, 0));
            Point at = origin(root, base);
            canvas.save();
            // Each root is drawn at its own origin, so a dialog appears where its gravity places
            // it on the base window.
            canvas.translate(at.x, at.y);
            root.draw(canvas);
            canvas.restore();
        }
        Files.createDirectories(shots);
        File file = shots.resolve(name + ".png").toFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** Where a window sits on the screen: where its gravity puts it (the framework does this in the system server). */
    private static Point origin(View root, View base) {
        // Roots without WindowManager layout params are treated as centred.
        int gravity = root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) root.getLayoutParams()).gravity : Gravity.CENTER;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Horizontal gravity is not read: every overlay window is centred horizontally.
        int x = root == base ? 0 : (base.getWidth() - root.getWidth()) / 2;
        int y = root == base || vertical == Gravity.TOP ? 0
                : vertical == Gravity.BOTTOM ? base.getHeight() - root.getHeight() : (base.getHeight() - root.getHeight()) / 2;
        return new Point(x, y);
    }
}
