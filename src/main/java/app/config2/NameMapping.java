/*
 * Builds a map from name to string id out of configuration entries. Duplicate names keep the last
 * entry: name "a" with id "x" followed by "a" with "y" leaves "a" mapped to "y".
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NameMapping {
	static Map<String, String> toMap(List<NameEntry> names) {
		final Map<String, String> map = new HashMap<String, String>();
		for (NameEntry entry: names) {
			map.put(entry.name, entry.stringId);
		}
		
		return map;
	}
	
	static final class NameEntry {
		@SerializedName("name")
		String name = "";
		
		@SerializedName("stringID")
		String stringId = "";
	}
}
