/*
 * Deletes and cancels recordings through PvrScreen, checking the toast and the listed texts after
 * each action. The tests cover cancelling a series from one episode, deleting a folder, deleting a
 * multi-selection that is reported in one toast, and a delete the server refuses because the stub
 * already removed that recording. Each test opens its own screen, and @After closes it when one
 * was opened.
 */
package app.recording2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.pvr.model.Recording2;
import app.pvr.model.RecordingStatus;

import com.alvavia.android.flowpanama.R;

import java.math.BigInteger;
import java.util.ArrayList;

import mintstub.ContentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recordings.PvrScreen;

/** Deleting recordings and cancelling what is still to be recorded. */
@RunWith(RobolectricTestRunner.class)
public class DeleteActionTest {

  private PvrScreen screen;

  @After
  public void signOut() {
    // The null check covers a test that fails before it assigns screen.
    if (screen != null) {
      screen.close();
    }
  }

  @Test
  public void cancelTheSeriesFromAnEpisodeKeepsWhatIsRecorded() {
    screen = PvrScreen.open().drawer("Recordings").menu("Scheduled");
    // The recorded count is kept so the check after cancelling can require that it has not
    // dropped.
    int recorded = screen.count("Harbour Lights", RecordingStatus.STATUS_RECORDED);
    assertTrue(screen.count("Harbour Lights", RecordingStatus.STATUS_SCHEDULED) > 0);
    screen.tap("Harbour Lights"); // the series page, its episodes still to come
    screen.tap("Harbour Lights"); // an episode's page
    screen.tap("Cancel recording");
    screen.tap("Cancel the series recording").tap(R.id.ConfirmButton);
    // The toast arrives asynchronously, so the test polls for it before asserting its text.
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals("Series recording of Harbour Lights cancelled.", screen.lastToast());

    // Nothing of the series is still to come; the recorded episodes stay.
    screen.settle();
    // Zero scheduled and at least as many recorded as before: cancelling removes only what is
    // still to come.
    assertEquals(0, screen.count("Harbour Lights", RecordingStatus.STATUS_SCHEDULED));
    assertTrue(screen.count("Harbour Lights", RecordingStatus.STATUS_RECORDED) >= recorded);
    screen.drawer("Recordings").menu("Recorded").tap("Harbour Lights");
    assertTrue(screen.texts().toString(), screen.texts().contains("Harbour Lights"));
  }

  @Test
  public void deletingAFolderDeletesItsRecordings() {
    screen = PvrScreen.open().drawer("Recordings");
    // tapIn taps the secondary action inside the Kids row, which brings up the folder delete
    // prompt.
    screen.tapIn("Kids", R.id.SecondaryAction);
    assertTrue(screen.texts().toString(), screen.texts().contains("Delete the folder and its recordings"));
    screen.tap("Confirm");
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals("Folder Kids deleted.", screen.lastToast());
    screen.settle();
    assertFalse(screen.texts().toString(), screen.texts().contains("Kids"));
    // The All tab is checked too, so the folder must be gone from that view as well.
    screen.menu("All");
    assertFalse(screen.texts().toString(), screen.texts().contains("Kids"));
  }

  @Test
  public void deletingASelectionReportsOnceForAll() {
    screen = PvrScreen.open().drawer("Recordings").menu("All");
    // Edit mode lets two rows be selected before Delete is chosen from the menu; the dialog's
    // Delete button confirms it.
    screen.menu("Edit").tap("Morning Report").tap("Night Court Files").menu("Delete");
    screen.tap("Delete");
    PvrScreen.until(() -> screen.lastToast() != null);
    // One toast counts both deletions instead of reporting each recording.
    assertEquals("2 recordings deleted.", screen.lastToast());
    screen.settle();
    assertFalse(screen.texts().toString(), screen.texts().contains("Morning Report"));
    assertFalse(screen.texts().toString(), screen.texts().contains("Night Court Files"));
  }

  @Test
  public void aRecordingWhoseDeleteIsRefusedStaysListedInItsFolder() {
    screen = PvrScreen.open().drawer("Recordings").tap("Kids");
    // Already deleted on another device, so the server refuses this delete; the folder then
    // showed the recording as being cancelled instead of as it was.
    Recording2 inKids = screen.inFolder("Kids");
    String title = inKids.brief.title;
    // Removing the recording in the stub first makes the app's own delete below the one that is
    // refused.
    ContentService.get().recordings.deleteRecording(BigInteger.valueOf(inKids.recording.id), new ArrayList<>());
    screen.tapIn(title, R.id.SecondaryAction).tap("Confirm");
    PvrScreen.until(() -> screen.lastToast() != null);
    screen.settle();
    // The title is still listed and no cancelling message shows, so the row keeps its earlier
    // state after the refusal.
    assertTrue(screen.texts().toString(), screen.texts().contains(title));
    String cancelling = screen.main.activity.getString(R.string.pvr_message_canceling_recording);
    assertFalse(screen.texts().toString(), screen.texts().contains(cancelling));
  }
}
