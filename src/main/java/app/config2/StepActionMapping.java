/*
 * Builds the action-type-to-input-id map that AppConfig uses for credential rule lookups; a
 * repeated action type keeps its last entry.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StepActionMapping {
	static Map<String, String> toMap(List<StepActionEntry> elements) {
		final Map<String, String> map = new HashMap<String, String>();
		for (StepActionEntry entry: elements) {
			map.put(entry.actionType, entry.input);
		}
		
		return map;
	}
	
	static final class StepActionEntry {
		@SerializedName("actionType")
		String actionType = "";
		
		@SerializedName("input")
		String input = "";
	}
}
