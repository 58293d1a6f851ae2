/*
 * Maps the framework's channel type string to an enum through a table built once when the class
 * loads. Any unknown or null string resolves to LTV.
 */
package app.epg;

import java.util.HashMap;
import java.util.Map;

public enum ChannelType {

        SVOD("svod"),
        LTV("ltv");

        /**
         * Filled by the static block below with each constant's string value.
         */
        private final static Map<String, ChannelType> lookup = new HashMap<>();

        static {
          for (ChannelType type : values())
            lookup.put(type.value, type);
        }

        private final String value;

        ChannelType(String s) {
          value = s;
        }

        // Unknown values fall back to LTV
        public static ChannelType fromValue(String s) {
          ChannelType type = lookup.get(s);
          // HashMap.get(null) returns null, so a null input also yields LTV.
          return type == null ? LTV : type;
        }
}
