/*
 * Opens a programme's details fragment from the TV guide and checks its text and its
 * related-programmes section. The test waits for the guide to show the programme, taps it, then
 * polls the visible texts until the description appears. The related programmes are read from the
 * details adapter: the section's row is built with getView under a throwaway FrameLayout parent so
 * that the inner list's adapter can be reached. The @After method signs out after the test.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.MintApplication;
import app.contentdetails.ContentDetailsAdapter;
import app.contentdetails.RelatedProgramsItem;
import app.details.ContentDetailsFragment;
import app.epg.ProgramItem;

import com.alvavia.android.flowpanama.R;

import epg.grid.EpgGridFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.Viewer;

/** A programme's details from the guide, with the programmes related to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class ProgramDetailsPresenterTest {

    @After
    public void signOut() {
        Viewer.signOut();
    }

    @Test
    public void aGuideProgrammeShowsItsDetailsAndRelatedProgrammes() throws Exception {
        // The returned activity hosts both the guide fragment and the details fragment.
        FragmentActivity main = Viewer.startAndSignIn();
        Viewer.drawer(main, "TV");
        EpgGridFragment guide = Viewer.fragment(main, EpgGridFragment.class);
        // The guide fills asynchronously, so the test polls until the programme's text is present.
        Viewer.until(() -> Viewer.text(guide.getView(), "Morning Report") != null);

        // What is on now on News 24.
        Viewer.tap(Viewer.text(guide.getView(), "Morning Report"));
        ContentDetailsFragment details = Viewer.fragment(main, ContentDetailsFragment.class);
        assertNotNull(details);
        String description = "The headlines of the day, with weather and traffic every half hour.";
        // The description arrives after the fragment is shown, so the screen texts are polled
        // before they are asserted.
        Viewer.until(() -> Viewer.screen(main).contains(description));
        List<String> screen = Viewer.screen(main);
        assertTrue(screen.toString(), screen.contains(description));
        assertTrue(screen.contains("News 24"));
        assertTrue(screen.contains(main.getString(R.string.content_details_label_watch_now)));

        // Related programmes arrive after the details, and related() returns null until their
        // section is in the adapter, so the test polls it.
        ContentDetailsAdapter sections = details.viewInterface.getAdapter2();
        Viewer.until(() -> related(sections, main) != null);
        List<ProgramItem> related = new ArrayList<>();
        Adapter items = related(sections, main);
        for (int i = 0; i < items.getCount(); i++) {
            related.add((ProgramItem) items.getItem(i));
        }
        assertFalse(related.isEmpty());
        for (ProgramItem item : related) {
            // Every related item must be on channel id 101, and none may be the programme that was
            // opened.
            assertEquals(101L, item.channelId);
            assertFalse("Morning Report".equals(item.title));
        }
    }

    /** The list of the "You may also like" section, once it is there. */
    private static Adapter related(ContentDetailsAdapter sections, FragmentActivity activity) {
        // Returns as soon as it finds a RelatedProgramsItem, so only the first such section is
        // used.
        for (int i = 0; i < sections.getCount(); i++) {
            if (sections.getItem(i) instanceof RelatedProgramsItem) {
                // A null convertView makes the adapter build a new row under the FrameLayout
                // parent; the row's List child holds the items.
                View row = sections.getView(i, null, new FrameLayout(activity));
                return ((AdapterView<?>) row.findViewById(R.id.List)).getAdapter();
            }
        }
        // null means the section has not been added yet, which the polling caller treats as not
        // ready.
        return null;
    }
}
