package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.assets.ModuleRegistry;
import app.config.InitStatus;
import app.login.AuthProfile;
import app.main.MainScreen;
import app.model.ResultSummary;
import app.network.Session2;
import app.vod.Household;
import services.SessionManager2;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.login.LoginMethod;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import phone.Phone;

/**
 * Test host for the account jobs: starts the app's core as the splash screen does, lets bound
 * services run as on a phone, signs in through SessionManager2, opens the app's activities, and
 * finds, types into and taps what they show (views by id name or by text, list rows through their
 * list, dialogs, the drawer and the options menu).
 */
public final class AccountApp {
    private AccountApp() {
    }

    /**
     * The application initialized as the splash screen does (middleware, front-end config), in a
     * fresh process: the session manager, a singleton that outlives a test in Robolectric's shared
     * sandbox, starts again with no session as on a new start of the app.
     */
    public static MintApplication start() {
        freshSessionManager();
        // Binding a service of the manifest creates it and hands over its onBind, as a phone does.
        System.setProperty("robolectric.bindRealServices", "true");
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        List<InitStatus> statuses = new ArrayList<>();
        app.loadAggregatedConfig(statuses::add);
        until(() -> !statuses.isEmpty());
        assertTrue(statuses.toString(), statuses.contains(InitStatus.SUCCESSFUL));
        return app;
    }

    /**
     * Started and signed in without the login screen: the modules attached as the login screen
     * attaches them (ModuleRegistry), then a password login through SessionManager2.
     */
    public static MintApplication startLoggedIn(String username, String password) {
        MintApplication app = start();
        ModuleRegistry.getInstance().initializeModules(app);
        login(username, password);
        return app;
    }

    /**
     * A rule for every test of the account jobs: the session manager is fresh before the test, and
     * left fresh after it for the tests that follow in the same sandbox.
     */
    public static TestRule freshProcess() {
        return new ExternalResource() {
            @Override
            protected void before() {
                freshSessionManager();
            }

            @Override
            protected void after() {
                freshSessionManager();
            }
        };
    }

    private static void freshSessionManager() {
        try {
            SessionManager2 manager = SessionManager2.getInstance();
            for (String name : new String[]{"cachedUser", "activeLoginTask", "activeRecoverTask"}) {
                Field field = SessionManager2.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(manager, null);
            }
            Field state = SessionManager2.class.getDeclaredField("state");
            state.setAccessible(true);
            state.set(manager, Session2.SessionState.UNKNOWN);
            for (String name : new String[]{"pendingCallbacks", "listeners"}) {
                Field field = SessionManager2.class.getDeclaredField(name);
                field.setAccessible(true);
                ((List<?>) field.get(manager)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets background tasks work) until the condition holds, at most 5 s. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets queued and background work run until the main looper has stayed idle for a moment. */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by user name and password through SessionManager2 and waits for the bound session. */
    public static void login(String username, String password) {
        login(username, password, LoginMethod.Default);
    }

    /** Logs in with a profile's PIN (after a password login has bound the device to the household). */
    public static void loginWithPin(String username, String pin) {
        login(username, pin, LoginMethod.Pin);
    }

    private static void login(String username, String password, LoginMethod method) {
        // The modules' first fetches (the subscriptions) end before the login, as on the login screen.
        Household.drainTasks();
        LoginAnswer answer = new LoginAnswer();
        SessionManager2.getInstance().loginWithMethod(new Session2.LoginRequest(username, password, false), null, method, answer);
        until(() -> answer.error != null || answer.done);
        assertTrue(String.valueOf(answer.error), answer.done);
    }

    /** What a login through SessionManager2 tells: done once its session is bound, or its error. */
    public static final class LoginAnswer implements Session2.SessionInfoListener {
        public boolean done;
        public ResultSummary error;

        @Override
        public void onInfoEmpty() {
            done = true;
        }

        @Override
        public void onInfoLoaded(Map<String, AuthProfile> profiles) {
        }

        @Override
        public void onInfoError(ResultSummary summary) {
            error = summary;
        }
    }

    /** Opens an activity as the system does for an intent (null: a plain launch of the class). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        settle();
        return controller.get();
    }

    /**
     * Opens the main screen (signed in already); when the first-login tutorial shows, pages
     * through it and closes it, as a user does who has seen it.
     */
    public static Activity openMain() {
        Activity main = open(com.alvavia.android.flowpanama.ClientActivityMain.class, null);
        if (main.findViewById(R.id.Pager) == null) {
            return main;
        }
        for (int i = 0; i < 10 && find(main, "Got it") == null && find(main, "Continue") != null; i++) {
            tap(main, "Continue");
        }
        tap(main, "Got it");
        return main;
    }

    /** The activity the given one started last, or null. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts the activity shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return MainScreen.texts(activity);
    }

    public static List<String> texts(View root) {
        return MainScreen.texts(root);
    }

    /** A shown view with this text, or null. */
    public static View find(Activity activity, String text) {
        return MainScreen.find(activity.getWindow().getDecorView(), text);
    }

    /** A shown view by its id name. */
    public static <V extends View> V view(Activity activity, String idName) {
        V view = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        assertNotNull("no view " + idName + ": " + texts(activity), view);
        return view;
    }

    public static void type(Activity activity, String idName, String text) {
        EditText field = view(activity, idName);
        field.setText(text);
    }

    public static void tapId(Activity activity, String idName) {
        tap(view(activity, idName));
    }

    /** Taps the view with this text (a list row through its list, as a finger does). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View view = MainScreen.find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + ": " + texts(root));
        }
        tap(view);
    }

    public static void tap(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView && !row.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        settle();
    }

    /** Picks the item at a position of the list or grid with this id name (negative: from the end). */
    public static void pick(Activity activity, String idName, int position) {
        AdapterView<?> list = view(activity, idName);
        int at = position < 0 ? list.getAdapter().getCount() + position : position;
        list.performItemClick(null, at, list.getAdapter().getItemId(at));
        settle();
    }

    /** The value control of a settings row, found by the row's header text. */
    public static View rowValue(Activity activity, String header) {
        View title = find(activity, header);
        assertNotNull("no row " + header + ": " + texts(activity), title);
        return ((View) title.getParent()).findViewById(R.id.Value);
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        return MainScreen.dialog();
    }

    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    public static void tapInDialog(String text) {
        Dialog dialog = dialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Types into a dialog's field by its id name, or into its first field when the name is null. */
    public static void typeInDialog(String idName, String text) {
        Dialog dialog = dialog();
        assertNotNull("no dialog", dialog);
        View root = dialog.getWindow().getDecorView();
        EditText field = idName == null ? Phone.firstOf(root, EditText.class)
                : (EditText) root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        assertNotNull("no field " + idName + " in " + texts(root), field);
        field.setText(text);
    }

    /** Opens the main screen's drawer and picks the entry with this label. */
    public static void drawer(Activity activity, String label) {
        DrawerLayout drawer = activity.findViewById(R.id.RootDrawer);
        drawer.openDrawer(GravityCompat.START);
        settle();
        ListView menu = activity.findViewById(R.id.docking_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (texts(menu.getAdapter().getView(i, null, menu)).contains(label)) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /** Picks the options menu item with this title. */
    public static void menu(Activity activity, String title) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
