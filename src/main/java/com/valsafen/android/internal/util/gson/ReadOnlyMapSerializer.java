/*
 * Converts ReadOnlyMap values to and from plain JSON objects. Deserializing reads the JSON into a
 * HashMap and passes it to the target class's declared constructor that takes a Map, which is
 * found reflectively and made accessible even if private. Serializing writes only the wrapped
 * data.
 */
package com.valsafen.android.internal.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valsafen.android.internal.util.ReadOnlyMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ReadOnlyMapSerializer implements JsonDeserializer<ReadOnlyMap>, JsonSerializer<ReadOnlyMap> {
    private static Gson gson = new Gson();

    public ReadOnlyMapSerializer() {
    }

    @Override
    public ReadOnlyMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A raw HashMap uses Gson's default types, so nested objects become maps and JSON numbers
        // become Double.
        HashMap data = gson.fromJson(json, HashMap.class);
        try {
            // typeOfT must be a Class with a Map constructor, and a parameterized Type fails this
            // cast outside the try.
            Constructor<? extends ReadOnlyMap> readOnlyConstructor = ((Class) typeOfT).getDeclaredConstructor(Map.class);
            readOnlyConstructor.setAccessible(true);
            ReadOnlyMap c = readOnlyConstructor.newInstance(data);
            return c;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Each reflection failure is printed and ends here, so callers get null instead of an
        // exception.
        return null;
    }

    @Override
    public JsonElement serialize(ReadOnlyMap src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null && src.getData() != null) {
            return gson.toJsonTree(src.getData());
        }
        // A null map or a map with null data serializes to null.
        return null;
    }
}
