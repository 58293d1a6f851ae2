/*
 * Parcelable content item for an asset, identified by a numeric asset id and carrying a preview
 * flag. Both constructors hand the common fields to ContentItem, set the asset fields, then call
 * cacheTexts. writeToParcel appends assetId, catalogId and preview after the base fields, in the
 * order the parcel constructor reads them.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.ImageSource;
import app.playback.PlaybackCommand;
import app.util.ParcelUtils;

import java.util.ArrayList;

public final class AssetItem extends ContentItem {

	public static final Parcelable.Creator CREATOR;

	static {
		CREATOR = new Parcelable.Creator() {
			public AssetItem createFromParcel(final Parcel in) {
				return new AssetItem(in);
			}

			public AssetItem[] newArray(final int size) {
				return new AssetItem[size];
			}
		};
	}

	/**
	 * Asset identifier.
	 */
	public final long assetId;
	/**
	 * Preview mode flag.
	 */
	private final boolean preview;
	private final String catalogId;

	public AssetItem(
			final long assetId,
			final String displayName, final String displayText, final String fullNumber,
			final ImageSource thumbnailSource,
			final boolean preview,
			final ArrayList<PlaybackCommand> trickModes,
			final boolean drmRestrictedContent,
			final long runTimeMillis,
			final int seasonNumber,
			final long episodeNumber,
			final String episodeTitle,
			final String url
	) {
		super(displayName, fullNumber, thumbnailSource, trickModes, drmRestrictedContent, runTimeMillis, seasonNumber, episodeNumber, episodeTitle, url);
		this.assetId = assetId;
		this.catalogId = displayText;
		this.preview = preview;
		// Must run after assetId is assigned, because both text getters read it; both cached texts
		// end up as the decimal asset id.
		cacheTexts();
	}

	private AssetItem(final Parcel in) {
		// Base fields are read first because ContentItem.writeToParcel writes them before this
		// class's own fields.
		super(in);
		assetId = in.readLong();
		catalogId = in.readString();
		preview = ParcelUtils.readBoolean(in);
		cacheTexts();
	}


	@Override
	protected String getPrimaryText() {
		return String.valueOf(assetId);
	}

	@Override
	protected String getSecondaryText() {
		return String.valueOf(assetId);
	}

	@Override
	public String getDisplayName() {
		// Example: assetId 42, name "News", preview true gives "Asset 42:  News [Preview]", with
		// two spaces after the colon.
		String displayName = "Asset " + assetId + ":  " + name;
		if (preview) {
			displayName += " [Preview]";
		}
		return displayName;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(assetId);
		dest.writeString(catalogId);
		ParcelUtils.writeBoolean(dest, preview);
	}
}
