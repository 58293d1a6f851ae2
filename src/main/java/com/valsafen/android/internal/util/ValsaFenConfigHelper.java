/*
 * Turns the public player config into the settings the player uses, or builds that config from
 * layout XML attributes when no config object is given. getConfig picks one of three sources: a
 * given config is returned as it is, a null config with attributes is built from the attributes,
 * and neither yields a default build. The attribute readers return the caller's default, which may
 * be null, when an attribute is absent, so optional settings are applied only when they are
 * actually present.
 */
package com.valsafen.android.internal.util;

import android.util.AttributeSet;

import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.ads.AdPreloadType;
import com.valsafen.android.api.ads.AdsConfiguration;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.source.analytics.MoatOptions;
import com.valsafen.android.api.source.analytics.YouboraOptions;
import com.valsafen.android.api.ui.UIConfiguration;
import com.valsafen.android.internal.PlayerConfiguration;

public class ValsaFenConfigHelper {

    /**
     * Namespace of the app's own layout attributes, read by every attribute getter below.
     */
    public static final String HTTP_SCHEMAS_ANDROID_COM_APK_RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public static PlayerConfiguration createPlayerConfiguration(ValsaFenConfig config, String pageUrl) {
        // Copies analytics, ads, UI, cast strategy and live offset from the config and adds the
        // page URL.
        return new PlayerConfiguration(
                config.getAnalytics(),
                pageUrl,
                config.getAds(),
                config.getUi(),
                config.getCastStrategy(),
                config.getLiveOffset());
    }

    private static Boolean getBoolValue(AttributeSet attrs, String name, Boolean defaultValue) {
        // Absence is checked first so that a null default comes back as null, which lets getConfig
        // tell an unset flag apart from false.
        if (attrs.getAttributeValue(HTTP_SCHEMAS_ANDROID_COM_APK_RES_AUTO, name) == null) {
            return defaultValue;
        }
        return attrs.getAttributeBooleanValue(HTTP_SCHEMAS_ANDROID_COM_APK_RES_AUTO, name,
                defaultValue == null ? false : defaultValue);
    }

    public static ValsaFenConfig getConfig(ValsaFenConfig config, AttributeSet attrs) {
        // XML attributes are only used when no config object is given.
        if (shouldUseXmlConfig(config, attrs)) {
            ValsaFenConfig.Builder playerConfigBuilder = new ValsaFenConfig.Builder();
            // multiSession and chromeless are always set, and default to false when absent.
            playerConfigBuilder.multiSession(getBoolValue(attrs, "multiSession", false));
            playerConfigBuilder.chromeless(getBoolValue(attrs, "chromeless", false));
            String cssPaths = getStringValue(attrs, "cssPaths", null);
            if (cssPaths != null) {
                // Split on commas with no trimming, so "a.css,b.css" gives two paths while "a.css,
                // b.css" keeps a leading space on the second.
                playerConfigBuilder.cssPaths(cssPaths.split(","));
            }
            String jsPaths = getStringValue(attrs, "jsPaths", null);
            if (jsPaths != null) {
                playerConfigBuilder.jsPaths(jsPaths.split(","));
            }
            String jsPathPre = getStringValue(attrs, "jsPathsPre", null);
            if (jsPathPre != null) {
                // Passed on as one string, not split.
                playerConfigBuilder.jsPathsPre(jsPathPre);
            }

            // Youbora
            {
                String accountCode = getStringValue(attrs, "youboraAccountCode", null);
                if (accountCode != null) {
                    playerConfigBuilder.analytics(new YouboraOptions(accountCode));
                }
            }

            // Moat Analytics
            {
                String partnerCode = getStringValue(attrs, "moatPartnerCode", null);
                String namespace = getStringValue(attrs, "moatNamespace", null);
                // Applied only when both the partner code and the namespace attributes are
                // present.
                if (partnerCode != null && namespace != null) {
                    playerConfigBuilder.analytics(new MoatOptions.Builder(namespace, partnerCode).build());
                }
            }

            // googleIma.
            {
                Boolean googleIma = getBoolValue(attrs, "googleIma", null);
                if (googleIma != null) {
                    playerConfigBuilder.googleIma(googleIma);
                }
            }

            // AdsConfiguration.
            {
                Boolean adShowCountdown = getBoolValue(attrs, "adShowCountdown", null);
                Integer adPreloadType = getIntValue(attrs, "adPreloadType", null);
                // Ads settings are built only if at least one ads attribute is present; preload
                // stays null when its attribute is absent.
                if (adShowCountdown != null || adPreloadType != null) {
                    AdsConfiguration.Builder adsConfiguration = new AdsConfiguration.Builder()
                            .preload((adPreloadType == null) ? null : AdPreloadType.values()[adPreloadType]);
                    if (adShowCountdown != null) {
                        adsConfiguration.showCountdown(adShowCountdown);
                    }
                    playerConfigBuilder.ads(adsConfiguration.build());
                }
            }

            // CastStrategy.
            {
                Integer castStrategy = getIntValue(attrs, "castStrategy", null);
                // Also an ordinal, but unlike the ads block this is set even when the attribute is
                // absent, passing null.
                playerConfigBuilder.castStrategy((castStrategy == null) ? null : CastStrategy.values()[castStrategy]);
            }

            // UIConfiguration.
            {
                String uiLanguage = getStringValue(attrs, "uiLanguage", null);
                if (uiLanguage != null) {
                    playerConfigBuilder.ui(new UIConfiguration.Builder()
                            .language(uiLanguage)
                            .build());
                }
            }

            // Live Offset.
            {
                Integer liveOffset = getIntValue(attrs, "liveOffset", null);
                if (liveOffset != null) {
                    playerConfigBuilder.liveOffset(liveOffset);
                }
            }

            return playerConfigBuilder.build();
        }

        // A non-null config is returned unchanged and any attributes are ignored.
        return shouldUseDefaultConfig(config, attrs) ? new ValsaFenConfig.Builder().build() : config;
    }

    private static Integer getIntValue(AttributeSet attrs, String name, Integer defaultValue) {
        // Same absence check as getBoolValue, so a null default lets callers skip settings that
        // were never set.
        if (attrs.getAttributeValue(HTTP_SCHEMAS_ANDROID_COM_APK_RES_AUTO, name) == null) {
            return defaultValue;
        }
        return attrs.getAttributeIntValue(HTTP_SCHEMAS_ANDROID_COM_APK_RES_AUTO, name,
                defaultValue == null ? -1 : defaultValue);
    }

    private static String getStringValue(AttributeSet attrs, String name, String defaultValue) {
        String value = attrs.getAttributeValue(HTTP_SCHEMAS_ANDROID_COM_APK_RES_AUTO, name);
        return value != null ? value : defaultValue;
    }

    private static boolean shouldUseDefaultConfig(ValsaFenConfig config, AttributeSet attrs) {
        return config == null && attrs == null;
    }

    private static boolean shouldUseXmlConfig(ValsaFenConfig config, AttributeSet attrs) {
        return config == null && attrs != null;
    }

}
