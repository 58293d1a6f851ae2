/*
 * Enumerates model entity types, each with the string value that identifies it, and maps such
 * strings back to constants. The reverse map is filled once from values() in the static
 * initializer. Parcels carry the ordinal.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public enum EntityType implements Parcelable {
    PROGRAM                ("program"),
    RECORDING              ("recording"),
    VOD                    ("asset"),
    SVOD                   ("series"),
    UNKNOWN ("");

    private static final Map<String, EntityType> byValue;
    static
    {
        byValue = new HashMap<String, EntityType>();
        for(EntityType type : EntityType.values()){
            byValue.put(type.value, type);
        }
    }

    public final String value;

    private EntityType(final String value){
        this.value = value;
    }

    /**
     * Null or unmatched input returns UNKNOWN instead of null. For example, "asset" returns VOD
     * and "Asset" returns UNKNOWN.
     */
    public static EntityType fromValue(final String input){
        final EntityType type = byValue.get(input);
        return (type != null)?type: EntityType.UNKNOWN;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    public static final Parcelable.Creator<EntityType> CREATOR = new Parcelable.Creator<EntityType>(){
        @Override
        public EntityType createFromParcel(final Parcel source){
            // Decodes the ordinal written by writeToParcel, so reordering the constants changes
            // what stored parcels decode to.
            return EntityType.values()[source.readInt()];
        }
        @Override
        public EntityType[] newArray(final int size){
            return new EntityType[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeInt(ordinal());
    }
}
