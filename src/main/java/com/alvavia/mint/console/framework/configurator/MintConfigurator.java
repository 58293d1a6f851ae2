/*
 * Exposes two static entry points that call native configuration functions and wrap each returned
 * address in a Java object built with ownership set to true.
 */
package com.alvavia.mint.console.framework.configurator;

import com.alvavia.mint.console.framework.login.AuthenticationInfoOptions;
import com.alvavia.mint.console.framework.result.Result;

public class MintConfigurator {
  public static AuthenticationInfoOptions getAuthenticationInfoOptions() {
    return new AuthenticationInfoOptions(MintConfiguratorJNI.getAuthenticationInfoOptions(), true);
  }

  /**
   * The args array is handed to native code unchanged, and the returned Result is marked as owning
   * its native pointer.
   */
  public static Result getFrontEndConfigurator(String[] args) {
    return new Result(MintConfiguratorJNI.getFrontEndConfigurator(args), true);
  }

}
