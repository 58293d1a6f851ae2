/*
 * Defines the four search categories EPG, VOD, SVOD and PVR, each with its entity key, TileSize,
 * strings and availability rule. Each constant builds a RootPage search request through
 * SearchFragment's builder, passing the keywords, its key as EntityType and its TileSize as
 * ItemViewParams. isAvailable reads a feature group from the shared SubscriptionCache to decide
 * whether the category can be offered, and rowCount reads how many rows to use from integer
 * resources.
 */
package app.search.adapter;

import android.content.Context;
import android.content.res.Resources;

import app.assets.SubscriptionCache;
import app.epg.ChannelItem;
import app.epg.view.TileSize;
import app.fragments.RootPage;
import search.SearchFragment;
import lookup.ChannelLookup;

import com.alvavia.android.flowpanama.R;

import profile.ProfileFeature;

public enum SearchCategory {

	EPG("epg", TileSize.EPG) {

		@Override
		public final String getTitle(Context context) {
			return context.getString(R.string.search_title_epg);
		}

		@Override
		public final int rowCount(Resources resources, int type) {

			// Type 0 selects the first row count resource; every other value, negative ones
			// included, selects the second.
			final int id = (type==0)? R.integer.searchUnifiedEPGRowsFirst : R.integer.searchUnifiedEPGRowsSecond;
			final int result = resources.getInteger(id);
			return result;
		}//

		@Override
		final RootPage createRequest(String keywords) {

			// Copies the TileSize given to the constructor into the request as ItemViewParams; the
			// EntityType string matches getKey.
			final TileSize f = feature;
			return (RootPage)new SearchFragment.SearchFragmentBuilder()
				.putString2("SearchRequest", keywords).putString2("EntityType", "epg")
				.putEnum("ItemViewParams", f).build();
		}//

		@Override
		final String getKey() {
			return "epg";
		}//

		@Override
		final boolean isAvailable(ChannelLookup<ChannelItem> subscribedChannels) {

			final SubscriptionCache cache = SubscriptionCache.getInstance();
			// The feature group is looked up by its full name; a missing group yields null and
			// makes the category unavailable.
			final ProfileFeature f = cache.getSettingsGroup("com.alvavia.mint.videos.subscription.LiveTVStreamingFeature");

			// Besides a present feature whose serviceAvailability says show, this check also
			// requires a non-null subscribedChannels.
			final boolean result = (subscribedChannels!=null && f!=null && f.serviceAvailability.isShow());
			return result;
		}//

		@Override
		final int getErrorResId() {

			return R.string.search_error_epg_fetching;
		}//

		@Override
		public final String getProgressMessage(Context context) {

			String result = context.getString(R.string.search_progress_message_epg);
			return result;
		}
	},

	VOD("vod", TileSize.VOD) {

		@Override
		public final String getTitle(Context context) {
			return context.getString(R.string.search_title_vod);
		}

		@Override
		public final int rowCount(Resources resources, int type) {

			final int id = (type==0)? R.integer.searchUnifiedVODRowsFirst : R.integer.searchUnifiedVODRowsSecond;
			final int result = resources.getInteger(id);
			return result;
		}//

		@Override
		final RootPage createRequest(String keywords) {

			final TileSize f = feature;
			return (RootPage)new SearchFragment.SearchFragmentBuilder()
				.putString2("SearchRequest", keywords).putString2("EntityType", "vod")
				.putEnum("ItemViewParams", f).build();
		}//

		@Override
		final String getKey() {
			return "vod";
		}//

		@Override
		final boolean isAvailable(ChannelLookup<ChannelItem> subscribedChannels) {

			final SubscriptionCache cache = SubscriptionCache.getInstance();
			final ProfileFeature f = cache.getSettingsGroup("com.alvavia.mint.videos.subscription.VideoOnDemandFeature");

			// subscribedChannels is not consulted here: availability depends only on the VOD
			// feature group being present and shown.
			final boolean result = (f!=null && f.serviceAvailability.isShow());
			return result;
		}//

		@Override
		final int getErrorResId() {

			return R.string.search_error_vod_fetching;
		}//

		@Override
		public final String getProgressMessage(Context context) {

			String result = context.getString(R.string.search_progress_message_vod);
			return result;
		}
	},

