package com.ralvolor.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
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
 * (dialogs and popups first): click:ID[#N] (N-th shown match), type:ID=TEXT, swipe:ID (next page of a
 * pager), tap:TEXT (the clickable view holding a shown text, e.g. a list row), back, wait:MS, shot:NAME.
 * Used by the launcher (RunApp) and by the job tests.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Path shots = Paths.get(System.getProperty("app.screenshots", "target/screenshots"));
    private Application app;

    /** Starts the launcher Activity that the manifest names and lets it settle. */
    public AppDriver start() {
        app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(1500);
        return this;
    }

    /** Performs each action (separated by ';'), letting the app settle after each. */
    public AppDriver run(String actions) throws IOException {
        for (String action : actions.split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println(">> " + action);
            perform(action);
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
            String target = action.substring(6);
            int n = 1;
            if (target.contains("#")) {
                n = Integer.parseInt(target.substring(target.indexOf('#') + 1));
                target = target.substring(0, target.indexOf('#'));
            }
            View v = find(target, n);
            if (v == null) throw new AssertionError("no shown view with id " + target);
            v.performClick();
        } else if (action.startsWith("type:")) {
            String[] idText = action.substring(5).split("=", 2);
            View v = find(idText[0], 1);
            if (!(v instanceof EditText)) throw new AssertionError("no shown text field with id " + idText[0]);
            v.requestFocus();
            ((EditText) v).setText(idText.length > 1 ? idText[1] : "");
        } else if (action.startsWith("swipe:")) {
            View v = find(action.substring(6), 1);
            if (v instanceof ViewPager2) ((ViewPager2) v).setCurrentItem(((ViewPager2) v).getCurrentItem() + 1);
            else if (v instanceof ViewPager) ((ViewPager) v).setCurrentItem(((ViewPager) v).getCurrentItem() + 1);
            else throw new AssertionError("no shown pager with id " + action.substring(6));
        } else if (action.startsWith("tap:")) {
            View v = findText(action.substring(4));
            if (v == null) throw new AssertionError("no shown text " + action.substring(4));
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (action.equals("back")) {
            View root = topWindow();
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (action.startsWith("shot:")) {
            screenshot(action.substring(5));
        } else if (!action.startsWith("wait:")) {
            throw new AssertionError("unknown action " + action);
        }
    }

    /** Lets the main looper and background work (network, timers) settle for about ms milliseconds. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followActivities();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
    }

    /** Starts the activities the app asked for and drops the finished ones, as the system would. */
    private void followActivities() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                if (!activities.isEmpty()) activities.get(activities.size() - 1).pause();
                launch(next);
            } else {
                System.out.println("(outside activity requested: " + next + ")");
            }
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == activities.size() - 1;
                activities.remove(i);
                c.pause().stop().destroy();
                if (wasTop && !activities.isEmpty()) activities.get(activities.size() - 1).restart().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            activities.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    /** Root views of all windows, bottom first (the activity's, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) if (v.isShown()) list.add(v);
            if (list.isEmpty() && !activities.isEmpty()) list.add(top().getWindow().getDecorView());
            return list;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private View topWindow() {
        List<View> w = windows();
        return w.get(w.size() - 1);
    }

    /** The n-th shown view with this id name, searching the topmost window first. */
    public View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new AssertionError("unknown id name " + idName);
        List<View> w = windows();
        List<View> found = new ArrayList<>();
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
        if (!v.isShown()) return null;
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
        return ((TextView) v).getText().toString();
    }

    /** The number of rows in the adapter of the shown list with this id. */
    public int rows(String recyclerId) {
        RecyclerView rv = (RecyclerView) find(recyclerId, 1);
        if (rv == null) throw new AssertionError("no shown list " + recyclerId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Scrolls the list to the row, as a person would, and returns the row's view. */
    public View row(String recyclerId, int position) {
        RecyclerView rv = (RecyclerView) find(recyclerId, 1);
        if (rv == null) throw new AssertionError("no shown list " + recyclerId);
        rv.scrollToPosition(position);
        settle(300);
        View row = rv.getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("no row " + position + " in " + recyclerId);
        return row;
    }

    /** The view with this id inside the row. */
    public View viewInRow(String recyclerId, int position, String idName) {
        View row = row(recyclerId, position);
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    public String rowText(String recyclerId, int position, String idName) {
        return ((TextView) viewInRow(recyclerId, position, idName)).getText().toString();
    }

    public void clickRow(String recyclerId, int position) {
        row(recyclerId, position).performClick();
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
            if (label.contentEquals(t.getText())) {
                t.performClick();
                settle(1000);
                return;
            }
        }
        throw new AssertionError("no shown text " + label);
    }

    /** The latest toast's text, also when it is a custom view (utilcode's ToastUtils); null if none was shown. */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (toast.getView() == null) return text;
        TextView message = toast.getView().findViewById(android.R.id.message);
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
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // generated ids have no name
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTree(g.getChildAt(i), indent + "  ");
        }
    }

    public void screenshot(String name) throws IOException {
        List<View> w = windows();
        View base = w.get(0);
        if (base.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : w) {
            if (root != base) canvas.drawColor(Color.argb(80, 0, 0, 0));
            // a window sits where its gravity puts it on the screen (the framework does this in the system server)
            int gravity = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).gravity : Gravity.CENTER;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = root == base ? 0 : (base.getWidth() - root.getWidth()) / 2;
            int y = root == base || vertical == Gravity.TOP ? 0
                    : vertical == Gravity.BOTTOM ? base.getHeight() - root.getHeight() : (base.getHeight() - root.getHeight()) / 2;
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        Files.createDirectories(shots);
        File file = shots.resolve(name + ".png").toFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
