package com.valsafen.android.api.source.drm;

/**
 * The pre-integrated DRM license providers, by the name used in source JSON.
 */
public enum DRMIntegrationId {
    AXINOM("axinom"),
    AZURE("azure"),
    CONAX("conax"),
    DRMTODAY("drmtoday"),
    IRDETO("irdeto"),
    KEYOS("keyos"),
    TITANIUM("titanium"),
    VUDRM("vudrm"),
    XSTREAM("xstream");

    private final String name;

    DRMIntegrationId(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the provider with this name, or null when there is none.
     */
    public static DRMIntegrationId from(String name) {
        for (DRMIntegrationId id : values()) {
            if (id.name.equalsIgnoreCase(name)) {
                return id;
            }
        }
        return null;
    }
}