	SVOD("svod", TileSize.SVOD) {

		@Override
		public final String getTitle(Context context) {
			return context.getString(R.string.search_title_svod);
		}

		@Override
		public final int rowCount(Resources resources, int type) {

			final int id = (type==0)? R.integer.searchUnifiedSVODRowsFirst : R.integer.searchUnifiedSVODRowsSecond;
			final int result = resources.getInteger(id);
			return result;
		}//

		@Override
		final RootPage createRequest(String keywords) {

			final TileSize f = feature;
			return (RootPage)new SearchFragment.SearchFragmentBuilder()
				.putString2("SearchRequest", keywords).putString2("EntityType", "svod")
				.putEnum("ItemViewParams", f).build();
		}//

		@Override
		final String getKey() {
			return "svod";
		}//

		@Override
		final boolean isAvailable(ChannelLookup<ChannelItem> subscribedChannels) {

			final SubscriptionCache cache = SubscriptionCache.getInstance();
			final ProfileFeature f = cache.getSettingsGroup("com.alvavia.mint.videos.subscription.SubscriptionVideoOnDemandFeature");

			// As with VOD, only the feature group decides, so a null channel lookup does not
			// affect SVOD.
			final boolean result = (f!=null && f.serviceAvailability.isShow());
			return result;
		}//

		@Override
		final int getErrorResId() {

			return R.string.search_error_svod_fetching;
		}//

		@Override
		public final String getProgressMessage(Context context) {

			String result = context.getString(R.string.search_progress_message_svod);
			return result;
		}
	},

	/**
	 * The constant is named PVR but its key and EntityType are "recording", so code matching on
	 * the key must use that string.
	 */
	PVR("recording", TileSize.PVR) {

		@Override
		public final String getTitle(Context context) {
			return context.getString(R.string.search_title_pvr);
		}

		@Override
		public final int rowCount(Resources resources, int type) {

			final int id = (type==0)? R.integer.searchUnifiedPVRRowsFirst : R.integer.searchUnifiedPVRRowsSecond;
			final int result = resources.getInteger(id);
			return result;
		}//

		@Override
		final RootPage createRequest(String keywords) {

			final TileSize f = feature;
			return (RootPage)new SearchFragment.SearchFragmentBuilder()
				.putString2("SearchRequest", keywords).putString2("EntityType", "recording")
				.putEnum("ItemViewParams", f).build();
		}//

		@Override
		final String getKey() {
			return "recording";
		}//

		@Override
		final boolean isAvailable(ChannelLookup<ChannelItem> subscribedChannels) {

			final SubscriptionCache cache = SubscriptionCache.getInstance();
			final ProfileFeature f = cache.getSettingsGroup("com.alvavia.mint.videos.subscription.NetworkPersonalVideoRecorderFeature");

			// Like EPG, this also needs a non-null subscribedChannels besides the recorder feature
			// being shown.
			final boolean result = (subscribedChannels!=null && f!=null && f.serviceAvailability.isShow());
			return result;
		}//

		@Override
		final int getErrorResId() {

			return R.string.search_error_pvr_fetching;
		}//

		@Override
		public final String getProgressMessage(Context context) {

			String result = context.getString(R.string.search_progress_message_pvr);
			return result;
		}
	};

	/**
	 * Entity name of the category; each constant's getKey returns the same literal.
	 */
	final String key;
	/**
	 * Tile layout that createRequest passes as ItemViewParams.
	 */
	final TileSize feature;

	SearchCategory(String key, TileSize feature) {
		this.key = key;
		this.feature = feature;
	}//

	abstract String getKey();

	/**
	 * Returns false when the category should be left out, based on SubscriptionCache feature
	 * groups.
	 */
	abstract boolean isAvailable(ChannelLookup<ChannelItem> subscribedChannels);

	/**
	 * String resource id of this category's fetch failure message.
	 */
	abstract int getErrorResId();

	abstract RootPage createRequest(String keywords);

	/**
	 * type picks between two resource values, with 0 meaning the first.
	 */
	public abstract int rowCount(Resources resources, int type);

	public abstract String getProgressMessage(Context context);

	public abstract String getTitle(Context context);

}//
