/*
 * Shows the program guide as a grid of channel rows against time: channels load first, then
 * programs for a window from windowStart to windowEnd that is aligned to half hours. Program and
 * channel fetches run as EpgTask objects through one queue (addPending and removePending). Only
 * the head task runs, and each callback dequeues itself when its result or error arrives, which
 * starts the next task. Scrolling to the left or right edge queues one more page, while an
 * overscroll past a threshold or a bus event queues a full reload. insertPrograms merges the
 * results into the rows, and bindRows pushes the filtered rows and time slots to the grid adapter.
 * onAttach must run before onResume, because it sets pageSpanMillis and the filter controller that
 * loadData uses.
 */
package epg.grid;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.EntityType;
import app.analytics.Screen;
import app.MintApplication;
import app.assets.AssetRepository;
import app.assets.ConnectivityWatcher;
import app.assets.EmergencyAlertSubscriber;
import app.assets.EpgManager;
import app.assets.MessageBridge;
import app.details.ContentDetailsActivity;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.ChannelType;
import app.epg.EpgWindow;
import app.epg.ProgramItem;
import app.epg3.ChannelFilter;
import app.errormap.ErrorMessage;
import app.fragments.FragmentBuilder;
import app.fragments.RootNavigationManager;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.fragments.ToolbarProgressAnimator;
import app.model2.Category2;
import app.model2.MediaItem;
import app.network.Accounts;
import app.network.Library;
import app.network.Playlist;
import app.network.Tracker;
import app.parentalcontrol.ChannelUnblockedEvent;
import app.parentalcontrol.OverlapUnblockController;
import app.parentalcontrol.ScheduleUnblockedEvent;
import app.recording.PurchaseEvent;
import app.recording.RecordingCreatedEvent;
import app.recording.RecordingDeletedEvent;
import app.model.ResultSummary;
import app.search.request.RecommendationSearchController;
import app.search.request.ResultItemListener;
import app.search.request.SearchView2;
import app.messagebus.BusMessage;
import app.brideza.CategoryBrowseFragment;
import lookup.ChannelLookup;

import com.alvavia.alternativeui.listview.ListViewSavedState;
import com.alvavia.alternativeui.scheduleview.GridSection;
import com.alvavia.alternativeui.scheduleview.ScheduleAdapter;
import com.alvavia.alternativeui.scheduleview.ScheduleGridAdapter;
import com.alvavia.alternativeui.scheduleview.ScheduleGridView;
import com.alvavia.alternativeui.view.Direction;
import com.alvavia.alternativeui.widget.ToolbarProgressView;
import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.engio.mbassy.listener.Handler;

/**
 * Display the full Electronic Program Guide with a grid of programs in a scrollable grid.
 */
