/*
 * Declares every native entry point the system wrappers call. Instance operations take the
 * object's native address followed by the Java wrapper itself, which keeps the wrapper reachable,
 * and so stops its finalizer from freeing that address, while native code runs. Object arguments
 * likewise travel as address plus wrapper, with getCPtr turning a null wrapper into 0. Methods
 * returning long hand back a native address, and the Java caller alone decides whether to wrap it
 * as owning.
 */
package com.alvavia.mint.console.framework.system;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.result.Result;

public class MintSystemJNI {
  /**
   * Frees a callback object; called from SystemCallbackInterface.delete when that wrapper owns the
   * address.
   */
  public final static native void delete_SystemCallbackInterface(long jarg1);
  /**
   * Getter and setter pairs for the callback's webview URL, application URL and application list;
   * a 0 result from the list getter becomes null in the wrapper.
   */
  public final static native String SystemCallbackInterface_webviewBaseUrl_get(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void SystemCallbackInterface_webviewBaseUrl_set(long jarg1, SystemCallbackInterface jarg1_, String jarg2);
  public final static native String SystemCallbackInterface_applicationUrl_get(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void SystemCallbackInterface_applicationUrl_set(long jarg1, SystemCallbackInterface jarg1_, String jarg2);
  public final static native long SystemCallbackInterface_applications_get(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void SystemCallbackInterface_applications_set(long jarg1, SystemCallbackInterface jarg1_, long jarg2, ApplicationList jarg2_);
  /**
   * Completion hooks: the failure variants also carry a Result as address plus wrapper, while the
   * success variants carry nothing beyond the callback.
   */
  public final static native void SystemCallbackInterface_onGetWebviewBaseUrlSucceeded(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void SystemCallbackInterface_onGetWebviewBaseUrlFailed(long jarg1, SystemCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SystemCallbackInterface_onGetApplicationUrlByIdSucceeded(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void SystemCallbackInterface_onGetApplicationUrlByIdFailed(long jarg1, SystemCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void SystemCallbackInterface_onGetApplicationsSucceeded(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void SystemCallbackInterface_onGetApplicationsFailed(long jarg1, SystemCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native long new_SystemCallbackInterface();
  /**
   * String getters return Java strings directly, while the attribute and property getters return
   * addresses that Application wraps as owning.
   */
  public final static native long Application_getAttributes(long jarg1, Application jarg1_);
  public final static native void delete_Application(long jarg1);
  public final static native String Application_getDisplayName(long jarg1, Application jarg1_);
  public final static native String Application_getId(long jarg1, Application jarg1_);
  public final static native String Application_getPublicBaseUrl(long jarg1, Application jarg1_);
  public final static native String Application_getStatus(long jarg1, Application jarg1_);
  public final static native String Application_getType(long jarg1, Application jarg1_);
  public final static native String Application_getVersion(long jarg1, Application jarg1_);
  public final static native long Application_getSystemProperties(long jarg1, Application jarg1_);
  /**
   * Overload suffixes pair with Java overloads: _0 is the no-argument constructor here and for
   * SystemProperty, SystemPropertyMap and ApplicationList.
   */
  public final static native long new_Application__SWIG_0();
  /**
   * Six strings, then the attribute map and the property map, each as address plus wrapper, in the
   * Java constructor's parameter order.
   */
  public final static native long new_Application__SWIG_1(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, long jarg7, AttributeMap jarg7_, long jarg8, SystemPropertyMap jarg8_);
  public final static native void delete_SystemProperty(long jarg1);
  public final static native String SystemProperty_getName(long jarg1, SystemProperty jarg1_);
  public final static native String SystemProperty_getValue(long jarg1, SystemProperty jarg1_);
  /**
   * Returns an address that SystemProperty wraps as an owning AttributeMap.
   */
  public final static native long SystemProperty_getChildProperties(long jarg1, SystemProperty jarg1_);
  public final static native long new_SystemProperty__SWIG_0();
  public final static native long new_SystemProperty__SWIG_1(String jarg1, String jarg2, long jarg3, AttributeMap jarg3_);
  /**
   * Creates an iterator over a map; SystemPropertyMap_iterator is the other way to obtain one, and
   * both results are wrapped as owning.
   */
  public final static native long new_SystemPropertyMapIterator(long jarg1, SystemPropertyMap jarg1_);
  public final static native void delete_SystemPropertyMapIterator(long jarg1);
  public final static native boolean SystemPropertyMapIterator_hasNext(long jarg1, SystemPropertyMapIterator jarg1_);
  /**
   * Called by SystemPropertyMapIterator.next only after hasNext returns true.
   */
  public final static native String SystemPropertyMapIterator_nextImpl(long jarg1, SystemPropertyMapIterator jarg1_);
  /**
   * The address returned here is wrapped as non-owning, unlike the map and attribute getters
   * above.
   */
  public final static native long SystemPropertyMap_get(long jarg1, SystemPropertyMap jarg1_, String jarg2);
  public final static native void SystemPropertyMap_set(long jarg1, SystemPropertyMap jarg1_, String jarg2, long jarg3, SystemProperty jarg3_);
  public final static native void SystemPropertyMap_del(long jarg1, SystemPropertyMap jarg1_, String jarg2);
  public final static native boolean SystemPropertyMap_has_key(long jarg1, SystemPropertyMap jarg1_, String jarg2);
  public final static native long SystemPropertyMap_size(long jarg1, SystemPropertyMap jarg1_);
  public final static native boolean SystemPropertyMap_empty(long jarg1, SystemPropertyMap jarg1_);
  public final static native void SystemPropertyMap_clear(long jarg1, SystemPropertyMap jarg1_);
  public final static native long SystemPropertyMap_iterator(long jarg1, SystemPropertyMap jarg1_);
  public final static native void delete_SystemPropertyMap(long jarg1);
  public final static native long new_SystemPropertyMap__SWIG_0();
  /**
   * Takes the source map's address and wrapper; backs SystemPropertyMap(SystemPropertyMap).
   */
  public final static native long new_SystemPropertyMap__SWIG_1(long jarg1, SystemPropertyMap jarg1_);
  /**
   * Indexes with int while size, capacity and reserve use long; the returned element address is
   * wrapped as non-owning.
   */
  public final static native long ApplicationList_get(long jarg1, ApplicationList jarg1_, int jarg2);
  public final static native long ApplicationList_size(long jarg1, ApplicationList jarg1_);
  public final static native void delete_ApplicationList(long jarg1);
  public final static native void ApplicationList_add(long jarg1, ApplicationList jarg1_, long jarg2, Application jarg2_);
  public final static native long ApplicationList_capacity(long jarg1, ApplicationList jarg1_);
  public final static native void ApplicationList_clear(long jarg1, ApplicationList jarg1_);
  public final static native boolean ApplicationList_isEmpty(long jarg1, ApplicationList jarg1_);
  public final static native void ApplicationList_reserve(long jarg1, ApplicationList jarg1_, long jarg2);
  public final static native void ApplicationList_set(long jarg1, ApplicationList jarg1_, int jarg2, long jarg3, Application jarg3_);
  public final static native long new_ApplicationList__SWIG_0();
  /**
   * Takes an initial size as long, backing ApplicationList(long).
   */
  public final static native long new_ApplicationList__SWIG_1(long jarg1);
  /**
   * Requests that return nothing and take a callback as address plus wrapper; _0 takes an extra
   * language string, _1 omits it.
   */
  public final static native void beginGetApplicationUrlById__SWIG_0(String jarg1, long jarg2, SystemCallbackInterface jarg2_, String jarg3);
  public final static native void beginGetApplicationUrlById__SWIG_1(String jarg1, long jarg2, SystemCallbackInterface jarg2_);
  public final static native void beginGetWebviewBaseUrl(long jarg1, SystemCallbackInterface jarg1_);
  public final static native void beginGetApplications(long jarg1, SystemCallbackInterface jarg1_);
  /**
   * Status-returning calls: the address comes back for a Result, so text output can only travel
   * through the String array, and list output through the ApplicationList argument.
   */
  public final static native long getWebviewBaseUrl(String[] jarg1);
  public final static native long getApplicationUrlById__SWIG_0(String jarg1, String[] jarg2, String jarg3);
  public final static native long getApplicationUrlById__SWIG_1(String jarg1, String[] jarg2);
  public final static native long getApplications(long jarg1, ApplicationList jarg1_);
}
