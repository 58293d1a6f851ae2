/*
 * Builds an AssetItem from a VodAsset, copying its id, texts, rating, image, run time and episode
 * data, and using the shared ContentFactory helpers for trick modes and the DRM restriction flag.
 */
package app.content;

import android.content.Context;

import restriction.BaseContentRestriction;

import vod.VodAsset;

public final class AssetFactory extends ContentFactory {

	private final Context context;
	private final VodAsset source;
	private final boolean preview;

	public AssetFactory(final Context context, final VodAsset source) {
		this.context = context;
		this.source = source;
		// Preview is always false for items built here, so their display name never gets the
		// preview suffix.
		preview = false;
	}

	public AssetItem build() {
		// With no source asset the factory returns null rather than an empty item.
		if (source == null) {
			return null;
		}

		final AssetItem result;
		final BaseContentRestriction[] restrictions = source.contentRestrictions;
		result = new AssetItem(source.assetId,
				source.title,
				source.description,
				source.ratingValue,
				source.getImageSource(),
				preview,
				extractItems(restrictions),
				checkRestriction(context, restrictions),
				source.runTime,
				source.seasonNumber,
				source.episodeNumber,
				source.episodeTitle,
				source.programmeId);
		return result;
	}
}
