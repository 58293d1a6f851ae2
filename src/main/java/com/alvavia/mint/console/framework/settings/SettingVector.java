/*
 * A Java handle to a native vector of UserSetting elements, holding the vector's address and a
 * flag that says whether this handle must free it. Every operation forwards that address to
 * MintSettingsJNI, and delete releases the native vector at most once.
 */
package com.alvavia.mint.console.framework.settings;

public class SettingVector {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public SettingVector(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }

   public static long getCPtr(SettingVector obj) {
      // A null wrapper maps to address 0, so callers can pass null straight through to native
      // code.
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   public SettingVector() {
      this(MintSettingsJNI.new_SettingVector__SWIG_0(), true);
   }

   public SettingVector(long n) {
      this(MintSettingsJNI.new_SettingVector__SWIG_1(n), true);
   }

   public void add(UserSetting x) {
      MintSettingsJNI.SettingVector_add(swigCPtr, this, UserSetting.getCPtr(x), x);
   }

   public long capacity() {
      return MintSettingsJNI.SettingVector_capacity(swigCPtr, this);
   }

   public void clear() {
      MintSettingsJNI.SettingVector_clear(swigCPtr, this);
   }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and clears both fields, so two calls (from finalize and from user code) free the
   * native vector at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintSettingsJNI.delete_SettingVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

   public UserSetting get(int n) {
      // The returned UserSetting does not own its memory and points into this vector, so it must
      // not be used after this vector is deleted.
      return new UserSetting(MintSettingsJNI.SettingVector_get(swigCPtr, this, n), false);
   }

   public boolean isEmpty() {
      return MintSettingsJNI.SettingVector_isEmpty(swigCPtr, this);
   }

   public void reserve(long n) {
      MintSettingsJNI.SettingVector_reserve(swigCPtr, this, n);
   }

   public void set(int n, UserSetting x) {
      MintSettingsJNI.SettingVector_set(swigCPtr, this, n, UserSetting.getCPtr(x), x);
   }

   public long size() {
      return MintSettingsJNI.SettingVector_size(swigCPtr, this);
   }

}
