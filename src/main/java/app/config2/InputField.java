/*
 * Converts a map of parsed input-field JSON into InputField objects, re-keyed by each entry's own
 * identifier.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class InputField {

    final String input;
    private final String identifier;
    public final String defaultValue;
    private final String type;

    private InputField(InputFieldJson o) {
        this.identifier = o.identifier;
        this.type = o.type;
        this.defaultValue =  o.defaultValue;
        this.input =  o.input;
    }

    /**
     * Ignores the incoming map keys and uses each value's identifier instead. When values share an
     * identifier, only the last one iterated is kept, and HashMap iteration order is unspecified.
     */
    static Map<String, InputField> indexByIdentifier(Map<String, InputFieldJson> map) {
        Map<String, InputField> result = new HashMap<>();
        for (InputFieldJson e: map.values()) {
            InputField r = new InputField(e);
            result.put(e.identifier, r);
        }
        return result;
    }

    /**
     * defaultValue and input default to empty strings when absent; identifier and type stay null.
     */
    final static class InputFieldJson {
        @SerializedName("uti")
        String identifier;
        @SerializedName("type")
        String type;
        @SerializedName("defaultValue")
        String defaultValue = "";
        @SerializedName("input")
        String input = "";
    }
}
