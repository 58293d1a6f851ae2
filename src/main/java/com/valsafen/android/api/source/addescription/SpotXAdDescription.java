/*
 * Describes a SpotX ad request as a set of final fields (id, duration, IP address, a cache-buster
 * flag) plus key-value parameter maps, each assembled through a fluent builder. SpotXData wraps a
 * ReadOnlyHashMap whose entries are written only by its nested Builder; SpotXDataQueryParameter
 * extends it with list values and nested maps. Nested SpotXData values are stored as their raw
 * maps and rewrapped in fresh copies when read. The outer Builder collects fields, and build()
 * passes them by reference to the private constructor, which tags the description with
 * AdIntegration.SPOTX.
 */
package com.valsafen.android.api.source.addescription;

import com.valsafen.android.api.source.AdIntegration;
import com.valsafen.android.internal.util.ReadOnlyHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SpotXAdDescription extends AdDescription {

    /**
     * Latitude/longitude pair stored as a value in SpotXData maps; neither coordinate is
     * range-checked.
     */
    public static class Geo {
        private final double lat;
        private final double lon;

        public Geo(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    /**
     * String-keyed map of SpotX parameters; each getter casts the stored value to the requested
     * type, so asking for the wrong type throws ClassCastException.
     */
    public static class SpotXData extends ReadOnlyHashMap {

        private SpotXData() {
            super();
        }

        private SpotXData(Map<String, Object> map) {
            super(map);
        }

        /**
         * Copies the source's entries into a new HashMap so a builder started from existing data
         * never writes into it; list and Geo values inside are shared, not copied.
         */
        private SpotXData(SpotXData data) {
            super(new HashMap<>(data.getData()));
        }

        /**
         * The cast unboxes through Double, so a null stored value throws NullPointerException.
         */
        public double getDouble(String key) {
            return (double) get(key);
        }

        /**
         * Wraps the stored list in an unmodifiable view over the very list given to param, so
         * later changes its owner makes still show through; null stays null.
         */
        public List<String> getStringList(String key) {
            List<String> list = (List<String>) get(key);
            return list != null ? Collections.unmodifiableList(list) : null;
        }

        public String getString(String key) {
            return (String) get(key);
        }

        public Geo getGeo(String key) {
            return (Geo) get(key);
        }

        /**
         * build() hands back the builder's own instance, so any param call made after build also
         * changes the built data.
         */
        public static class Builder {
            private final SpotXData data;

            private Builder() {
                this.data = new SpotXData();
            }

            private Builder(SpotXData data) {
                this.data = new SpotXData(data);
            }

            public static Builder spotxData() {
                return new Builder();
            }

            public static Builder spotxData(SpotXData data) {
                return new Builder(data);
            }

            /**
             * Each param overload puts under the key, replacing any earlier value stored for the
             * same key.
             */
            public Builder param(String key, String item) {
                data.put(key, item);
                return this;
            }

            public Builder param(String key, List<String> item) {
                data.put(key, item);
                return this;
            }

            public Builder param(String key, double item) {
                data.put(key, item);
                return this;
            }

            public Builder param(String key, Geo item) {
                data.put(key, item);
                return this;
            }

            public SpotXData build() {
                return data;
            }
        }
    }

    /**
     * Adds list values and nested SpotXData to the map; nested data is kept as its plain map and
     * rewrapped by the getters below.
     */
    public static class SpotXDataQueryParameter extends SpotXData {
        private SpotXDataQueryParameter() {
            super();
        }

        private SpotXDataQueryParameter(SpotXDataQueryParameter data) {
            super(data);
        }

        public static class Builder {
            private final SpotXDataQueryParameter data;

            private Builder() {
                this.data = new SpotXDataQueryParameter();
            }

            private Builder(SpotXDataQueryParameter data) {
                // Works on a copy of the given parameters, so the source object is left unchanged.
                this.data = new SpotXDataQueryParameter(data);
            }

            public static Builder spotxDataQueryParameters() {
                return new Builder();
            }

            public static Builder spotxDataQueryParameters(SpotXDataQueryParameter data) {
                return new Builder(data);
            }

            public Builder param(String key, String item) {
                data.put(key, item);
                return this;
            }

            public Builder param(String key, List<String> item) {
                data.put(key, item);
                return this;
            }

            public Builder param(String key, double item) {
                data.put(key, item);
                return this;
            }

            public Builder param(String key, Geo item) {
                data.put(key, item);
                return this;
            }

            public Builder paramDoubleList(String key, List<Double> item) {
                data.put(key, item);
                return this;
            }

            /**
             * A null list is stored as null; otherwise each non-null element contributes its map
             * and null elements are dropped, e.g. [a, null, b] stores [a's map, b's map].
             */
            public Builder paramSpotXDataList(String key, List<SpotXData> item) {
                List<Map<String, Object>> list = null;
                if (item != null) {
                    list = new ArrayList<>();
                    for (SpotXData data : item) {
                        if (data != null) {
                            list.add(data.getData());
                        }
                    }
                }
                data.put(key, list);
                return this;
            }

            public Builder paramGeoList(String key, List<Geo> item) {
                data.put(key, item);
                return this;
            }

            /**
             * Stores the item's map rather than the wrapper, matching how paramSpotXDataList
             * stores elements; a null item stores null.
             */
            public Builder param(String key, SpotXData item) {
                data.put(key, item != null ? item.getData(): null);
                return this;
            }

            public SpotXDataQueryParameter build() {
                return data;
            }
        }

        /**
         * Returns a new SpotXData over a copy of the stored map, so edits cannot reach the stored
         * entry; a null stored value makes the HashMap copy throw NullPointerException.
         */
        public SpotXData getSpotXData(String key) {
            return new SpotXData(new HashMap<>((Map<String, Object>) get(key)));
        }

        /**
         * Rewraps each stored map as its own SpotXData copy and returns them in an unmodifiable
         * list; a null stored value yields null.
         */
        public List<SpotXData> getSpotXDataList(String key) {
            List<SpotXData> result = null;
            List<Map<String, Object>> list = (List<Map<String, Object>>) get(key);
            if (list != null) {
                result = new ArrayList<>();
                for (Map<String, Object> element : list) {
                    result.add(new SpotXData(new HashMap<>(element)));
                }
            }
            return result != null ? Collections.unmodifiableList(result) : null;
        }

        public List<Double> getDoubleList(String key) {
            List<Double> list = (List<Double>) get(key);
            return list != null ? Collections.unmodifiableList(list) : null;
        }

        public List<Geo> getGeoList(String key) {
            List<Geo> list = (List<Geo>) get(key);
            return list != null ? Collections.unmodifiableList(list) : null;
        }
    }

    /**
     * Every field is set once by the constructor; the SpotXData objects are held by reference, not
     * copied.
     */
    private final String id;
    private final String maximumAdDuration;
    private final String ipAddress;
    private final boolean cacheBuster;
    private final SpotXData custom;
    private final SpotXData app;
    private final SpotXData device;
    private final SpotXData user;
    private final SpotXDataQueryParameter queryParameters;

    /**
     * Copies field references only, so the data maps are shared with the source description.
     */
    private SpotXAdDescription(SpotXAdDescription adDescription) {
        this(adDescription.id, adDescription.maximumAdDuration, adDescription.ipAddress,
                adDescription.cacheBuster, adDescription.custom, adDescription.app,
                adDescription.device, adDescription.user, adDescription.queryParameters);
    }

    private SpotXAdDescription(String id, String maximumAdDuration, String ipAddress,
                               boolean cacheBuster, SpotXData custom, SpotXData app,
                               SpotXData device, SpotXData user, SpotXDataQueryParameter queryParameters) {
        // Marks this description as belonging to the SpotX ad integration in the AdDescription
        // base.
        super(AdIntegration.SPOTX);
        this.id = id;
        this.maximumAdDuration = maximumAdDuration;
        this.ipAddress = ipAddress;
        this.cacheBuster = cacheBuster;
        this.custom = custom;
        this.app = app;
        this.device = device;
        this.user = user;
        this.queryParameters = queryParameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a
        // SpotXAdDescription.
        if (o == null || getClass() != o.getClass()) return false;
        SpotXAdDescription that = (SpotXAdDescription) o;
        return cacheBuster == that.cacheBuster &&
                Objects.equals(id, that.id) &&
                Objects.equals(maximumAdDuration, that.maximumAdDuration) &&
                Objects.equals(ipAddress, that.ipAddress) &&
                Objects.equals(custom, that.custom) &&
                Objects.equals(app, that.app) &&
                Objects.equals(device, that.device) &&
                Objects.equals(user, that.user) &&
                Objects.equals(queryParameters, that.queryParameters);
    }

    public SpotXData getApp() {
        return app;
    }

    public SpotXData getCustom() {
        return custom;
    }

    public SpotXData getDevice() {
        return device;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMaximumAdDuration() {
        return maximumAdDuration;
    }

    public SpotXDataQueryParameter getQueryParameters() {
        return queryParameters;
    }

    public SpotXData getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, keeping equal descriptions' hash codes
        // equal.
        return Objects.hash(id, maximumAdDuration, ipAddress, cacheBuster, custom, app, device, user, queryParameters);
    }

    public boolean isCacheBuster() {
        return cacheBuster;
    }

    /**
     * Fields start as null, with cacheBuster false, and each setter overwrites the previous value;
     * build() can be called repeatedly, each time creating a new description over the same data
     * objects.
     */
    public static class Builder {
        private String id;
        private String maximumAdDuration;
        private String ipAddress;
        private boolean cacheBuster;
        private SpotXData custom;
        private SpotXData app;
        private SpotXData device;
        private SpotXData user;
        private SpotXDataQueryParameter queryParameters;

        private Builder() {
        }

        /**
         * Seeds the builder from an existing description so callers can change some fields and
         * build a variant; data objects are shared by reference.
         */
        private Builder(SpotXAdDescription adDescription) {
            this.id = adDescription.id;
            this.maximumAdDuration = adDescription.maximumAdDuration;
            this.ipAddress = adDescription.ipAddress;
            this.cacheBuster = adDescription.cacheBuster;
            this.custom = adDescription.custom;
            this.app = adDescription.app;
            this.device = adDescription.device;
            this.user = adDescription.user;
            this.queryParameters = adDescription.queryParameters;
        }

        public static Builder spotxAdDescription() {
            return new Builder();
        }

        public static Builder spotxAdDescription(SpotXAdDescription adDescription) {
            return new Builder(adDescription);
        }

        /**
         * Shortcut for an empty builder with only the id set.
         */
        public static Builder spotxAdDescription(String id) {
            return spotxAdDescription().id(id);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder maximumAdDuration(String maximumAdDuration) {
            this.maximumAdDuration = maximumAdDuration;
            return this;
        }

        public Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder cacheBuster(boolean cacheBuster) {
            this.cacheBuster = cacheBuster;
            return this;
        }

        /**
         * Although deprecated, custom, app, device and user still flow into the built description
         * and into equals and hashCode.
         */
        @Deprecated
        public Builder custom(SpotXData custom) {
            this.custom = custom;
            return this;
        }

        @Deprecated
        public Builder app(SpotXData app) {
            this.app = app;
            return this;
        }

        @Deprecated
        public Builder device(SpotXData device) {
            this.device = device;
            return this;
        }

        @Deprecated
        public Builder user(SpotXData user) {
            this.user = user;
            return this;
        }

        public Builder queryParameters(SpotXDataQueryParameter queryParameters) {
            this.queryParameters = queryParameters;
            return this;
        }

        /**
         * No field is validated, so a description can be built with every value null.
         */
        public SpotXAdDescription build() {
            return new SpotXAdDescription(id, maximumAdDuration, ipAddress, cacheBuster, custom, app, device, user, queryParameters);
        }
    }
}
