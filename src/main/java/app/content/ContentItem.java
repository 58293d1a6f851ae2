/*
 * Abstract parcelable base for playable content items. A subclass calls one of the two
 * constructors, sets its own fields, then calls cacheTexts, which stores what its getPrimaryText
 * and getSecondaryText return. writeToParcel writes the base fields first and subclasses append
 * theirs, so every subclass parcel constructor must call super(in) before reading its own fields.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.ImageSource;
import app.playback.PlaybackCommand;
import app.util.ParcelUtils;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ContentItem implements Parcelable {

	public final String name;
	public final String description;
	public final long duration;
	public final int quality;
	public final String url;
	public final long timestamp;
	private String primaryText;
	private String secondaryText;
	private final ImageSource source;
	private final ArrayList<PlaybackCommand> tracks;
	private final boolean restricted;
	private final String extra;

	public ContentItem(final String name, final String description,
						  final ImageSource source,
						  final ArrayList<PlaybackCommand> tracks, final boolean restricted,
						  final long duration,
						  final int quality,
						  final long timestamp,
						  final String url,
						  final String extra) {
		this.name = name;
		this.description = description;
		this.source = source;
		// A null track list becomes an empty list, so tracks is never null and writeToParcel can
		// call toArray without a check.
		if (tracks == null) {
			this.tracks = new ArrayList<>();
		} else {
			this.tracks = tracks;
		}
		this.restricted = restricted;
		this.duration = duration;
		this.quality = quality;
		this.url = url;
		this.timestamp = timestamp;
		this.extra = extra;
	}

	protected ContentItem(final Parcel in) {
		name = in.readString();
		description = in.readString();
		source = in.readParcelable(ImageSource.class.getClassLoader());
		// Tracks travel as an enum array and are rebuilt into a new ArrayList sized to that array.
		final PlaybackCommand[] trickModes = ParcelUtils.readEnumArray(in, PlaybackCommand.class);
		tracks = new ArrayList<>(trickModes.length);
		Collections.addAll(tracks, trickModes);
		restricted = ParcelUtils.readBoolean(in);
		duration = in.readLong();
		quality = in.readInt();
		url = in.readString();
		timestamp = in.readLong();
		extra = in.readString();
	}

	protected abstract String getPrimaryText();

	protected abstract String getSecondaryText();

	/**
	 * Must be called only after the subclass fields the two getters read are set; the base
	 * constructors do not call it for that reason.
	 */
	protected final void cacheTexts() {
		// Cache primary and secondary texts
		final String primaryText = getPrimaryText();
		final String secondaryText = getSecondaryText();
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}

	public abstract String getDisplayName();

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Subclasses may override this; RecordingItem returns its playback url instead.
	 */
	public String getExtra() {
		return extra;
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(name);
		dest.writeString(description);
		dest.writeParcelable(source, flags);
		// This order is the contract with the parcel constructor: name, description, source,
		// tracks, restricted, duration, quality, url, timestamp, extra.
		ParcelUtils.writeEnumArray(dest, tracks.toArray(new PlaybackCommand[tracks.size()]));
		ParcelUtils.writeBoolean(dest, restricted);
		dest.writeLong(duration);
		dest.writeInt(quality);
		dest.writeString(url);
		dest.writeLong(timestamp);
		dest.writeString(extra);
	}
}
