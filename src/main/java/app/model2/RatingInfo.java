/*
 * Parcelable copy of a framework rating: its id, name, numeric level and age equivalence. It is
 * built once from the framework object, then written to and read from Parcels in the fixed order
 * id, name, level, age equivalence.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.epg.Rating;

public final class RatingInfo implements Parcelable {
    private final long id;
    private final String name;
    private final long level;
    private final long ageEquivalence;

    /**
     * Each numeric getter is unboxed with longValue(), so a null id, level or age equivalence
     * throws NullPointerException here.
     */
    public RatingInfo(final Rating rating){
        this.id = rating.getId().longValue();
        this.name = rating.getName();
        this.level = rating.getLevel().longValue();
        this.ageEquivalence = rating.getAgeEquivalence().longValue();
    }

    @Override
    public int describeContents(){
        return 0;
    }

    public static final Parcelable.Creator<RatingInfo> CREATOR = new Parcelable.Creator<RatingInfo>(){
        @Override
        public RatingInfo createFromParcel(final Parcel source){
            return new RatingInfo(source);
        }
        @Override
        public RatingInfo[] newArray(final int size){
            return new RatingInfo[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes. The longs carry no tags, so a mismatch silently
     * shifts values rather than failing.
     */
    public RatingInfo(final Parcel source){
        this.id = source.readLong();
        this.name = source.readString();
        this.level = source.readLong();
        this.ageEquivalence = source.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(level);
        dest.writeLong(ageEquivalence);
    }
}
