/*
 * Creates analytics mapper instances by reflection from a list of class names, keeping only those
 * that load and construct successfully.
 */
package app.analytics;

import app.logging.AppLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class MapperLoader {

    /**
     * Each name is resolved, given a public no-argument constructor, instantiated and cast in
     * turn. A missing class or a constructor that throws is skipped silently. A missing,
     * inaccessible or abstract constructor is logged and skipped. The result keeps input order,
     * and an empty input or total failure yields an empty array.
     */
    public static AnalyticsMapper[] instantiateMappers(String[] names) {
        List<AnalyticsMapper> mapperList = new ArrayList<>();

        for (String mapperName : names) {
            try {
                Class<?> clz = Class.forName(mapperName);
                Constructor<?> constructor = clz.getConstructor();
                Object instance = constructor.newInstance();
                // A loaded class that is not an AnalyticsMapper raises ClassCastException here,
                // which none of the catch clauses handle.
                mapperList.add((AnalyticsMapper) instance);
            } catch (ClassNotFoundException  e) {
                // Mapper class is not bundled, skip it
            } catch (NoSuchMethodException e) {
                AppLog.error("There is no default constructor for " + mapperName + " class.");
            } catch (IllegalAccessException e) {
                AppLog.error("Default constructor for " + mapperName + " class is not accessible.");
            } catch (InstantiationException e) {
                AppLog.error("Class " + mapperName + " is abstract and cannot be instantiated.");
            } catch (InvocationTargetException e) {
                // Mapper constructor failed, skip it
            }
        }

        // Sizing the array to the list lets toArray fill it in place rather than allocating
        // another.
        AnalyticsMapper[] mappers = new AnalyticsMapper[mapperList.size()];
        return mapperList.toArray(mappers);

    }

}
