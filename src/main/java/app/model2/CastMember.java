/*
 * Immutable snapshot of one credited person, built either from a role record (the person's id and
 * names plus the role text) or from a Parcel, and sortable by name with the shared comparator.
 * writeToParcel and the Parcel constructor must keep the same field order: id, first name, last
 * name, role.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.assets.Person;
import com.alvavia.mint.console.framework.assets.RoleWithDisplayOrder;

import java.util.Comparator;

public final class CastMember implements Parcelable {
    public final long id;
    public final String firstName;
    public final String lastName;
    public final String role;

    public CastMember(final RoleWithDisplayOrder roleWithDisplayOrder){
        final Person person = roleWithDisplayOrder.getPerson();
        this.id = person.getId();
        this.firstName = person.getFirstName();
        this.lastName = person.getLastName();
        this.role = roleWithDisplayOrder.getRole();
    }

    @Override
    public int describeContents(){
        return 0;
    }

    public static final Creator<CastMember> CREATOR = new Creator<CastMember>(){
        @Override
        public CastMember createFromParcel(final Parcel source){
            return new CastMember(source);
        }
        @Override
        public CastMember[] newArray(final int size){
            return new CastMember[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later field.
     */
    public CastMember(final Parcel source){
        this.id = source.readLong();
        this.firstName = source.readString();
        this.lastName = source.readString();
        this.role = source.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeLong(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(role);
    }


    /**
     * Orders by last name, then by first name. For example, Smith/Anna sorts before Smith/Bob and
     * after Jones/Zed. String.compareTo makes the order case-sensitive, and a null name on either
     * side throws NullPointerException.
     */
    public static final Comparator<CastMember> nameComparator = new Comparator<CastMember>(){
        @Override
        public int compare(final CastMember lhs, final CastMember rhs){
            int retVal;
            if(0 != (retVal = lhs.lastName.compareTo(rhs.lastName))){
                return retVal;
            }
            if(0 != (retVal = lhs.firstName.compareTo(rhs.firstName))){
                return retVal;
            }
            return 0;
        }
    };

}
