/*
 * Wraps a native concurrency rule record with six fields: access type, content id, equivalency,
 * type, limit and sequence. Each accessor passes the pointer to a native _get or _set call, so no
 * field is cached on the Java side and every read goes to the native object.
 */
package com.alvavia.mint.console.framework.video.contentrestriction;

public class ConcurrencyRule {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ConcurrencyRule(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ConcurrencyRule obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * A wrapper returned by ConcurrencyRuleList.get does not own its pointer, so its delete only
   * zeroes swigCPtr.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoContentRestrictionsJNI.delete_ConcurrencyRule(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ConcurrencyRule() {
    this(MintVideoContentRestrictionsJNI.new_ConcurrencyRule(), true);
  }
  
  /**
   * String fields cross as Java String, and a null passed to a setter goes straight to the native
   * call.
   */
  public String getAccessType() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRule_accessType_get(swigCPtr, this);
  }
  
  public void setAccessType(String value) {
    MintVideoContentRestrictionsJNI.ConcurrencyRule_accessType_set(swigCPtr, this, value);
  }
  
  public String getContentId() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRule_contentId_get(swigCPtr, this);
  }
  
  public void setContentId(String value) {
    MintVideoContentRestrictionsJNI.ConcurrencyRule_contentId_set(swigCPtr, this, value);
  }
  
  public String getEquivalency() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRule_equivalency_get(swigCPtr, this);
  }
  
  public void setEquivalency(String value) {
    MintVideoContentRestrictionsJNI.ConcurrencyRule_equivalency_set(swigCPtr, this, value);
  }
  
  /**
   * limit and sequence cross as Java int, so on the Java side they are limited to the signed
   * 32-bit range, -2147483648 to 2147483647.
   */
  public int getLimit() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRule_limit_get(swigCPtr, this);
  }
  
  public void setLimit(int value) {
    MintVideoContentRestrictionsJNI.ConcurrencyRule_limit_set(swigCPtr, this, value);
  }
  
  public int getSequence() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRule_sequence_get(swigCPtr, this);
  }
  
  public void setSequence(int value) {
    MintVideoContentRestrictionsJNI.ConcurrencyRule_sequence_set(swigCPtr, this, value);
  }
  
  public String getType() {
    return MintVideoContentRestrictionsJNI.ConcurrencyRule_type_get(swigCPtr, this);
  }
  
  public void setType(String value) {
    MintVideoContentRestrictionsJNI.ConcurrencyRule_type_set(swigCPtr, this, value);
  }
  
}
