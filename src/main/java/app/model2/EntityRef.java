/*
 * Value pair of a model EntityType and a numeric id that identifies one entity. It can be built
 * directly, from a framework EntityIdentifier, or from a Parcel. Equality and hashing both use the
 * type's string value and the id, so they agree.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.video.EntityIdentifier;

public final class EntityRef implements Parcelable {
    public final EntityType type;
    public final long id;

    public EntityRef(final EntityType type, final long id){
	this.type = type;
	this.id = id;
    }

    public EntityRef(final EntityIdentifier identifier){
	// An unrecognized or null type string maps to EntityType.UNKNOWN rather than failing.
	this.type = EntityType.fromValue(identifier.getType());
	this.id = identifier.getId().longValue();
    }

    @Override
    public int describeContents(){
	return 0;
    }

    @Override
    public boolean equals(Object other){
	final EntityRef entityRef;
	// Compares the types' string values. Since every EntityType constant has a distinct value,
	// this matches comparing the constants. A null type field throws NullPointerException.
	return other instanceof EntityRef && (entityRef = (EntityRef) other) != null && type.value.equals(entityRef.type.value) && id == entityRef.id;
    }

    @Override
    public int hashCode(){
	return 31 * type.value.hashCode() + (int) (id ^ (id >>> 32));
    }

    public static final Parcelable.Creator<EntityRef> CREATOR = new Parcelable.Creator<EntityRef>(){
	@Override
	public EntityRef createFromParcel(final Parcel source){
	    return new EntityRef(source);
	}
	@Override
	public EntityRef[] newArray(final int size){
	    return new EntityRef[size];
	}
    };

    public EntityRef(final Parcel source){
	// The type is read as a nested Parcelable, which resolves EntityType's ordinal-based CREATOR.
	type = source.readParcelable(EntityType.class.getClassLoader());
	id = source.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
	dest.writeParcelable(type, flags);
	dest.writeLong(id);
    }
}
