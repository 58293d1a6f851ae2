/*
 * Holds one language's info section of an alert as an immutable value that can cross process
 * boundaries as a Parcel. The nested Builder copies fields out of a framework AlertInfo,
 * converting its value vectors and enums into this package's enums and splitting the description
 * into pages with PageSplitter; callers add Resource objects to its list and then call build.
 * toMap and toArray convert between an array of sections and a map keyed by language, which
 * AlertMessage uses when reading and writing its sections.
 */
package alert;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.base.VectorUtils;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.bms.eas.AlertInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents an alert info section, describing the event, its urgency,
 * severity and certainty, and the responses recommended to recipients.
 */
public final class AlertInfo2 implements Parcelable {
	/**
	 * Rebuilds instances through the Parcel constructor, so it depends on the same field order
	 * that writeToParcel produces.
	 */
	public static final Parcelable.Creator<AlertInfo2> CREATOR = new Parcelable.Creator<AlertInfo2>() {
		@Override
		public AlertInfo2 createFromParcel(final Parcel source) {
			return new AlertInfo2(source);
		}

		@Override
		public AlertInfo2[] newArray(final int size) {
			return new AlertInfo2[size];
		}
	};

	private final String language;
	private final Category2[] categories;
	private final String event;
	private final ResponseType[] responseTypes;
	private final Urgency urgency;
	private final Severity severity;
	private final Certainty certainty;
	private final String audience;
	private final String effectiveTime;
	private final String beginningTime;
	private final String expiryTime;
	private final String senderName;

	public final String headline;
	public final String[] description;

	private final String instruction;
	private final String referenceUri;
	private final String contact;
	public final Resource[] resources;
	private final Map<String,String> parameters;
	public final boolean broadcastImmediately;
	public final boolean broadcastIntrusive;

	/**
	 * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
	 * reordering a field on one side alone shifts every later read onto the wrong data.
	 */
	public AlertInfo2(final Parcel source) {
		language = source.readString();
		categories = ParcelUtils.readEnumArray(source, Category2.class);
		event = source.readString();
		responseTypes = ParcelUtils.readEnumArray(source, ResponseType.class);
		// Enums travel as ordinals, so the int is turned back into a constant by indexing
		// values(); writer and reader must share the same constant order, and an int outside that
		// range throws ArrayIndexOutOfBoundsException.
		urgency = Urgency.values()[source.readInt()];
		severity = Severity.values()[source.readInt()];
		certainty = Certainty.values()[source.readInt()];
		audience = source.readString();
		effectiveTime = source.readString();
		beginningTime = source.readString();
		expiryTime = source.readString();
		senderName = source.readString();
		headline = source.readString();
		description = source.createStringArray();
		instruction = source.readString();
		referenceUri = source.readString();
		contact = source.readString();
		resources = source.createTypedArray(Resource.CREATOR);
		parameters = ParcelUtils.readStringMap(source);
		broadcastImmediately = ParcelUtils.readBoolean(source);
		broadcastIntrusive = ParcelUtils.readBoolean(source);
	}

	public AlertInfo2(final String language, final Category2[] categories,
			final String event, final ResponseType[] responseTypes,
			final Urgency urgency, final Severity severity,
			final Certainty certainty, final String audience,
			final String effectiveTime, final String beginningTime,
			final String expiryTime, final String senderName,
			final String headline, final String[] description,
			final String instruction, final String referenceUri,
			final String contact, final Resource[] resources,
			final Map<String, String> parameters,
			final boolean broadcastImmediately,
			final boolean broadcastIntrusive) {
		this.language = language;
		this.categories = categories;
		this.event = event;
		this.responseTypes = responseTypes;
		this.urgency = urgency;
		this.severity = severity;
		this.certainty = certainty;
		this.audience = audience;
		this.effectiveTime = effectiveTime;
		this.beginningTime = beginningTime;
		this.expiryTime = expiryTime;
		this.senderName = senderName;
		this.headline = headline;
		this.description = description;
		this.instruction = instruction;
		this.referenceUri = referenceUri;
		this.contact = contact;
		this.resources = resources;
		this.parameters = parameters;
		this.broadcastImmediately = broadcastImmediately;
		this.broadcastIntrusive = broadcastIntrusive;
	}

	/** Helper class for initializing immutable fields */
	public static final class Builder {
		/**
		 * Public and mutable so callers can append resources after the Builder is created; build
		 * copies the list's current contents into an array, so later additions do not reach a
		 * section that is already built.
		 */
		public final List<Resource> resources = new ArrayList<Resource>();

