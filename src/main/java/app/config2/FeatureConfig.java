/*
 * Turns parsed feature JSON into immutable feature configs. indexByIdentity walks the parsed list
 * and picks a subclass by the identity string: onDemand, apps or userProfiles, and the plain base
 * class otherwise. It keys each result by identity. Every subclass calls the base constructor
 * first, which copies the dependency string lists into arrays, converts the excluded subscription
 * attributes through Subscription2.fromList and wraps each blocking subscription entry in a
 * MessageSubscription.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureConfig {
    private final String identity;
    public final String[] featureTypes;
    public final String[] userTypes;
    public final String[] userRoles;
    public final Subscription2[] subscriptionAttributes;
    public final MessageSubscription[] blockingSubscriptions;

    /**
     * Relies on dependencies and excludeDependencies being non-null. Their holders initialise them
     * and every list inside to empty, so an absent key gives zero-length arrays rather than nulls.
     */
    FeatureConfig(FeatureJson o) {
        identity = o.identity;

        FeatureConfig.FeatureRulesJson d = o.dependencies;
        List<String> featureTypes = d.featureTypes;
        int length = featureTypes.size();

        this.featureTypes = new String[length];
        // toArray into an array of exactly the list's size fills that same array, so the field
        // ends up holding the copied strings.
        featureTypes.toArray(this.featureTypes);

        List<String> userTypes = d.userTypes;
        length = userTypes.size();

        this.userTypes = new String[length];
        userTypes.toArray(this.userTypes);

        List<String> userRoles = d.userRoles;
        length = userRoles.size();
        this.userRoles = new String[length];
        userRoles.toArray(this.userRoles);

        // The excluded attributes come from excludeDependencies, while every other list in this
        // constructor comes from dependencies.
        this.subscriptionAttributes = Subscription2.fromList(o.excludeDependencies.subscriptionAttributes);

        // Each entry becomes its own MessageSubscription at the same index, so
        // blockingSubscriptions keeps the configured order.
        List<MessageSubscription.MessageSubscriptionData> list = d.blockingSubscriptionAttributes;
        int size = list.size();

        this.blockingSubscriptions = new MessageSubscription[size];
        for (int i = 0; i < size; i++) {
            MessageSubscription.MessageSubscriptionData x = list.get(i);
            this.blockingSubscriptions[i] = new MessageSubscription(x);
        }
    }

    /**
     * Gson target for one feature entry. The vod, apps and deleteUserMethod fields are read by the
     * matching subclass constructors, not by the base class.
     */
    static final class FeatureJson {
        @SerializedName("identity")
        String identity;
        @SerializedName("dependencies")
        FeatureRulesJson dependencies = new FeatureRulesJson();
        @SerializedName("excludeDependencies")
        SubscriptionAttributesJson excludeDependencies = new SubscriptionAttributesJson();
        /**
         * Root category for VODs
         */
        @SerializedName("vodRootCategory")
        String vodRootCategory;
        /**
         * recommendationCategory
         */
        @SerializedName("vodViewType")
        String vodViewType;

        @SerializedName("appsList")
        List<AppListing.AppEntry> appsList = new ArrayList<>();

        /**
         * method to be used by the client to delete user profiles.
         */
        @SerializedName("deleteUserMethod")
        String deleteUserMethod;
    }

    /**
     * Wrapper that matches the nested excludeDependencies JSON object.
     */
    static final class SubscriptionAttributesJson {
        @SerializedName("subscriptionAttributes")
        List<Subscription2.SubscriptionEntry> subscriptionAttributes = new ArrayList<>();
    }

    static final class FeatureRulesJson {
        @SerializedName("featureTypes")
        List<String> featureTypes = new ArrayList<>();
        @SerializedName("userTypes")
        List<String> userTypes = new ArrayList<>();
        @SerializedName("userRoles")
        List<String> userRoles = new ArrayList<>();
        @SerializedName("blockingSubscriptionAttributes")
        List<MessageSubscription.MessageSubscriptionData> blockingSubscriptionAttributes = new ArrayList<>();
    }

    /**
     * Example: entries with the identities onDemand, apps and news yield a VodFeatureConfig, an
     * AppsFeatureConfig and a plain FeatureConfig. A repeated identity replaces the earlier entry.
     * A null identity falls through to the base class and is stored under the HashMap null key.
     */
    public static Map<String, FeatureConfig> indexByIdentity(List<FeatureJson> list) {
        Map<String, FeatureConfig> map = new HashMap<>();
        for (FeatureJson e : list) {
            String identity = e.identity;
            FeatureConfig feature;
            if ("onDemand".equals(identity)) {
                feature = new VodFeatureConfig(e);
            }
            else if ("apps".equals(identity)) {
                feature = new AppsFeatureConfig(e);
            }
            else if ("userProfiles".equals(identity)) {
                feature = new UserProfilesFeatureConfig(e);
            }
            else {
                feature = new FeatureConfig(e);
            }
            map.put(identity, feature);
        }
        return map;
    }


}
