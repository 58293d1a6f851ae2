/*
 * Turns framework runtime records into parcelable value objects holding identity, device type,
 * status, version, platform, customer, user agent and attributes. fromRuntimes converts a whole
 * runtime vector, and the copying constructor produces a renamed variant of an existing instance.
 * The Parcel constructor reads the ten fields in exactly the order writeToParcel writes them, so
 * both must change together.
 */
package runtime;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.DeviceType;
import app.model.NameValuePair;

import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.runtime.Runtime;
import com.alvavia.mint.console.framework.runtime.RuntimeVector;

import java.util.Map;

public final class RuntimeInfo implements Parcelable
{
	public final long runtimeId;

	public final DeviceType deviceType;

	public final String displayName;

	public final String guid;

	public final DeviceStatus status;

	private final String version;

	private final String platformType;

	private final String customer;

	private final String userAgent;

	private final Map<String, NameValuePair> attributes;

	private RuntimeInfo(Runtime source)
	{
		runtimeId = source.getId().longValue();
		// When the device type field maps to UNKNOWN, the general type field is parsed instead and
		// its result is kept.
		DeviceType deviceType = DeviceType.fromClassName(source.getDeviceType());
		if (deviceType == DeviceType.UNKNOWN)
		{
			deviceType = DeviceType.fromClassName(source.getType());
		}
		this.deviceType = deviceType;
		displayName = source.getDisplayName();
		guid = source.getGuid();
		// Status strings that are not recognised become DeviceStatus.UNKNOWN rather than null.
		status = DeviceStatus.fromValue(source.getStatus());
		version = source.getVersion();
		platformType = source.getPlatformType();
		customer = source.getCustomer();
		userAgent = source.getUserAgent();
		attributes = NameValuePair.fromAttributeMap(source.getAttributes());
	}

	private RuntimeInfo(Parcel in)
	{
		runtimeId = in.readLong();
		deviceType = ParcelUtils.readEnum(in, DeviceType.class);
		displayName = in.readString();
		guid = in.readString();
		status = ParcelUtils.readEnum(in, DeviceStatus.class);
		version = in.readString();
		platformType = in.readString();
		customer = in.readString();
		userAgent = in.readString();
		attributes = NameValuePair.fromParcel(in);
	}

	/**
	 * Copies every field except displayName. The attributes map is the same instance as in src,
	 * not a copy, so both objects see any change made to it.
	 */
	public RuntimeInfo(RuntimeInfo src, String displayName)
	{
		this.runtimeId = src.runtimeId;
		this.deviceType = src.deviceType;
		this.displayName = displayName;
		this.guid = src.guid;
		this.status = src.status;
		this.version = src.version;
		this.platformType = src.platformType;
		this.customer = src.customer;
		this.userAgent = src.userAgent;
		this.attributes = src.attributes;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(runtimeId);
		ParcelUtils.writeEnum(dest, deviceType);
		dest.writeString(displayName);
		dest.writeString(guid);
		ParcelUtils.writeEnum(dest, status);
		dest.writeString(version);
		dest.writeString(platformType);
		dest.writeString(customer);
		dest.writeString(userAgent);
		// Attributes go last, matching NameValuePair.fromParcel at the end of the Parcel
		// constructor.
		NameValuePair.writeMapToParcel(dest, flags, attributes);
	}

	public static RuntimeInfo[] fromRuntimes(RuntimeVector runtimes)
	{
		// Narrows the long vector size to int and converts the entries index by index, so
		// result[i] corresponds to runtimes.get(i).
		RuntimeInfo[] result = new RuntimeInfo[(int) runtimes.size()];
		for (int i = 0; i < result.length; i++)
		{
			Runtime runtime = runtimes.get(i);
			result[i] = new RuntimeInfo(runtime);
		}
		return result;
	}

	public static Parcelable.Creator<RuntimeInfo> CREATOR = new Parcelable.Creator<RuntimeInfo>()
	{
		@Override
		public RuntimeInfo createFromParcel(Parcel in)
		{
			return new RuntimeInfo(in);
		}

		@Override
		public RuntimeInfo[] newArray(int size)
		{
			return new RuntimeInfo[size];
		}
	};
}
