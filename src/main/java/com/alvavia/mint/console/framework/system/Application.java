/*
 * Wraps a native application record held by address, exposing its display name, id, public base
 * URL, status, type and version as strings, plus its attribute and system-property maps. The
 * boolean given at construction says whether this wrapper frees the native record; delete frees it
 * at most once, and finalize calls delete when the object is collected.
 */
package com.alvavia.mint.console.framework.system;

import com.alvavia.mint.console.framework.core.AttributeMap;

public class Application {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Application(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Application obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete racing the finalizer frees the record once: the owner flag
   * is cleared before the native free, and the pointer is zeroed even for non-owning wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSystemJNI.delete_Application(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getDisplayName() {
    return MintSystemJNI.Application_getDisplayName(swigCPtr, this);
  }

  public String getId() {
    return MintSystemJNI.Application_getId(swigCPtr, this);
  }

  public String getPublicBaseUrl() {
    return MintSystemJNI.Application_getPublicBaseUrl(swigCPtr, this);
  }

  public String getStatus() {
    return MintSystemJNI.Application_getStatus(swigCPtr, this);
  }

  public String getType() {
    return MintSystemJNI.Application_getType(swigCPtr, this);
  }

  public String getVersion() {
    return MintSystemJNI.Application_getVersion(swigCPtr, this);
  }

  /**
   * Each call builds a new owning wrapper, so every returned map is freed by its own delete or
   * finalize.
   */
  public SystemPropertyMap getSystemProperties() {
    return new SystemPropertyMap(MintSystemJNI.Application_getSystemProperties(swigCPtr, this), true);
  }

  public AttributeMap getAttributes() {
    return new AttributeMap(MintSystemJNI.Application_getAttributes(swigCPtr, this), true);
  }

  public Application() {
    this(MintSystemJNI.new_Application__SWIG_0(), true);
  }

  public Application(String displayName, String id, String publicBaseUrl, String status, String type, String version, AttributeMap attributes, SystemPropertyMap systemProperties) {
    this(MintSystemJNI.new_Application__SWIG_1(displayName, id, publicBaseUrl, status, type, version, AttributeMap.getCPtr(attributes), attributes, SystemPropertyMap.getCPtr(systemProperties), systemProperties), true);
  }

}
