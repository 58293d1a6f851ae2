// Stand-in for the native middleware: shadow of MintConfiguratorJNI (the front-end configuration and the login identity options).
package mintstub;

import com.alvavia.mint.console.framework.configurator.MintConfiguratorJNI;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.google.gson.JsonElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The front-end configuration is the "frontEndConfig" object of service.json, handed to the app
 * as its JSON text (which app.config2.AppConfig parses).
 */
@Implements(MintConfiguratorJNI.class)
public class ShadowMintConfiguratorJNI {

  @Implementation
  public static long getFrontEndConfigurator(String[] out) {
    JsonElement config = Service.seed("frontEndConfig");
    if (!config.isJsonObject() || config.getAsJsonObject().size() == 0) {
      return Results.fail(ResultCode.NoConfiguratorLocation, ResultCategory.Value.General, "no front-end configuration");
    }
    out[0] = config.toString();
    return Results.ok();
  }

  /** The identity options a login without credentials asks for (descriptor -> AuthenticationInfo). */
  @Implementation
  public static long getAuthenticationInfoOptions() {
    Account a = Service.account();
    Values.Dict options;
    synchronized (a) {
      options = a.identityOptions();
    }
    return Handles.put(options);
  }
}
