/*
 * Schedules recordings from a programme's page through the PvrScreen helper, covering a single
 * airing, a whole series and a keyword. Each test opens the next airing of the title on the Kids
 * Zone channel id, chooses an option and taps the create button, then checks the toast and the
 * Scheduled list. screen is kept in a field so that @After can close it; it stays null if open()
 * throws.
 */
package app.recording.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvavia.android.flowpanama.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recordings.PvrScreen;

/** Scheduling a recording from a programme's page (once, the series, by keyword). */
@RunWith(RobolectricTestRunner.class)
public class CreateRecordingFragmentTest {

  private PvrScreen screen;

  @After
  public void signOut() {
    // The null check covers a test that fails before it assigns screen.
    if (screen != null) {
      screen.close();
    }
  }

  private static final long KIDS_ZONE = 102;

  @Test
  public void recordAProgrammeOnceFromItsPage() {
    screen = PvrScreen.open().openNextAiring(KIDS_ZONE, "Star Rangers");
    screen.tap("Record");
    assertTrue(screen.texts().toString(), screen.texts().contains("This programme"));
    screen.tap(R.id.CreateButton);
    // Scheduling is asynchronous, so the test polls for the toast before asserting its text.
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals("Recording scheduled.", screen.lastToast());
    screen.settle();
    // Once the page has settled, its record action reads Cancel recording.
    assertTrue(screen.texts().toString(), screen.texts().contains("Cancel recording"));

    screen.drawer("Recordings").menu("Scheduled");
    assertTrue(screen.texts().toString(), screen.texts().contains("Star Rangers"));
  }

  @Test
  public void recordAllEpisodesOfTheSeries() {
    screen = PvrScreen.open().openNextAiring(KIDS_ZONE, "Star Rangers");
    screen.tap("Record").tap("All episodes of this series").tap(R.id.CreateButton);
    PvrScreen.until(() -> screen.lastToast() != null);
    assertEquals("Recording scheduled.", screen.lastToast());

    // A series rule: a group of the airings still to come.
    screen.drawer("Recordings").menu("Scheduled");
    assertTrue(screen.texts().toString(), screen.texts().contains("Star Rangers"));
    // The text after the title in the list is the group's count, for example "5 episodes": it must
    // end in " episodes" and its leading number must be above 1.
    int i = screen.texts().indexOf("Star Rangers");
    String count = screen.texts().get(i + 1);
    assertTrue(count, count.endsWith(" episodes") && Integer.parseInt(count.split(" ")[0]) > 1);
  }

  @Test
  public void aKeywordShorterThanThreeLettersIsRefused() {
    screen = PvrScreen.open().openNextAiring(KIDS_ZONE, "Star Rangers");
    // "s t" is three characters long counting the space but has only two letters, and it is still
    // refused.
    screen.tap("Record").tap("All programmes matching a keyword").type(R.id.KeywordAllEpisodeEdit, "s t");
    screen.tap(R.id.CreateButton);
    assertEquals("The keyword needs at least 3 characters.", screen.text(R.id.KeywordAllEpisodeError));
    // No toast and no Cancel recording show that nothing was scheduled.
    assertNull(screen.lastToast());
    assertFalse(screen.texts().contains("Cancel recording"));
  }
}
