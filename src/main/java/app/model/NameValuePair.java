/*
 * Holds a named string value that can be parceled, and converts collections of them into maps
 * keyed by name, from a framework AttributeMap, a list, an array or a Parcel. It also turns a map
 * back into an array for parceling. Only value may change after construction. In every map builder
 * a later pair whose name was already seen replaces the earlier one, so duplicates collapse to the
 * last.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.core.Attribute;
import com.alvavia.mint.console.framework.core.AttributeMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NameValuePair implements Parcelable {
    public final String name;
    public String value;

    public static final Creator<NameValuePair> CREATOR
            = new Creator<NameValuePair>() {
        @Override
        public NameValuePair createFromParcel(Parcel parcel) {
            return new NameValuePair(parcel);
        }

        @Override
        public NameValuePair[] newArray(int size) {
            return new NameValuePair[size];
        }
    };

    private NameValuePair(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }

    private NameValuePair(Attribute attribute) {
        this.name = attribute.getName();
        this.value = attribute.getValue();
    }

    /**
     * Stores the decimal form, so 42 becomes "42".
     */
    public NameValuePair(String name, long value) {
        this.name = name;
        this.value = Long.toString(value);
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads the typed array that writeMapToParcel wrote and keys it again by name.
     */
    public static Map<String, NameValuePair> fromParcel(Parcel parcel) {
        NameValuePair[] array = parcel.createTypedArray(CREATOR);
        return fromArray(array);
    }

    public static Map<String, NameValuePair> fromAttributeMap(AttributeMap attributes) {
        Map<String, NameValuePair> results = new HashMap<String, NameValuePair>();
        // The iterator yields attribute keys, and each one is looked up; the result map, however,
        // is keyed by the attribute's own name.
        Iterator it = attributes.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Attribute attribute = attributes.get(key);
            NameValuePair nvp = new NameValuePair(attribute);
            results.put(nvp.name, nvp);
        }
        return results;
    }

    public static Map<String, NameValuePair> fromList(List<NameValuePair> list) {
        Map<String, NameValuePair> results = new HashMap<String, NameValuePair>();
        for (NameValuePair nvp : list) {
            results.put(nvp.name, nvp);
        }
        return results;
    }

    public static Map<String, NameValuePair> fromArray(NameValuePair[] array) {
        Map<String, NameValuePair> results = new HashMap<String, NameValuePair>();
        for (NameValuePair nvp : array) {
            results.put(nvp.name, nvp);
        }
        return results;
    }

    /**
     * Writes the map's values in HashMap iteration order, which is unspecified. fromParcel keys
     * the pairs by name again, so a round trip keeps the set of pairs but not their order.
     */
    public static void writeMapToParcel(Parcel p, int flags, Map<String, NameValuePair> map) {
        p.writeTypedArray(toArray(map), flags);
    }

    /**
     * The entry set's size fixes the array length, and walking that same set fills each slot
     * exactly once.
     */
    public static NameValuePair[] toArray(Map<String, NameValuePair> map) {
        Set<Map.Entry<String, NameValuePair>> set = map.entrySet();
        NameValuePair[] array = new NameValuePair[set.size()];
        int i = 0;
        Iterator<Map.Entry<String, NameValuePair>> it = set.iterator();
        while (it.hasNext()) {
            array[i] = it.next().getValue();
            i += 1;
        }
        return array;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + " Name: " + name + ", Value: " + value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }
}
