/*
 * Builds a description from a recording's channel, programme and programme info. Title and text
 * come from the programme, but the time span comes from the recording rather than the programme
 * schedule. It adds no fields, so it parcels exactly as the base class does.
 */
package descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.epg.ChannelItem;
import app.epg.ProgramInfo;
import app.epg.ProgramItem;
import app.pvr.model.RecordingItem;

/**
 * A recording of a programme, shown with the recorded time span.
 */
public final class RecordingMediaDescription extends BaseMediaDescription {

	public static final Parcelable.Creator<RecordingMediaDescription> CREATOR = new Parcelable.Creator<RecordingMediaDescription>() {
		@Override
		public RecordingMediaDescription createFromParcel(Parcel in) {
			return new RecordingMediaDescription(in);
		}

		@Override
		public RecordingMediaDescription[] newArray(int size) {
			return new RecordingMediaDescription[size];
		}
	};

	public RecordingMediaDescription(ChannelItem channel, ProgramItem program, ProgramInfo programInfo, RecordingItem recording) {
		// Following the base parameter order, programInfo.description becomes the subtitle,
		// channel.number the description and channel.displayName the url.
		super(program.title, programInfo.description, channel.number, channel.displayName,
				program.getProgramRef(), channel.getLogo(), recording.startMillis, recording.endMillis);
	}

	private RecordingMediaDescription(Parcel in) {
		super(in);
	}
}
