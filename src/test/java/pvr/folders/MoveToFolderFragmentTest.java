/*
 * Drives the recordings page through PvrScreen to create a folder from the move sheet, move
 * recordings into and out of folders, rename folders, and refuse names that are empty or already
 * used. Each step is checked by the latest toast, by the texts on screen, and in places by the
 * recordings that the session's recording service returns. The screen field is shared with the
 * @After method, which closes it only if a test got as far as opening it. The last test rebuilds
 * the move sheet from its arguments after sending them through a Parcel.
 */
package pvr.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import app.pvr.model.Recording2;

import com.alvavia.android.flowpanama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import recordings.PvrScreen;

import tv.Viewer;

/** Creating folders, moving recordings into and out of them, renaming them. */
@RunWith(RobolectricTestRunner.class)
public class MoveToFolderFragmentTest {

  private PvrScreen screen;

  @After
  public void signOut() {
    // screen stays null when a test fails before PvrScreen.open() returns, and then there is
    // nothing to close.
    if (screen != null) {
      screen.close();
    }
  }

  @Test
  public void createAFolderMoveIntoItAndRenameIt() {
    screen = PvrScreen.open().drawer("Recordings").menu("All");

    // PvrScreen.menu waits until the toolbar offers each title, so these steps can follow one
    // another without settling in between.
    screen.menu("Edit").tap("Morning Report").menu("Move to folder").tap("New folder");
    screen.type("Breakfast").tap("Create folder");
    // Waits for any toast to be shown; the next line checks which one it is.
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals("Folder Breakfast created.", screen.lastToast());
    screen.settle();
    assertTrue(screen.texts().toString(), screen.texts().contains("Breakfast"));
    assertFalse(screen.texts().toString(), screen.texts().contains("Morning Report"));

    screen.menu("Edit").tap("Night Court Files").menu("Move to folder").tap("Breakfast");
    // Waits for this exact text and not just any toast, because the toast from the folder's
    // creation stays the latest until the move reports.
    PvrScreen.until(() -> "1 recording(s) moved to Breakfast.".equals(screen.lastToast()));
    assertEquals("1 recording(s) moved to Breakfast.", screen.lastToast());
    screen.settle();
    assertFalse(screen.texts().toString(), screen.texts().contains("Night Court Files"));

    screen.tap("Breakfast");
    assertTrue(screen.texts().toString(), screen.texts().contains("Morning Report"));
    assertTrue(screen.texts().toString(), screen.texts().contains("Night Court Files"));
    screen.menu("Edit").menu("Rename folder").type("Mornings").tap("Rename");
    PvrScreen.until(() -> "Folder renamed.".equals(screen.lastToast()));
    screen.back().back();
    assertTrue(screen.texts().toString(), screen.texts().contains("Mornings"));
    assertFalse(screen.texts().toString(), screen.texts().contains("Breakfast"));
  }

  @Test
  public void aNameInUseIsRefusedForANewOrARenamedFolder() {
    screen = PvrScreen.open().drawer("Recordings");
    String inUse = "A folder with this name already exists.";

    screen.menu("Edit").tap("Morning Report").menu("Move to folder").tap("New folder");
    screen.type("Kids").tap("Create folder");
    assertTrue(screen.texts().toString(), screen.texts().contains(inUse));
    screen.tap("Cancel").back(); // out of the selection

    screen.tap("Kids").menu("Edit").menu("Rename folder").type("Harbour Lights").tap("Rename");
    assertTrue(screen.texts().toString(), screen.texts().contains(inUse));
    screen.tap("Cancel");
    // Exactly one series-like entry of each name shows that neither refusal changed anything: no
    // second Kids and no rename to Harbour Lights.
    assertEquals(1, count(screen, "Kids"));
    assertEquals(1, count(screen, "Harbour Lights"));
  }

  @Test
  public void anEmptyNameIsRefusedForANewOrARenamedFolder() {
    screen = PvrScreen.open().drawer("Recordings");
    String noName = "Please enter a name for the folder.";

    screen.menu("Edit").tap("Morning Report").menu("Move to folder").tap("New folder");
    screen.tap("Create folder");
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals(noName, screen.lastToast());

    // The empty-name toast from the creation above is still the latest, so its text alone cannot
    // prove a second refusal; the rise in the shown-toast count can.
    int toasts = ShadowToast.shownToastCount();
    screen.tap("Kids").menu("Edit").menu("Rename folder").type("").tap("Rename");
    PvrScreen.until(() -> ShadowToast.shownToastCount() > toasts);
    assertEquals(noName, screen.lastToast());
    assertEquals(1, count(screen, "Kids"));
  }

  @Test
  public void movingOutOfAFolderPutsTheRecordingBackAmongTheOthers() {
    screen = PvrScreen.open().drawer("Recordings");
    // inFolder returns the first recording whose recordingSetId equals the Kids folder's id; its
    // brief title is what the selection tap looks for on the folder's page.
    String title = screen.inFolder("Kids").brief.title;

    screen.tap("Kids").menu("Edit").tap(title).menu("Move to folder").tap("Recordings");
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals("1 recording(s) moved to Recordings.", screen.lastToast());
    screen.settle();
    // The folder is empty now: back to the list, where the recording stands on its own.
    assertTrue(screen.texts().toString(), screen.texts().contains(title));
  }

  @Test
  public void theSheetRestoredFromParcelledArgumentsStillListsTheFolders() {
    // After the app's process was recreated, the move sheet comes back from its parcelled
    // arguments: it crashed instead of listing the folders again.
    screen = PvrScreen.open().drawer("Recordings");
    screen.menu("Edit").tap("Morning Report").menu("Move to folder");
    MoveToFolderFragment shown = Viewer.fragment(screen.main.activity, MoveToFolderFragment.class);
    assertNotNull("no move sheet", shown);

    // The arguments are written to a Parcel and read back with the fragment's class loader, as
    // they would be after the process is recreated; setDataPosition(0) rewinds the parcel so that
    // the read starts at the bundle just written.
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(shown.getArguments());
    parcel.setDataPosition(0);
    Bundle restored = parcel.readBundle(MoveToFolderFragment.class.getClassLoader());
    parcel.recycle();
    // The first sheet is dismissed so that only the rebuilt one can supply the folder names
    // checked below.
    shown.dismiss();
    screen.settle();

    MoveToFolderFragment sheet = new MoveToFolderFragment();
    sheet.setArguments(restored);
    sheet.show(screen.main.activity.getSupportFragmentManager(), MoveToFolderFragment.class.getName());
    screen.settle();
    assertTrue(screen.texts().toString(), screen.texts().contains("Kids"));
    assertTrue(screen.texts().toString(), screen.texts().contains("New folder"));
  }

  /**
   * Counts the entries whose recording type is series-like and whose name matches exactly; a name
   * listed twice would give 2.
   */
  private static int count(PvrScreen screen, String name) {
    int count = 0;
    for (Recording2 r : screen.recordings()) {
      if (r.recording.type.isSeriesLike() && r.recording.name.equals(name)) {
        count++;
      }
    }
    return count;
  }
}
