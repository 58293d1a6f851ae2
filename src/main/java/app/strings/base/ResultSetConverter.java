/*
 * Turns a search result set into app media items and groups them for display. getItems walks the
 * result's entity identifiers, maps each type string to an EntityKind, and lets that kind fetch
 * the entity from the same result set and wrap it in an app class. Unknown types and failed
 * fetches are dropped. groupItems builds on getItems: it drops items with index 0 and no label,
 * buckets the rest by their count, and sorts each bucket by index into a SequencedBundle.
 * toTimeRange separately converts a window in seconds into a range in milliseconds.
 */
package app.strings.base;

import android.content.Context;

import bundle.SequencedBundle;
import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.pvr.RecordingDetails;
import com.alvavia.mint.console.framework.video.EntityIdentifier;
import com.alvavia.mint.console.framework.video.EntityIdentifierVector;
import com.alvavia.mint.console.framework.video.TimeWindow;
import com.alvavia.mint.console.framework.videosearch.EntityResultSet;
import app.epg.ProgramItem;
import app.model2.MediaItem;
import app.pvr.model.Recording2;
import app.util.TimeRange2;
import vod.VodAsset;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResultSetConverter {
    /**
     * Converts a wrapped entity time range into a {@link TimeRange2}.
     * 
     * @param packageRange Wrapped range.
     * @return A TimeRange2, or null if no (or invalid) range.
     */
    public static TimeRange2 toTimeRange(TimeWindow packageRange) {
        // Null and invalid windows both map to null, so callers can't tell them apart. The
        // timestamps are seconds; a TimeRange2 holds milliseconds.
        return packageRange == null || !packageRange.isValid() ? null : new TimeRange2(packageRange
                .getStartTimestamp().longValue() * 1000L, packageRange.getEndTimestamp().longValue() * 1000L);
    }

    /**
     * Get the items (lookup and construct app classes as needed).
     * 
     * @param resultSet Result set holding the entities.
     * @param context Context passed to the created items.
     */
    public static MediaItem[] getItems(EntityResultSet resultSet, Context context) {
        EntityIdentifierVector items = resultSet.getResultItems().get();
        final int itemCount = (int) items.size();
        ArrayList<MediaItem> resolved = new ArrayList<MediaItem>();
        for (int idx = 0; idx < itemCount; ++idx) {
            EntityIdentifier ident = items.get(idx);
            // A type string with no matching kind gives null here, and the entity is skipped. The
            // output can therefore be shorter than the vector, but the items that remain keep the
            // vector's order.
            EntityKind kind = EntityKind.fromName(ident.getType());
            if (kind != null) {
                MediaItem item = kind.resolve(resultSet, ident.getId(), context);
                if (item != null) {
                    resolved.add(item);
                }
            }
        }
        // Example: identifiers of types "asset", "unknown" and "recording", with the recording
        // lookup failing, give a one-element array holding the VodAsset.
        return resolved.toArray(new MediaItem[resolved.size()]);
    }

    /**
     * Maps the entity type strings found in identifiers to a loader. Each constant asks the result
     * set to fill a fresh framework object for the id, and returns null when the result set
     * reports false.
     */
    private enum EntityKind {
        ASSET("asset") {
            @Override
            public final MediaItem resolve(EntityResultSet resultSet, BigInteger identifier, Context context) {
                Asset a = new Asset();
                if (resultSet.getAsset(identifier, a) == false) {
                    return null;
                } else {
                    return new VodAsset(a, context);
                }
            }
        },
        /**
         * "program", "epg" and "schedule" resolve identically, through getProgramBrief into a
         * ProgramItem, so a change to one must be repeated in the others to keep them alike.
         */
        PROGRAM("program") {
            @Override
            public final MediaItem resolve(EntityResultSet resultSet, BigInteger identifier, Context context) {
                ProgramBrief pb = new ProgramBrief();
                if (resultSet.getProgramBrief(identifier, pb) == false) {
                    return null;
                } else {
                    return new ProgramItem(pb);
                }
            }
        },
        EPG("epg") {
            @Override
            public final MediaItem resolve(EntityResultSet resultSet, BigInteger identifier, Context context) {
                ProgramBrief pb = new ProgramBrief();
                if (resultSet.getProgramBrief(identifier, pb) == false) {
                    return null;
                } else {
                    return new ProgramItem(pb);
                }
            }
        },
        SCHEDULE("schedule") {
            @Override
            public final MediaItem resolve(EntityResultSet resultSet, BigInteger identifier, Context context) {
                ProgramBrief pb = new ProgramBrief();
                if (resultSet.getProgramBrief(identifier, pb) == false) {
                    return null;
                } else {
                    return new ProgramItem(pb);
                }
            }
        },
        RECORDING("recording") {
            @Override
            public final MediaItem resolve(EntityResultSet resultSet, BigInteger identifier, Context context) {
                RecordingDetails recording = new RecordingDetails();
                if (!resultSet.getRecording(identifier, recording)) {
                    return null;
                } else {
                    return new Recording2(recording);
                }
            }
        };

        private final String name;

        /**
         * Filled in the static block from each constant's type string. The enum constants already
         * exist when that block runs, so every kind is registered, and the strings are distinct,
         * so no entry overwrites another.
         */
        private static final Map<String, EntityKind> BY_NAME = new HashMap<String, EntityKind>();
        static {
            for (EntityKind kind : EntityKind.class.getEnumConstants()) {
                BY_NAME.put(kind.name, kind);
            }
        }

        private EntityKind(String name) {
            this.name = name;
        }

        /**
         * Matching is exact and case-sensitive. An unregistered string, including null, returns
         * null because no null key is ever stored.
         */
        public static EntityKind fromName(String name) {
            return BY_NAME.get(name);
        }

        public abstract MediaItem resolve(EntityResultSet resultSet, BigInteger identifier, Context context);
    };

    /**
     * Orders items by {@link MediaItem#getIndex()}; null items come first.
     */
    private static final Comparator<MediaItem> sortComparator = new Comparator<MediaItem>() {
        @Override
        public final int compare(MediaItem lhs, MediaItem rhs) {
            if (lhs == null) {
                if (rhs == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else if (rhs == null) {
                return 1;
            }

            // Ascending by index: comparing index 1 with index 3 gives -2, so index 1 sorts first.
            return lhs.getIndex() - rhs.getIndex();
        }

    };

    /**
     * Group the contents of a result set.
     * <p>
     * Groups the items by {@link MediaItem#getCount()} and sorts each group by {@link MediaItem#getIndex()}.
     * Items with neither an index nor a label are omitted from the result.
     */
    public static SequencedBundle[] groupItems(EntityResultSet resultSet, Context context) {
        // Resolve the items
        MediaItem[] items = getItems(resultSet, context);
        // Partition
        lookup.ChannelLookup<List<MediaItem>> m = new lookup.ChannelLookup<List<MediaItem>>();
        for (MediaItem item : items) {
            // Ignore items with no index and no label
            long index = item.getIndex();
            String label = item.getLabel();
            // Both conditions must hold for an item to be skipped. An item with index 0 and label
            // "News" is kept, one with index 0 and an empty label is dropped, and one with index 4
            // and no label is kept.
            if (index == 0 && (label == null || label.length() == 0)) {
                continue;
            }

            // Example: items with count 2 at indices 3 and 1, plus one item with count 5, give two
            // lists keyed 2 and 5.
            long key = item.getCount();
            List<MediaItem> s = m.get(key);
            if (s == null) {
                s = new ArrayList<MediaItem>();
                m.put(key, s);
            }
            s.add(item);
        }
        // Build the result
        SequencedBundle[] result = new SequencedBundle[m.size()];
        // Bundles come out in the order m reports its keys through keyAt. Each key's list is
        // sorted before it is wrapped, so in the example the key-2 bundle holds index 1 and then
        // index 3.
        for (int idx = 0, sz = result.length; idx < sz; ++idx) {
            long key = m.keyAt(idx);
            List<MediaItem> value = m.get(key);
            MediaItem[] bundle = value.toArray(new MediaItem[value.size()]);
            Arrays.sort(bundle, sortComparator);
            result[idx] = new SequencedBundle(key, bundle);
        }

        return result;
    }
}
