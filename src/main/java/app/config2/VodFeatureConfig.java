/*
 * Feature configuration for on-demand video that adds a recommendation view type and a root
 * category to the base fields.
 */
package app.config2;

public final class VodFeatureConfig extends FeatureConfig {

    /**
     * view type for recommendation
     */
    public final String recommendationCategory;
    /**
     * Root category
     */
    public final String rootCategory;

    VodFeatureConfig(FeatureConfig.FeatureJson o) {
        super(o);

        String codViewType = o.vodViewType;
        // A null or empty value falls back to a fixed non-empty default, so neither field ends up
        // null or empty.
        if (codViewType == null || codViewType.length() == 0) {
            codViewType = "recommendations";
        }
        this.recommendationCategory = codViewType;

        String rootCategory = o.vodRootCategory;
        if (rootCategory == null || rootCategory.length() == 0) {
            rootCategory = "root-VOD";
        }
        this.rootCategory = rootCategory;
    }

}
