/*
 * Wraps a native setting entry: category, display name, current and allowed values, a value range,
 * an update token and a read-only flag. Both public constructors create a native object that this
 * wrapper owns. delete frees it once, and finalize calls delete. Each getter reads one field
 * through MintSettingsJNI using the stored pointer.
 */
package com.alvavia.mint.console.framework.settings;

import com.alvavia.mint.console.framework.core.StringVector;

public class UserSetting {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  public UserSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UserSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned, then zeroes the pointer, so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSettingsJNI.delete_UserSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UserSetting() {
    this(MintSettingsJNI.new_UserSetting__SWIG_0(), true);
  }

  public UserSetting(String category, String displayName, String currentValue, StringVector availableValues,
      ValueRange valueRange, String updateToken, boolean readOnly) {
    // valueRange must not be null, because swigValue() is called on it to pass the enum as its
    // numeric value; availableValues goes in as pointer plus wrapper.
    this(MintSettingsJNI.new_UserSetting__SWIG_1(category, displayName, currentValue,
        StringVector.getCPtr(availableValues), availableValues, valueRange.swigValue(), updateToken, readOnly), true);
  }

  public String getCategory() {
    return MintSettingsJNI.UserSetting_getCategory(swigCPtr, this);
  }

  public String getDisplayName() {
    return MintSettingsJNI.UserSetting_getDisplayName(swigCPtr, this);
  }

  public String getCurrentValue() {
    return MintSettingsJNI.UserSetting_getCurrentValue(swigCPtr, this);
  }

  public StringVector getAvailableValues() {
    return new StringVector(MintSettingsJNI.UserSetting_getAvailableValues(swigCPtr, this), true);
  }

  public ValueRange getValueRange() {
    // Maps the native numeric value back to a ValueRange constant, reversing the conversion the
    // constructor performs.
    return ValueRange.swigToEnum(MintSettingsJNI.UserSetting_getValueRange(swigCPtr, this));
  }

  public String getUpdateToken() {
    return MintSettingsJNI.UserSetting_getUpdateToken(swigCPtr, this);
  }

  public boolean getReadOnly() {
    return MintSettingsJNI.UserSetting_getReadOnly(swigCPtr, this);
  }

}
