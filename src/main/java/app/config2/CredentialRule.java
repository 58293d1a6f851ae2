/*
 * Holds length limits and an input kind for one credential identity, built either from Gson-parsed
 * JSON or from an Android Parcel. indexByIdentity turns a parsed list into a lookup map keyed by
 * identity. getWeight ranks rules by their input kind through a static table shared by all
 * instances. The Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package app.config2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialRule implements Parcelable {
    public final String identity;
    public final int minLength;
    public final int maxLength;
    private final String inputType;

    /**
     * Filled once in the static block and only read by getWeight.
     */
    private static final Map<String, Integer> weights = new HashMap<>();

    static {
        weights.put("PIN", 2);
        weights.put("Password", 1);
    }

    /**
     * Fallback rule whose values match the JSON holder's defaults: empty identity, Password input,
     * and lengths 4 to 128.
     */
    public CredentialRule() {
        this.identity = "";
        this.inputType = "Password";
        this.minLength = 4;
        this.maxLength = 128;
    }

    private CredentialRule(CredentialRuleJson o) {
        this.identity = o.identity;
        this.inputType = o.inputType;
        this.minLength = o.minLength;
        this.maxLength = o.maxLength;
    }

    /**
     * Reads identity, inputType, minLength and maxLength in exactly the order writeToParcel writes
     * them; changing one order without the other would put values into the wrong fields.
     */
    CredentialRule(Parcel in) {
        this.identity = in.readString();
        this.inputType = in.readString();
        this.minLength = in.readInt();
        this.maxLength = in.readInt();
    }

    /**
     * Looks up inputType in the weight table: PIN gives 2, Password gives 1, and any other kind,
     * including null, falls back to 1.
     */
    public final int getWeight() {
        Integer weight = weights.get(inputType);
        return weight == null ? 1 : weight;
    }

    /**
     * A later entry with the same identity replaces the earlier one in the map.
     */
    static Map<String, CredentialRule> indexByIdentity(List<CredentialRuleJson> list) {
        Map<String, CredentialRule> map = new HashMap<>();
        for (CredentialRuleJson e : list) {
            CredentialRule c = new CredentialRule(e);
            map.put(c.identity, c);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identity);
        out.writeString(inputType);
        out.writeInt(minLength);
        out.writeInt(maxLength);
    }

    public static final Creator<CredentialRule> CREATOR = new Creator<CredentialRule>() {
        @Override
        public CredentialRule createFromParcel(Parcel in) {
            return new CredentialRule(in);
        }

        @Override
        public CredentialRule[] newArray(int size) {
            return new CredentialRule[size];
        }
    };

    /**
     * Gson target; the field initialisers supply the defaults when a key is absent from the JSON.
     */
    final static class CredentialRuleJson {
        @SerializedName("identity")
        String identity = "";
        @SerializedName("inputType")
        String inputType = "Password";
        @SerializedName("minLength")
        int minLength = 4;
        @SerializedName("maxLength")
        int maxLength = 128;
    }
}
