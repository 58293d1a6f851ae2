/*
 * Wraps a native subscription built either empty or from an id, three strings and a
 * ServiceAvailability. Its fields are exposed through read-only getters that call native code each
 * time. Getters that return wrapper objects take ownership of what native code hands back, while
 * strings and the id come back as plain Java values.
 */
package com.alvavia.mint.console.framework.profile;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.EntityIdentifier;

import java.math.BigInteger;

public class Subscription
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Subscription()
  {
    this(MintProfileJNI.new_Subscription__SWIG_0(), true);
  }
  
  public Subscription(long cPtr, boolean cMemOwn)
  {
    this.swigCMemOwn = cMemOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * The availability is passed by native address, 0 when null, together with its Java object. This
   * constructor leaves that wrapper's ownership flag as it was, so that flag still decides whether
   * its own delete frees it.
   */
  public Subscription(BigInteger id, String text1, String text2, String text3, ServiceAvailability availability)
  {
    this(MintProfileJNI.new_Subscription__SWIG_1(id, text1, text2, text3, ServiceAvailability.getCPtr(availability), availability), true);
  }
  
  public static long getCPtr(Subscription subscription)
  {
    if (subscription == null) {
      return 0L;
    }
    return subscription.swigCPtr;
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintProfileJNI.delete_Subscription(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Each call builds a fresh owning wrapper, so repeated calls give separate objects, each freed
   * when it is deleted or finalized. getEntityIdentifier, getFeatures and getServiceAvailability
   * follow the same pattern.
   */
  public AttributeMap getAttributes()
  {
    return new AttributeMap(MintProfileJNI.Subscription_getAttributes(this.swigCPtr, this), true);
  }
  
  public String getDisplayName()
  {
    return MintProfileJNI.Subscription_getDisplayName(this.swigCPtr, this);
  }
  
  public EntityIdentifier getEntityIdentifier()
  {
    return new EntityIdentifier(MintProfileJNI.Subscription_getEntityIdentifier(this.swigCPtr, this), true);
  }
  
  public FeatureVector getFeatures()
  {
    return new FeatureVector(MintProfileJNI.Subscription_getFeatures(this.swigCPtr, this), true);
  }
  
  public BigInteger getId()
  {
    return MintProfileJNI.Subscription_getId(this.swigCPtr, this);
  }
  
  public ServiceAvailability getServiceAvailability()
  {
    return new ServiceAvailability(MintProfileJNI.Subscription_getServiceAvailability(this.swigCPtr, this), true);
  }
  
  public String getStatus()
  {
    return MintProfileJNI.Subscription_getStatus(this.swigCPtr, this);
  }
  
  public String getType()
  {
    return MintProfileJNI.Subscription_getType(this.swigCPtr, this);
  }
}
