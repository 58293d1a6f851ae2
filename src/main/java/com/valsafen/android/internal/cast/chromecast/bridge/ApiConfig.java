/*
 * Holds the cast API configuration that page script hands to initialize: two policy strings, two
 * integer callback ids and the nested session request. ChromecastBridge builds it once with from
 * and then reads getReceiverListener as the callback id for availability reports.
 */
package com.valsafen.android.internal.cast.chromecast.bridge;

import com.valsafen.android.internal.util.json.exception.ExceptionPrintingJSONObject;

public class ApiConfig {
  private String autoJoinPolicy;
  private String defaultActionPolicy;
  private int receiverListener;
  private int sessionListener;
  private SessionRequest sessionRequest;

  public ApiConfig(String autoJoinPolicy, String defaultActionPolicy, int receiverListener, int sessionListener, SessionRequest sessionRequest) {
    this.autoJoinPolicy = autoJoinPolicy;
    this.defaultActionPolicy = defaultActionPolicy;
    this.receiverListener = receiverListener;
    this.sessionListener = sessionListener;
    this.sessionRequest = sessionRequest;
  }

  /**
   * The nested "sessionRequest" object is wrapped again so that SessionRequest.from reads it the
   * same way as this object. defaultActionPolicy is the only key read through optString on the
   * internal object; every other key uses the wrapper's getters.
   */
  public static ApiConfig from(ExceptionPrintingJSONObject object) {
    return new ApiConfig(
      object.getString("autoJoinPolicy"),
      object.getInternalJSONObject().optString("defaultActionPolicy"),
      object.getInt("receiverListener"),
      object.getInt("sessionListener"),
      SessionRequest.from(new ExceptionPrintingJSONObject(object.getJSONObject("sessionRequest")))
    );
  }

  public String getAutoJoinPolicy() {
    return autoJoinPolicy;
  }

  public String getDefaultActionPolicy() {
    return defaultActionPolicy;
  }

  public int getReceiverListener() {
    return receiverListener;
  }

  public int getSessionListener() {
    return sessionListener;
  }

  public SessionRequest getSessionRequest() {
    return sessionRequest;
  }
}
