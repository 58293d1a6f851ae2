/*
 * Turns raw channel filter entries into name and enabled pairs in input order; AppConfig also
 * builds its default filters through the public constructor.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelFilter {
	public ChannelFilter(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}

	private ChannelFilter(ChannelFilterEntry fromEntry) {
		this.name = fromEntry.identity;
		this.enabled = fromEntry.defaultValue;
	}

	static ChannelFilter[] fromList(List<ChannelFilterEntry> filterEntries) {
		final int count = filterEntries.size();
		final ChannelFilter[] result = new ChannelFilter[count]; 
		for (int i = 0; i < count; ++i) {
			final ChannelFilterEntry entry = filterEntries.get(i);
			result[i] = new ChannelFilter(entry);
		}
		return result;
	}

	static final class ChannelFilterEntry {
		@SerializedName("identity")
		String identity;
		
		/**
		 * Maps the JSON key "default"; a missing key leaves the filter disabled.
		 */
		@SerializedName("default")
		boolean defaultValue = false;
	}
	
	public final String name;
	public final boolean enabled;
}
