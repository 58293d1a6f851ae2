/*
 * Identifies an entity by its class name and numeric id in a form that can travel in a Parcel. A
 * key is built from a framework EntityIdentifier or directly, and entityClassFor goes back from a
 * stored name to the framework's EntityClass object.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.core.EntityClass;
import com.alvavia.mint.console.framework.core.EntityIdentifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EntityKey implements Parcelable {
    public final String className;
    public final long id;

    /**
     * Evaluated once when the class loads, so callers compare against it without calling the
     * framework each time.
     */
    public static final String userClassName = EntityClass.user().getName();

    public static final Creator<EntityKey> CREATOR
            = new Creator<EntityKey>() {
        @Override
        public EntityKey createFromParcel(Parcel parcel) {
            return new EntityKey(parcel);
        }

        @Override
        public EntityKey[] newArray(int size) {
            return new EntityKey[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: class name first, then id.
     */
    private EntityKey(Parcel parcel) {
        this.className = parcel.readString();
        this.id = parcel.readLong();
    }

    public EntityKey(EntityIdentifier identifier) {
        this.className = identifier.getEntityClass().getName();
        this.id = identifier.getId().longValue();
    }

    public EntityKey(String className, long id) {
        this.className = className;
        this.id = id;
    }

    /**
     * Looks up a public no-argument method of EntityClass whose name equals className and invokes
     * it with no target, as a static method. Any of the three reflective failures becomes an
     * IllegalArgumentException with no message.
     */
    public static EntityClass entityClassFor(String className) {
        try {
            Method entityClassConstructor = EntityClass.class.getMethod(className);
            return (EntityClass) entityClassConstructor.invoke(null);
        } catch (NoSuchMethodException shouldNotHappen) {
            throw new IllegalArgumentException();
        } catch (InvocationTargetException shouldNotHappen) {
            throw new IllegalArgumentException();
        } catch (IllegalAccessException shouldNotHappen) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.className);
        parcel.writeLong(this.id);
    }
}
