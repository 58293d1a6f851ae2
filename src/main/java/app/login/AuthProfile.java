/*
 * Groups a profile descriptor with its AuthFields keyed by field name. A profile can be built from
 * framework AuthenticationInfo, from an array, as a copy, or from a Parcel. Equality looks only at
 * the descriptor and the set of field names, so find and indexOf locate a profile by that shape
 * whatever the field values are. fromAuthOptions turns every framework option into a profile under
 * the option's key.
 */
package app.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.login.AuthenticationInfo;
import com.alvavia.mint.console.framework.login.AuthenticationInfoOptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final public class AuthProfile implements Parcelable {

    /**
     * Android uses this to rebuild profiles and arrays from a Parcel.
     */
    public static final Creator<AuthProfile> CREATOR = new Creator() {
        @Override
        public final AuthProfile createFromParcel(Parcel parcel) {
            return new AuthProfile(parcel);
        }

        @Override
        public final AuthProfile[] newArray(int i) {
            return new AuthProfile[i];
        }
    };
    public final String descriptor;
    public final Map<String, AuthField> fields;

    public AuthProfile(String descriptor, AuthField[] fields) {
        this.descriptor = descriptor;
        // Fields are keyed by name, so a later field with a repeated name replaces the earlier
        // one.
        this.fields = new HashMap<>(fields.length);
        for (AuthField auth : fields)
            this.fields.put(auth.name, auth);
    }
    
    /**
     * Find identical profile; returns null if not found (input is null or no identical is found)
     */
    public static AuthProfile find(AuthProfile[] list, AuthProfile find) {
        // Returns the matching element of list, not find itself, so the caller gets the instance
        // already held in the array.
        final int index = AuthProfile.indexOf(list, find);
        return (index == -1? null : list[index]);
    }

    /**
     * Returns index for given authProfile or -1 if not found
     */
    public static int indexOf(AuthProfile[] list, AuthProfile find) {
        // A null find returns -1 before list is read.
        if (find == null)
            return -1;
        // Linear scan using equals, so the first profile with the same descriptor and field names
        // wins.
        for (int i = 0, count = list.length; i < count; i++)
            if (list[i].equals(find))
                return i;
        return -1;
    }


    /**
     * Each option key maps to one profile built through the private AuthenticationInfo
     * constructor.
     */
    final public static Map<String, AuthProfile> fromAuthOptions(AuthenticationInfoOptions authOptions) {
        final Map<String, AuthProfile> profiles = new HashMap<>();
        Iterator iterator = authOptions.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            AuthenticationInfo authInfo = authOptions.get(key);
            profiles.put(key, new AuthProfile(authInfo));
        }
        return profiles;
    }

    /**
     * Copies every field, so values edited on the copy do not affect the original.
     */
    public AuthProfile(AuthProfile other) {
        this.descriptor = other.descriptor;
        this.fields = new HashMap<>();
        final Map<String, AuthField> fields = other.fields;
        for (String key : fields.keySet()) {
            AuthField field = fields.get(key);
            this.fields.put(key, new AuthField(field));
        }
    }

    private AuthProfile(AuthenticationInfo authInfo) {
        this.descriptor = authInfo.getDescriptor();
        // Field names come from the framework map keys.
        this.fields = AuthField.fromFieldMap(authInfo.getFields());
    }

    public AuthProfile(Parcel source) {
        this.descriptor = source.readString();
        // Fields arrive as a typed array and are keyed by name again with toMap.
        this.fields = AuthField.toMap(source.createTypedArray(AuthField.CREATOR));
    }

    @Override
    final public int describeContents() {
        return 0;
    }

    @Override
    final public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof AuthProfile))
            return false;
        AuthProfile other = (AuthProfile) object;
        // Descriptors are compared with equals on this object's descriptor.
        if (!this.descriptor.equals(other.descriptor))
            return false;
        final Map<String, AuthField> authFields = other.fields;
        if (this.fields.size() != authFields.size())
            return false;
        // Only field names are compared, not values, kinds or required flags. For example, two
        // "pin" profiles that both have user and pass fields are equal even when their values
        // differ.
        for (String key : this.fields.keySet()) {
            if (!authFields.containsKey(key))
                return false;
        }
        return true;
    }

    @Override
    final public int hashCode() {
        // Combines the descriptor hash and the field count with bitwise OR, for example 8 | 3 =
        // 11. Equal profiles share both inputs, so their hashes match.
        return this.descriptor.hashCode() | this.fields.size();
    }

    @Override
    final public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descriptor);
        // The map is flattened to an array because Parcel writes typed arrays, not maps.
        AuthField[] items = AuthField.toArray(this.fields);
        dest.writeTypedArray(items, flags);
    }
}
