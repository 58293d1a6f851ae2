package app.vod;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import android.widget.TextView;

import app.MintApplication;
import app.assets.ModuleRegistry;
import app.config.SessionProvider;
import app.fragments.RootPage;
import app.login.AuthProfile;
import app.model.ResultSummary;
import app.network.Session2;
import app.pvr.operation.SessionRecordingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.alvavia.android.flowpanama.ClientActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    private Household(ClientActivityMain activity) {
        this.activity = activity;
    }

    /** Runs the main looper until the condition holds (replies come on the main looper or from AsyncTasks). */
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

    /** Lets the pending work (replies, transactions, posted tasks) run. */
    public static void settle() {
        int[] rounds = {0};
        until(() -> ++rounds[0] > 20);
    }

    /** Logs the user in (modules attached, session service bound) without opening a page host. */
    public static void login(String username, String password) {
        // Robolectric creates and binds the manifest's services only when asked to.
        System.setProperty("robolectric.bindRealServices", "true");
        MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
        ModuleRegistry.getInstance().initializeModules(app);
        SessionManager2 session = SessionManager2.getInstance();
        final ResultSummary[] error = new ResultSummary[1];
        session.loginWithRequest(new Session2.LoginRequest(username, password, false), new Session2.SessionInfoListener() {
            @Override
            public void onInfoEmpty() {
            }

            @Override
            public void onInfoLoaded(Map<String, AuthProfile> profiles) {
            }

            @Override
            public void onInfoError(ResultSummary summary) {
                error[0] = summary;
            }
        });
        until(() -> error[0] != null
                || (session.getSessionUser() != null && SessionProvider.getProfile() instanceof SessionRecordingService));
        assertTrue("login: " + (error[0] == null ? "no session" : error[0].code),
                SessionProvider.getProfile() instanceof SessionRecordingService);
    }

    /** Logs the household's owner in and opens a page host. */
    public static Household open() {
        login("alex.rivera", "Sunset42");
        Household screen = new Household(Robolectric.buildActivity(ClientActivityMain.class).setup().get());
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The texts shown (of the dialog on top, if one is showing), in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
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

    public View find(String text) {
        View view = find(root(), text);
        assertNotNull("nothing shows " + text + ": " + texts(), view);
        return view;
    }

    private static View find(View view, String text) {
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

    /** Taps the first tile (a clickable view tagged with its item) whose tag matches. */
    public Household tapItem(Predicate<Object> tag) {
        View view = findItem(activity.getWindow().getDecorView(), tag);
        assertNotNull("no such tile: " + texts(), view);
        view.performClick();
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
        if (view.hasOnClickListeners() && view.getTag() != null && tag.test(view.getTag())) {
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
        View view = find(text);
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
        settle();
        return this;
    }
}
