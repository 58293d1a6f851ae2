package tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.AccountApp;
import app.MintApplication;
import app.assets.ModuleRegistry;
import app.config.InitStatus;
import app.home.HomeFragment;
import app.main.MainScreen;
import app.network.Session2;
import app.vod.Household;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.android.flowpanama.ClientActivityMain;
import com.google.gson.JsonElement;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mintstub.Service;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import phone.Phone;

import preferences.PreferenceKey;
import services.SessionManager2;

import vod.VodAsset;

/**
 * For the TV tests: signs a member of the stand-in's household in the way the start does (the
 * middleware initialised, the modules attached, the session service bound), opens the main screen,
 * and acts on it like a finger, with the phone's clock moving on as the work runs.
 */
public final class Viewer {

    private static long last = System.currentTimeMillis();

    private Viewer() {
    }

    /** Runs what is due, as much as a phone runs in a moment; the number of tasks run. */
    public static int idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long now = System.currentTimeMillis();
        if (now > last) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(now - last, 100)));
        }
        last = now;
        int n = 0;
        for (; n < 1000 && !looper.isIdle(); n++) {
            looper.runOneTask();
        }
        return n;
    }

    /** Runs the app until nothing has been due for a moment (work on other threads gets that moment). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 10; i++) {
            quiet = idle() == 0 ? quiet + 1 : 0;
            sleep(2);
        }
    }

    /** Runs the app until the condition holds (or a few seconds have gone by). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            sleep(3);
        }
        idle();
    }

    /** Lets this much time pass on the phone's clock, running what falls due. */
    public static void pass(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 250) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
        last = System.currentTimeMillis();
        settle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The service's emergency alert, pushed five seconds after the main screen opens, is left out
     * of the data: the phone's clock here moves with the test's run, and a slow run met the alert
     * in the middle of another job.
     */
    public static void withoutTheAlert() {
        for (JsonElement alert : Service.seed().getAsJsonObject("alerts").getAsJsonArray("emergency")) {
            alert.getAsJsonObject().remove("dueSeconds");
        }
    }

    /** The household's main member. */
    public static void signIn() {
        signIn("alex.rivera", "Sunset42");
    }

    public static void signIn(String username, String password) {
        withoutTheAlert();
        // Binding the session service creates it and hands over its onBind, as a phone does.
        System.setProperty("robolectric.bindRealServices", "true");
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        List<InitStatus> status = new ArrayList<>();
        app.loadAggregatedConfig(status::add);
        until(() -> !status.isEmpty());
        ModuleRegistry.getInstance().initializeModules(app);
        // The modules' first fetches (the subscriptions) end before the login, as on the login screen.
        Household.drainTasks();
        SessionManager2 session = SessionManager2.getInstance();
        // Done is told once the session service of this login is bound.
        AccountApp.LoginAnswer answer = new AccountApp.LoginAnswer();
        session.loginWithRequest(new Session2.LoginRequest(username, password, false), answer);
        until(() -> answer.done || answer.error != null);
        if (!answer.done || session.getSessionState() != Session2.SessionState.LOGGED_IN) {
            throw new AssertionError("login failed: " + (answer.error == null ? "timeout" : answer.error.code));
        }
    }

    /**
     * From the launcher on the phone stand-in: the household's owner, a returning member of this
     * phone (the first-login tutorial seen before), signs in on the login form and reaches the main
     * screen.
     */
    public static FragmentActivity startAndSignIn() throws Exception {
        signOut();
        withoutTheAlert();
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        PreferenceKey.FIRST_LOGIN.save(app, PreferenceKey.FIRST_LOGIN.name() + "1001", false);
        Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream())).start();
        phone.perform("grant").perform("wait:LoginButton")
                .perform("type:UserName=alex.rivera@example.com")
                .perform("type:Password=Sunset42")
                .perform("tap:LoginButton")
                .perform("wait:Home");
        last = System.currentTimeMillis();
        return (FragmentActivity) phone.activity();
    }

    /** The session is the app's static state and outlives a test: signs it out for the next one. */
    public static void signOut() {
        Session2.SessionState state = SessionManager2.getInstance().getSessionState();
        if (state == Session2.SessionState.LOGGED_IN || state == Session2.SessionState.PRE_LOGGED_IN) {
            SessionManager2.getInstance().clearSession();
        }
    }

    /** The main screen of a returning member (the first-login tutorial seen before). */
    public static FragmentActivity main() {
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        String userId = Long.toString(SessionManager2.getInstance().getSessionUser().userId);
        PreferenceKey.FIRST_LOGIN.save(app, PreferenceKey.FIRST_LOGIN.name() + userId, false);
        FragmentActivity main = Robolectric.buildActivity(ClientActivityMain.class).setup().get();
        settle();
        return main;
    }

    /** Scrolls the home page to its recommended row and taps the tile of this title. */
    public static void openRecommended(FragmentActivity main, long assetId) {
        HomeFragment home = fragment(main, HomeFragment.class);
        View shelves = find(main, "CategoryList");
        until(() -> home.getView() != null);
        for (int i = 0; i < 5 && !onScreen(recommended(home)); i++) {
            drag(shelves, 0, -200);
        }
        HorizontalListView row = recommended(home);
        if (row == null) {
            throw new AssertionError("no recommended row on " + screen(main));
        }
        int first = row.getListState().firstItemIndex;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((VodAsset) row.getAdapter().getItem(first + i)).assetId == assetId) {
                tap(row.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("title " + assetId + " not shown in the recommended row");
    }

    private static HorizontalListView recommended(HomeFragment home) {
        for (HorizontalListView row : all(home.getView(), HorizontalListView.class)) {
            if (row.getAdapter().getCount() > 0 && row.getAdapter().getItem(0) instanceof VodAsset) {
                return row;
            }
        }
        return null;
    }

    private static boolean onScreen(HorizontalListView row) {
        return row != null && row.getChildCount() > 0 && row.getChildAt(0).getGlobalVisibleRect(new Rect());
    }

    /** Opens the drawer entry that shows this text. */
    public static void drawer(Activity activity, String text) {
        AdapterView<?> menu = (AdapterView<?>) find(activity, "docking_menu_list");
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = menu.getFirstVisiblePosition() + i;
                menu.performItemClick(row, position, menu.getAdapter().getItemId(position));
                settle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + text + " in " + texts(menu));
    }

    /** A finger's tap on the middle of the view, delivered to its window. */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("nothing to tap");
        }
        // The middle of the part of the view that is on the screen.
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("not on the screen: " + view);
        }
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps the shown text in this window. */
    public static void tap(View root, String text) {
        TextView view = text(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        tap(view);
    }

    /** A finger's slow drag across the view by (dx, dy). */
    public static void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = 20;
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 50 + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** The first shown view with exactly this text, or null. */
    public static TextView text(View root, String text) {
        return (TextView) MainScreen.find(root, text);
    }

    /** The texts shown under the view, in layout order. */
    public static List<String> texts(View root) {
        return MainScreen.texts(root);
    }

    public static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static View find(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Views of a class under the view, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        gather(root, type, out);
        return out;
    }

    private static <T extends View> void gather(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                gather(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The shown fragment of this class, searched through nested fragments too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T nested = fragment(f.getChildFragmentManager(), type);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }
}
