package app.vod;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.AccountApp;
import app.MintApplication;
import app.assets.ModuleRegistry;
import app.config.SessionProvider;
import app.fragments.RootPage;
import app.main.MainScreen;
import app.model2.MediaItem;
import app.network.Session2;
import app.pvr.operation.SessionRecordingService;

import com.alvavia.alternativeui.listview.NestedListAdapter;
import com.alvavia.alternativeui.listview.TitledNestedListList;
import com.alvavia.android.flowpanama.ClientActivityMain;
import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import phone.Phone;

import services.SessionManager2;

import vod.VodAsset;

/**
 * Test support for the on-demand pages: logs a member of the stand-in's household in through
 * SessionManager2 (the app's modules attached and the session service bound, as the login screen
 * and the phone do), hosts pages in the app's own BaseActivity, and reads and taps the screen by
 * its texts.
 */
public final class Household {

    /** The page host: the app's main activity (drawer, toolbar, back-stack navigator). */
    public final ClientActivityMain activity;
    private final ActivityController<ClientActivityMain> controller;
    /** The page host of the running test, closed by {@link #close()}. */
    private static Household current;

    private Household(ActivityController<ClientActivityMain> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /**
     * Leaves the app the way a phone's user does (the main activity paused, stopped and
     * destroyed), so that its pages release what they hold in the app's modules (players,
     * listeners) before the next test.
     */
    public static void close() {
        Household screen = current;
        current = null;
        if (screen != null && !screen.activity.isDestroyed()) {
            screen.controller.pause().stop().destroy();
            settle();
        }
    }

    /** Runs the main looper until the condition holds (replies come on the main looper or from AsyncTasks). */
    public static void until(BooleanSupplier condition) {
        MainScreen.until(condition);
    }

    /**
     * Waits until the AsyncTasks queued so far (on the serial executor that execute() uses) have
     * finished and delivered their results.
     */
    public static void drainTasks() {
        shadowOf(Looper.getMainLooper()).idle();
        final boolean[] done = Phone.tasksDone();
        until(() -> done[0]);
    }

    /** Lets the pending work (replies, transactions, posted tasks, AsyncTasks) run. */
    public static void settle() {
        drainTasks();
        int[] rounds = {0};
        until(() -> ++rounds[0] > 20);
    }

    /** Logs the user in (modules attached, session service bound) without opening a page host. */
    public static void login(String username, String password) {
        // Robolectric creates and binds the manifest's services only when asked to.
        System.setProperty("robolectric.bindRealServices", "true");
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        ModuleRegistry.getInstance().initializeModules(app);
        // The modules' first fetches (the subscriptions) finish before anyone signs in, as they do
        // while the login screen waits for the user.
        drainTasks();
        SessionManager2 session = SessionManager2.getInstance();
        AccountApp.LoginAnswer answer = new AccountApp.LoginAnswer();
        session.loginWithRequest(new Session2.LoginRequest(username, password, false), answer);
        // Success is told once the session service is bound.
        until(() -> answer.done || answer.error != null);
        drainTasks();
        assertTrue("login: " + (answer.error == null ? "no answer" : answer.error.code),
                answer.done && answer.error == null && SessionProvider.getProfile() instanceof SessionRecordingService);
    }

    /** Logs the household's owner in and opens a page host. */
    public static Household open() {
        return open("alex.rivera", "Sunset42");
    }

    /**
     * Logs a member in and opens a page host. A profile without a password (signing in with its
     * PIN) needs the device bound to the household, which the owner's login does first.
     */
    public static Household open(String username, String password) {
        if (!"alex.rivera".equals(username)) {
            login("alex.rivera", "Sunset42");
        }
        login(username, password);
        Household screen = new Household(Robolectric.buildActivity(ClientActivityMain.class).setup());
        current = screen;
        settle();
        return screen;
    }

    /** Shows a page as the only one, the way the drawer does. */
    public Household show(RootPage<?> page) {
        activity.getRootNavigationManager().showOnlyByTag(page);
        settle();
        return this;
    }

    private View root() {
        Dialog dialog = MainScreen.dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The texts shown (of the dialog on top, if one is showing), in layout order. */
    public List<String> texts() {
        return MainScreen.texts(root());
    }

    public View find(String text) {
        View view = MainScreen.find(root(), text);
        assertNotNull("nothing shows " + text + ": " + texts(), view);
        return view;
    }

    /** The toolbar's search field (expanding it, as a tap on the search icon does). */
    public SearchView searchField() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.Toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.Search);
        assertNotNull("no search in the toolbar", item);
        item.expandActionView();
        settle();
        return (SearchView) item.getActionView();
    }

