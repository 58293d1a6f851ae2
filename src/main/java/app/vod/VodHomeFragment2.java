/*
 * Builds the video home screen: an animator holding the shelf list as child 2, along with a
 * progress message and an error message. Loaders call the show methods as their data arrives. Most
 * of them return early when there is no view, read the adapter back from the list, replace or
 * clear the section for their content type, refresh the groups and switch to the shelf list once
 * any section exists. Progress calls show a full-screen message while the list is empty and an
 * in-list message shelf otherwise.
 */
package app.vod;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.MintApplication;
import app.epg.ChannelItem;
import app.epg.RecommendedGenre2;
import app.errormap.ErrorMessage;
import lookup.ChannelLookup;
import app.menu.CategoryShelf;
import app.menu.MessageShelf;
import app.menu.RecommendationShelf;
import app.menu.SectionedAdapter;
import app.menu.ShelfAdapterItem;
import app.model2.Category2;
import app.model2.MediaItem;
import app.vod.ui.ViewAnimatorBase;
import vod.VodAsset;

import com.alvavia.alternativeui.listview.TitledNestedListList;
import com.alvavia.alternativeui.view.SlotGridView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public class VodHomeFragment2 extends ViewAnimatorBase
{

	static TitledNestedListList findHomeList(View root)
	{
		return (TitledNestedListList) root.findViewById(R.id.HomeList);
	}

	// Lets helper classes of this package switch the animator to the shelf list.
	static ViewAnimator showContentPage(View root)
	{
		return showChild(root, R.id.ViewSwitcher, 2);
	}

	@Override
	public final View createView(LayoutInflater layout, ViewGroup group, Bundle state)
	{
		// Each created view gets its own SectionedAdapter, fed from the application's bitmap
		// service. The show methods read it back from the list instead of keeping it in a field.
		View root = layout.inflate(R.layout.vod_home, group, false);

		Context ctx = root.getContext();
		MintApplication app = (MintApplication) ctx.getApplicationContext();
		BitmapService bitmaps = app.bitmapService;
		SectionedAdapter adapter = new SectionedAdapter(bitmaps);

		TitledNestedListList list = findHomeList(root);
		list.setAdapter(adapter);

		return root;
	}

	public final void showShelfAssets(ContentType type, int title, MediaItem[] items, View.OnClickListener callback)
	{
		View root = view;
		// Updates are dropped while view is null.
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);

		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		// An empty item array removes the shelf for this type instead of showing an empty row.
		if (items.length == 0)
			adapter.clearSection(type);
		else
		{
			Context ctx = root.getContext();
			String titleString = ctx.getString(title);

			// Each ContentType maps to its own key, so shelves of different types are kept apart,
			// and a new shelf for the same type is stored under the same key.
			int key = SectionedAdapter.sectionStart(type);
			adapter.removeFrom(key);

			ShelfAdapterItem section = new CategoryShelf(titleString, items, callback, null);
			adapter.sections.put(key, section);
		}

		adapter.refreshGroups();

		// The list is shown only once some section exists; until then the animator stays on the
		// page it already shows.
		if (adapter.sections.size() > 0)
			showChild(root, R.id.ViewSwitcher, 2);
	}

	final void showShelfProgress(ContentType type, int message, Object... args)
	{
		View root = view;
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);

		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();
		// getCount chooses the page. When rows are present, the message goes into the list as a
		// MessageShelf and the list stays visible. Otherwise child 0 is shown and the text goes
		// into the ProgressMessage view.
		boolean sectionsExist = adapter.getCount() > 0;

		int index = sectionsExist ? 2 : 0;
		ViewAnimator animator = showChild(root, R.id.ViewSwitcher, index);
		Resources res = animator.getResources();
		// The message resource is formatted with args, so a message can name the item being
		// loaded.
		String messageText = res.getString(message, args);

		if (sectionsExist)
		{
			int key = SectionedAdapter.sectionStart(type);
			adapter.removeFrom(key);

			ShelfAdapterItem section = new MessageShelf(messageText);
			adapter.sections.put(key, section);

			adapter.refreshGroups();
		}
		else
		{
			TextView textView;
			textView = (TextView) animator.findViewById(R.id.ProgressMessage);
			textView.setText(messageText);
		}
	}

	final void showRecommendations(ContentType type, ChannelLookup<ChannelItem> channels, MediaItem[] items)
	{
		View root = view;
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		if (items.length == 0)
			adapter.clearSection(type);
		else
		{
			Context ctx = root.getContext();
			// This overload builds a scrolling RecommendationShelf at once, while the other one
			// posts a grid shelf.
			String titleString = ctx.getString(R.string.vod_title_recommendations);

			int key = SectionedAdapter.sectionStart(type);
			adapter.removeFrom(key);

			ShelfAdapterItem section = new RecommendationShelf(titleString, channels, items);
			adapter.sections.put(key, section);
		}

		adapter.refreshGroups();

		if (adapter.sections.size() > 0)
			showChild(root, R.id.ViewSwitcher, 2);
	}

	/**
	 * The grid shelf is replaced once the list has laid out, since the grid sizes its tiles from
	 * the measured width.
	 */
	final void showRecommendations(ContentType type, MediaItem[] items, ChannelLookup<ChannelItem> channels,
			SlotGridView.OnItemClickListener listener)
	{
		View root = view;
		if (root == null)
			return;

		// View.post queues the updater on the UI thread. It holds the root captured here, so
		// clearing view later does not stop it.
		root.post(new RecommendationsShelfUpdater(this, root, items, type, channels, listener));
	}

	public final void showGenres(ContentType type, RecommendedGenre2[] genres, MediaItem[][] assets,
			View.OnClickListener callback)
	{
		View root = view;
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		// An empty genre list clears the section. Otherwise addSection gets a null message, where
		// the progress variant passes formatted text.
		if (genres.length == 0)
			adapter.clearSection(type);
		else
			adapter.addSection(type, genres, assets, callback, null);

		adapter.refreshGroups();

		if (adapter.sections.size() > 0)
			showChild(root, R.id.ViewSwitcher, 2);
	}

	public final void showGenresProgress(ContentType type, RecommendedGenre2[] genres, MediaItem[][] assets,
			View.OnClickListener callback, Object... args)
	{
		View root = view;
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		// An empty set of finished genres clears the section for this type before the method
		// decides how to show progress.
		if (genres.length == 0)
			adapter.clearSection(type);

		// With no sections left, the progress goes full screen through showShelfProgress.
		// Otherwise the finished rows are added with the formatted progress message, such as one
		// naming the genre whose assets are still pending.
		if (adapter.sections.size() == 0)
			showShelfProgress(type, R.string.vod_message_progress_recommended_genre_assets, args);
		else
		{
			showChild(root, R.id.ViewSwitcher, 2);

			Context ctx = root.getContext();
			String message = ctx.getString(R.string.vod_message_progress_recommended_genre_assets, args);

			adapter.addSection(type, genres, assets, callback, message);
		}

		adapter.refreshGroups();
	}

	public final void showCategories(ContentType type, Category2[] categories, VodAsset[][] assets,
			View.OnClickListener callback)
	{
		View root = view;
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		if (categories.length == 0)
			adapter.clearSection(type);
		else
			adapter.addSection(type, categories, assets, callback, null);

		adapter.refreshGroups();

		if (adapter.sections.size() > 0)
			showChild(root, R.id.ViewSwitcher, 2);
	}

	public final void showCategoriesProgress(ContentType type, Category2[] categories, VodAsset[][] assets,
			View.OnClickListener callback, Object... args)
	{
		View root = view;
		if (root == null)
			return;

		TitledNestedListList list = findHomeList(root);
		SectionedAdapter adapter = (SectionedAdapter) list.getAdapter();

		// Follows the same flow as showGenresProgress, using categories and the category progress
		// message.
		if (categories.length == 0)
			adapter.clearSection(type);

		if (adapter.sections.size() == 0)
		{
			showShelfProgress(type, R.string.vod_message_progress_category_assets, args);
		}
		else
		{
			showChild(root, R.id.ViewSwitcher, 2);

			Context ctx = root.getContext();
			String message = ctx.getString(R.string.vod_message_progress_category_assets, args);

			adapter.addSection(type, categories, assets, callback, message);
		}

		adapter.refreshGroups();
	}

	final void showErrorMessage(ErrorMessage error, int genericKey)
	{
		// This method checks for a missing animator rather than view, and returns when none is
		// found.
		ViewAnimator animator = findAnimator(R.id.ViewSwitcher, 1);
		if (animator == null)
			return;

		String message = formatMessage(error, genericKey);
		TextView textView = (TextView) animator.findViewById(R.id.ErrorMessage);
		textView.setText(message);
	}

}