		private final String language;
		private final Category2[] categories;
		private final String event;
		private final ResponseType[] responseTypes;
		private final Urgency urgency;
		private final Severity severity;
		private final Certainty certainty;
		private final String audience;
		private final String effectiveTime;
		private final String beginningTime;
		private final String expiryTime;
		private final String senderName;
		private final String headline;
		private final String[] description;
		private final String instruction;
		private final String referenceUri;
		private final String contact;
		private final Map<String, String> parameters;
		private final boolean broadcastImmediately;
		private final boolean broadcastIntrusive;

		/**
		 * Unknown framework values do not fail here: the enum conversions fall back to OTHER, NONE
		 * or UNKNOWN, so urgency, severity and certainty are never null when a section is built
		 * this way.
		 */
		public Builder(final AlertInfo info) {
			language = info.getLanguage();
			categories = Category2.fromVector(info.getCategories());
			event = info.getEvent();
			responseTypes = ResponseType.fromVector(info.getResponseTypes());
			urgency = Urgency.fromValue(info.getUrgency());
			severity = Severity.fromValue(info.getSeverity());
			certainty = Certainty.fromValue(info.getCertainty());
			audience = info.getAudience();
			effectiveTime = info.getEffectiveTime();
			beginningTime = info.getBeginningTime();
			expiryTime = info.getExpiryTime();
			senderName = info.getSenderName();
			headline = info.getHeadline();
			// The description becomes an array of pages, each ending after 120 words or once it
			// reaches 720 characters; a null description gives an empty array rather than null.
			description = new PageSplitter(info.getDescription()).split();
			instruction = info.getInstruction();
			referenceUri = info.getReferenceUri();
			contact = info.getContact();
			parameters = VectorUtils.toMap(info.getParameters());
			broadcastImmediately = info.broadcastImmediately();
			broadcastIntrusive = info.broadcastIntrusive();
		}

		public AlertInfo2 build() {
			return new AlertInfo2(language, categories, event, responseTypes,
					urgency, severity, certainty, audience, effectiveTime,
					beginningTime, expiryTime, senderName, headline,
					description, instruction, referenceUri, contact,
					resources.toArray(new Resource[resources.size()]),
					parameters, broadcastImmediately, broadcastIntrusive);
		}
	}

	/**
	 * Keys each section by its language; when two sections share a language the later one in the
	 * array replaces the earlier, so the map can hold fewer entries than the array had. A null
	 * language becomes the null key.
	 */
	public static HashMap<String,AlertInfo2> toMap(final AlertInfo2[] infos) {
		final HashMap<String,AlertInfo2> map = new HashMap<String,AlertInfo2>();
		for(final AlertInfo2 info : infos) {
			map.put(info.language, info);
		}
		return map;
	}

	/**
	 * Fills the array in the map's iteration order, which for a HashMap is not the order sections
	 * were added, so a round trip through toMap and toArray can reorder sections.
	 */
	public static AlertInfo2[] toArray(final HashMap<String,AlertInfo2> infos) {
		final Set<Map.Entry<String,AlertInfo2>> entries = infos.entrySet();
		final AlertInfo2[] array = new AlertInfo2[entries.size()];
		int i = 0;
		for(final Map.Entry<String,AlertInfo2> entry : entries) {
			array[i++] = entry.getValue();
		}
		return array;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(language);
		ParcelUtils.writeEnumArray(dest, categories);
		dest.writeString(event);
		ParcelUtils.writeEnumArray(dest, responseTypes);
		// Calls ordinal() on urgency, severity and certainty, so those three must be non-null here
		// or this throws NullPointerException; sections made by the Builder always meet this.
		dest.writeInt(urgency.ordinal());
		dest.writeInt(severity.ordinal());
		dest.writeInt(certainty.ordinal());
		dest.writeString(audience);
		dest.writeString(effectiveTime);
		dest.writeString(beginningTime);
		dest.writeString(expiryTime);
		dest.writeString(senderName);
		dest.writeString(headline);
		dest.writeStringArray(description);
		dest.writeString(instruction);
		dest.writeString(referenceUri);
		dest.writeString(contact);
		// Resources are written as a typed array that the reader rebuilds with Resource.CREATOR,
		// so each element follows Resource's own parcel order.
		dest.writeTypedArray(resources, flags);
		ParcelUtils.writeStringMap(dest, parameters);
		ParcelUtils.writeBoolean(dest, broadcastImmediately);
		ParcelUtils.writeBoolean(dest, broadcastIntrusive);
	}
}
