/*
 * Holds a native keyword string and an is-set flag, read and written through MintPVRJNI calls on
 * the held pointer.
 */
package com.alvavia.mint.console.framework.pvr;

public class Keyword {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * Takes the pointer as is; ownership true makes delete free it.
   */
  public Keyword(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Gives the raw pointer for passing this object to native calls, or 0 for null or after delete.
   */
  public static long getCPtr(Keyword obj) {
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
        MintPVRJNI.delete_Keyword(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Keyword() {
    this(MintPVRJNI.new_Keyword(), true);
  }
  
  public boolean get_isSet() {
    return MintPVRJNI.Keyword__isSet_get(swigCPtr, this);
  }
  
  public void set_isSet(boolean value) {
    MintPVRJNI.Keyword__isSet_set(swigCPtr, this, value);
  }
  
  public String get_keyword() {
    return MintPVRJNI.Keyword__keyword_get(swigCPtr, this);
  }
  
  public void set_keyword(String value) {
    MintPVRJNI.Keyword__keyword_set(swigCPtr, this, value);
  }
}
