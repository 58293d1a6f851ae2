/*
 * Picks the concrete DRM configuration class for a JSON object from its "integration" string, then
 * lets a private Gson instance bind the whole object to that class. An object with no
 * "integration" member becomes a DRMPreIntegrationConfiguration. An id that DRMIntegrationId.from
 * cannot resolve, or one with no case in the switch, fails with a JsonParseException.
 */
package com.valsafen.android.internal.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.source.drm.DRMIntegrationId;
import com.valsafen.android.api.source.drm.preintegration.AxinomDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.AzureDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.ConaxDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.DRMPreIntegrationConfiguration;
import com.valsafen.android.api.source.drm.preintegration.DRMTodayConfiguration;
import com.valsafen.android.api.source.drm.preintegration.IrdetoConfiguration;
import com.valsafen.android.api.source.drm.preintegration.KeyOSDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.TitaniumDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.VudrmDRMConfiguration;
import com.valsafen.android.api.source.drm.preintegration.XstreamConfiguration;

import java.lang.reflect.Type;

public class DRMConfigurationSerializer implements JsonDeserializer<DRMConfiguration> {
    /**
     * A bare Gson with no registered adapters, shared statically by every instance, so fromJson
     * maps fields of the chosen subclass by reflection.
     */
    private static Gson gson = new Gson();

    public DRMConfigurationSerializer() {
    }

    @Override
    public DRMConfiguration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        DRMIntegrationId integrationId;
        Class<? extends DRMConfiguration> drmConfigurationClass;
        // getAsJsonObject throws if the element is not a JSON object, so arrays and primitives
        // never reach the class selection.
        if (json.getAsJsonObject().has("integration")) {
            // from returns null for strings it does not know, and the next check turns that into a
            // JsonParseException rather than a null pointer in the switch.
            integrationId = DRMIntegrationId.from(json.getAsJsonObject().get("integration").getAsString());
            if (integrationId == null) {
                throw new JsonParseException("DRM Integration does not exist");
            }

            // A value that from maps to KEYOS selects KeyOSDRMConfiguration, and so on, one class
            // per listed constant.
            switch (integrationId) {
                case AXINOM:
                    drmConfigurationClass = AxinomDRMConfiguration.class;
                    break;
                case AZURE:
                    drmConfigurationClass = AzureDRMConfiguration.class;
                    break;
                case CONAX:
                    drmConfigurationClass = ConaxDRMConfiguration.class;
                    break;
                case DRMTODAY:
                    drmConfigurationClass = DRMTodayConfiguration.class;
                    break;
                case IRDETO:
                    drmConfigurationClass = IrdetoConfiguration.class;
                    break;
                case KEYOS:
                    drmConfigurationClass = KeyOSDRMConfiguration.class;
                    break;
                case TITANIUM:
                    drmConfigurationClass = TitaniumDRMConfiguration.class;
                    break;
                case VUDRM:
                    drmConfigurationClass = VudrmDRMConfiguration.class;
                    break;
                case XSTREAM:
                    drmConfigurationClass = XstreamConfiguration.class;
                    break;
                // Reached by any DRMIntegrationId constant without a case above, so a new constant
                // needs a matching case here or its configurations fail to parse.
                default:
                    throw new JsonParseException("Deserializer NOT implemented");
            }
        } else {
            drmConfigurationClass = DRMPreIntegrationConfiguration.class;
        }
        // The class chosen above drives the binding, so the runtime type of the result matches the
        // integration named in the JSON.
        DRMConfiguration tmp = gson.fromJson(json, drmConfigurationClass);
        return tmp;
    }
}
