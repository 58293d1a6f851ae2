package recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.MintApplication;
import app.config.InitStatus;
import app.config.SessionProvider;
import app.assets.ModuleRegistry;
import app.main.MainActivity;
import app.login.AuthProfile;
import app.model.ResultSummary;
import app.network.Session2;
import app.pvr.operation.SessionRecordingService;
import services.SessionManager2;

import com.alvavia.android.flowpanama.ClientActivityMain;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support for the recordings pages: logs in through SessionManager2 (with the session service
 * bound the way the phone binds it), then hosts the pages in an activity built on the app's own
 * NavigationActivity, and reads and taps the screen by its texts.
 */
public final class PvrScreen {

  public final MainActivity activity;

  private PvrScreen(MainActivity activity) {
    this.activity = activity;
  }

  /** Logs in as the household's owner and opens the page host. */
  public static PvrScreen open() throws InterruptedException {
    // Robolectric creates and binds the manifest's services only when asked to.
    System.setProperty("robolectric.bindRealServices", "true");
    MintApplication app = (MintApplication) RuntimeEnvironment.getApplication();
    // The start: the middleware and the front-end configuration, as the splash loads them.
    List<InitStatus> statuses = new ArrayList<>();
    app.loadAggregatedConfig(statuses::add);
    until(() -> !statuses.isEmpty());
    assertEquals(List.of(InitStatus.SUCCESSFUL), statuses);
    // The modules, attached as the login screen attaches them.
    ModuleRegistry.getInstance().initializeModules(app);
    SessionManager2 session = SessionManager2.getInstance();
    String[] result = new String[1];
    session.loginWithRequest(new Session2.LoginRequest("alex.rivera", "Sunset42", false),
        new Session2.SessionInfoListener() {
          @Override
          public void onInfoEmpty() {
            result[0] = "logged in";
          }

          @Override
          public void onInfoLoaded(Map<String, AuthProfile> profiles) {
          }

          @Override
          public void onInfoError(ResultSummary summary) {
            result[0] = String.valueOf(summary.code);
          }
        });
    until(() -> result[0] != null);
    assertEquals("logged in", result[0]);
    assertTrue(SessionProvider.getProfile() instanceof SessionRecordingService);
    PvrScreen screen = new PvrScreen(Robolectric.buildActivity(ClientActivityMain.class).setup().get());
    screen.settle();
    // The tutorial of a first login.
    for (int i = 0; i < 10 && (screen.texts().contains("Continue") || screen.texts().contains("Got it")); i++) {
      screen.tap(screen.texts().contains("Continue") ? "Continue" : "Got it");
    }
    return screen;
  }

  /** Runs the main looper until the condition holds (the stand-in answers on the main looper). */
  public static void until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
  }

  /** Lets the pending work (replies, transactions, posted tasks, drawer moves) run. */
  public void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
      // Drawn as the display draws it: a drawer moves on only when drawn.
      View decor = activity.getWindow().getDecorView();
      if (decor.getWidth() > 0 && decor.getHeight() > 0) {
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
      }
    }
  }

  /** Opens the drawer and picks the entry. */
  public PvrScreen drawer(String entry) throws InterruptedException {
    DrawerLayout drawer = firstOf(activity.getWindow().getDecorView(), DrawerLayout.class);
    assertNotNull("no drawer", drawer);
    drawer.openDrawer(GravityCompat.START);
    settle();
    return tap(entry);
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
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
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
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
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

  /** Taps the view showing the text (or the clickable view or list row holding it). */
  public PvrScreen tap(String text) throws InterruptedException {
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

  /** Types into the (first) text field on top. */
  public PvrScreen type(String text) throws InterruptedException {
    EditText field = firstOf(root(), EditText.class);
    assertNotNull("no text field: " + texts(), field);
    field.setText(text);
    settle();
    return this;
  }

  private static <T> T firstOf(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = firstOf(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The options menu as the pages build it now (the host has no action bar to keep one). */
  public Menu optionsMenu() {
    Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
    activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    return menu;
  }

  /** Picks an item of the options menu (or of one of its sub-menus) by its id. */
  public PvrScreen menu(int id) throws InterruptedException {
    MenuItem item = optionsMenu().findItem(id);
    assertNotNull("no menu item " + activity.getResources().getResourceEntryName(id), item);
    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    settle();
    return this;
  }

  /** Whether the options menu offers the item now. */
  public boolean offers(int id) {
    return optionsMenu().findItem(id) != null;
  }

  public String lastToast() {
    return ShadowToast.getTextOfLatestToast();
  }
}
