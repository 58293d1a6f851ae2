/*
 * Reads and writes values to Android Parcels and Bundles with fixed encodings: enums as their
 * ordinal with -1 for null, booleans as one byte, a time range as two longs, and maps and enum
 * arrays as a length prefix followed by the items. Each read method must be called in the same
 * order as its matching write, since a Parcel is read sequentially.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public final class ParcelUtils {

    public static <E extends Enum<E>> E getEnumFromBundle(Bundle data, String key, Class<E> cls) {
        // A missing key yields the default -1 and so null; stored ordinals depend on the enum's
        // declaration order.
        final int ordinal = data.getInt(key, -1);
        return ordinal != -1 ? cls.getEnumConstants()[ordinal] : null;
    }

    public static boolean readBoolean(Parcel parcel) {
        // Only byte 1 reads as true; any other byte, not just 0, reads as false.
        return parcel.readByte() == 1;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        final byte numericValue = value ? (byte) 1 : (byte) 0;
        parcel.writeByte(numericValue);
    }

    public static TimeRange2 readLongRange(Parcel parcel) {
        long start = parcel.readLong();
        long end = parcel.readLong();
        // A null range is written as -1 and -1, which fails this check; any range with a start or
        // end of zero or below also reads back as null.
        return start > 0 && end > 0 ? new TimeRange2(start, end) : null;
    }

    public static void writeLongRange(Parcel parcel, TimeRange2 r) {
        parcel.writeLong(r != null ? r.start : -1);
        parcel.writeLong(r != null ? r.end : -1);
    }

    public static <T> T[] newArray(Class<T> klass, int size) {
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(klass, size);
        return result;
    }

    public static <T extends Parcelable> T[] readParcelableArray(Parcel parcel, Class<T> cls) {
        Parcelable[] parcelables = parcel.readParcelableArray(cls.getClassLoader());
        if (parcelables == null) {
            return null;
        }

        final int length = parcelables.length;
        T[] result = newArray(cls, length);
        // Storing through this Parcelable[] view of the typed array throws ArrayStoreException if
        // an element is not of cls.
        Parcelable[] target = result;
        for (int i = 0; i < length; i++) {
            target[i] = parcelables[i];
        }
        return result;
    }

    public static <E extends Enum<E>> E readEnum(Parcel parcel, Class<E> enumClass) {
        final int ordinal = parcel.readInt();
        return ordinal != -1 ? enumClass.getEnumConstants()[ordinal] : null;
    }

    public static <E extends Enum<E>> void writeEnum(Parcel parcel, E e) {
        parcel.writeInt(e != null ? e.ordinal() : -1);
    }

    public static void writeStringMap(Parcel parcel, Map<String, String> map) {
        parcel.writeInt(map.size());
        for (String key : map.keySet()) {
            parcel.writeString(key);
            parcel.writeString(map.get(key));
        }
    }

    public static Map<String, String> readStringMap(Parcel parcel) {
        final int size = parcel.readInt();
        Map<String, String> result = new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            // Arguments are evaluated left to right, so the key is read before its value, matching
            // the write order.
            result.put(parcel.readString(), parcel.readString());
        }
        return result;
    }

    public static <E extends Enum<E>> void writeEnumArray(Parcel parcel, E[] e) {
        parcel.writeInt(e.length);
        for (E item : e) {
            // Elements must be non-null; unlike writeEnum there is no -1 marker here.
            parcel.writeInt(item.ordinal());
        }
    }

    public static <E extends Enum<E>> E[] readEnumArray(Parcel parcel, Class<E> cls) {
        final int length = parcel.readInt();
        E[] result = newArray(cls, length);
        E[] enumValues = cls.getEnumConstants();
        for (int i = 0; i < length; i++) {
            // Each stored ordinal indexes the constants directly, so an out-of-range value throws.
            result[i] = enumValues[parcel.readInt()];
        }
        return result;
    }
}
