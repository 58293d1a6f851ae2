package epg.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.MintApplication;
import app.details.ContentDetailsActivity;
import app.epg.EpgWindow;
import app.epg3.ChannelFilter;
import app.epg3.DatePickerDialog;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.widget.wheelscroller.WheelView;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import mintstub.ContentService;
import mintstub.Entity;
import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import tv.Viewer;

/** The guide grid, its channel filter, favourite toggle, date jump and pushed refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class EpgGridFragmentTest {

    @After
    public void signOut() {
        Viewer.signOut();
    }

    private static final long HALF_HOUR = 30 * 60 * 1000L;

    private FragmentActivity main;
    private EpgGridFragment guide;

    private void openGuide() {
        Viewer.signIn();
        openGuide(Viewer.main());
    }

    private void openGuide(FragmentActivity main) {
        this.main = main;
        Viewer.drawer(main, "TV");
        guide = Viewer.fragment(main, EpgGridFragment.class);
        Viewer.until(() -> guide.viewInterface.getAdapter() != null && guide.viewInterface.getAdapter().channelRows != null
                && guide.viewInterface.getAdapter().channelRows.length > 0);
    }

    private List<Long> shownChannels() {
        List<Long> ids = new ArrayList<>();
        for (ChannelRow row : guide.viewInterface.getAdapter().channelRows) {
            ids.add(row.getChannel().id);
        }
        return ids;
    }

    private ChannelRow row(long channelId) {
        for (ChannelRow row : guide.viewInterface.getAdapter().channelRows) {
            if (row.getChannel().id == channelId) {
                return row;
            }
        }
        return null;
    }

    /** Each row of programmes holds every programme that the service airs on its channel in the loaded window, in start order. */
    private void assertRowsHoldTheWindow() {
        for (ChannelRow row : guide.viewInterface.getAdapter().channelRows) {
            if (row instanceof PlaceholderChannelRow) {
                continue;
            }
            List<Long> airings = new ArrayList<>();
            for (Entity brief : ContentService.get().briefs(guide.windowStart / 1000L, guide.windowEnd / 1000L,
                    Set.of(BigInteger.valueOf(row.getChannel().id)))) {
                airings.add(brief.big("scheduleId").longValue());
            }
            List<Long> shown = new ArrayList<>();
            for (int i = 0; i < row.programCount(); i++) {
                shown.add(row.programAt(i).scheduleId);
            }
            assertEquals("channel " + row.getChannel().id, airings, shown);
        }
    }

    /** The heart of a channel's row (the view tagged with its id). */
    private View heart(long channelId) {
        for (View view : allViews(guide.getView())) {
            if (Long.valueOf(channelId).equals(view.getTag())) {
                return view;
            }
        }
        throw new AssertionError("no heart for " + channelId);
    }

    private static List<View> allViews(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(allViews(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens the date picker, lets the finger turn one wheel a row (down: later item), and confirms. */
    private void pick(int wheelId, boolean later) {
        shadowOf(main).clickMenuItem(R.id.menu_epg_date_picker);
        Viewer.settle();
        DatePickerDialog picker = Viewer.fragment(main, DatePickerDialog.class);
        assertNotNull(picker);
        WheelView wheel = (WheelView) picker.getView().findViewById(wheelId);
        Viewer.tap(wheel.getChildAt(later ? 2 : 0));
        Viewer.tap(picker.getView().findViewById(R.id.twobtn_row_positive_btn));
    }

    @Test
    public void guideShowsChannelsWithProgrammesTogglesAFavouriteAndFiltersToFavourites() throws Exception {
        openGuide(Viewer.startAndSignIn());
        // Every channel of the line-up, in number order, each with its programmes of the window.
        assertEquals(List.of(101L, 102L, 103L, 104L, 106L, 105L), shownChannels().subList(0, 6));
        assertRowsHoldTheWindow();
        // Late Night is locked for the user: its programmes show blocked.
        assertTrue(row(106).programAt(0).restricted);
        assertTrue(Viewer.screen(main).contains("Morning Report"));

        // Kids Zone becomes a favourite once the service has answered.
        Viewer.tap(heart(102));
        Viewer.until(() -> row(102).favoriteState != FavoriteState.PENDING);
        assertEquals(FavoriteState.FAVORITE, row(102).favoriteState);

        shadowOf(main).clickMenuItem(R.id.menu_epg_filter_my_favorites);
        Viewer.settle();
        assertEquals(List.of(101L, 102L, 103L), shownChannels());

        // A programme of the grid opens its details.
        Viewer.tap(Viewer.text(guide.viewInterface.getGrid(), "Morning Report"));
        assertNotNull(Viewer.fragment(main, ContentDetailsActivity.class));
    }

    @Test
    public void takingTheLastFavouritesAwayUnderTheFavouritesFilterShowsTheEmptyPage() {
        openGuide();
        shadowOf(main).clickMenuItem(R.id.menu_epg_filter_my_favorites);
        Viewer.settle();
        for (long channel : new long[] {101, 103}) {
            Viewer.tap(heart(channel));
            Viewer.until(() -> row(channel) == null);
        }
        assertTrue(Viewer.screen(main).contains(main.getString(R.string.epg_message_no_favorite_channels)));

        Viewer.tap(main.getWindow().getDecorView(), main.getString(R.string.epg_button_filter_subscribed));
        assertEquals(ChannelFilter.MY_CHANNELS, guide.filter);
        assertTrue(shownChannels().contains(101L));

        // One favourite again: the rows that go are laid out while they shrink away, past the end
        // of the rows that stay.
        Viewer.settle();
        Viewer.tap(heart(103));
        Viewer.until(() -> row(103).favoriteState == FavoriteState.FAVORITE);
        shadowOf(main).clickMenuItem(R.id.menu_epg_filter_my_favorites);
        Viewer.settle();
        assertEquals(List.of(103L), shownChannels());
    }

    @Test
    public void aFavouriteChangeTheServiceRefusesLeavesTheHeartAsItWas() {
        openGuide();
        // The session runs out while the guide is open: the service refuses the change, yet the
        // heart of Kids Zone showed it as a favourite.
        Service.account().data.with("sessionMinutes", BigInteger.ONE);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        Viewer.tap(heart(102));
        Viewer.until(() -> row(102).favoriteState != FavoriteState.PENDING);
        assertEquals(FavoriteState.NON_FAVORITE, row(102).favoriteState);
    }

    @Test
    public void aTimeInsideTheLoadedWindowScrollsTheGridThere() {
        openGuide();
        long start = guide.windowStart;
        Calendar target = Calendar.getInstance();
        target.set(Calendar.MINUTE, 30);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);

        // The minute wheel turned to ":30" (or left there) on today, this hour.
        pick(R.id.date_picker_wheel_mins, true);
        Viewer.pass(2000);

        assertEquals(start, guide.windowStart);
        assertEquals(target.getTimeInMillis(), guide.viewInterface.getGrid().getCurrentTime());
    }

    @Test
    public void aDayBeforeTheGuideLoadsTheGuideFromItsStart() {
        openGuide();
        EpgWindow window = MintApplication.getChannelGuide().getEpgWindow();

        pick(R.id.date_picker_wheel_day, false);
        Viewer.until(() -> guide.windowStart < System.currentTimeMillis() - 6 * 60 * 60 * 1000L && row(101).programCount() > 0);

        assertEquals(window.startTime / HALF_HOUR * HALF_HOUR, guide.windowStart);
        assertRowsHoldTheWindow();
    }

    @Test
    public void aPushedGuideUpdateReloadsTheProgrammes() {
        openGuide();
        int requests = ContentService.get().briefRequests();
        // The service pushes its "update.epg" video event a minute after the app subscribed.
        Viewer.pass(61000);
        assertEquals(main.getString(R.string.epg_message_program_list_updated), ShadowToast.getTextOfLatestToast());
        // The guide asked the service for its programmes again.
        assertTrue(ContentService.get().briefRequests() > requests);
    }
}
