// Stand-in for the phone (the app's host here is Robolectric): starts the app from its launcher the
// way a phone does and plays a user's actions on it. It creates none of the app's classes itself:
// activities come from the manifest and the intents the app starts.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app like a user. Actions (see {@link #perform}): {@code tap:NAME} (a view by id name
 * or by its text; lists on screen are scrolled to find it), {@code type:NAME=TEXT},
 * {@code key:ACTION} (the keyboard's action key on the field in focus),
 * {@code drawer[:TEXT]} (open the drawer, pick an entry), {@code menu:NAME} (by id name or title),
 * {@code grant} (allow the permissions the app asked for), {@code back}, {@code wait[:MS]},
 * {@code wait:NAME} (until a view by id name or text, or a toast, shows), {@code shot:FILE.png},
 * {@code pick:FILE.png} (the gallery or the camera that the app asked for answers with the picture).
 * A NAME is also an empty field's hint or a picture's description; {@code NAME#N} is the N-th view
 * that shows it, {@code #N} the N-th row or cell of the list on screen.
 * After each step it prints the activity, the texts on screen, a dialog in front, a pop-up and a new toast.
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
        // The phone has a camera, which the app offers for a photo.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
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
        if (activity() == null && !verb.equals("wait")) {
            throw new AssertionError("the app is closed: nothing to " + action);
        }
        switch (verb) {
            case "tap": tap(arg); break;
            case "type": {
                int eq = arg.indexOf('=');
                EditText field = (EditText) find(arg.substring(0, eq));
                // A finger on the field gives it the focus (and the keyboard) before the typing.
                field.requestFocus();
                field.setText(arg.substring(eq + 1));
                break;
            }
            case "key": key(arg); break;
            case "drawer": {
                DrawerLayout drawer = firstOf(root(), DrawerLayout.class);
                drawer.openDrawer(GravityCompat.START);
                settle();
                if (!arg.isEmpty()) tap(arg);
                break;
            }
            case "menu": menu(arg); break;
            case "grant": grant(); break;
            case "back": {
                // Back goes to the window in front: a dialog if one shows, else the activity.
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed(); else activity().onBackPressed();
                break;
            }
            case "wait": {
                if (arg.isEmpty() || arg.chars().allMatch(Character::isDigit)) idle(arg.isEmpty() ? 500 : Long.parseLong(arg));
                else waitFor(arg);
                break;
            }
            case "shot": shot(arg); break;
            case "pick": pick(arg); break;
            default: throw new IllegalArgumentException("unknown action " + action);
        }
        settle();
        print();
        return this;
    }

    /** The texts that the screen shows, in layout order, those of a dialog in front last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (activity() != null) collect(root(), texts);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), texts);
        if (popup() != null) collect(popup(), texts);
        return texts;
    }

    /** The text of the last toast shown, or null. */
    public String toast() {
        return ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getTextOfLatestToast();
    }

    private int toastsSeen;

    public void print() {
        out.println("[" + (activity() == null ? "no activity" : activity().getClass().getName()) + "]");
        List<String> texts = new ArrayList<>();
        if (activity() != null) collect(root(), texts);
        for (String text : texts) {
            out.println("  " + text.replace("\n", " | "));
        }
        if (dialog() != null) {
            out.println("  -- dialog --");
            texts.clear();
            collect(dialog().getWindow().getDecorView(), texts);
            for (String text : texts) {
                out.println("  " + text.replace("\n", " | "));
            }
        }
        if (popup() != null) {
            out.println("  -- pop-up --");
            texts.clear();
            collect(popup(), texts);
            for (String text : texts) {
                out.println("  " + text.replace("\n", " | "));
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.println("  -- toast: " + toast());
        }
    }

    /** The dialog in front of the activity, or null. A destroyed activity's dialogs went with its windows, as on a phone. */
    public Dialog dialog() {
        Dialog front = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && !(owner instanceof Activity && ((Activity) owner).isDestroyed())) front = dialog;
        }
        return front;
    }

    /** Where a user's touch goes: the dialog in front, else the activity. */
    private View front() {
        return dialog() != null ? dialog().getWindow().getDecorView() : root();
    }

    private void tap(String name) throws InterruptedException {
        tap(find(name));
    }

    /**
     * Taps the view as a finger does: its clickable parent, or its row in a list. What has no click
     * listener reacts only to a touch (a row of the app's own lists, which number their rows
     * themselves, a wheel's item, a strip of tiles): it gets one on the view's middle.
     */
    public static void tap(View view) {
        View clickable = clickable(view);
        if (clickable.getParent() instanceof AbsListView && !clickable.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else if (!clickable.hasOnClickListeners()) {
            Rect shown = new Rect();
            view.getGlobalVisibleRect(shown);
            long t = SystemClock.uptimeMillis();
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        } else {
            clickable.performClick();
        }
    }

    /** What a tap on the view reaches: its clickable parent, or its row in a list, else the view itself. */
    public static View clickable(View view) {
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && !(clickable.getParent() instanceof AdapterView)) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        return clickable == null ? view : clickable;
    }

    private void menu(String name) {
        Activity activity = activity();
        ShadowActivity shadow = shadowOf(activity);
        Menu menu = shadow.getOptionsMenu();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (menu == null || !tapMenu(menu, id, name)) throw new AssertionError("no menu item " + name);
    }

    /** Taps the shown item of the menu or of its submenus whose id or title is the name; false if none shows. */
    private static boolean tapMenu(Menu menu, int id, String name) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            if ((id != 0 && item.getItemId() == id) || name.contentEquals(String.valueOf(item.getTitle()))) {
                // The tap goes through the menu's dispatch: the window's callback, the activity and its pages.
                menu.performIdentifierAction(item.getItemId(), 0);
                return true;
            }
            if (item.hasSubMenu() && tapMenu(item.getSubMenu(), id, name)) return true;
        }
        return false;
    }

    /** The keyboard's action key (Done, Search, Go, Next, Send, Previous) on the field in focus. */
    private void key(String name) {
        View field = front().findFocus();
        // The EditorInfo.IME_ACTION_* codes, in their order.
        int action = List.of("Unspecified", "None", "Go", "Search", "Send", "Next", "Done", "Previous").indexOf(name);
        if (!(field instanceof TextView) || action < 0) throw new AssertionError("no field in focus or no key " + name);
        ((TextView) field).onEditorAction(action);
    }

    /**
     * The user picks the picture in the file in the gallery (or file picker) that the app started
     * last, or takes it with the camera: the picker app covers the app, then gives its answer as a
     * phone's does. The gallery answers with the picture's address; the camera writes the photo
     * where the app's EXTRA_OUTPUT points and answers without data.
     */
    private void pick(String file) throws IOException {
        File picture = new File(file).getAbsoluteFile();
        if (!picture.isFile()) throw new AssertionError("no picture " + picture);
        ShadowActivity shadow = shadowOf(activity());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        while (started != null && picker(started.intent) == null) started = shadow.getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("no gallery or camera was asked for a picture");
        Intent picker = picker(started.intent), answer = null;
        ActivityController<? extends Activity> top = stack.peek();
        top.pause().stop();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(picker.getAction())) {
            Uri output = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream photo = activity().getContentResolver().openOutputStream(output)) {
                Files.copy(picture.toPath(), photo);
            }
        } else {
            answer = new Intent().setData(Uri.fromFile(picture));
        }
        top.restart();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, answer);
        top.resume();
    }

    /** The gallery, file picker or camera intent that asks for a picture (from inside a chooser), or null. */
    private static Intent picker(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String action = intent == null ? null : intent.getAction();
        boolean picks = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
        return picks ? intent : null;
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
        View view = numbered(name);
        if (view == null && popup() != null) view = findText(popup(), name);
        if (view == null && id != 0) view = findVisible(front(), id);
        if (view == null) {
            view = findText(front(), name);
        }
        if (view == null) {
            view = scrollTo(name);
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + name + " on " + activity.getClass().getName() + ": " + texts());
        }
        return view;
    }

    /** Waits, as a user does, up to 20 s until the screen shows a view by this id name or text, or a toast. */
    public void waitFor(String name) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            settle();
            Activity activity = activity();
            if (name.equals(toast())) return;
            if (activity != null) {
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                if ((id != 0 && findVisible(front(), id) != null) || findText(front(), name) != null) return;
                if (popup() != null && findText(popup(), name) != null) return;
            }
        }
        throw new AssertionError("the screen never showed " + name + ": " + texts());
    }

    /** Scrolls the lists on screen, as a user does, until a row shows the text. */
    private View scrollTo(String text) throws InterruptedException {
        swipeUntil = System.currentTimeMillis() + SWIPE_MILLIS;
        List<AdapterView> lists = new ArrayList<>();
        allOf(front(), AdapterView.class, lists);
        for (AdapterView list : lists) {
            for (int i = 0; i < list.getCount(); i += Math.max(1, list.getChildCount() - 1)) {
                list.setSelection(i);
                idle(20);
                View view = findText(list, text);
                if (view != null) return view;
            }
        }
        return swipe(front(), text);
    }

    /** How long a lookup swipes the lists (a finger's drags) before it gives up: the guide's rows alone would take many minutes. */
    private static final long SWIPE_MILLIS = 60_000;
    private long swipeUntil;

    /**
     * Swipes the lists under the view that a finger's drag scrolls (the outer one, and at each step
     * the rows it shows), as a user does: on to their end, then back, until one shows the text.
     */
    private View swipe(View view, String text) throws InterruptedException {
        List<View> lists = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            swipeable(((ViewGroup) view).getChildAt(i), lists);
        }
        for (View list : lists) {
            for (int direction = 1; direction >= -1; direction -= 2) {
                for (int i = 0; i < 100; i++) {
                    View found = findText(list, text);
                    if (found == null) found = swipe(list, text);
                    if (found != null) return found;
                    if (System.currentTimeMillis() > swipeUntil) return null;
                    if (!drag(list, direction)) break;
                }
            }
        }
        return null;
    }

    /** The outermost lists on screen under this one that can scroll (a text that scrolls in its box is no list). */
    private static void swipeable(View view, List<View> found) {
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1) || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)) {
            found.add(view);
        } else {
            ViewGroup group = (ViewGroup) view;
            for (int i = firstShown(group); i < group.getChildCount(); i++) {
                swipeable(group.getChildAt(i), found);
            }
        }
    }

    /**
     * A finger's slow drag across half the shown part of the list, delivered to its window: towards
     * later content (up, or to the left) for direction 1, back for -1; whether the content moved.
     */
    private boolean drag(View list, int direction) throws InterruptedException {
        boolean vertical = list.canScrollVertically(direction);
        if (!vertical && !list.canScrollHorizontally(direction)) return false;
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        float dx = vertical ? 0 : -direction * shown.width() / 2f, dy = vertical ? -direction * shown.height() / 2f : 0;
        float x = shown.exactCenterX() - dx / 2, y = shown.exactCenterY() - dy / 2;
        String before = place(list);
        View root = list.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20, 0));
        }
        // The finger rests before it lifts, so the list doesn't fling on.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(100);
        return !before.equals(place(list));
    }

    /** Where the list's content lies on screen: its first child, that child's place, and its own scroll. */
    private static String place(View list) {
        View first = list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : list;
        int[] at = new int[2];
        first.getLocationOnScreen(at);
        return System.identityHashCode(first) + "@" + at[0] + "," + at[1] + "/" + list.getScrollX() + "," + list.getScrollY();
    }

    private static <T> void allOf(View view, Class<T> type, List<? super T> found) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = firstShown(group); i < group.getChildCount(); i++) {
                allOf(group.getChildAt(i), type, found);
            }
        }
    }

    private static View findVisible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = firstShown(group); i < group.getChildCount(); i++) {
                View found = findVisible(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
        if (shows(view, text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = firstShown(group); i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the view shows the text: as its text, as the hint of an empty field, or as the description of a picture. */
    private static boolean shows(View view, String text) {
        CharSequence hint = view instanceof EditText && ((EditText) view).length() == 0 ? ((EditText) view).getHint() : null;
        return view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || hint != null && text.contentEquals(hint)
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
    }

    /**
     * NAME#N: the N-th view on screen (a pop-up first) that shows NAME; #N: the N-th row or cell of
     * the list or grid on screen, scrolled to. Null for another name.
     */
    private View numbered(String name) throws InterruptedException {
        int hash = name.lastIndexOf('#');
        if (hash < 0 || !name.substring(hash + 1).matches("[1-9][0-9]{0,5}")) return null;
        int n = Integer.parseInt(name.substring(hash + 1));
        String text = name.substring(0, hash);
        List<View> views = new ArrayList<>();
        if (popup() != null) allOf(popup(), View.class, views);
        allOf(front(), View.class, views);
        if (text.isEmpty()) {
            AdapterView<?> list = (AdapterView<?>) views.stream().filter(AdapterView.class::isInstance).findFirst().orElse(null);
            if (list == null || list.getCount() < n) return null;
            list.setSelection(n - 1);
            idle(20);
            return list.getChildAt(n - 1 - list.getFirstVisiblePosition());
        }
        views.removeIf(v -> !shows(v, text));
        return views.size() < n ? null : views.get(n - 1);
    }

    /** A pop-up window (a drop-down list, a menu's list) shown over the window in front, or null. */
    public View popup() {
        IBinder token = activity() == null ? null : front().getWindowToken();
        View popup = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A pop-up's window is a sub-window of the window its anchor lies in.
            if (token != null && window.isShown() && window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) window.getLayoutParams()).token == token) popup = window;
        }
        return popup;
    }

    public static <T> T firstOf(View view, Class<T> type) {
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
            // A password shows as dots.
            if (text != null && ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) {
                text = "\u2022".repeat(text.length());
            }
            // An empty field shows its hint.
            if ((text == null || text.length() == 0) && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = firstShown(group); i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first child that no later child hides: one drawn above it that covers the group opaquely. */
    private static int firstShown(ViewGroup group) {
        Rect area = new Rect();
        if (!group.getGlobalVisibleRect(area)) return group.getChildCount();
        for (int i = group.getChildCount() - 1; i > 0; i--) {
            if (covers(group.getChildAt(i), area)) return i;
        }
        return 0;
    }

    private static boolean covers(View view, Rect area) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1f || !view.getGlobalVisibleRect(rect) || !rect.contains(area)) return false;
        if (view.getBackground() != null && view.getBackground().getOpacity() == PixelFormat.OPAQUE) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (covers(group.getChildAt(i), area)) return true;
            }
        }
        return false;
    }

    private View root() {
        return activity().getWindow().getDecorView();
    }

    private void shot(String file) throws IOException {
        View view = root();
        int width = view.getWidth(), height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            // A dialog shows in the middle of the dimmed screen.
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        View popup = popup();
        if (popup != null) {
            // A pop-up shows where its window lies on the screen.
            canvas.setMatrix(null);
            canvas.translate(((WindowManager.LayoutParams) popup.getLayoutParams()).x, ((WindowManager.LayoutParams) popup.getLayoutParams()).y);
            popup.draw(canvas);
        }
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
        if (dialog() != null) dialog().getWindow().getDecorView().draw(new Canvas(screen));
    }

    /** Lets the main looper and the app's background work run for a while. */
    public void idle(long millis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long last = System.currentTimeMillis(), end = last + millis;
        do {
            Thread.sleep(10);
            // The phone's clock moves on with the real one, so delayed work and animations run.
            long now = System.currentTimeMillis();
            ShadowSystemClock.advanceBy(Duration.ofMillis(now - last));
            last = now;
            // Runs what is due, as much as a phone runs in a moment: a task that posts itself
            // again lets time pass, as on a phone.
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            frame();
        } while (last < end);
    }

    /** Runs what is queued, opens the activities the app started, and drops the finished ones. */
    public void settle() throws Exception {
        String layout = null;
        int still = 0;
        for (int round = 0; round < 100; round++) {
            idle(round == 0 ? 300 : 50); // long enough for a transition or a drawer to finish moving
            // The app's background work ends and hands its results over (the drawer's entries after a sign-in).
            drainTasks();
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
            focus();
            // A drawer that is still sliding in or out is waited for.
            DrawerLayout drawer = activity() == null ? null : firstOf(root(), DrawerLayout.class);
            if (drawer != null && drawer.isDrawerVisible(GravityCompat.START) && !drawer.isDrawerOpen(GravityCompat.START)) {
                changed = true;
            }
            // So is a list that still scrolls (the guide on its way to a chosen time): the screen
            // stands still for two rounds, as a scroll that slows down moves a pixel only now and then.
            String now = layout();
            if (!now.equals(layout)) {
                still = 0;
            }
            changed |= still++ < 2;
            layout = now;
            if (!changed) {
                // The screen is drawn once more as it now stands, before the user reads or touches
                // it: a drawer that has just closed lifts its shade off the page only when drawn.
                frame();
                return;
            }
        }
    }

    /** Where the views on screen lie: what still scrolls or slides moves them. */
    private String layout() {
        List<View> views = new ArrayList<>();
        if (activity() != null) allOf(front(), View.class, views);
        StringBuilder layout = new StringBuilder();
        int[] at = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(at);
            layout.append(at[0]).append(',').append(at[1]).append(' ');
        }
        return layout.toString();
    }

    /** Waits (up to 10 s) until the AsyncTasks queued so far have ended and handed their results to the main looper. */
    private void drainTasks() throws InterruptedException {
        boolean[] done = tasksDone();
        for (long end = System.currentTimeMillis() + 10000; !done[0] && System.currentTimeMillis() < end; ) {
            idle(10);
        }
    }

    /** A flag that turns true once the AsyncTasks queued so far (execute()'s serial executor) have ended and handed their results to the main looper. */
    public static boolean[] tasksDone() {
        boolean[] done = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }

            @Override
            protected void onPostExecute(Void none) {
                done[0] = true;
            }
        }.execute();
        return done;
    }

    /** The activity in front has the window focus, as the phone's window manager gives it (a field's drop-down shows only there). */
    private void focus() {
        for (ActivityController<? extends Activity> controller : stack) {
            boolean front = controller == stack.peek();
            if (controller.get().hasWindowFocus() != front) controller.windowFocusChanged(front);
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
