/*
 * Enumerates the kinds of playable content and ties each one to an analytics EntityType through
 * the feature field. It travels through Parcels as its ordinal.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.EntityType;

public enum ContentKind implements Parcelable {

    CHANNEL               (EntityType.LINEAR_CHANNEL),
    CATCH_UP_PROGRAM      (EntityType.CATCH_UP),
    RESTART_PROGRAM       (EntityType.LIVE_BUFFER),
    RECORDING             (EntityType.NPVR),
    VOD                   (EntityType.ON_DEMAND),
    VOD_PREVIEW           (EntityType.ON_DEMAND_PREVIEW),
    ADVISORY              (EntityType.ADVISORY),
    UNKNOWN               (EntityType.UNKNOWN)
    ;

    public final EntityType feature;

    private ContentKind(final EntityType feature){
        this.feature = feature;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        // Writes only the ordinal, so adding or reordering constants changes what previously
        // parcelled values decode to.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<ContentKind> CREATOR = new Parcelable.Creator<ContentKind>(){
        @Override
        public ContentKind createFromParcel(final Parcel source){
            // Indexes values() with the stored ordinal. An out-of-range int throws
            // ArrayIndexOutOfBoundsException rather than falling back to UNKNOWN.
            return ContentKind.values()[source.readInt()];
        }
        @Override
        public ContentKind[] newArray(final int size){
            return new ContentKind[size];
        }
    };

}
