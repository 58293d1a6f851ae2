/*
 * Runs callbackHandlerName.handle(...) or .error(...) in the page, passing the callback id
 * followed by JSON-encoded arguments.
 */
package com.valsafen.android.internal.cast.chromecast.bridge;

import com.google.gson.Gson;
import com.valsafen.android.internal.bridge.ErrorCode;
import com.valsafen.android.internal.util.JavaScript;

public class JavaScriptCallbackHandler {
  private final JavaScript javaScript;
  private final String callbackHandlerName;

  public JavaScriptCallbackHandler(JavaScript javaScript, String callbackHandlerName) {
    this.javaScript = javaScript;
    this.callbackHandlerName = callbackHandlerName;
  }

  /**
   * Each value is Gson-encoded with the separator placed before it, so the result can follow the
   * id directly. For example, {"a", null} with "," gives ,"a",null, and an empty array gives "".
   * error(5) therefore runs name.error(5,null,null).
   */
  static String serialize(Object[] values, String separator) {
    String result = "";
    for (int i = 0; i < values.length; i++) {
      result += separator + new Gson().toJson(values[i]);
    }

    return result;
  }

  public void error(int callbackId) {
    error(callbackId, null, null);
  }

  public void error(int callbackId, ErrorCode error, String errorMessage) {
    javaScript.execute(
      callbackHandlerName + ".error(" + callbackId + serialize(new String[]{error == null ? null : error.name(), errorMessage}, ",") + ")");
  }

  public void handle(int callbackId, String... values) {
    javaScript.execute(callbackHandlerName + ".handle(" + callbackId + serialize(values, ",") + ")");
  }
}
