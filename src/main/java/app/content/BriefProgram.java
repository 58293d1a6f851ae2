/*
 * Parcelable content item for a scheduled programme on a channel, built by ProgramFactory. Besides
 * the ContentItem fields it keeps programme and channel ids, start, offset and end times, live and
 * encrypted flags, and optional autoplay and mute options. Options stay null until setFlags is
 * called. writeToParcel writes a boolean presence marker before them, so the parcel constructor
 * knows whether two more booleans follow.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.ImageSource;
import app.playback.PlaybackCommand;
import app.util.ParcelUtils;

import java.util.ArrayList;

public final class BriefProgram extends ContentItem {

	public static final Parcelable.Creator CREATOR;

	static {
		CREATOR = new Parcelable.Creator() {

			public BriefProgram createFromParcel(final Parcel in) {
				return new BriefProgram(in);
			}

			public BriefProgram[] newArray(final int size) {
				return new BriefProgram[size];
			}
		};
	}

	public long id;
	private long startTime;
	private long channelId;
	public String title;
	public String description;
	public String imageUrl;
	private ImageSource imageSource;
	private long offset;
	private long endTime;
	private boolean isLive;
	private boolean isEncrypted;
	private PlaybackOptions options;

	public BriefProgram(final long id,
						final long startTime,
						final String displayName,
						final long fullChannelId,
						final String title,
						final String channelDisplayText,
						final ImageSource source,
						final String description,
						final long networkTimeShiftMillis,
						final long duration,
						final boolean timeShiftAvailable,
						final boolean encrypted,
						final ImageSource smallBanner,
						final ArrayList<PlaybackCommand> tracks,
						final boolean drmRestrictedContent,
						final String imageUrl,
						final int seasonNumber,
						final long episodeNumber,
						final String episodeTitle,
						final String url
	) {
		super(displayName, description, smallBanner, tracks, drmRestrictedContent, duration, seasonNumber, episodeNumber, episodeTitle, url);
		this.id = id;
		this.startTime = startTime;
		this.channelId = fullChannelId;
		this.title = title;
		this.description = channelDisplayText;
		this.imageSource = source;
		this.offset = networkTimeShiftMillis;
		// endTime comes from the time-shift argument plus duration, not from startTime: a shift of
		// 5000 and a duration of 60000 give 65000. It is fixed here and parcelled as is.
		this.endTime = networkTimeShiftMillis + duration;
		this.isLive = timeShiftAvailable;
		this.isEncrypted = encrypted;
		this.imageUrl = imageUrl;
		// Runs last, because getPrimaryText and getSecondaryText read title and channelId.
		cacheTexts();
	}

	protected BriefProgram(final Parcel in) {
		super(in);
		id = in.readLong();
		startTime = in.readLong();
		channelId = in.readLong();
		title = in.readString();
		description = in.readString();
		imageUrl = in.readString();
		imageSource = in.readParcelable(ImageSource.class.getClassLoader());
		offset = in.readLong();
		endTime = in.readLong();
		isLive = ParcelUtils.readBoolean(in);
		isEncrypted = ParcelUtils.readBoolean(in);
		// Reads the marker written by writeToParcel; only when it is true do two booleans follow,
		// so both sides must keep this layout or every later read shifts.
		final boolean hasOptions = ParcelUtils.readBoolean(in);
		if (hasOptions) {
			final boolean autoplay = ParcelUtils.readBoolean(in);
			final boolean muted = ParcelUtils.readBoolean(in);
			// Rebuilds the options through setFlags, which allocates a new PlaybackOptions.
			setFlags(autoplay, muted);
		} else {
			options = null;
		}
		cacheTexts();
	}

	@Override
	protected String getPrimaryText() {
		return title;
	}

	@Override
	protected String getSecondaryText() {
		return String.valueOf(channelId);
	}

	@Override
	public String getDisplayName() {
		// name is the displayName given to ContentItem; id 7 and name "Film" give "Brief program
		// 7:  Film".
		return "Brief program " + id + ":  " + name;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(id);
		dest.writeLong(startTime);
		dest.writeLong(channelId);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(imageUrl);
		dest.writeParcelable(imageSource, flags);
		dest.writeLong(offset);
		dest.writeLong(endTime);
		ParcelUtils.writeBoolean(dest, isLive);
		ParcelUtils.writeBoolean(dest, isEncrypted);
		// Null options write a single false; otherwise true is written, then autoplay, then muted,
		// matching the read order in the parcel constructor.
		final boolean hasOptions = options != null;
		ParcelUtils.writeBoolean(dest, hasOptions);
		if (hasOptions) {
			ParcelUtils.writeBoolean(dest, options.autoplay);
			ParcelUtils.writeBoolean(dest, options.muted);
		}
	}

	/**
	 * Replaces any earlier options; after this call the options block is always written when the
	 * item is parcelled.
	 */
	public void setFlags(final boolean autoplay, final boolean muted) {
		options = new PlaybackOptions(autoplay, muted);
	}

	/**
	 * Plain holder for the two flags; it is not Parcelable, so BriefProgram writes its fields one
	 * by one.
	 */
	private static final class PlaybackOptions {

		boolean autoplay;
		boolean muted;

		public PlaybackOptions(final boolean autoplay, final boolean muted) {
			this.autoplay = autoplay;
			this.muted = muted;
		}
	}
}
