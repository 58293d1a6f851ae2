package descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;

/**
 * A programme played on its channel: live, or from its start (restart and catch-up).
 */
public final class ChannelMediaDescription extends BaseMediaDescription {

	public static final Parcelable.Creator<ChannelMediaDescription> CREATOR = new Parcelable.Creator<ChannelMediaDescription>() {
		@Override
		public ChannelMediaDescription createFromParcel(Parcel in) {
			return new ChannelMediaDescription(in);
		}

		@Override
		public ChannelMediaDescription[] newArray(int size) {
			return new ChannelMediaDescription[size];
		}
	};

	/**
	 * True when the programme plays from its start rather than live.
	 */
	public final boolean fromStart;

	public ChannelMediaDescription(ChannelItem channel, ProgramItem program, ProgramInfo programInfo, boolean fromStart) {
		super(program.title, programInfo.description, channel.number, channel.displayName,
				program.getProgramRef(), channel.getLogo(), program.startTime, program.getEndTime());
		this.fromStart = fromStart;
	}

	private ChannelMediaDescription(Parcel in) {
		super(in);
		fromStart = in.readInt() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(fromStart ? 1 : 0);
	}
}
