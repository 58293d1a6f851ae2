package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.AccountApp;
import app.MintApplication;
import app.assets.ModuleRegistry;
import app.config.InitStatus;
import app.network.Session2;
import app.vod.Household;

import com.alvavia.android.flowpanama.ClientActivityMain;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import phone.Phone;

import services.SessionManager2;

/**
 * Test support for the pages of the main screen: starts the app's core as the splash does, signs a
 * member of the stand-in's household in through SessionManager2 (modules attached and the session
 * service bound, as the login screen does), opens the main activity, and reads and taps the screen
 * by its texts. {@link #close} signs out again, as the app's log-out does.
 */
public final class MainScreen {

    public final ActivityController<ClientActivityMain> controller;
    public final ClientActivityMain activity;

    private MainScreen(ActivityController<ClientActivityMain> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the core as the splash does: the middleware and the front-end configuration. */
    public static MintApplication start() {
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        List<InitStatus> statuses = new ArrayList<>();
        app.loadAggregatedConfig(statuses::add);
        until(() -> !statuses.isEmpty());
        assertEquals(List.of(InitStatus.SUCCESSFUL), statuses);
        return app;
    }

    /** Starts the core and signs the user in, without opening the main screen. */
    public static void signIn(String username, String password) {
        // Robolectric creates and binds the manifest's services only when asked to.
        System.setProperty("robolectric.bindRealServices", "true");
        MintApplication app = start();
        ModuleRegistry.getInstance().initializeModules(app);
        // The modules' first fetches (the subscriptions, on an AsyncTask) end before anyone signs in,
        // as while the login screen waits for the user: one that ended after the login would put
        // back the signed-out (empty) subscriptions, and the drawer would offer upsell pages.
        Household.drainTasks();
        // The login screen shows only when signed out: a session another test left ends first.
        signOut();
        SessionManager2 session = SessionManager2.getInstance();
        AccountApp.LoginAnswer answer = new AccountApp.LoginAnswer();
        session.loginWithRequest(new Session2.LoginRequest(username, password, false), answer);
        until(() -> answer.error != null || session.getSessionState() == Session2.SessionState.LOGGED_IN);
        assertEquals(Session2.SessionState.LOGGED_IN, session.getSessionState());
    }

    /** Signs the household's owner in and opens the main screen. */
    public static MainScreen open() {
        signIn("alex.rivera", "Sunset42");
        MainScreen screen = new MainScreen(Robolectric.buildActivity(ClientActivityMain.class).setup());
        screen.settle();
        // The tutorial of a first login.
        for (int i = 0; i < 10 && (screen.texts().contains("Continue") || screen.texts().contains("Got it")); i++) {
            screen.tap(screen.texts().contains("Continue") ? "Continue" : "Got it");
        }
        return screen;
    }

    /** Signs out, as the app's log-out does, so that the next test starts signed out. */
    public static void signOut() {
        if (SessionManager2.getInstance().getSessionState() != Session2.SessionState.LOGGED_OUT) {
            SessionManager2.getInstance().clearSession();
        }
    }

    /** Closes the main screen and signs out. */
    public void close() {
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        signOut();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on the main looper, some work on AsyncTasks). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the phone's clock run on by this much, with what falls due on the way. */
    public void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            draw();
        }
        settle();
    }

    /** Lets the pending work (replies, transactions, posted tasks, AsyncTasks, drawer moves) run. */
    public void settle() {
        Household.drainTasks();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            draw();
        }
    }

    /** Drawn as the display draws it: a drawer moves on only when drawn. */
    private void draw() {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Opens the drawer and picks the entry. */
    public MainScreen drawer(String entry) {
        DrawerLayout drawer = Phone.firstOf(activity.getWindow().getDecorView(), DrawerLayout.class);
        assertNotNull("no drawer", drawer);
        drawer.openDrawer(GravityCompat.START);
        settle();
        return tap(entry);
    }

    /** Presses back, as the phone's back key does. */
    public MainScreen back() {
        activity.onBackPressed();
        settle();
        return this;
    }

    /** The titles of the toolbar's menu items (of its sub-menus too). */
    public List<String> menuTitles() {
        List<String> titles = new ArrayList<>();
        collectTitles(toolbar().getMenu(), titles);
        return titles;
    }

    private static void collectTitles(Menu menu, List<String> titles) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                titles.add(String.valueOf(item.getTitle()));
            }
            if (item.hasSubMenu()) {
                collectTitles(item.getSubMenu(), titles);
            }
        }
    }

    /** Picks the toolbar's menu item (or sub-menu item) with this title, as a tap on it does. */
    public MainScreen menu(String title) {
        MenuItem item = findMenuItem(toolbar().getMenu(), title);
        assertNotNull("no menu item " + title + ": " + menuTitles(), item);
        ((MenuBuilder) toolbar().getMenu()).performItemAction(item, 0);
        settle();
        return this;
    }

    private Toolbar toolbar() {
        return Phone.firstOf(activity.getWindow().getDecorView(), Toolbar.class);
    }

    public static MenuItem findMenuItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem found = findMenuItem(item.getSubMenu(), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the app started last from the main screen, or null. */
    public Intent nextStartedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The texts shown (of the dialog on top, if one shows), in layout order. */
    public List<String> texts() {
        return texts(root());
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A shown view with this text (of the dialog on top, if one shows). */
    public View find(String text) {
        View view = find(root(), text);
        if (view == null) {
            view = scrollTo(text);
        }
        assertNotNull("nothing shows " + text + ": " + texts(), view);
        return view;
    }

    /** Scrolls the lists shown, as a user does, until a row shows the text. */
    private View scrollTo(String text) {
        List<AdapterView> lists = new ArrayList<>();
        allOf(root(), AdapterView.class, lists);
        for (AdapterView list : lists) {
            for (int i = 0; i < list.getCount(); i += Math.max(1, list.getChildCount() - 1)) {
                list.setSelection(i);
                settle();
                View view = find(list, text);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    private static <T> void allOf(View view, Class<T> type, List<? super T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                allOf(group.getChildAt(i), type, found);
            }
        }
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows the text, as a finger does: its clickable parent, or its row in a list. */
    public MainScreen tap(String text) {
        return tap(find(text));
    }

    public MainScreen tap(View view) {
        View target = Phone.clickable(view);
        if (!(target.getParent() instanceof AdapterView) || target.isClickable()) {
            assertTrue("a disabled control can't be tapped", target.isEnabled());
        }
        Phone.tap(view);
        settle();
        return this;
    }
}
