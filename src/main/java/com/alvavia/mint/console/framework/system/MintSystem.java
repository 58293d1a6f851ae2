/*
 * Static entry points for fetching the webview base URL, an application's URL by id, and the
 * application list, each in two styles. The begin methods pass a callback wrapper and its address
 * to native code and return nothing, so any outcome has to come back through that callback object.
 * The other methods return a status wrapped in Result and hand values back through an array or
 * list argument.
 */
package com.alvavia.mint.console.framework.system;

import com.alvavia.mint.console.framework.result.Result;

public class MintSystem {
  /**
   * The overload without a language uses its own native entry rather than passing a null language.
   */
  public static void beginGetApplicationUrlById(String applicationId, SystemCallbackInterface callback, String language) {
    MintSystemJNI.beginGetApplicationUrlById__SWIG_0(applicationId, SystemCallbackInterface.getCPtr(callback), callback, language);
  }

  public static void beginGetApplicationUrlById(String applicationId, SystemCallbackInterface callback) {
    MintSystemJNI.beginGetApplicationUrlById__SWIG_1(applicationId, SystemCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetWebviewBaseUrl(SystemCallbackInterface callback) {
    MintSystemJNI.beginGetWebviewBaseUrl(SystemCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetApplications(SystemCallbackInterface callback) {
    MintSystemJNI.beginGetApplications(SystemCallbackInterface.getCPtr(callback), callback);
  }

  public static Result getWebviewBaseUrl(String[] url) {
    return new Result(MintSystemJNI.getWebviewBaseUrl(url), true);
  }

  public static Result getApplicationUrlById(String applicationId, String[] url, String language) {
    return new Result(MintSystemJNI.getApplicationUrlById__SWIG_0(applicationId, url, language), true);
  }

  public static Result getApplicationUrlById(String applicationId, String[] url) {
    return new Result(MintSystemJNI.getApplicationUrlById__SWIG_1(applicationId, url), true);
  }

  public static Result getApplications(ApplicationList result) {
    return new Result(MintSystemJNI.getApplications(ApplicationList.getCPtr(result), result), true);
  }

}