    /** Searches for the text from the toolbar's search field. */
    public Household search(String text) {
        searchField().setQuery(text, true);
        settle();
        return this;
    }

    /** Types into the (first) text field on top. */
    public Household type(String text) {
        EditText field = Phone.firstOf(root(), EditText.class);
        assertNotNull("no text field: " + texts(), field);
        field.setText(text);
        settle();
        return this;
    }

    /** Presses the back key. */
    public Household back() {
        activity.onBackPressed();
        settle();
        return this;
    }

    /** The shelves on the home list: title -> titles of their items, in screen order. */
    public Map<String, List<String>> shelves() {
        TitledNestedListList list = (TitledNestedListList) activity.findViewById(R.id.HomeList);
        NestedListAdapter adapter = list.getAdapter();
        Map<String, List<String>> shelves = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View header = adapter.getGroupView(i, null, new FrameLayout(activity));
            List<String> items = new ArrayList<>();
            for (int j = 0; j < adapter.getChildCount(i); j++) {
                MediaItem item = (MediaItem) adapter.getChild(i, j);
                items.add(item instanceof VodAsset ? ((VodAsset) item).title : item.getKey());
            }
            shelves.put(((TextView) header.findViewById(R.id.Title)).getText().toString(), items);
        }
        return shelves;
    }

    /** Picks the toolbar's menu item (or sub-menu item) with this title, as a tap on it does. */
    public Household menu(String title) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.Toolbar);
        MenuItem item = MainScreen.findMenuItem(toolbar.getMenu(), title);
        assertNotNull("no menu item " + title, item);
        ((MenuBuilder) toolbar.getMenu()).performItemAction(item, 0);
        settle();
        return this;
    }

    /** The items of the tiles shown (clickable views tagged with their item), in layout order. */
    public List<Object> tiles() {
        List<Object> tiles = new ArrayList<>();
        collectTiles(activity.getWindow().getDecorView(), tiles);
        return tiles;
    }

    /** The titles of the on-demand assets on the tiles shown. */
    public List<String> assetTiles() {
        List<String> titles = new ArrayList<>();
        for (Object tile : tiles()) {
            if (tile instanceof VodAsset) {
                titles.add(((VodAsset) tile).title);
            }
        }
        return titles;
    }

    private static void collectTiles(View view, List<Object> tiles) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.getTag() instanceof MediaItem) {
            tiles.add(view.getTag());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTiles(group.getChildAt(i), tiles);
            }
        }
    }

    /** Taps the first tile (a clickable view tagged with its item) whose tag matches. */
    public Household tapItem(Predicate<Object> tag) {
        View view = findItem(activity.getWindow().getDecorView(), tag);
        assertNotNull("no such tile: " + texts(), view);
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
        return this;
    }

    /** Taps the tile of the on-demand asset with this title. */
    public Household tapAsset(String title) {
        return tapItem(tag -> tag instanceof VodAsset && title.equals(((VodAsset) tag).title));
    }

    private static View findItem(View view, Predicate<Object> tag) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((view.hasOnClickListeners() || view.getParent() instanceof AdapterView) && view.getTag() != null && tag.test(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findItem(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the clickable view or list row holding it). */
    public Household tap(String text) {
        Phone.tap(find(text));
        settle();
        return this;
    }
}
