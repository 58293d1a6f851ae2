/*
 * Reference to a piece of content by kind and id, with an optional label. The label is carried
 * through Parcels, but equals, hashCode and toString ignore it. UNKNOWN is a shared placeholder
 * with kind UNKNOWN and id 0.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedContentRef implements Parcelable {
    public static final TypedContentRef UNKNOWN = new TypedContentRef(ContentKind.UNKNOWN, 0);

    public final ContentKind type;
    public final long id;
    public final String label;

    public TypedContentRef(final ContentKind type, final long id){
        // The two-argument form leaves the label null. writeString and readString carry that null
        // through a Parcel.
        this(type, id, null);
    }

    public TypedContentRef(final ContentKind type, final long id, final String label){
        this.type = type;
        this.id = id;
        this.label = label;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public boolean equals(Object other){
        if(this == other){
            return true;
        }
        final TypedContentRef ref;
        // Kinds are enum constants, so == suffices. Labels are not compared, so refs that differ
        // only in label are equal.
        return other instanceof TypedContentRef && (ref = (TypedContentRef) other) != null && type == ref.type && id == ref.id;
    }

    @Override
    public int hashCode(){
        // Hashes the id alone, which stays consistent with equals because equal refs share an id.
        // Refs of different kinds with the same id land in the same bucket.
        return (int)(id ^ (id >>> 32));
    }

    @Override
    public String toString(){
        // For example, kind VOD with id 7 prints "VOD:7".
        return type.name() + ":" + id;
    }

    public static final Parcelable.Creator<TypedContentRef> CREATOR = new Parcelable.Creator<TypedContentRef>(){
        @Override
        public TypedContentRef createFromParcel(final Parcel source){
            return new TypedContentRef(source);
        }
        @Override
        public TypedContentRef[] newArray(final int size){
            return new TypedContentRef[size];
        }
    };

    TypedContentRef(final Parcel source){
        // The kind is restored through ContentKind.CREATOR, which readParcelable finds with this
        // class's loader since both share a package.
        type = source.readParcelable(TypedContentRef.class.getClassLoader());
        id = source.readLong();
        label = source.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeParcelable(type, flags);
        dest.writeLong(id);
        dest.writeString(label);
    }
}
