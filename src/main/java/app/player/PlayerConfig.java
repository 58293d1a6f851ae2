/*
 * Parcelable player configuration for a channel stream: url, channel name and id, logo, flags,
 * type and audio language. Instances come only from a parcel through CREATOR, since the only
 * constructor is protected. Equality and hashing use the channel id alone, so two configs for one
 * channel are equal even when their urls differ.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerConfig implements Parcelable {

	public final String url;
	private final String channelName;
	private final String channelId;
	private final String logo;
	private final int flags;
	private final int type;
	/** Audio language of the stream. */
	public final String language;

	/**
	 * Reads must follow the exact order of writeToParcel: channelId, channelName, type, url, logo,
	 * flags, language.
	 */
	protected PlayerConfig(final Parcel in) {
		channelId = in.readString();
		channelName = in.readString();
		type = in.readInt();
		url = in.readString();
		logo = in.readString();
		flags = in.readInt();
		language = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PlayerConfig)) {
			return false;
		}

		final PlayerConfig that = (PlayerConfig) o;
		// A null channelId throws here and in hashCode.
		return channelId.equals(that.channelId);

	}

	@Override
	public int hashCode() {
		return channelId.hashCode();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(channelId);
		dest.writeString(channelName);
		dest.writeInt(type);
		dest.writeString(url);
		dest.writeString(logo);
		// this.flags is needed because the parameter flags shadows the field.
		dest.writeInt(this.flags);
		dest.writeString(language);
	}

	public static final Creator<PlayerConfig> CREATOR = new Creator<PlayerConfig>() {
		@Override
		public PlayerConfig createFromParcel(final Parcel in) {
			return new PlayerConfig(in);
		}

		@Override
		public PlayerConfig[] newArray(final int size) {
			return new PlayerConfig[size];
		}
	};
}