public class EpgGridFragment extends app.epg3.EpgFragment<EpgFragment>
        implements SearchView2 {

    private final View.OnClickListener reloadListener = new ActionClickListener(this);
    /**
     * Used only for the first channel load in loadData. It bypasses the pending queue, so a
     * failure reports the error without dequeuing any task.
     */
    private final ChannelGuide.Listener channelsListener = new ChannelGuide.Listener() {
        /** {@inheritDoc} */
        @Override
        public final void onChannelsError(ResultSummary resultSummary) {
            showLoadError(resultSummary, R.string.epg_error_channels_fetching);
        }

        /** {@inheritDoc} */
        @Override
        public final void onChannelsLoaded(ChannelItem[] channels) {
            EpgGridFragment.this.onChannelsLoaded(channels);
        }
    };
    /**
     * Queued when a channel is unblocked. After the refreshed channels are bound, it queues
     * reloadCallback so that programs are fetched next. A failure only shows a short toast.
     */
    private final EpgTask channelsUpdatedCallback = new ChannelFetchCallback() {
        /** {@inheritDoc} */
        @Override
        protected void handleChannelsError(ResultSummary summary) {
            super.handleChannelsError(summary);
            viewInterface.showToast(Toast.LENGTH_SHORT, R.string.epg_error_channels_updating);
        }

        /** {@inheritDoc} */
        @Override
        protected void handleChannels(ChannelItem[] channels) {
            super.handleChannels(channels);
            addPending(reloadCallback);
        }
    };
    /**
     * Channel refresh that confirms success with a toast. It starts and dequeues like every
     * ChannelFetchCallback.
     */
    final EpgTask channelsRefreshCallback = new ChannelFetchCallback() {
        /** {@inheritDoc} */
        @Override
        protected void handleChannels(ChannelItem[] channels) {
            super.handleChannels(channels);
            viewInterface.showToast(Toast.LENGTH_SHORT, R.string.epg_message_channel_list_updated);
        }
    };
    /**
     * Fills the subscriptions index, which routes clicks on placeholder rows to a category. Errors
     * are ignored, so such clicks do nothing while subscriptions stays null.
     */
    private final Library.LibraryTrackListener subscriptionsListener = new Library.LibraryTrackListener() {
        /** {@inheritDoc} */
        @Override
        public void onCategoriesLoaded(Category2[] subscriptions) {
            EpgGridFragment.this.subscriptions =
                    Category2.buildIndex(subscriptions);
        }

        /** {@inheritDoc} */
        @Override
        public void onCategoriesError(ResultSummary resultSummary) {
        }
    };
    /**
     * Receives the unqueued program loads started by loadWindow and loadData. Rows are emptied
     * before SET so that programs from an earlier window do not remain in the grid.
     */
    private final Playlist.PlaylistTracksListener programsListener = new Playlist.PlaylistTracksListener() {
        /** {@inheritDoc} */
        @Override
        public void onProgramsLoaded(long startTime, ProgramItem[] programItems) {
            for (ChannelRow row : rows) {
                row.clear();
            }
            insertPrograms(programItems, UpdateMode.SET);
        }

        /** {@inheritDoc} */
        @Override
        public void onProgramsError(ResultSummary resultSummary) {
            showLoadError(resultSummary, R.string.epg_error_programs_fetching);
        }
    };
    /**
     * Pages one page span to the left of the window. prependPrograms then moves windowStart back
     * by the same span.
     */
    private final ProgramFetchCallback previousWindowCallback = new ProgramFetchCallback() {
        /** {@inheritDoc} */
        @Override
        public void start() {
            EpgManager epgManager = EpgManager.getInstance();
            // The range ends at the current windowStart, so the new page joins the loaded span
            // without a gap or an overlap.
            epgManager.loadProgramBriefs(windowStart - pageSpanMillis, windowStart, this);
        }

        /** {@inheritDoc} */
        @Override
        protected void handlePrograms(ProgramItem[] programItems) {
            prependPrograms(programItems);
        }

        /** {@inheritDoc} */
        @Override
        protected void handleProgramsError(ResultSummary resultSummary) {
            super.handleProgramsError(resultSummary);
            // The left edge switches to an error item, and the task joins failedCallbacks.
            // addPending then ignores it until clearPending runs on a reload, a reconnect or a
            // date jump.
            viewInterface.showError(resultSummary.detail, R.string.epg_error_programs_fetching);
            bindRows(filter, LeftItemType.ERROR, null);
            failedCallbacks.add(this);
        }
    };
    /**
     * Pages one page span to the right of the window. appendPrograms then moves windowEnd forward
     * by the same span.
     */
    private final ProgramFetchCallback nextWindowCallback = new ProgramFetchCallback() {
        /** {@inheritDoc} */
        @Override
        public void start() {
            EpgManager epgManager = EpgManager.getInstance();
            epgManager.loadProgramBriefs(windowEnd, windowEnd + pageSpanMillis, this);
        }

        /** {@inheritDoc} */
        @Override
        protected void handlePrograms(ProgramItem[] programItems) {
            appendPrograms(programItems);
        }

        /** {@inheritDoc} */
        @Override
        protected void handleProgramsError(ResultSummary resultSummary) {
            super.handleProgramsError(resultSummary);
            viewInterface.showError(resultSummary.detail, R.string.epg_error_programs_fetching);
            // As with the left page, the right edge shows an error item, and further right-edge
            // fetches are refused until clearPending runs.
            bindRows(filter, null, RightItemType.ERROR);
            failedCallbacks.add(this);
        }
    };
    /**
     * Full reload of the current window through loadProgramBriefsWithPvr. It is queued by
     * overscroll and by unblock, purchase and recording events.
     */
    final ProgramFetchCallback reloadCallback = new ProgramFetchCallback() {
        /** {@inheritDoc} */
        @Override
        public void start() {
            // Floors the start to a half-hour boundary, then keeps only whole half hours of the
            // span. For example, 10:17 to 11:47 becomes 10:00 to 11:30: 107 minutes hold 3 whole
            // half hours. Pending program requests are cancelled before the request.
            windowStart = (windowStart / MILLISECONDS_PER_HALF_HOUR) * MILLISECONDS_PER_HALF_HOUR;
            long halfHours = ((windowEnd - windowStart) / MILLISECONDS_PER_HALF_HOUR);
            windowEnd = windowStart + halfHours * MILLISECONDS_PER_HALF_HOUR;
            // Cancels the requests of all five program listeners before this request is issued.
            cancelProgramRequests();
            EpgManager epgManager = EpgManager.getInstance();
            epgManager.loadProgramBriefsWithPvr(windowStart, windowEnd, this);
        }

        /** {@inheritDoc} */
        @Override
        protected void handlePrograms(ProgramItem[] programItems) {
            for (ChannelRow row : rows) {
                row.clear();
            }
            insertPrograms(programItems, UpdateMode.SET);
        }

        /** {@inheritDoc} */
        @Override
        protected void handleProgramsError(ResultSummary resultSummary) {
            super.handleProgramsError(resultSummary);
            viewInterface.showError(resultSummary.detail, R.string.epg_error_programs_fetching);
        }
    };
    /**
     * Same window alignment and request as reloadCallback, but success also shows a toast. Errors
     * use the default no-op handler, so only the queue advances.
     */
    final ProgramFetchCallback refreshCallback = new ProgramFetchCallback() {
        @Override
        public void start() {
            windowStart = (windowStart / MILLISECONDS_PER_HALF_HOUR) * MILLISECONDS_PER_HALF_HOUR;
            long halfHours = ((windowEnd - windowStart) / MILLISECONDS_PER_HALF_HOUR);
            windowEnd = windowStart + halfHours * MILLISECONDS_PER_HALF_HOUR;
            cancelProgramRequests();
            EpgManager epgManager = EpgManager.getInstance();
            epgManager.loadProgramBriefsWithPvr(windowStart, windowEnd, this);
        }

        /** {@inheritDoc} */
        @Override
        protected void handlePrograms(ProgramItem[] programItems) {
            for (ChannelRow row : rows) {
                row.clear();
            }
            insertPrograms(programItems, UpdateMode.SET);
            viewInterface.showToast(Toast.LENGTH_SHORT, R.string.epg_message_program_list_updated);
        }
    };
    private final Accounts.SyncListener videoEventListener = new GridEventHandler(this);
    /**
     * Reacts to connectivity changes. State 1 while resumed drops the queue and the failed set,
     * then loads again. Any other state, or a paused fragment, is ignored.
     */
    private final Tracker.TrackerListener lifecycleListener = state -> {
        if (!isResumed()) {
            return;
        }

        if (state == 1) {
            clearPending();
            loadData();
        }
    };

    /* begin paging callbacks code */
    private final GridCallbacks scrollListener = new GridCallbacks() {
        /* Scrolled to the left vertical edge. */
        @Override
        public void onFetchStart() {
            getApplication();
            ChannelGuide channelGuide = MintApplication.getChannelGuide();
            // Pages left only while the guide's EPG window starts before the loaded window, so
            // fetching stops at the earliest available data.
            if (channelGuide.getEpgWindow().startTime < windowStart) {
                addPending(previousWindowCallback);
            }
        }

        /* Scrolled to the right vertical edge. */
        @Override
        public void onFetchEnd() {
            getApplication();
            ChannelGuide channelGuide = MintApplication.getChannelGuide();
            // Pages right only while the loaded window ends before the EPG window's end.
            ProgramFetchCallback paginator = (windowEnd < channelGuide.getEpgWindow().endTime) ?
                    nextWindowCallback : null;
            if (paginator != null) {
                addPending(nextWindowCallback);
            }
        }
    };
    /* end paging callbacks code */
    private final ScheduleGridView.EventGroupOverscrollListener gridListener = new ScheduleGridView.EventGroupOverscrollListener() {
        /** {@inheritDoc} */
        @Override
        public boolean onOverscrollDelta(int delta) {
            // delta is the overscroll distance. Below three toolbar heights it drives the progress
            // indicator; at or above that it queues a reload. Returns false only when no toolbar
            // height can be measured.
            ToolbarHelper helper = getToolbarHelper();
            int toolbarHeight = (helper.toolbar == null) ? 0 : helper.toolbar.getHeight();
            if (toolbarHeight == 0) return false;
            if (delta < 3 * toolbarHeight) {
                if (helper.toolbarAnimator != null) {
                    ToolbarProgressAnimator animator = helper.toolbarAnimator;
                    if (!animator.running) {
                        // grid view is being scrolled manually
                        int diff = delta - (int) animator.progressView.getTranslationY();
                        if (diff != 0) {
                            // Moves the progress view by the remaining distance with zero
                            // duration, so it follows the finger at once.
                            animator.scroller.startScroll(0, diff, 0);
                            animator.step();
                            animator.syncProgress();
                            // progressAngle / 360 equals delta divided by the progress view
                            // height. For example, delta 50 on a 100-pixel view gives progress 0.5
                            // and a trim of 0 to 0.5.
                            float progressAngle = delta * 360f / animator.progressView.getHeight();
                            ToolbarProgressView progressView = animator.progressView;
                            progressView.progressDrawable.setArrowEnabled(true);
                            progressView.progressDrawable.setArrowScale(1.0F);
                            float progress = progressAngle / 360f;
                            // The trim stops at 0.8 and the rest becomes rotation. Delta 90 on a
                            // 100-pixel view gives progress 0.9, a trim of 0 to 0.8 and a rotation
                            // of 0.1.
                            if (progress > 0.8F) {
                                progressView.progressDrawable.setStartEndTrim(0.0F, 0.8F);
                                progressView.progressDrawable.setProgressRotation(progress - 0.8F);
                                return true;
                            }
                            progressView.progressDrawable.setStartEndTrim(0.0F, progress);
                            return true;
                        }
                    }
                }
            } else { // threshold exceeded; reload the programs
                // addPending ignores repeat calls while the reload is still queued, so a long
                // overscroll queues it only once.
                addPending(reloadCallback);
            }
            return true;
        }

        /** {@inheritDoc} */
        @Override
        public void onOverscrollEnd() {
            // The toolbar progress stays visible while any queued task is still running.
            // removePending resets it when the queue empties.
            if (pendingCallbacks.size() == 0) {
                getToolbarHelper().resetToolbar();
            }
        }
    };

    final OverlapUnblockController<RootPage> navigator;
    private final View.OnClickListener timeClickListener;
    /**
     * Completion of a favorite toggle started by favoriteClickListener. Success applies the new
     * state. Failure shows an error chosen by the requested direction and restores each row from
     * the channel's stored flag.
     */
    private final ChannelGuide.Loader favoriteCallback = new ChannelGuide.Loader() {
        /** {@inheritDoc} */
        @Override
        public void onChannelUpdated(long channelId, boolean favorite) {
            setFavorite(channelId, favorite);
        }

        /** {@inheritDoc} */
        @Override
        public void onChannelUpdateError(long channelId, boolean favorite, ResultSummary resultSummary) {
            EpgFragment epgFragment;
            ErrorMessage detail;
            int messageId;
            if (favorite) {
                epgFragment = viewInterface;
                detail = resultSummary.detail;
                messageId = R.string.epg_error_favorite_channel;
            } else {
                epgFragment = viewInterface;
                detail = resultSummary.detail;
                messageId = R.string.epg_error_unfavorite_channel;
            }
            epgFragment.showError(detail, messageId);
            restoreFavoriteState(channelId);
        }
    };
    private final View.OnClickListener favoriteClickListener;

    /**
     * Channel fetches are queued like program pages. start only passes this callback to
     * loadChannels, and the guide reports back through it.
     */
    abstract class ChannelFetchCallback implements ChannelGuide.Listener, EpgTask {
        /** {@inheritDoc} */
        @Override
        public final void start() {
            getApplication();
            ChannelGuide channelGuide = MintApplication.getChannelGuide();
            channelGuide.loadChannels(this);
        }

        /** {@inheritDoc} */
        @Override
        public final void onChannelsError(ResultSummary resultSummary) {
            // removePending starts the next queued task before this result is handled. A task
            // queued by the handler, such as reloadCallback, starts at once only if the queue was
            // left empty.
            removePending(this);
            handleChannelsError(resultSummary);
        }

        /** {@inheritDoc} */
        @Override
        public final void onChannelsLoaded(ChannelItem[] channels) {
            removePending(this);
            handleChannels(channels);
        }

        /**
         * Operation failed to load
         * @param resultSummary result of failed operations
         */
        protected void handleChannelsError(ResultSummary resultSummary) {
        }

        /**
         * Operation is loaded
         * @param channels channels that are loaded from the operation
         */
        protected void handleChannels(ChannelItem[] channels) {
            // Default handling rebuilds or updates the rows through onChannelsLoaded.
            EpgGridFragment.this.onChannelsLoaded(channels);
        }
    }

    /**
     * Base for queued program requests. The final listener methods dequeue the task, which starts
     * the next one, before passing the result on, so subclasses only supply start and the
     * handlers.
     */
    abstract class ProgramFetchCallback implements Playlist.PlaylistTracksListener, EpgTask {
        /** {@inheritDoc} */
        @Override
        public final void onProgramsLoaded(long startTime, ProgramItem[] programItems) {
            removePending(this);
            handlePrograms(programItems);
        }

        /** {@inheritDoc} */
        @Override
        public final void onProgramsError(ResultSummary resultSummary) {
            removePending(this);
            handleProgramsError(resultSummary);
        }

        /**
         * Items that are programmed relative to the requested channels
         * @param programItems programs that are loaded from the operation
         */
        protected abstract void handlePrograms(ProgramItem[] programItems);

        /**
         * The operation is failed to load
         * @param resultSummary result of failed operations
         */
        protected void handleProgramsError(ResultSummary resultSummary) {
        }

    }

    private final ScheduleGridView.EventItemClickListener eventClickListener = new ScheduleGridView.EventItemClickListener() {
        /** {@inheritDoc} */
        @Override
        public void onEventItemClick(ScheduleGridView gridView, int section, int position) {
            ScheduleAdapter adapter = gridView.getAdapter();

            // Item 0 and the last item of each row are the left and right edge items, so a
            // program's index is position - 1.
            if ((position == 0) || (position == adapter.getItemCount(section) - 1)) {
                // placeholder time range
                return;
            }

            ChannelRow channelRow = (ChannelRow) adapter.getItem(section);
            if (channelRow instanceof PlaceholderChannelRow) {
                // route placeholders to their assigned category
                ChannelItem channelItem = channelRow.getChannel();
                Category2 subscription = null;
                if (subscriptions != null) {
                    long[] categoryIds = channelItem.categoryIds;
                    // Only the first category id of the channel is used. With no ids or no
                    // matching subscription, the click is dropped.
                    subscription = (categoryIds.length != 0) ? subscriptions.get(categoryIds[0]) : null;
                }
                if (subscription != null) {
                    String title = getApplication().getString(R.string.navigation_title_tv);
                    CategoryBrowseFragment fragment = (CategoryBrowseFragment) new CategoryBrowseFragment.CategoryBrowseFragmentFactory()
                            .putParcelable("Category", subscription)
                            .putString2("EntityType", "svod")
                            .putString2("HierarchyRootName", title)
                            .build();
                    getNavigationManager().navigateTo(fragment);
                }
                return;
            }

            // Shifts past the leading edge item.
            ProgramItem programItem = channelRow.programAt(position - 1);

            AnalyticsTracker.getInstance().sendTileClick(
                    EntityType.LINEAR_CHANNEL, programItem.programId);

            ContentDetailsActivity.ActivityBuilder builder = new ContentDetailsActivity.ActivityBuilder();
            RootNavigationManager navigationManager = getNavigationManager();
            navigator.unblockOverlapping(programItem, navigationManager, builder);
        }
    };

    final EpgController refreshHelper;
    private final View.OnClickListener filterClickListener = new RefreshClickListener(this);
    private RecommendationSearchController filterController;

    /**
     * Queue of EpgTask objects. The head entry is the running request, and the rest start one at a
     * time from removePending. A task appears at most once.
     */
    private final List<EpgTask> pendingCallbacks = new ArrayList<>();
    /**
     * Paging tasks that failed. addPending refuses them until clearPending, so an error edge is
     * not retried on every scroll.
     */
    final Set<EpgTask> failedCallbacks = new HashSet<>();
    private ChannelItem[] channels;
    /**
     * One row per entry of the expanded channel list. Several rows can share a channel id, so
     * channel-based updates go to every matching row.
     */
    ChannelRow[] rows;
    ChannelLookup<Category2> subscriptions;
    /**
     * 1,800,000 ms. Window bounds, page spans and time slots are all built on this unit.
     */
    private static final long MILLISECONDS_PER_HALF_HOUR = 1800L * 1000L;
    /**
     * Loaded range in epoch milliseconds. Both bounds are 0 before the first channel load, which
     * onChannelsLoaded checks.
     */
    long windowStart;
    long windowEnd;
    /**
     * Set in onAttach from the screen size. It is always a whole number of half hours.
     */
    long pageSpanMillis;

    public EpgGridFragment() {
        super(EpgFragment.class, Screen.EPG_GRID);
        refreshHelper = new EpgController(this, viewInterface);
        navigator = new OverlapUnblockController<>(this, viewInterface);
        timeClickListener = new ProgramClickListener(this);
        // Each favorite button carries its channel id as a tag. The new value is the inverse of
        // the first matching row's flag. Every row of the channel shows PENDING until
        // favoriteCallback answers.
        favoriteClickListener = view -> {
            long channelId = (long) view.getTag();
            ChannelRow[] rows = rowsForChannel(channelId);
            if (rows.length == 0) return;
            boolean favorite = !rows[0].getChannel().favorite;
            getApplication();
            ChannelGuide guide = MintApplication.getChannelGuide();
            guide.setChannelFavorite(channelId, favorite, favoriteCallback);
            for (ChannelRow row : rows) {
                row.setFavoriteState(FavoriteState.PENDING);
            }
            updateAdapterRows();
        };
    }

    /**
     * Generate type of row based on channel's type
     * @param channel channel item that represents the rows
     * @return placeholder row for SVOD channels, program row otherwise
     */
    private static ChannelRow createRow(ChannelItem channel) {
        ChannelType type = channel.channelType;
        if (type == ChannelType.SVOD) {
            return new PlaceholderChannelRow(channel);
        }
        return new ProgramChannelRow(channel);
    }

    /**
     * Aligns the window like reloadCallback, then loads outside the pending queue through the
     * given listener. For example, start 10:17 and end 12:47 become 10:00 to 12:30, because 167
     * minutes hold 5 half hours.
     */
    private void loadWindow(long start, long end, Playlist.PlaylistTracksListener callback) {
        windowStart = (start / MILLISECONDS_PER_HALF_HOUR) * MILLISECONDS_PER_HALF_HOUR;
        long windowDuration = (end - windowStart);
        long windowHalfHourCount = (windowDuration / MILLISECONDS_PER_HALF_HOUR);
        windowEnd = windowStart + (windowHalfHourCount * MILLISECONDS_PER_HALF_HOUR);
        cancelProgramRequests();
        EpgManager epgManager = EpgManager.getInstance();
        epgManager.loadProgramBriefs(windowStart, windowEnd, callback);
    }

    /**
     * Reports a failed load and shows the error
     * @param resultSummary result of the failed operation
     * @param messageId message to show
     */
    private void showLoadError(ResultSummary resultSummary, int messageId) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        // The numeric result code goes into the EPGLoadError analytics event only when tracking is
        // enabled. The error is shown either way.
        int errorCode = resultSummary.code.swigValue();
        if (analyticsTracker.enabled) {
            BusMessage event = new BusMessage("EPGLoadError");
            event.putInt("ErrorCode", errorCode);
            MessageBridge.getInstance();
            MessageBridge.sendMessage(event);
        }
        viewInterface.showError2(resultSummary.detail, messageId);
    }

    /**
     * Apply update to the rows in the adapter at the corresponding channel
     * @param channelId id of the channel to be updated
     * @param programs list of program items to update
     * @param mode method to update the existing rows
     */
    private void applyToChannelRows(long channelId, List<ProgramItem> programs, UpdateMode mode) {
        // Only program rows take updates. Placeholder rows are stretched separately in
        // insertPrograms.
        List<ProgramChannelRow> channelRows = new ArrayList<>();
        for (ChannelRow row : rows) {
            if (row instanceof ProgramChannelRow) {
                if (row.getChannel().id == channelId) {
                    channelRows.add((ProgramChannelRow) row);
                }
            }
        }
        ProgramChannelRow[] targets =
                channelRows.toArray(new ProgramChannelRow[channelRows.size()]);
        for (ProgramChannelRow target : targets) {
            mode.applyUpdate(target, programs);
        }
    }

    /**
     * Update the adapter with the filtered rows of the current window
     * @param filter filter that represents the rows to be displayed
     * @param left state shown before the window start, or null to keep the current one
     * @param right state shown after the window end, or null to keep the current one
     */
    private void bindRows(ChannelFilter filter, LeftItemType left, RightItemType right) {
        if (AnalyticsTracker.getInstance().enabled) {
            BusMessage event = new BusMessage("CoreUIEPGActive");
            MessageBridge.getInstance();
            MessageBridge.sendMessage(event);
        }
        ChannelRow[] filtered = rowsForFilter(filter);
        // An empty favorites list gets its own page (3) instead of an empty grid. Every other
        // filter shows the grid (page 2), even with no rows.
        if (filtered.length == 0 && filter == ChannelFilter.MY_FAVORITES) {
            viewInterface.showPage(3);
        } else {
            EpgController controller = refreshHelper;
            long currentTime = System.currentTimeMillis();
            // start at the earliest cached program when possible
            Context context = controller.view.getContext();
            // Offline with cached programs, the focus time becomes the start of the earliest
            // cached program instead of the clock.
            if (context != null && !ConnectivityWatcher.getInstance().isConnected() && controller.programs != null) {
                int count = controller.programs.size();
                if (count != 0) {
                    ProgramItem earliest = controller.programs.valueAt(0);
                    for (int index = 1; index < count; index++) {
                        ProgramItem program = controller.programs.valueAt(index);
                        if (earliest.startTime > program.startTime) {
                            earliest = program;
                        }
                    }
                    currentTime = earliest.startTime;
                }
            }
            long start = windowStart;
            long end = windowEnd;
            ScheduleGridView view = (ScheduleGridView) viewInterface.showPage(2);
            if (view != null) {
                EpgGridAdapter adapter = (EpgGridAdapter) view.getAdapter();
                if (adapter != null) {
                    // A focus time outside the window falls back to the window start.
                    if ((currentTime < start) || (currentTime > end)) {
                        currentTime = start;
                    }
                    long offset = view.getCurrentTime();
                    // The view jumps only when its current time has left the window, so a user's
                    // scroll position survives rebinds.
                    if ((offset < start) || (offset > end)) {
                        view.setCurrentTime(currentTime);
                    }
                    if (left != null) {
                        adapter.startState = left;
                    }
                    if (right != null) {
                        adapter.endState = right;
                    }
                    // The adapter window widens by the durations of the left and right edge items,
                    // which occupy the first and last positions of every row.
                    adapter.windowStart = start - adapter.startState.getDuration();
                    adapter.windowEnd = end + adapter.endState.getDuration();
                    adapter.channelRows = filtered;
                    List<EpgGridAdapter.TimeRange2> cycles = new ArrayList<>();
                    long time = start;
                    long nextHalfTime;
                    // get start of next half hour
                    for (nextHalfTime = (start / MILLISECONDS_PER_HALF_HOUR + 1) * MILLISECONDS_PER_HALF_HOUR; nextHalfTime < end; nextHalfTime += MILLISECONDS_PER_HALF_HOUR) {
                        // Slots run from one half-hour boundary to the next. With start 10:00 and
                        // end 11:30, the loop adds the 10:00 and 10:30 slots, and the remainder
                        // step adds 11:00 to 11:30. An unaligned start such as 10:10 gives a first
                        // slot of 20 minutes.
                        cycles.add(new EpgGridAdapter.TimeRange2(time, nextHalfTime - time));
                        time = nextHalfTime;
                    }
                    long remainingTime = end - time;
                    if (remainingTime > 0) {
                        cycles.add(new EpgGridAdapter.TimeRange2(time, remainingTime));
                    }
                    adapter.timeSlots = cycles.toArray(new EpgGridAdapter.TimeRange2[cycles.size()]);
                    // displayOffset takes the wall clock, not the focus time chosen above.
                    time = System.currentTimeMillis();
                    adapter.displayOffset = time;
                    adapter.observable.notifyChanged();
                }
            }
        }
        // The options menu is on while the grid or the favorites page shows. showLoading2 turns it
        // off.
        setHasOptionsMenu(true);
    }

    /**
     * Retrieves all available rows by specific channel id
     * @param channelId id of the channel to be filtered
     * @return list of channel rows
     */
    private ChannelRow[] rowsForChannel(long channelId) {
        List<ChannelRow> rows = new ArrayList<>();
        for (ChannelRow row : this.rows) {
            if (row.getChannel().id == channelId) {
                rows.add(row);
            }
        }
        return rows.toArray(new ChannelRow[rows.size()]);
    }

    /**
     * Retrieves all rows that are valid within the filter requirement
     * @param channelFilter filter applied to the display
     * @return list of channel rows
     */
    private ChannelRow[] rowsForFilter(ChannelFilter channelFilter) {
        getApplication();
        List<ChannelRow> rows = new ArrayList<>();
        for (ChannelRow row : this.rows) {
            if (channelFilter.matches(row.getChannel())) {
                rows.add(row);
            }
        }
        return rows.toArray(new ChannelRow[rows.size()]);
    }

    /**
     * Drops the queue and the failed set without cancelling requests that were already issued.
     */
    private void clearPending() {
        pendingCallbacks.clear();
        failedCallbacks.clear();
    }

    /**
     * Cancels every program listener this fragment uses, whether queued or not. Channel and
     * favorite requests are left alone.
     */
    final void cancelProgramRequests() {
        EpgManager epgManager = EpgManager.getInstance();
        epgManager.cancelProgramBriefRequests(programsListener);
        epgManager.cancelProgramBriefRequests(previousWindowCallback);
        epgManager.cancelProgramBriefRequests(nextWindowCallback);
        epgManager.cancelProgramBriefRequests(reloadCallback);
        epgManager.cancelProgramBriefRequests(refreshCallback);
    }

    private void showLoading2() {
        if (AnalyticsTracker.getInstance().enabled) {
            BusMessage event = new BusMessage("CoreUIEPGPreparing");
            MessageBridge.getInstance();
            MessageBridge.sendMessage(event);
        }
        viewInterface.showPage(0);
        setHasOptionsMenu(false);
    }

    /**
     * Refreshes only the row list, keeping time slots and edge items, for changes such as favorite
     * state.
     */
    private void updateAdapterRows() {
        ChannelRow[] rows = rowsForFilter(filter);
        EpgGridAdapter adapterRows = viewInterface.getAdapter();
        if (adapterRows == null) {
            return;
        }
        adapterRows.channelRows = rows;
        adapterRows.observable.notifyChanged();
    }

    /**
     * True once the window spans more than 20 page spans. Paging then drops a page from the far
     * side, which bounds what the rows hold.
     */
    private boolean isWindowWide() {
        return (windowEnd - windowStart) > (pageSpanMillis * 20L);
    }

    private void loadData() {
        // With no rows yet, channels load first. The program load follows from onChannelsLoaded.
        if (rows == null) {
            showLoading2();
            getApplication();
            ChannelGuide channelGuide = MintApplication.getChannelGuide();
            channelGuide.loadChannels(channelsListener);
        } else {
            // If any row already holds a program, the grid is rebound without refetching.
            // Otherwise programs for the current window are fetched again.
            boolean hasPrograms = false;
            for (ChannelRow row : rows) {
                if (row.programCount() > 0) {
                    hasPrograms = true;
                    break;
                }
            }
            if (hasPrograms) {
                bindRows(filter, null, null);
                filterController.search("schedules", getConfig().features.recommendationsEpgGeneral);
            } else {
                showLoading2();
                cancelProgramRequests();
                EpgManager epgManager = EpgManager.getInstance();
                epgManager.loadProgramBriefs(windowStart, windowEnd, programsListener);
                filterController.search("schedules", getConfig().features.recommendationsEpgGeneral);
            }
        }
    }

    final void showChannels() {
        changeFilter(ChannelFilter.MY_CHANNELS);
    }

    /**
     * Used after a failed toggle. Rows go back to the favorite flag stored on the channel.
     */
    final void restoreFavoriteState(long channelId) {
        ChannelRow[] singleChannelRows = rowsForChannel(channelId);
        if (singleChannelRows.length == 0) return;
        boolean favorite = singleChannelRows[0].getChannel().favorite;
        for (ChannelRow row : singleChannelRows) {
            row.setFavoriteState(favorite ? FavoriteState.FAVORITE :
                    FavoriteState.NON_FAVORITE);
        }
        updateAdapterRows();
    }

    final void setFavorite(long channelId, boolean favorite) {
        ChannelRow[] singleChannelRows = rowsForChannel(channelId);
        for (ChannelRow row : singleChannelRows) {
            row.setFavoriteState(favorite ? FavoriteState.FAVORITE :
                    FavoriteState.NON_FAVORITE);
        }
        // Under the favorites filter the set of visible rows changes, so a full bind is needed.
        // Other filters only repaint rows.
        if (filter == ChannelFilter.MY_FAVORITES) {
            bindRows(filter, null, null);
        } else {
            updateAdapterRows();
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void showError(ErrorMessage message) {
        // Errors from the recommendation search clear the recommendations with an empty array.
        EpgGridAdapter adapterRows = viewInterface.getAdapter();
        if (adapterRows != null) {
            adapterRows.setRecommendations(null, new MediaItem[0]);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onFilterChanged(ChannelFilter filter) {
        bindRows(filter, null, null);
    }

    /** {@inheritDoc} */
    @Override
    public final void onPageShown() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        analyticsTracker.sendPageview(Screen.EPG_GRID);
    }

    /** {@inheritDoc} */
    @Override
    public void onDetach() {
        // Releases what onAttach and onResume registered: the navigation manager, the search
        // listener, connectivity, the video event channel and the event bus.
        refreshHelper.navigationManager = null;
        filterController.unregister();
        ConnectivityWatcher.getInstance().removeTrackerListener(lifecycleListener);
        EmergencyAlertSubscriber.getInstance().unsubscribe("com.alvavia.mint.video.event", videoEventListener);
        MintApplication application = getApplication();
        application.eventBus.unsubscribe(this);
        super.onDetach();
    }

    /**
     * Queues a task; the first queued task starts right away
     * @param callback task to queue
     */
    final void addPending(EpgTask callback) {
        // A pending task is not added twice, and a failed one is refused. The task starts only
        // when the queue was empty; otherwise removePending starts it when its turn comes.
        if (!pendingCallbacks.contains(callback)) {
            if (failedCallbacks.contains(callback)) {
                return;
            }
            if (pendingCallbacks.size() == 0) {
                callback.start();
            }
            pendingCallbacks.add(callback);
            // When the queue becomes busy, the toolbar progress starts once and slides the
            // progress view fully into view over 500 ms.
            ToolbarHelper helper = getToolbarHelper();
            if (helper.toolbarAnimator != null) {
                ToolbarProgressAnimator animator = helper.toolbarAnimator;
                if (!animator.running) {
                    animator.running = true;
                    int offset = animator.progressView.getHeight() - (int) animator.progressView.getTranslationY();
                    if (offset != 0) {
                        animator.scroller.startScroll(0, offset, 500);
                        animator.step();
                        animator.syncProgress();
                        animator.progressView.progressDrawable.start();
                    }
                }
            }
        }
    }

    /**
     * Removes a finished task and starts the next queued one
     * @param callback finished task
     */
    final void removePending(EpgTask callback) {
        pendingCallbacks.remove(callback);
        if (pendingCallbacks.size() == 0) {
            getToolbarHelper().resetToolbar();
        } else {
            pendingCallbacks.get(0).start();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onPause() {
        // Stops the periodic program refresh that onResume posts.
        ToolbarHelper helper = getToolbarHelper();
        helper.resetToolbar();
        EpgController controller = refreshHelper;
        controller.handler.removeCallbacks(controller.refreshTask);
        super.onPause();
    }

    /** {@inheritDoc} */
    @Override
    public void onResume() {
        super.onResume();
        getApplication();
        ChannelGuide channelGuide = MintApplication.getChannelGuide();
        EpgWindow window = channelGuide.getEpgWindow();
        EpgFragment epgFragment = viewInterface;
        Context context = getApplication();
        GridCallbacks pagingListener = scrollListener;
        ScheduleGridView.EventGroupOverscrollListener gridListener = this.gridListener;
        View.OnClickListener timeClickListener = this.timeClickListener;
        View.OnClickListener favoriteClickListener = this.favoriteClickListener;
        ScheduleGridView.EventItemClickListener clickListener = eventClickListener;
        ScheduleGridView scheduleGridView = epgFragment.getGrid();
        if (scheduleGridView != null) {
            // One grid unit is 12 seconds wide and one scaled pixel long, which is the same scale
            // onAttach uses for pageSpanMillis.
            scheduleGridView.setUnitMillis(12000L);
            scheduleGridView.setUnitPixels(1.0f * scheduleGridView.getResources().getDisplayMetrics().scaledDensity);
            ScheduleAdapter scheduleAdapter = scheduleGridView.getAdapter();
            EpgGridAdapter adapter = (EpgGridAdapter) scheduleAdapter;
            // The adapter is created on the first resume and reused afterwards. Its listeners are
            // reassigned on every resume.
            if (adapter == null) {
                MintApplication mintApplication = (MintApplication) context.getApplicationContext();
                adapter = new EpgGridAdapter(context, mintApplication.bitmapService, window);
                scheduleGridView.setAdapter(adapter);
            }
            adapter.pagingListener = pagingListener;
            adapter.channelClickListener = timeClickListener;
            adapter.favoriteClickListener = favoriteClickListener;
            scheduleGridView.setEventGroupOverscrollListener(gridListener);
            scheduleGridView.setOnEventItemClickListener(clickListener);
        }
        epgFragment = viewInterface;
        View.OnClickListener listener = reloadListener;
        View view = epgFragment.view;
        if (view != null) {
            view.findViewById(R.id.Reload).setOnClickListener(listener);
        }
        epgFragment = viewInterface;
        listener = filterClickListener;
        view = epgFragment.view;
        if (view != null) {
            view.findViewById(R.id.epg_button_filter_subscribed).setOnClickListener(listener);
        }
        EpgController controller = refreshHelper;
        EpgFragment controllerView = controller.view;
        View.OnClickListener statusClickListener = controller.programClickListener;
        EpgGridAdapter adapterRows = controllerView.getAdapter();
        if (adapterRows != null) {
            adapterRows.programClickListener = statusClickListener;
        }
        // Cached programs show at once. A refresh runs now if the data is more than 60 s old;
        // otherwise it is posted for the remaining time, so data 45 s old schedules it in 15 s.
        if (controller.programs != null) {
            controller.view.updatePrograms(controller.dataTime, controller.programs);
            long elapsed = System.currentTimeMillis() - controller.dataTime;
            if (elapsed > 60000L) {
                controller.refreshTask.run();
            } else {
                controller.handler.postDelayed(controller.refreshTask, 60000L - elapsed);
            }
        }
        filterController.registerListener();
        // Runs last, after the adapter and listeners are in place.
        loadData();
    }

    /**
     * Inserts loaded programs into the channel rows
     * @param programItems the program items to be inserted
     * @param update method to update the existing rows
     */
    final void insertPrograms(ProgramItem[] programItems, UpdateMode update) {

        // stretch placeholder programs over the whole window
        for (ChannelRow row : rows) {
            if (row instanceof PlaceholderChannelRow) {
                PlaceholderChannelRow placeholder = (PlaceholderChannelRow) row;
                long placeholderStart = windowStart;
                long placeholderEnd = windowEnd;
                ProgramItem original = placeholder.placeholderProgram;
                // A new ProgramItem is built with every field copied except the start and
                // duration.
                placeholder.placeholderProgram = new ProgramItem(
                        original.programId, original.title, original.channelId,
                        original.rating, placeholderStart, placeholderEnd - placeholderStart,
                        original.catchUp, original.scheduleId, original.pvrStatus,
                        original.ppvPurchased, original.partOfSeries, original.seasonNumber,
                        original.episodeNumber, original.episodeTitle, original.restricted,
                        original.seriesId, original.blackoutInEffect, original.restartTv);
            }
        }

        getApplication();
        ChannelGuide channelGuide = MintApplication.getChannelGuide();
        EpgWindow window = channelGuide.getEpgWindow();
        // Edge item types are derived from the update mode, the guide's EPG window and the current
        // bounds, before the rows change.
        LeftItemType startItem = update.getLeftItemType(window, windowStart);
        RightItemType endItem = update.getRightItemType(window, windowEnd);
        // Programs are grouped by runs of equal channelId, so the input is expected to be ordered
        // by channel. With channels 5, 5, 7, 5, the rows of channel 5 receive two separate
        // updates.
        if (programItems.length != 0) {
            long currentChannel = programItems[0].channelId;
            List<ProgramItem> collector = new ArrayList<>();
            for (ProgramItem programItem : programItems) {
                if (currentChannel != programItem.channelId) {
                    applyToChannelRows(currentChannel, collector, update);
                    currentChannel = programItem.channelId;
                    collector.clear();
                }
                collector.add(programItem);
            }
            applyToChannelRows(currentChannel, collector, update);
        }
        bindRows(filter, startItem, endItem);
    }

    final void reload() {
        clearPending();
        loadData();
    }

    /**
     * Insert the program to the end of the sequence of existing program
     * @param programItems list of program items to be inserted
     */
    final void appendPrograms(ProgramItem[] programItems) {
        // The window grows by one page. Past 20 pages, its left edge moves right by the same span,
        // and programs ending before that edge are dropped from each row.
        windowEnd += pageSpanMillis;
        if (isWindowWide()) {
            windowStart += pageSpanMillis;
            for (ChannelRow row : rows) {
                row.removeEndedBefore(windowStart);
            }
        }
        insertPrograms(programItems, UpdateMode.ADD_TAIL);
    }

    /**
     * Insert the program to the head of the sequence of existing program
     * @param programItems list of program items to be inserted
     */
    final void prependPrograms(ProgramItem[] programItems) {
        // Mirror of appendPrograms. Past 20 pages, the right edge moves back, and programs
        // starting after it are dropped.
        windowStart -= pageSpanMillis;
        if (isWindowWide()) {
            windowEnd -= pageSpanMillis;
            for (ChannelRow row : rows) {
                row.removeStartingAfter(windowEnd);
            }
        }
        insertPrograms(programItems, UpdateMode.ADD_HEAD);
    }

    /**
     * Updates the adapter with the current rows to display
     * @param channels array of channels loaded to display
     */
    final void onChannelsLoaded(ChannelItem[] channels) {
        // Stores the raw channel list, starts the recommendation search and runs the periodic
        // refresh task before the rows are built.
        this.channels = channels;
        filterController.search("schedules", getConfig().features.recommendationsEpgGeneral);
        refreshHelper.refreshTask.run();

        // Rows are built from the expanded list sorted by channel number, so row order follows the
        // numbers.
        channels = ChannelItem.expandByNumber(channels);
        Arrays.sort(channels, ChannelItem.byNumber);

        List<ChannelRow> rows = new ArrayList<>();
        if (this.rows == null) {
            for (ChannelItem channel : channels) {
                rows.add(createRow(channel));
            }
            // On the first load, the window starts now, or at the kept windowStart, and spans one
            // page. For example, at 10:17 with a 150-minute page, loadWindow gets 10:17 to 12:47
            // and aligns it to 10:00 to 12:30.
            long start = (windowStart == 0) ? System.currentTimeMillis() : windowStart;
            long end = (windowEnd == 0) ? (start + pageSpanMillis) : windowEnd;
            loadWindow(start, end, programsListener);
            this.rows = rows.toArray(new ChannelRow[rows.size()]);
        } else {
            for (ChannelItem channel : channels) {
                // Later loads keep each existing row's state through copyForChannel and create
                // rows only for new channels, then rebind without fetching programs.
                ChannelRow row = ChannelRow.findRow(this.rows, channel);
                rows.add((row == null) ? createRow(channel) : row.copyForChannel(channel));
            }
            this.rows = rows.toArray(new ChannelRow[rows.size()]);
            bindRows(filter, null, null);
        }
        // Subscriptions load until one load succeeds. After that the index stays set for later
        // channel loads.
        if (subscriptions == null) {
            AssetRepository assetRepository = AssetRepository.getInstance();
            assetRepository.loadRootCategories(subscriptionsListener);
        }
    }

    @Override
    public final void onDateChosen(Calendar calendar) {
        long targetTime = calendar.getTimeInMillis();
        // Inside the loaded window the grid only scrolls. Outside it, the queue is dropped and a
        // new one-page window is loaded.
        if ((targetTime >= windowStart) && (targetTime <= windowEnd)) {
            ScheduleGridView scheduleGridView = viewInterface.getGrid();
            if (scheduleGridView != null) {
                AdapterView header = (AdapterView) GridSection.TIME_HEADER.getChildView(scheduleGridView);
                if (header != null) {
                    ListViewSavedState listViewSavedState = scheduleGridView.timeOrientation.getListState2(header);
                    // The target time is shifted by the header adapter's offset for its saved
                    // state before it becomes a pixel offset.
                    targetTime -= ((ScheduleGridAdapter) header.getAdapter()).getOffsetFor(listViewSavedState);
                    int offsetX = scheduleGridView.timeScale.toPixels(targetTime);
                    scheduleGridView.timeOrientation.smoothScrollMain(
                            scheduleGridView.horizontalScroller,
                            scheduleGridView.verticalScroller,
                            offsetX, header);
                    scheduleGridView.refreshScroll();
                }
            }
        } else {
            clearPending();
            ToolbarHelper helper = getToolbarHelper();
            helper.resetToolbar();
            showLoading2();
            getApplication();
            ChannelGuide channelGuide = MintApplication.getChannelGuide();
            EpgWindow window = channelGuide.getEpgWindow();
            // The target is clamped to the guide's EPG window. Past its end, the page is placed so
            // that it ends at the EPG window's end before alignment.
            if (targetTime < window.startTime) {
                targetTime = window.startTime;
            } else if (targetTime > window.endTime) {
                targetTime = window.endTime - pageSpanMillis;
            }
            loadWindow(targetTime, targetTime + pageSpanMillis, programsListener);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void showResults(boolean complete, ChannelLookup<ChannelItem> channels, MediaItem[] recommendations) {
        EpgGridAdapter adapterRows = viewInterface.getAdapter();
        if (adapterRows != null) {
            adapterRows.setRecommendations(channels, recommendations);
        }
    }

    @Handler
    public void handleMessage(ChannelUnblockedEvent event) {
        // An unblocked channel triggers a channel refresh first. channelsUpdatedCallback then
        // queues the program reload.
        addPending(channelsUpdatedCallback);
    }

    @Handler
    public void handleMessage(ScheduleUnblockedEvent event) {
        // Schedule, purchase and recording events all queue the same reload. While it is pending,
        // repeats are ignored.
        addPending(reloadCallback);
    }

    @Handler
    public void handleMessage(PurchaseEvent event) {
        addPending(reloadCallback);
    }

    @Handler
    public void handleMessage(RecordingCreatedEvent event) {
        addPending(reloadCallback);
    }

    @Handler
    public void handleMessage(RecordingDeletedEvent event) {
        addPending(reloadCallback);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onBackPressed() {
        ScheduleGridView scheduleGridView = viewInterface.getGrid();
        // Back first tries to move focus left in the grid. The default back handling runs only
        // when that fails.
        boolean leftFocus = ((scheduleGridView != null) && scheduleGridView.moveFocus(Direction.LEFT));
        if (leftFocus) {
            return true;
        }

        return super.onBackPressed();
    }

    /** {@inheritDoc} */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MintApplication mintApplication = getApplication();
        mintApplication.eventBus.subscribe(this);
        EmergencyAlertSubscriber alertSubscriber = EmergencyAlertSubscriber.getInstance();
        alertSubscriber.subscribe("com.alvavia.mint.video.event", videoEventListener);
        ConnectivityWatcher connectivityWatcher = ConnectivityWatcher.getInstance();
        connectivityWatcher.addTrackerListener(lifecycleListener);
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // pageSpanMillis covers the screen's longer side at 12 s per scaled pixel, rounded up to
        // half hours. For example, 640 scaled pixels give 7,680,000 ms; 7,680,000 / 1,800,000 = 4,
        // plus 1 makes 5 half hours, or 9,000,000 ms. An exact multiple still gets the extra half
        // hour.
        long spanMillis = Math.round(Math.max(
                (double) (displayMetrics.widthPixels / displayMetrics.scaledDensity),
                (double) (displayMetrics.heightPixels / displayMetrics.scaledDensity)) * 12000.0);
        //round to a full half hour
        pageSpanMillis = spanMillis / (MILLISECONDS_PER_HALF_HOUR) + 1;
        pageSpanMillis = pageSpanMillis * MILLISECONDS_PER_HALF_HOUR;
        // Created here and first used in onResume, so attaching must come before resuming.
        filterController =
                new RecommendationSearchController(activity, this, viewInterface,
                        (RootNavigationManager.RootNavigationHost) activity);
        refreshHelper.navigationManager = getNavigationManager();
    }

    /** {@inheritDoc} */
    @Override
    public final void showLoading() {
    }

    /** {@inheritDoc} */
    @Override
    public final boolean configureToolbar(Context context, ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitleResource(R.string.navigation_title_tv, new Object[0]);
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public final void addListener(ResultItemListener itemListener) {
        EpgFragment epgFragment = viewInterface;
        EpgGridAdapter adapterRows = epgFragment.getAdapter();
        if (adapterRows != null) {
            adapterRows.itemClickListener = new EpgFragmentItemListener(epgFragment, itemListener);
        }
    }


    public static final class Factory extends FragmentBuilder<EpgGridFragment> {
        /**
         * Instantiate an instance of this fragment.
         */
        public Factory() {
            super(EpgGridFragment.class);
        }
    }

    /**
     * Unit of work for the pending queue. start issues the request, and its completion must reach
     * removePending so that the next task runs.
     */
    interface EpgTask {
        void start();
    }
}
