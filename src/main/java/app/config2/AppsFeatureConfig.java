/*
 * Feature configuration that also turns the parsed apps list into an AppListing array.
 */
package app.config2;

public final class AppsFeatureConfig extends FeatureConfig {

    public final AppListing[] apps;

    AppsFeatureConfig(FeatureConfig.FeatureJson o) {
        super(o);
        apps = AppListing.fromList(o.appsList);
    }

}
