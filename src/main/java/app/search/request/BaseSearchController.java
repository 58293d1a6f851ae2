/*
 * Shared logic for search screens: it holds the last loaded items and a channel lookup, and pushes
 * both to a SearchResultsView. Results first appear with an empty lookup while the channel guide
 * loads, then are shown again through updateFilters when the channels arrive or fail. The
 * constructor subscribes to the application event bus, so unregister must be called to stop
 * ScheduleUnblockedEvent delivery. Opening an item is delegated to an OverlapUnblockController.
 */
package app.search.request;

import android.content.Context;

import app.MintApplication;
import app.config.BaseApplication;
import app.epg.ChannelGuide;
import app.epg.ChannelItem;
import app.epg.view.ItemPresenter;
import app.errormap.ErrorMessage;
import app.fragments.BaseFragment;
import app.fragments.BaseView;
import app.fragments.FragmentNavigator;
import app.model.ResultSummary;
import app.model2.ItemUtils;
import app.model2.MediaItem;
import app.network.Catalog;
import app.parentalcontrol.OverlapUnblockController;
import app.parentalcontrol.ScheduleUnblockedEvent;
import lookup.ChannelLookup;

import net.engio.mbassy.listener.Handler;

public abstract class BaseSearchController<F extends BaseFragment> implements BaseApplication.ApplicationProvider {

	final SearchResultsView view;
	/**
	 * Null until the channel guide has answered; while it is null, each result display starts a
	 * channel load.
	 */
	public ChannelLookup<ChannelItem> filters = null;

	private final MintApplication app;
	private final OverlapUnblockController<F> loader;
	MediaItem[] items;

	<DI extends SearchResultsView> BaseSearchController(
		Context context,
		DI view,
		BaseView searchFragment) {

		super();

		this.view = view;
		this.loader = new OverlapUnblockController<>(this, searchFragment);
		this.app = (MintApplication)context.getApplicationContext();

		app.eventBus.subscribe(this);
	}//

	final void performLoad(MediaItem item, FragmentNavigator<F> activity, ItemPresenter<? extends F> builder, FragmentNavigator.TransactionType type) {

		loader.unblock(item, activity, builder, type);
	}//

	final void updateFilters(ChannelItem[] data) {

		this.filters = ChannelItem.toLookup(data);

		final SearchResultsView target = view;

		// A null array comes from onChannelsError; the lookup built from it is not used for this
		// display.
		if (data==null) {
			final ChannelLookup<ChannelItem> empty = new ChannelLookup<>();
			target.showResults(false, empty, items); //ignore channel information due to missing channels
		}
		else {
			final ChannelLookup<ChannelItem> filters = this.filters;
			target.showResults(false, filters, items);
		}
	}

	/**
	 * Returns false when nothing is cached, which tells the caller to fetch; otherwise it shows
	 * the cached items again without labels.
	 */
	public final boolean loadItems() {

		final MediaItem[] items = this.items;
		if (items==null) return false;

		if (filters==null) {

			final ChannelLookup<ChannelItem> lookup = new ChannelLookup<>();
			view.showResults(false, lookup, items);
			final MintApplication app = MintApplication.getInstance();
			MintApplication.getChannelGuide().loadChannels(filterListener);
		}
		else {
			final ChannelLookup<ChannelItem> filters = this.filters;
			view.showResults(false, filters, items);
		}
		return true;
	}

	public final Catalog.CatalogPlaylistListener loadListener = new Catalog.CatalogPlaylistListener() {

		@Override
		public final void onResultsError(ResultSummary cause) {

			final SearchResultsView v = view;
			final ErrorMessage msg = cause.detail;
			v.showError(msg);
		}

		@Override
		public final void onResultsLoaded(MediaItem[] result) {

			// Cached before display so that loadItems and the event handler can reuse them.
			items = result;

		   	if (filters==null) {

				final ChannelLookup<ChannelItem> lookup = new ChannelLookup<>();
				// Only this fresh-load path passes withLabels true; every later redisplay passes
				// false.
				view.showResults(true, lookup, result);

				final MintApplication app = MintApplication.getInstance();
				MintApplication.getChannelGuide().loadChannels(filterListener);
			}
			else {
				final ChannelLookup<ChannelItem> filters = BaseSearchController.this.filters;
				view.showResults(true, filters, result);
			}
		}
	};

	/**
	 * True only when a non-empty result set is cached.
	 */
	public boolean hasItems() {

		final MediaItem[] items = this.items;
		return (items!=null && items.length>0);
	}

	final ChannelGuide.Listener filterListener = new ChannelGuide.Listener() {

		@Override
		public final void onChannelsLoaded(ChannelItem[] data) {

			updateFilters(data);
		}

		@Override
		public final void onChannelsError(ResultSummary result) {

			updateFilters(null);
		}
	};//

	public MintApplication getApp() { return app;}

	public void unregister() {

		app.eventBus.unsubscribe(this);
	}

	@Override
	public BaseApplication getApplication() {

		return getApp();
	}

	@SuppressWarnings("unused")
	@Handler
	public void handleMessage(ScheduleUnblockedEvent data) {

		final MediaItem[] items = this.items;
		// Updates the restricted flag of the matching schedule in place, then redraws with the
		// current lookup.
		ItemUtils.replaceItems(items, data.scheduleId, data.restricted);
		view.showResults(false, filters, items);
	}

}//
