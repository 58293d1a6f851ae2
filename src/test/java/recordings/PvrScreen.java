package recordings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.assets.EpgManager;
import app.config.SessionProvider;
import app.details.ContentDetailsActivity;
import app.epg.ProgramItem;
import app.main.MainScreen;
import app.model.ResultSummary;
import app.network.Playlist;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingListener;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;

import java.util.List;

import org.robolectric.shadows.ShadowToast;

import phone.Phone;

/**
 * Test support for the recordings jobs, on the app's main screen ({@link MainScreen}): its pages'
 * menus, the controls of list rows and dialogs, a programme's page opened as the guide opens it,
 * and the recordings as the app holds them.
 */
public final class PvrScreen {

  public final MainScreen main;

  private PvrScreen(MainScreen main) {
    this.main = main;
  }

  /** Signs the household's owner in and opens the main screen. */
  public static PvrScreen open() {
    return new PvrScreen(MainScreen.open());
  }

  /** Closes the main screen and signs out. */
  public void close() {
    main.close();
  }

  public static void until(java.util.function.BooleanSupplier condition) {
    MainScreen.until(condition);
  }

  public void settle() {
    main.settle();
  }

  public PvrScreen drawer(String entry) {
    main.drawer(entry);
    return this;
  }

  public PvrScreen tap(String text) {
    main.tap(text);
    return this;
  }

  public PvrScreen back() {
    main.back();
    return this;
  }

  public List<String> texts() {
    return main.texts();
  }

  /** Picks the toolbar's menu item with this title, once the page offers it (when its content has loaded). */
  public PvrScreen menu(String title) {
    until(() -> main.menuTitles().contains(title));
    main.menu(title);
    return this;
  }

  private View root() {
    return MainScreen.dialog() != null ? MainScreen.dialog().getWindow().getDecorView() : main.activity.getWindow().getDecorView();
  }

  private View byId(View root, int id) {
    View view = findId(root, id);
    assertNotNull("nothing shows " + main.activity.getResources().getResourceEntryName(id) + ": " + texts(), view);
    return view;
  }

  private static View findId(View view, int id) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view.getId() == id) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findId(group.getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the (first shown) view with this id. */
  public PvrScreen tap(int id) {
    main.tap(byId(root(), id));
    return this;
  }

  /** Taps the view with this id in the list row that shows the text (the row's own action). */
  public PvrScreen tapIn(String rowText, int id) {
    View row = main.find(rowText);
    while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
      row = (View) row.getParent();
    }
    main.tap(byId(row, id));
    return this;
  }

  /** The text of the (first shown) view with this id. */
  public String text(int id) {
    return ((TextView) byId(root(), id)).getText().toString();
  }

  /** Types into the text field with this id. */
  public PvrScreen type(int id, String text) {
    ((EditText) byId(root(), id)).setText(text);
    settle();
    return this;
  }

  /** Types into the (first) text field on top. */
  public PvrScreen type(String text) {
    EditText field = Phone.firstOf(root(), EditText.class);
    assertNotNull("no text field: " + texts(), field);
    field.setText(text);
    settle();
    return this;
  }

  public String lastToast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /**
   * Opens the page of the next airing of a programme on a channel, as a tap on its tile in the
   * guide does (the guide's programmes come from EpgManager).
   */
  public PvrScreen openNextAiring(long channelId, String title) {
    ProgramItem[][] found = new ProgramItem[1][];
    long now = System.currentTimeMillis();
    EpgManager.getInstance().loadChannelProgramBriefs(now, now + 8 * 3600_000L, channelId, new Playlist.PlaylistTracksListener() {
      @Override
      public void onProgramsLoaded(long id, ProgramItem[] tracks) {
        found[0] = tracks;
      }

      @Override
      public void onProgramsError(ResultSummary summary) {
        found[0] = new ProgramItem[0];
      }
    });
    until(() -> found[0] != null);
    for (ProgramItem program : found[0]) {
      if (program.title.equals(title) && program.startTime > now) {
        main.activity.backStack.showOverByTag(new ContentDetailsActivity.ActivityBuilder().setContent(program).build());
        settle();
        return this;
      }
    }
    throw new AssertionError("no airing of " + title + " on channel " + channelId);
  }

  /** The recordings as the app holds them now (through the session's recording service). */
  public Recording2[] recordings() {
    Object[] got = new Object[1];
    SessionProvider.getProfile().loadRecordings(new RecordingListener.DetailsCallback() {
      @Override
      public void onItemList(Recording2[] items) {
        got[0] = items;
      }

      @Override
      public void onDetailsError(ResultSummary summary) {
        got[0] = summary;
      }
    });
    until(() -> got[0] != null);
    assertTrue(String.valueOf(got[0]), got[0] instanceof Recording2[]);
    return (Recording2[]) got[0];
  }

  /** The (first) recording in the folder. */
  public Recording2 inFolder(String folder) {
    Recording2[] all = recordings();
    for (Recording2 f : all) {
      if (f.recording.type == RecordingType.FOLDER && f.recording.name.equals(folder)) {
        for (Recording2 r : all) {
          if (r.recording.recordingSetId == f.recording.id) {
            return r;
          }
        }
      }
    }
    throw new AssertionError("nothing in " + folder);
  }

  /** How many recordings of this title have this status. */
  public int count(String title, RecordingStatus status) {
    int count = 0;
    for (Recording2 recording : recordings()) {
      if (recording.brief.title.equals(title) && recording.recording.status == status) {
        count++;
      }
    }
    return count;
  }
}
