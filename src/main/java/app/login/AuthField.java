/*
 * Holds one login authentication field, made of a name, a setting kind, a required flag and a
 * mutable value, and carries it through Parcels. fromFieldMap builds fields from the framework's
 * field map. toMap and toArray convert between name-keyed maps and arrays, which AuthProfile uses
 * to parcel its fields. writeToParcel writes name, kind, required and value, and the Parcel
 * constructor reads them back in that same order.
 */
package app.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.login.AuthenticationInfoField;
import com.alvavia.mint.console.framework.login.AuthenticationInfoFieldMap;

import app.settings2.LoginSettingKey;
import app.util.ParcelUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AuthField implements Parcelable {
    /**
     * Android uses this to rebuild fields and arrays from a Parcel.
     */
    public static final Creator<AuthField> CREATOR = new Creator() {
        @Override
        public final AuthField createFromParcel(Parcel parcel) {
            return new AuthField(parcel);
        }

        @Override
        public final AuthField[] newArray(int i) {
            return new AuthField[i];
        }
    };
    public final LoginSettingKey kind;
    public final String name;
    public final boolean required;
    /**
     * The only mutable member, so login input can be stored in it after the field has been built.
     */
    public String value;

    /**
     * Fields built by hand are never marked required.
     */
    public AuthField(String name, LoginSettingKey kind, String value) {
        this.name = name;
        this.kind = kind;
        this.value = value;
        this.required = false;
    }

    private AuthField(String name, AuthenticationInfoField obj) {
        this.name = name;
        // The framework's string id is mapped to a LoginSettingKey.
        this.kind = LoginSettingKey.fromKey(obj.getStringId());
        this.required = obj.isRequired();
        this.value = obj.getValue();
    }

    /**
     * Read order must match writeToParcel exactly, or every later value is read from the wrong
     * position.
     */
    public AuthField(Parcel src) {
        this.name = src.readString();
        this.kind = ParcelUtils.readEnum(src, LoginSettingKey.class);
        this.required = ParcelUtils.readBoolean(src);
        this.value = src.readString();
    }

    /**
     * Used by AuthProfile's copy constructor so that editing value on a copy leaves the original
     * unchanged.
     */
    AuthField(AuthField other) {
        this.name = other.name;
        this.kind = other.kind;
        this.required = other.required;
        this.value = other.value;
    }

    final public static Map<String, AuthField> fromFieldMap(AuthenticationInfoFieldMap fields) {
        // The framework reports its size as a wider integer type, and it is cast to int for the
        // initial capacity.
        Map<String, AuthField> result = new HashMap<>((int) fields.size());

        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            // The iterator yields field names, which are used to fetch each field and as map keys.
            String name = (String) iterator.next();
            AuthenticationInfoField value = fields.get(name);
            result.put(name, new AuthField(name, value));
        }

        return result;
    }


    public static Map<String, AuthField> toMap(AuthField[] entries) {
        final Map<String, AuthField> map = new HashMap<>();
        // If two fields share a name, the later one replaces the earlier one.
        for (AuthField field : entries)
            map.put(field.name, field);
        return map;
    }

    public static AuthField[] toArray(Map<String, AuthField> map) {
        Set<Map.Entry<String, AuthField>> entries = map.entrySet();
        int counter = 0;
        // The array follows the map's iteration order, which HashMap does not fix.
        final AuthField[] result = new AuthField[map.size()];
        for (Map.Entry<String, AuthField> entry : entries)
            result[counter++] = entry.getValue();
        return result;
    }

    /**
     * No file descriptors are included, so no special contents are reported.
     */
    final public int describeContents() {
        return 0;
    }

    @Override
    final public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        ParcelUtils.writeEnum(dest, this.kind);
        ParcelUtils.writeBoolean(dest, this.required);
        dest.writeString(this.value);
    }
}
