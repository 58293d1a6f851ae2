package recordings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.alvavia.android.flowpanama.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.Viewer;

/** The recordings home (quota, series groups, folders, recordings) and a series page. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsFragmentTest {

  private PvrScreen screen;

  @After
  public void signOut() {
    if (screen != null) {
      screen.close();
    }
  }

  @Test
  public void recordingsHomeShowsQuotaSeriesFoldersAndRecordingsAndOpensASeries() {
    screen = PvrScreen.open().drawer("Recordings");

    // The quota of the household's PVR feature (100 hours), partly used by what is recorded.
    assertTrue(screen.text(R.id.QuotaTotal), screen.text(R.id.QuotaTotal).contains("100h"));
    assertTrue(screen.text(R.id.QuotaUsedRemaining), screen.text(R.id.QuotaUsedRemaining).matches("(?s)9\\d%.*"));
    List<String> texts = screen.texts();
    assertTrue(texts.toString(), texts.contains("Harbour Lights")); // a series rule
    assertTrue(texts.toString(), texts.contains("Kids")); // a folder
    assertTrue(texts.toString(), texts.contains("Morning Report")); // a recording on its own

    // A finished recording's page offers to play it.
    screen.tap("Morning Report");
    assertTrue(screen.texts().toString(), screen.texts().contains(screen.main.activity.getString(R.string.content_details_label_play_recording)));
    screen.back();

    screen.tap("Harbour Lights");
    texts = screen.texts();
    assertTrue(texts.toString(), texts.contains("Harbour Lights"));
    assertFalse(texts.toString(), texts.contains("Kids"));
    assertFalse(texts.toString(), texts.contains("Morning Report"));
    // A later episode's page: the guide gives only the first episode its title (Low Tide).
    assertTrue(screen.tap("S1 E3").texts().contains("Season 1, Episode 3"));
  }

  @Test
  public void filtersShowWhatIsRecordedOrWhatIsStillToCome() {
    screen = PvrScreen.open().drawer("Recordings");
    // By default the recorded ones: a recording still to come is not listed.
    assertTrue(screen.texts().contains("Morning Report"));
    assertFalse(screen.texts().contains("Night Court Files"));

    screen.menu("Scheduled");
    assertTrue(screen.texts().toString(), screen.texts().contains("Night Court Files"));
    assertFalse(screen.texts().contains("Morning Report"));
  }

  @Test
  public void aSeriesPageRestoredFromParcelledArgumentsStillListsItsEpisodes() {
    // After the app's process was recreated, a series page comes back from its parcelled
    // arguments: it crashed instead of listing the episodes again.
    screen = PvrScreen.open().drawer("Recordings").tap("Harbour Lights");
    SeriesRecordingsFragment shown = Viewer.fragment(screen.main.activity, SeriesRecordingsFragment.class);
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(shown.getArguments());
    parcel.setDataPosition(0);
    SeriesRecordingsFragment page = new SeriesRecordingsFragment();
    page.setArguments(parcel.readBundle(SeriesRecordingsFragment.class.getClassLoader()));
    parcel.recycle();
    screen.back();

    screen.main.activity.backStack.showOverByTag(page);
    screen.settle();
    assertTrue(screen.texts().toString(), screen.texts().contains("S1 E3"));
  }
}
