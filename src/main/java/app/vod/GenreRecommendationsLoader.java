/*
 * Loads the recommended genres, then fetches each genre's assets in turn and refreshes the home
 * view after every step. load requests the genre list first, and its callback allocates one asset
 * slot per genre. getItem then walks to the first empty slot, shows the finished rows plus a
 * progress row for that genre, and requests its assets. Each asset reply fills its slot and calls
 * getItem again from that row, so the chain ends when no empty slot remains and the full genre
 * section is shown.
 */
package app.vod;

import android.view.View;

import app.assets.SearchService;
import app.epg.RecommendedGenre2;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;
import app.model.ResultSummary;
import app.model2.MediaItem;
import app.network.Catalog;
import videosearch.SearchQuery;
import app.brideza.ContextualRecommendationsFragment;

import com.alvavia.android.flowpanama.R;

final class GenreRecommendationsLoader extends ContentController
{

	RecommendedGenre2[] genres;

	/**
	 * Holds one row per genre, in the same order as genres; a null row is not fetched yet, and an
	 * empty array means it was fetched with no assets.
	 */
	MediaItem[][] assets;

	private final Catalog.CatalogTrackListener genresCallback = new Catalog.CatalogTrackListener()
	{

		@Override
		public final void onRecommendedGenresError(ResultSummary error)
		{
			// Empty arrays mark the load as done, so a later load shows an empty section instead
			// of requesting again, and hasContent reports false.
			genres = new RecommendedGenre2[0];
			assets = new MediaItem[0][];
			showError(error.detail, R.string.vod_error_fetching_recommended_genres);
		}

		@Override
		public final void onRecommendedGenresLoaded(RecommendedGenre2[] loaded)
		{
			genres = loaded;
			int nGenres = genres.length;
			assets = new MediaItem[nGenres][];
			if (nGenres == 0)
			{
				view.showGenres(type, genres, assets, genreClickListener);
				notifyLoaded();
			}
			else
				getItem(-1);
		}
	};

	private final Catalog.CatalogIdListener assetsCallback = new Catalog.CatalogIdListener()
	{

		@Override
		public final void onTaggedResultsLoaded(long id, MediaItem[] items)
		{
			onAssetsLoaded(id, items);
		}

		@Override
		public final void onTaggedResultsError(long id)
		{
			// A genre whose fetch failed stores an empty array, so its row counts as fetched and
			// is not requested again.
			onAssetsLoaded(id, new MediaItem[0]);
		}

	};

	final View.OnClickListener genreClickListener = new View.OnClickListener()
	{

		@Override
		public final void onClick(View view)
		{
			RecommendedGenre2 tag = (RecommendedGenre2) view.getTag();
			RootPage page = new ContextualRecommendationsFragment.ContextualRecommendationsFactory()
					.putString2("Genre", tag.category).putString2("EntityType", "vod").build();

			navigate(page, FragmentNavigator.TransactionType.OVER);
		}

	};

	GenreRecommendationsLoader(ContentHost host, VodHomeFragment2 view)
	{
		super(host, view, ContentType.RECOMMENDED_GENRES);
	}

	final void onAssetsLoaded(long id, MediaItem[] items)
	{
		// Replies are matched to rows by genre id; an id that is not in genres yields -1, which is
		// reported as an error.
		int row = RecommendedGenre2.indexOfId(genres, id);
		if (row == -1)
			showError(null, R.string.vod_error_fetching_assets);
		else
		{
			assets[row] = items;
			getItem(row);
			if (row == genres.length - 1)
				notifyLoaded();
		}
	}

	@Override
	final boolean load()
	{
		if (genres == null)
		{
			view.showShelfProgress(type, R.string.vod_message_progress_recommended_genres);
			SearchService.getInstance().loadRecommendedGenres(genresCallback);
			return false;
		}
		else
			return getItem(-1);
	}

	@Override
	final boolean hasContent()
	{
		if (assets == null)
			return false;
		else
			for (MediaItem[] set : assets)
				if (set != null && set.length > 0)
					return true;

		return false;
	}

	final boolean getItem(int after)
	{
		int nGenres = genres.length;

		// Example: with three genres and only row 0 filled, getItem(-1) skips to row 1, shows
		// genre 0 as finished and requests genre 1.
		int row = after + 1;
		while (row < nGenres && assets[row] != null)
			row++;

		if (row < nGenres)
		{
			RecommendedGenre2[] pastGenres = new RecommendedGenre2[row];
			System.arraycopy(genres, 0, pastGenres, 0, row);

			MediaItem[][] pastAssets = new MediaItem[row][];
			System.arraycopy(assets, 0, pastAssets, 0, row);

			RecommendedGenre2 genre = genres[row];
			view.showGenresProgress(type, pastGenres, pastAssets, genreClickListener, genre.category);

			SearchQuery query = new SearchQuery.Builder().addArrayParameter("context", new String[] { "vod", "svod" })
					.addStringParameter("genre", genre.category).addStringParameter("category", "movies")
					.addStringParameter("size", "20").build();

			SearchService.getInstance().searchContextualTagged(query, genre.id, assetsCallback);

			return false;
		}
		else
		{
			view.showGenres(type, genres, assets, genreClickListener);
			return true;
		}
	}

}
