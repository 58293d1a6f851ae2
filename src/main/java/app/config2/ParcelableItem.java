/*
 * Declares the Parcelable item type used for setting trees and the Gson deserializer that builds
 * those trees from JSON. A JSON object becomes a SettingGroup whose elements are read iteratively,
 * without recursion, using three parallel stacks that hold the open builders, their element arrays
 * and their read positions. A primitive element becomes a SettingItem. A nested object with an
 * identity and a non-empty elements array becomes a child group; any other element is dropped. A
 * bare primitive becomes a SettingItem, and any other JSON yields a SettingItem with an empty
 * value.
 */
package app.config2;

import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface ParcelableItem extends Parcelable {
	final class ParcelableItemDeserializer implements JsonDeserializer {
	    @Override
	    public Object deserialize(JsonElement json,
	                              Type typeOfT,
	                              JsonDeserializationContext context) {
	        // Index i in these three lists describes the same open group: its builder, its element
	        // array and the position of the element last read, starting at -1.
	        final List<SettingGroup.GroupItemBuilder> stdRoot = new ArrayList<SettingGroup.GroupItemBuilder>();
	        final List<JsonArray> iterables = new ArrayList<JsonArray>();
	        final List<Integer> counter = new ArrayList<Integer>();
	        if (json.isJsonObject()) {
	            final JsonObject j_root = json.getAsJsonObject();
	            final JsonElement id = j_root.get("identity");
	            final SettingGroup.GroupItemBuilder rootBuilder = new SettingGroup.GroupItemBuilder();
	            stdRoot.add(rootBuilder);

	            if (id != null) {
	                rootBuilder.identity = id.getAsString();
	            }

	            // With no elements array the loop is skipped, and the root builds with no
	            // children.
	            final JsonArray elements = j_root.getAsJsonArray("elements");
	            if (elements != null) {
	                iterables.add(elements);
	                counter.add(-1);
	            }

	            while (!iterables.isEmpty()) {
	                int parentIdx = stdRoot.size()-1;
	                SettingGroup.GroupItemBuilder currentItem = stdRoot.get(parentIdx);
	            	JsonArray currentIte = iterables.get(parentIdx);
	                // Advances the top group's position before reading, so -1 becomes 0 for its
	                // first element.
	                int currentCntr = counter.get(parentIdx)+1;
	                counter.set(parentIdx, currentCntr);
                    if (currentCntr < currentIte.size()) {
	                    JsonElement item = currentIte.get(currentCntr);
	                    if (item.isJsonPrimitive()) {
	                        /**
	                         * Parse the primitive (a string here) to a SettingItem.
	                         */
	                        currentItem.addChild(new SettingItem(item.getAsString()));
	                    } else if (item.isJsonObject()) {
	                        JsonObject currEl = item.getAsJsonObject();
							JsonElement child_id = currEl.get("identity");
							JsonArray child_el = currEl.getAsJsonArray("elements");
							// The pushed group becomes the top of the stack, so its elements are
							// read before the parent continues, which keeps child order: ["a", {g:
							// ["b"]}, "c"] yields a, g, c.
							if (child_id != null && child_el != null && child_el.size() != 0) {
								stdRoot.add(new SettingGroup.GroupItemBuilder());
								iterables.add(child_el);
								counter.add(-1);
								stdRoot.get(counter.size()-1).identity = child_id.getAsString();
							}
	                    }
                    } else {
	                    // The top group is exhausted, so it is popped, built and appended to its
	                    // parent; the root has no parent, so popping it empties the stacks and
	                    // ends the loop.
	                    iterables.remove(parentIdx);
	                    stdRoot.remove(parentIdx);
	                    counter.remove(parentIdx);
	                    parentIdx--;
	                    if (parentIdx >= 0) {
		                    SettingGroup.GroupItemBuilder finalItem = currentItem;
		                    SettingGroup gb = finalItem.build();
		                    stdRoot.get(parentIdx).addChild(gb);
	                    }
                    }
	            }

	            // The root's slot was popped with its last element, so it is built from its own
	            // reference.
	            return rootBuilder.build();
	        } else if (json.isJsonPrimitive()){
	            return new SettingItem(json.getAsString());
	        }

	        return new SettingItem("");
	    }
	}
}
