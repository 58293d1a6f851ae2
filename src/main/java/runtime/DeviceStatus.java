/*
 * Maps runtime status strings to a fixed set of states, with UNKNOWN as the fallback.
 */
package runtime;

import java.util.HashMap;
import java.util.Map;

public enum DeviceStatus
{
	ACTIVATED("activated"),
	
	DEACTIVATED("deactivated"),
	
	SUSPENDED("suspended"),
	
	UNKNOWN("");

	private static final Map<String, DeviceStatus> lookup = new HashMap<String, DeviceStatus>();

	static
	{
		for (DeviceStatus s : values())
		{
			lookup.put(s.value, s);
		}
	}

	private final String value;

	DeviceStatus(String value)
	{
		this.value = value;
	}

	static DeviceStatus fromValue(String value)
	{
		// A null or unmatched value misses the map and yields UNKNOWN, so callers never get null.
		DeviceStatus status = lookup.get(value);
		if (status == null)
		{
			status = UNKNOWN;
		}
		return status;
	}
}
