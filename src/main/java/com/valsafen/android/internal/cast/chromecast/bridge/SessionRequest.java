/*
 * Holds the receiver app id, read from the "appId" key of the session request object that
 * ApiConfig.from passes in.
 */
package com.valsafen.android.internal.cast.chromecast.bridge;

import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

public class SessionRequest {
  private String appId;

  public SessionRequest(String appId) {
    this.appId = appId;
  }

  public static SessionRequest from(ExceptionPrintingJSONObject object) {
    return new SessionRequest(object.getString("appId"));
  }

  public String getAppId() {
    return appId;
  }
}
