/*
 * Snapshots remote devices from the console framework into parcelable value objects that pair a
 * device's runtime details with its user's profile. fromDevices converts a whole device vector by
 * filling one runtime holder and one user holder per device. filterByDeviceType then narrows the
 * resulting array to chosen device types. writeToParcel and the Parcel constructor must list the
 * nine fields in the same order, so adding a field means changing both.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.DeviceType;

import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.profile.User;
import com.alvavia.mint.console.framework.remotecontrol.RemoteDevice;
import com.alvavia.mint.console.framework.remotecontrol.RemoteDeviceVector;
import com.alvavia.mint.console.framework.runtime.Runtime;

import java.util.ArrayList;
import java.util.List;

public final class DeviceInfo implements Parcelable
{
	public final long runtimeId;

	public final String deviceName;

	private final DeviceType deviceType;

	private final String guid;

	private final String platformType;

	private final long userId;

	private final String userDisplayName;

	private final String userEmail;

	private final String userAvatarUrl;

	/**
	 * Fills fresh Runtime and User holders through the device's getters, then copies out plain
	 * values, so the holders themselves are not kept.
	 */
	private DeviceInfo(RemoteDevice device)
	{
		Runtime runtime = new Runtime();
		device.getRuntime(runtime);
		runtimeId = runtime.getId().longValue();
		deviceName = runtime.getDisplayName();
		deviceType = DeviceType.fromClassName(runtime.getDeviceType());
		platformType = runtime.getPlatformType();
		guid = runtime.getGuid();

		User user = new User();
		device.getUser(user);
		userId = user.getUserId().longValue();
		userDisplayName = user.getDisplayName();
		userEmail = user.getEmailAddress();
		userAvatarUrl = user.getAvatarUrl();
	}

	private DeviceInfo(Parcel in)
	{
		runtimeId = in.readLong();
		deviceName = in.readString();
		deviceType = ParcelUtils.readEnum(in, DeviceType.class);
		platformType = in.readString();
		userId = in.readLong();
		userDisplayName = in.readString();
		userEmail = in.readString();
		userAvatarUrl = in.readString();
		guid = in.readString();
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
		dest.writeString(deviceName);
		// The device type goes through the shared enum helper, so its counterpart in the Parcel
		// constructor must be ParcelUtils.readEnum at the same position.
		ParcelUtils.writeEnum(dest, deviceType);
		dest.writeString(platformType);
		dest.writeLong(userId);
		dest.writeString(userDisplayName);
		dest.writeString(userEmail);
		dest.writeString(userAvatarUrl);
		dest.writeString(guid);
	}

	public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>()
	{
		@Override
		public DeviceInfo createFromParcel(Parcel in)
		{
			return new DeviceInfo(in);
		}

		@Override
		public DeviceInfo[] newArray(int size)
		{
			return new DeviceInfo[size];
		}
	};

	public static DeviceInfo[] fromDevices(RemoteDeviceVector externalDevices)
	{
		// The vector size is a long and is narrowed to int to size the array. Each index is then
		// converted in turn, so devices[i] comes from externalDevices.get(i).
		DeviceInfo[] devices = new DeviceInfo[(int) externalDevices.size()];
		for (int i = 0; i < devices.length; i++)
		{
			RemoteDevice external = externalDevices.get(i);
			DeviceInfo device = new DeviceInfo(external);
			devices[i] = device;
		}
		return devices;
	}

	public static DeviceInfo[] filterByDeviceType(DeviceInfo[] allDevices, DeviceType ...deviceTypes)
	{
		List<DeviceInfo> filteredList = new ArrayList<DeviceInfo>();

		// Keeps the input order and only the devices whose type appears among deviceTypes.
		// Duplicates in the input stay duplicated.
		for (DeviceInfo device : allDevices)
		{
			if (DeviceType.indexOf(deviceTypes, device.deviceType) >= 0)
			{
				filteredList.add(device);
			}
		}

		return filteredList.toArray(new DeviceInfo[filteredList.size()]);
	}
}
