/*
 * Proxy for a native message made of a name and string parameters, created from a name alone or
 * from a name plus an initial StringMap. Delete frees the native message only when this proxy owns
 * it.
 */
package com.alvavia.mint.console.framework.messagebus;

import com.alvavia.mint.console.framework.core.StringMap;

public class Message {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Message(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Message obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintMessageBusJNI.delete_Message(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Message(String name) {
    this(MintMessageBusJNI.new_Message__SWIG_0(name), true);
  }

  public Message(String name, StringMap parameters) {
    this(MintMessageBusJNI.new_Message__SWIG_1(name, StringMap.getCPtr(parameters), parameters), true);
  }

  public void addParameter(String key, String sValue) {
    MintMessageBusJNI.Message_addParameter(swigCPtr, this, key, sValue);
  }

  public String getName() {
    return MintMessageBusJNI.Message_getName(swigCPtr, this);
  }

  /**
   * The map is wrapped with ownership false, so deleting or finalizing it releases no native
   * memory, unlike the map from PlaybackInfo.getPairs.
   */
  public StringMap getParameters() {
    return new StringMap(MintMessageBusJNI.Message_getParameters(swigCPtr, this), false);
  }

}
