/*
 * Parcelable content item for a recording. It holds recording, series and episode ids, channel
 * details, a rating image, start and end times and a playback url. Like the other items it passes
 * common fields to ContentItem, sets its own, then caches display texts. The parcel constructor
 * reads its fields after the base fields, in exactly the order writeToParcel writes them.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.ImageSource;
import app.playback.PlaybackCommand;

import java.util.ArrayList;
import java.util.Date;

public final class RecordingItem extends ContentItem {

	public static final Parcelable.Creator CREATOR;

	static {
		CREATOR = new Parcelable.Creator() {
			public RecordingItem createFromParcel(final Parcel in) {
				return new RecordingItem(in);
			}

			public RecordingItem[] newArray(final int size) {
				return new RecordingItem[size];
			}
		};
	}

	private long recordingId;
	private long seriesId;
	private long episodeId;
	private String thumbnailUrl;
	private final String channelName;
	private long durationMillis;
	private String streamUrl;
	private ImageSource rating;
	private long startTime;
	private long endTime;
	private final String playbackUrl;

	public RecordingItem(final long recordingId, final long seriesId, final long episodeId, final String displayName,
						 final String channelDisplayText,
						 final long fullChannelId, final String channelName, final String fullChannelName,
						 final ImageSource thumbnailSource,
						 final String description, final long startTime, final long durationMillis,
						 final ImageSource smallBanner,
						 final ArrayList<PlaybackCommand> trickModes, final boolean drmRestrictedContent,
						 final int seasonNumber,
						 final long episodeNumber,
						 final String episodeTitle,
						 final String playbackUrl) {
		super(displayName, description, smallBanner, trickModes, drmRestrictedContent, durationMillis, seasonNumber, episodeNumber, episodeTitle, playbackUrl);
		this.recordingId = recordingId;
		this.seriesId = seriesId;
		this.episodeId = episodeId;
		this.channelName = channelDisplayText;
		this.durationMillis = fullChannelId;
		this.thumbnailUrl = channelName;
		this.streamUrl = fullChannelName;
		this.rating = thumbnailSource;
		this.startTime = startTime;
		// endTime is derived once: a start of 1000 and a duration of 3600000 give 3601000. It is
		// parcelled directly, not recomputed.
		this.endTime = startTime + durationMillis;
		this.playbackUrl = playbackUrl;
		// Runs after thumbnailUrl and durationMillis are set, because the text getters read them.
		cacheTexts();
	}

	protected RecordingItem(final Parcel in) {
		// Base fields come first, matching super.writeToParcel in writeToParcel.
		super(in);
		recordingId = in.readLong();
		seriesId = in.readLong();
		episodeId = in.readLong();
		channelName = in.readString();
		durationMillis = in.readLong();
		thumbnailUrl = in.readString();
		streamUrl = in.readString();
		rating = in.readParcelable(ImageSource.class.getClassLoader());
		startTime = in.readLong();
		endTime = in.readLong();
		playbackUrl = in.readString();
		cacheTexts();
	}

	@Override
	protected String getPrimaryText() {
		return thumbnailUrl;
	}

	@Override
	protected String getSecondaryText() {
		return String.valueOf(durationMillis);
	}

	@Override
	public String getDisplayName() {
		// Times are epoch milliseconds shown with Date.toString, so the text follows the device's
		// default time zone.
		final Date start = new Date(startTime);
		final Date end = new Date(endTime);
		return "Recording " + recordingId + ":  " + name +
				", start time " + start.toString() +
				", end time " + end.toString();
	}

	@Override
	public String getExtra() {
		return playbackUrl;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(recordingId);
		dest.writeLong(seriesId);
		dest.writeLong(episodeId);
		dest.writeString(channelName);
		dest.writeLong(durationMillis);
		dest.writeString(thumbnailUrl);
		dest.writeString(streamUrl);
		dest.writeParcelable(rating, flags);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeString(playbackUrl);
	}
}
