/*
 * Java handle over a native runtime record: it keeps a raw pointer and an ownership flag, and each
 * getter forwards the pointer and this object to MintRuntimeJNI, which reads the field natively.
 * The no-argument and data constructors own their native memory, while the pointer constructor
 * owns it only when told to. delete, called directly or from finalize, frees owned memory at most
 * once and then zeroes the pointer.
 */
package com.alvavia.mint.console.framework.runtime;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class Runtime {
  /**
   * Set to true when this wrapper must free the native object; delete clears it before freeing.
   */
  protected boolean swigCMemOwn;
  /**
   * Zero means no native object; getCPtr also reports zero for a null Runtime.
   */
  private long swigCPtr;

  public Runtime() {
    this(MintRuntimeJNI.new_Runtime__SWIG_0(), true);
  }

  /**
   * Wraps an existing native pointer without copying; cMemoryOwn decides whether delete will free
   * it, so two owning wrappers over one pointer would both free it.
   */
  public Runtime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Runtime(BigInteger id, String customer, String deviceType, String displayName, String guid, String platformType, String status, String type, String userAgent, String version, AttributeMap attributes) {
    // Forwards the attribute map as pointer plus object, in the argument order new_Runtime__SWIG_1
    // expects.
    this(MintRuntimeJNI.new_Runtime__SWIG_1(id, customer, deviceType, displayName, guid, platformType, status, type, userAgent, version, AttributeMap.getCPtr(attributes), attributes), true);
  }

  public static long getCPtr(Runtime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so concurrent calls, including the one from finalize, cannot both free the
   * pointer. Ownership is cleared before the native free, and a non-owning wrapper only zeroes its
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintRuntimeJNI.delete_Runtime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Result getAttribute(String name, String[] value) {
    // The native status comes back as a Result wrapped with ownership set; value is handed over as
    // an array, so native code can write into it.
    return new Result(MintRuntimeJNI.Runtime_getAttribute(swigCPtr, this, name, value), true);
  }

  public AttributeMap getAttributes() {
    // The returned AttributeMap is wrapped with true, the flag that marks a Runtime as owning its
    // native object.
    return new AttributeMap(MintRuntimeJNI.Runtime_getAttributes(swigCPtr, this), true);
  }

  public String getCustomer() {
    return MintRuntimeJNI.Runtime_getCustomer(swigCPtr, this);
  }

  public String getDeviceType() {
    return MintRuntimeJNI.Runtime_getDeviceType(swigCPtr, this);
  }

  public String getDisplayName() {
    return MintRuntimeJNI.Runtime_getDisplayName(swigCPtr, this);
  }

  public String getGuid() {
    return MintRuntimeJNI.Runtime_getGuid(swigCPtr, this);
  }

  public BigInteger getId() {
    // Reads the id natively as a BigInteger each call; nothing is cached on the Java side.
    return MintRuntimeJNI.Runtime_getId(swigCPtr, this);
  }

  public String getPlatformType() {
    return MintRuntimeJNI.Runtime_getPlatformType(swigCPtr, this);
  }

  public String getStatus() {
    return MintRuntimeJNI.Runtime_getStatus(swigCPtr, this);
  }

  public String getType() {
    return MintRuntimeJNI.Runtime_getType(swigCPtr, this);
  }

  public String getUserAgent() {
    return MintRuntimeJNI.Runtime_getUserAgent(swigCPtr, this);
  }

  public String getVersion() {
    return MintRuntimeJNI.Runtime_getVersion(swigCPtr, this);
  }
}
