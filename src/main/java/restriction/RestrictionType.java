/*
 * Maps each server restriction class-name string to a factory that builds the matching Android
 * wrapper. createRestrictions walks a ContentRestrictionMap, looks up each entry by the name the
 * restriction itself reports, and keeps only entries with a known type. Most constants first
 * rewrap the generic ContentRestriction in its typed server class so the wrapper can read
 * type-specific data. SUBSCRIPTION and NETWORK pass the generic object straight in, since their
 * wrappers need only the base fields.
 */
package restriction;

import com.alvavia.mint.console.framework.video.contentrestriction.ConcurrencyRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestrictionMap;
import com.alvavia.mint.console.framework.video.contentrestriction.DRMRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.DeviceRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.FVODAccessTypesRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.NHLRegionRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.PlaybackAllowedTimeRestriction;
import com.alvavia.mint.console.framework.video.contentrestriction.TrickModesRestriction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Describes the specific subclass of BaseContentRestriction to use. */
public enum RestrictionType {

     /**
      * Each constant overrides create, and its string becomes the typesByName key, so it must
      * equal exactly what getName returns for that kind of restriction.
      */
     CONCURRENCY ("com.alvavia.video.contentRestriction.Concurrency") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             ConcurrencyRestriction restriction = new ConcurrencyRestriction(from);
             return new ConcurrencyContentRestriction(restriction);
         }
     },
     DEVICE ("com.alvavia.video.contentRestriction.Device") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             DeviceRestriction restriction = new DeviceRestriction(from);
             return new DeviceContentRestriction(restriction);
         }
     },
     DRM ("com.alvavia.video.contentRestriction.DRM") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             DRMRestriction restriction = new DRMRestriction(from);
             return new DrmContentRestriction(restriction);
         }
     },
     FVOD_ACCESS_TYPES ("com.alvavia.video.contentRestriction.FVODAccessTypes") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             FVODAccessTypesRestriction restriction = new FVODAccessTypesRestriction(from);
             return new FvodAccessTypesContentRestriction(restriction);
         }
     },
     NHL_REGION ("com.alvavia.video.contentRestriction.NHLRegion") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             NHLRegionRestriction restriction = new NHLRegionRestriction(from);
             return new NhlRegionContentRestriction(restriction);
         }
     },
     PLAYBACK_TIME ("com.alvavia.video.contentRestriction.NumberOfPlaybacksAllowed") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             PlaybackAllowedTimeRestriction restriction = new PlaybackAllowedTimeRestriction(from);
             return new PlaybackTimeContentRestriction(restriction);
         }
     },
     TRICK_MODE ("com.alvavia.video.contentRestriction.TrickModes") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             TrickModesRestriction restriction = new TrickModesRestriction(from);
             return new TrickModesContentRestriction(restriction);
         }
     },
     /**
      * Built straight from the generic restriction because this wrapper adds no fields of its own.
      */
     SUBSCRIPTION ("com.alvavia.video.contentRestriction.Subscription") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             return new SubscriptionContentRestriction(from);
         }
     },
     NETWORK ("com.alvavia.video.contentRestriction.Network") {
         @Override
         protected BaseContentRestriction create(ContentRestriction from) {
             return new NetworkContentRestriction(from);
         }
     },

     /* end of content restriction types */;

    //
    //  Object construction
    //

    private static final Map<String,RestrictionType> typesByName;
    static {
        // Filled in a static block because enum constants are constructed before the class's other
        // statics, so the constructor cannot register itself in the map. By this point values()
        // returns every constant. If two constants shared a className, the later one would replace
        // the earlier in the map.
        typesByName = new HashMap<>();
        for (RestrictionType value: RestrictionType.values()) {
            typesByName.put(value.className, value);
        }
    }

    private final String className;
    RestrictionType(String className) {
        this.className = className;
    }

    //
    //  public API
    //

    /** Creates an array of the known BaseContentRestriction implementations out of
     * the given contentRestrictions. */
    public static BaseContentRestriction[] createRestrictions(
            ContentRestrictionMap contentRestrictions) {

        // create an object for each known content restriction
        List<BaseContentRestriction> result = new ArrayList<>();
        Iterator<String> iterator = contentRestrictions.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            ContentRestriction contentRestriction = contentRestrictions.get(name);

            // The lookup uses the name the restriction reports rather than the map key it was
            // stored under. Names with no matching constant give a null type and are skipped, so
            // unknown restriction kinds drop out without error.
            name = contentRestriction.getName();
            RestrictionType type = typesByName.get(name);
            BaseContentRestriction restriction =
                    type == null ? null : type.create(contentRestriction);

            if (restriction != null) {
                result.add(restriction);
            }
        }

        // Order follows the map's iterator. When nothing matches, the result is an empty array
        // rather than null, so the static isBlocked and isRestricted helpers in the base class can
        // loop over it directly.
        return result.toArray(new BaseContentRestriction[result.size()]);
    }

    /**
     * Called once for each recognised entry by createRestrictions; each constant's override
     * decides which wrapper class is returned.
     */
    protected abstract BaseContentRestriction create(ContentRestriction from);
}
