package app.strings.base;

import com.alvavia.mint.console.framework.core.ByteVector;
import com.alvavia.mint.console.framework.core.LongVector;
import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Copies values between the framework vector types and plain Java arrays and maps. Empty input
 * gives empty output.
 */
public final class VectorUtils {

    /**
     * Converts a String array to a StringVector.
     * 
     * @param src String array.
     * @return A StringVector.
     */
    public static StringVector toStringVector(String[] src) {
        int src_length = src.length;
        StringVector vec = new StringVector();
        for (int i = 0; i < src_length; ++i) {
            vec.add(src[i]);
        }
        return vec;
    }

    /**
     * Converts a long array to an UnsignedLongVector.
     * 
     * @param src long array.
     * @return An UnsignedLongVector.
     */
    public static UnsignedLongVector toUnsignedLongVector(long[] src) {
        int src_length = src.length;
        UnsignedLongVector vec = new UnsignedLongVector();
        for (int i = 0; i < src_length; ++i) {
            // Each long goes in as a signed BigInteger, so -1 stays -1.
            vec.add(BigInteger.valueOf(src[i]));
        }
        return vec;
    }

    /**
     * Converts a StringMap to a Map.
     * 
     * @param map A StringMap to be converted.
     * @return A converted Map object.
     */
    public static Map<String, String> toMap(StringMap map) {
        Map<String, String> result = new HashMap<String, String>();
        // The iterator yields keys, and each value is fetched by key.
        Iterator iterator = map.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = map.get(key);
            result.put(key, value);
        }
        return result;
    }

    /**
     * Converts a ByteVector to a byte array.
     * 
     * @param bytes ByteVector.
     * @return A byte array.
     */
    public static byte[] toByteArray(ByteVector bytes) {
        // The vector size is narrowed to int, which bounds the array length.
        int length = (int) bytes.size();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++)
            result[i] = bytes.get(i);

        return result;
    }

    /**
     * Converts a LongVector to a long array.
     * 
     * @param src LongVector.
     * @return A long array.
     */
    public static long[] toLongArray(LongVector src) {
        int src_size = (int) src.size();
        long[] result = new long[src_size];

        for (int i = 0; i < src_size; i++) {
            result[i] = src.get(i);
        }

        return result;
    }

    /**
     * Converts an UnsignedLongVector to a long array.
     * 
     * @param src UnsignedLongVector.
     * @return A long array.
     */
    public static long[] toLongArrayFromUnsigned(UnsignedLongVector src) {
        int src_size = (int) src.size();
        long[] result = new long[src_size];

        for (int i = 0; i < src_size; i++) {
            // longValue keeps only the low 64 bits, so values above Long.MAX_VALUE come out
            // negative. For example, 2^64-1 becomes -1.
            result[i] = src.get(i).longValue();
        }

        return result;
    }

    /**
     * Converts a StringVector to a String array.
     * 
     * @param src StringVector.
     * @return A String array.
     */
    public static String[] toStringArray(StringVector src) {
        int src_size = (int) src.size();
        String[] result = new String[src_size];

        for (int i = 0; i < src_size; i++) {
            result[i] = src.get(i);
        }

        return result;
    }
}
