/*
 * Java peer of a native callback object that holds the native pointer and a flag saying whether
 * Java owns it. The no-argument constructor creates the native object and connects it back to this
 * instance, and MintBMSJNI's SwigDirector methods then deliver incoming messages to the two
 * on...Received methods. Subclasses override those methods. The base versions call one native
 * entry point when the object is exactly this class and the explicit variant when it is a
 * subclass. Ownership can be handed over or taken back, and it decides whether delete frees the
 * native object.
 */
package com.alvavia.mint.console.framework.bms;

public class BmsCallbackInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
    public BmsCallbackInterface(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  public static long getCPtr(BmsCallbackInterface obj)
  {
    // A null callback maps to pointer 0, which is what natives receive for a missing subscriber.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  
  protected void finalize()
  {
    delete();
  }
  
  
  /**
   * Ownership is cleared before the native delete and the pointer is zeroed afterwards, so a
   * second delete or a later finalize does nothing. A wrapper that is not owned only forgets its
   * pointer.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        MintBMSJNI.delete_BmsCallbackInterface(swigCPtr);
      }
      
      swigCPtr = 0;
    }
  }
  
  
  public BmsCallbackInterface()
  {
    this(MintBMSJNI.new_BmsCallbackInterface(), true);
    MintBMSJNI.BmsCallbackInterface_director_connect(this, swigCPtr,
      swigCMemOwn, true);
  }
  
  
  public void onNotificationMessageReceived(NotificationMessage message)
  {
    if (getClass() == BmsCallbackInterface.class)
      MintBMSJNI.BmsCallbackInterface_onNotificationMessageReceived(swigCPtr,
        this, NotificationMessage.getCPtr(message), message);
    else
      MintBMSJNI
        .BmsCallbackInterface_onNotificationMessageReceivedSwigExplicitBmsCallbackInterface(
          swigCPtr, this, NotificationMessage.getCPtr(message), message);
  }
  
  
  public void onRpcMessageReceived(RpcMessage message)
  {
    if (getClass() == BmsCallbackInterface.class)
      MintBMSJNI.BmsCallbackInterface_onRpcMessageReceived(swigCPtr, this,
        RpcMessage.getCPtr(message), message);
    else
      MintBMSJNI
        .BmsCallbackInterface_onRpcMessageReceivedSwigExplicitBmsCallbackInterface(
          swigCPtr, this, RpcMessage.getCPtr(message), message);
  }
  
  
  /**
   * Clearing ownership first makes the following delete only zero the pointer, so the native
   * object is not freed from here.
   */
  protected void swigDirectorDisconnect()
  {
    swigCMemOwn = false;
    delete();
  }
  
  
  /**
   * Updates the Java flag and the native side together, so delete and the native object agree on
   * who frees it.
   */
  public void swigReleaseOwnership()
  {
    swigCMemOwn = false;
    MintBMSJNI.BmsCallbackInterface_change_ownership(this, swigCPtr, false);
  }
  
  
  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    MintBMSJNI.BmsCallbackInterface_change_ownership(this, swigCPtr, true);
  }
}
