package restriction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestriction;

/** Parent class of all ContentRestrictions for Android. */
public abstract class BaseContentRestriction implements Parcelable {

    /** The name of this restriction. */
    private final String name;
    /** If true, this restriction has actually been applied by the server. */
    private final boolean appliedServerSide;
    /** The json content of this restriction. */
    private final String jsonContent;
    /** Set to true by the server if this restriction blocks the content. */
    private final boolean contentBlocked;

    //
    //  Object construction
    //

    /** Deserialize from a Parcel. */
    public BaseContentRestriction(Parcel in) {
        // The read order must match writeToParcel exactly: name, applied flag, json, blocked flag.
        // Subclasses append their own fields after these four.
        this.name = in.readString();
        this.appliedServerSide = ParcelUtils.readBoolean(in);
        this.jsonContent = in.readString();
        this.contentBlocked = ParcelUtils.readBoolean(in);
    }

    /** Construct from server data. */
    public BaseContentRestriction(ContentRestriction content) {
        this.name = content.getName();
        this.appliedServerSide = content.appliedServerSide();
        this.jsonContent = content.getJsonContent();
        this.contentBlocked = content.isContentBlocked();
    }

    /** Constructor for restrictions created locally, always blocking. */
    protected BaseContentRestriction(String name,
                                     String jsonContent) {
        this.name = name;
        // Locally created restrictions are never marked as applied server side, and they always
        // block.
        this.appliedServerSide = false;
        this.jsonContent = jsonContent;
        this.contentBlocked = true;
    }

    //
    //  object state
    //

    /** Returns true if this restriction blocks the content. */
    public boolean isBlocked(Context context) {
        return contentBlocked;
    }

    /** True if we shouldn't even try to play due to this restriction. */
    public boolean isRestricted(Context context) {
        // This goes through isBlocked, so a subclass that overrides isBlocked changes isRestricted
        // too unless it overrides this as well.
        return isBlocked(context);
    }

    //
    //  Object method overrides
    //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        ParcelUtils.writeBoolean(out, this.appliedServerSide);
        out.writeString(this.jsonContent);
        ParcelUtils.writeBoolean(out, this.contentBlocked);
    }

    //
    //  Utilities
    //

    /** Searches the given array for the restriction of the given class,
     * and returns null if this is not found. */
    public static <T extends BaseContentRestriction> T findOfType(
            BaseContentRestriction[] array, Class<T> clss
    ) {
        // A null array gives null. A null element inside the array would throw.
        if (array == null) {
            return null;
        }

        for (BaseContentRestriction res : array) {
            // Matches the exact class only, so a subclass of clss is not found. The first match
            // wins.
            if (res.getClass() == clss) {
                @SuppressWarnings("unchecked")
                T cast = (T) res;
                return cast;
            }
        }
        return null;
    }

    /** Returns true if any of the given restrictions block access. */
    public static boolean isBlocked(
            Context context,
            BaseContentRestriction[] restrictions) {

        // A null array throws, unlike findOfType. An empty array gives false.
        for (BaseContentRestriction res : restrictions) {
            if (res.isBlocked(context)) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if any of the given restrictions restrict access. */
    public static boolean isRestricted(
            Context context,
            BaseContentRestriction[] restrictions) {

        // Calls each isRestricted, which can differ from isBlocked, as it does for network
        // restrictions.
        for (BaseContentRestriction res : restrictions) {
            if (res.isRestricted(context)) {
                return true;
            }
        }
        return false;
    }
}
