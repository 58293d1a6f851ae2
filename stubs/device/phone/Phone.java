// Stand-in for the phone (the app's host here is Robolectric): starts the app from its launcher the
// way a phone does and plays a user's actions on it. It creates none of the app's classes itself:
// activities come from the manifest and the intents the app starts.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the app like a user. Actions (see {@link #perform}): {@code tap:NAME} (a view by id name
 * or by its text), {@code type:NAME=TEXT}, {@code drawer[:TEXT]} (open it, pick an entry), {@code menu:NAME} (by id name or
 * title), {@code grant} (allow the permissions the app asked for), {@code back}, {@code wait[:MS]},
 * {@code shot:FILE.png}.
 */
public final class Phone {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;

    public Phone(PrintStream out) {
        this.out = out;
    }

    /** Starts the launcher activity of the manifest, as a tap on the app's icon does. */
    public Phone start() throws Exception {
        // Binding a service of the manifest creates it and hands over its onBind, as a phone does.
        System.setProperty("robolectric.bindRealServices", "true");
        // A crash on a background thread is shown, as a phone's "has stopped" message tells of it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            out.println("! crash in " + thread.getName());
            error.printStackTrace(out);
        });
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launch);
        settle();
        return this;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Plays one action, lets the app settle, and prints the screen. */
    public Phone perform(String action) throws Exception {
        int colon = action.indexOf(':');
        String verb = colon < 0 ? action : action.substring(0, colon);
        String arg = colon < 0 ? "" : action.substring(colon + 1);
        out.println("> " + action);
        switch (verb) {
            case "tap": tap(arg); break;
            case "type": {
                int eq = arg.indexOf('=');
                ((EditText) find(arg.substring(0, eq))).setText(arg.substring(eq + 1));
                break;
            }
            case "drawer": {
                DrawerLayout drawer = firstOf(root(), DrawerLayout.class);
                drawer.openDrawer(GravityCompat.START);
                settle();
                if (!arg.isEmpty()) tap(arg);
                break;
            }
            case "menu": menu(arg); break;
            case "grant": grant(); break;
            case "back": activity().onBackPressed(); break;
            case "wait": idle(arg.isEmpty() ? 500 : Long.parseLong(arg)); break;
            case "shot": shot(arg); break;
            default: throw new IllegalArgumentException("unknown action " + action);
        }
        settle();
        print();
        return this;
    }

    /** The texts that the screen shows, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (activity() != null) collect(root(), texts);
        return texts;
    }

    public void print() {
        out.println("[" + (activity() == null ? "no activity" : activity().getClass().getName()) + "]");
        for (String text : texts()) {
            out.println("  " + text.replace("\n", " | "));
        }
    }

    private void tap(String name) throws InterruptedException {
        View view = find(name);
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && !(clickable.getParent() instanceof AdapterView)) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable != null && clickable.getParent() instanceof AdapterView && !clickable.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else {
            (clickable == null ? view : clickable).performClick();
        }
    }

    private void menu(String name) {
        Activity activity = activity();
        ShadowActivity shadow = shadowOf(activity);
        Menu menu = shadow.getOptionsMenu();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == id || name.contentEquals(String.valueOf(item.getTitle()))) {
                activity.onOptionsItemSelected(item);
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    private void grant() {
        Activity activity = activity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A visible view whose id name or text is the name. */
    public View find(String name) throws InterruptedException {
        Activity activity = activity();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : findVisible(root(), id);
        if (view == null) {
            view = findText(root(), name);
        }
        if (view == null) {
            view = scrollTo(name);
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + name + " on " + activity.getClass().getName() + ": " + texts());
        }
        return view;
    }

    /** Scrolls the lists on screen, as a user does, until a row shows the text. */
    private View scrollTo(String text) throws InterruptedException {
        List<AdapterView> lists = new ArrayList<>();
        allOf(root(), AdapterView.class, lists);
        for (AdapterView list : lists) {
            for (int i = 0; i < list.getCount(); i += Math.max(1, list.getChildCount() - 1)) {
                list.setSelection(i);
                idle(20);
                View view = findText(list, text);
                if (view != null) return view;
            }
        }
        return null;
    }

    private static <T> void allOf(View view, Class<T> type, List<? super T> found) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                allOf(group.getChildAt(i), type, found);
            }
        }
    }

    private static View findVisible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findVisible(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOf(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // What lies off the screen (a pager's other pages, rows scrolled away) is not shown.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private View root() {
        return activity().getWindow().getDecorView();
    }

    private void shot(String file) throws IOException {
        View view = root();
        int width = view.getWidth(), height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private Bitmap screen;

    /** Draws the screen, as the display does: scrolls and drawers move on only when drawn. */
    private void frame() {
        View view = activity() == null ? null : root();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (screen == null || screen.getWidth() != view.getWidth() || screen.getHeight() != view.getHeight()) {
            screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        }
        view.draw(new Canvas(screen));
    }

    /** Lets the main looper and the app's background work run for a while. */
    public void idle(long millis) throws InterruptedException {
        long last = System.currentTimeMillis(), end = last + millis;
        do {
            Thread.sleep(10);
            // The phone's clock moves on with the real one, so delayed work and animations run.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            frame();
        } while (last < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is queued, opens the activities the app started, and drops the finished ones. */
    public void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            idle(round == 0 ? 300 : 50); // long enough for a transition or a drawer to finish moving
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && activity() != null) {
                next = shadowOf(activity()).getNextStartedActivity();
            }
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            }
            ActivityController<? extends Activity> top = stack.peek();
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                    changed = true;
                }
            }
            if (!stack.isEmpty() && stack.peek() != top) {
                stack.peek().restart().resume();
            }
            if (!changed) {
                return;
            }
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass() == type);
        if (clearTask || clearTop) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> gone = stack.pop();
                gone.pause().stop().destroy();
                if (!clearTask && gone.get().getClass() == type) {
                    break;
                }
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup().visible());
    }
}
