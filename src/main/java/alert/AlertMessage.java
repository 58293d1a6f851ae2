package alert;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.base.VectorUtils;

import com.alvavia.mint.console.framework.bms.eas.Alert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Representation of an emergency alert message, holding its
 * {@link AlertInfo2} sections keyed by language.
 */
public class AlertMessage implements Parcelable {
	/**
	 * Android looks this factory up by the field name CREATOR.
	 */
	public static final Parcelable.Creator<AlertMessage> CREATOR = new Parcelable.Creator<AlertMessage>() {
		@Override
		public AlertMessage createFromParcel(final Parcel source) {
			return new AlertMessage(source);
		}

		@Override
		public AlertMessage[] newArray(final int size) {
			return new AlertMessage[size];
		}
	};

	/** The identifier of this message */
	private final String identifier;
	/** The sender of this message */
	private final String sender;
	/** The date and time this message was sent */
	private final String dateSent;
	/** The status of this alert */
	private final Status2 status;
	/** The type of this message */
	private final MsgType msgType;
	/** The source of this alert */
	private final String source;
	/** The distribution scope of this alert */
	private final Scope2 scope;
	/** The restriction of this alert */
	private final String restriction;
	/** The codes attached to this alert */
	private final String[] codes;
	/** The note attached to this alert */
	private final String note;
	/** The alert info sections, keyed by language */
	public final HashMap<String,AlertInfo2> infos;

	public AlertMessage(final Parcel source) {
		identifier = source.readString();
		sender = source.readString();
		dateSent = source.readString();
		// Enums travel as ordinals, so writer and reader must share the same constant order. An
		// index outside values() throws ArrayIndexOutOfBoundsException.
		status = Status2.values()[source.readInt()];
		msgType = MsgType.values()[source.readInt()];
		this.source = source.readString();
		scope = Scope2.values()[source.readInt()];
		restriction = source.readString();
		codes = source.createStringArray();
		note = source.readString();
		// Sections travel as an array and are rebuilt into a map keyed by language.
		infos = AlertInfo2.toMap(
				source.createTypedArray(AlertInfo2.CREATOR));
	}

	public AlertMessage(final String identifier, final String sender,
			final String dateSent, final Status2 status,
			final MsgType msgType, final String source, final Scope2 scope,
			final String restriction, final String[] codes, final String note,
			final HashMap<String,AlertInfo2> infos) {
		this.identifier = identifier;
		this.sender = sender;
		this.dateSent = dateSent;
		this.status = status;
		this.msgType = msgType;
		this.source = source;
		this.scope = scope;
		this.restriction = restriction;
		this.codes = codes;
		this.note = note;
		this.infos = infos;
	}

	/** Helper class for initializing immutable fields */
	public static final class Builder {
		/**
		 * Callers fill this public list after construction. The other fields are copied once from
		 * the Alert.
		 */
		public final List<AlertInfo2> infos = new ArrayList<AlertInfo2>();

		public final String identifier;
		public final String sender;
		public final String dateSent;
		public final Status2 status;
		public final MsgType msgType;
		public final String source;
		public final Scope2 scope;
		public final String restriction;
		public final String[] codes;
		public final String note;

		public Builder(final Alert alert) {
			identifier = alert.getIdentifier();
			sender = alert.getSender();
			dateSent = alert.getDateSent();
			// fromValue falls back to NULL for status, message type and scope, so these fields are
			// never null when built here.
			status = Status2.fromValue(alert.getStatus());
			msgType = MsgType.fromValue(alert.getMsgType());
			source = alert.getSource();
			scope = Scope2.fromValue(alert.getScope());
			restriction = alert.getRestriction();
			codes = VectorUtils.toStringArray(alert.getCodes());
			note = alert.getNote();
		}
	}

	/**
	 * Returns null when no section exists for the language. A null language looks up the null key.
	 */
	public final AlertInfo2 getInfo(final String language) {
		return infos.containsKey(language) ? infos.get(language) : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(identifier);
		dest.writeString(sender);
		dest.writeString(dateSent);
		// ordinal() needs non-null status, msgType and scope. The full constructor does not check
		// them, so a null throws here.
		dest.writeInt(status.ordinal());
		dest.writeInt(msgType.ordinal());
		dest.writeString(source);
		dest.writeInt(scope.ordinal());
		dest.writeString(restriction);
		dest.writeStringArray(codes);
		dest.writeString(note);
		// The order of sections in the parcel follows map iteration and is not stable. The reader
		// rebuilds the map by language, so order does not matter.
		dest.writeTypedArray(AlertInfo2.toArray(infos), flags);
	}
}
