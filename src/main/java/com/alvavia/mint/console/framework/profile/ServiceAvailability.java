/*
 * Wraps a native service-availability record holding an availability flag, an action string and
 * action parameters. The record is built either empty or from the flag and action. Its native
 * object is freed by delete or finalize only while swigCMemOwn is true.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.AttributeMap;

public class ServiceAvailability
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ServiceAvailability()
  {
    this(MintProfileJNI.new_ServiceAvailability__SWIG_0(), true);
  }
  
  public ServiceAvailability(long cPtr, boolean cMemOwn)
  {
    this.swigCMemOwn = cMemOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Both public constructors create a native object and take ownership of it, so this Java wrapper
   * is responsible for freeing it.
   */
  public ServiceAvailability(boolean serviceAvailable, String action)
  {
    this(MintProfileJNI.new_ServiceAvailability__SWIG_1(serviceAvailable, action), true);
  }
  
  public static long getCPtr(ServiceAvailability availability)
  {
    if (availability == null) {
      return 0L;
    }
    return availability.swigCPtr;
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintProfileJNI.delete_ServiceAvailability(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public String getAction()
  {
    return MintProfileJNI.ServiceAvailability_getAction(this.swigCPtr, this);
  }
  
  /**
   * The returned AttributeMap owns its native pointer, so it is freed on its own schedule when
   * that map is deleted or finalized.
   */
  public AttributeMap getActionParameters()
  {
    return new AttributeMap(MintProfileJNI.ServiceAvailability_getActionParameters(this.swigCPtr, this), true);
  }
  
  public boolean isServiceAvailable()
  {
    return MintProfileJNI.ServiceAvailability_isServiceAvailable(this.swigCPtr, this);
  }
}
