/*
 * Holds a native ResultCategory object under the same pointer ownership scheme as Result, and
 * nests the Value enum, whose constants take their integers from native getters. Value.swigToEnum
 * turns native category ints back into constants: it first tries the int as an array index and
 * then scans all constants.
 */
package com.alvavia.mint.console.framework.result;

public class ResultCategory {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ResultCategory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ResultCategory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Same single-free rule as Result.delete: the ownership flag is cleared before freeing, and the
   * pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintResultJNI.delete_ResultCategory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ResultCategory() {
    this(MintResultJNI.new_ResultCategory(), true);
  }

  /**
   * Every constant calls a native getter during enum initialization, so the first use of Value
   * needs the native library loaded.
   */
  public enum Value {
    General(MintResultJNI.ResultCategory_General_get()),
    Login(MintResultJNI.ResultCategory_Login_get()),
    EPG(MintResultJNI.ResultCategory_EPG_get()),
    BMS(MintResultJNI.ResultCategory_BMS_get()),
    Internal(MintResultJNI.ResultCategory_Internal_get()),
    Core(MintResultJNI.ResultCategory_Core_get()),
    Bookmark(MintResultJNI.ResultCategory_Bookmark_get()),
    Discovery(MintResultJNI.ResultCategory_Discovery_get()),
    Facilities(MintResultJNI.ResultCategory_Facilities_get()),
    Groups(MintResultJNI.ResultCategory_Groups_get()),
    MediaPlayerInfo(MintResultJNI.ResultCategory_MediaPlayerInfo_get()),
    Products(MintResultJNI.ResultCategory_Products_get()),
    Profile(MintResultJNI.ResultCategory_Profile_get()),
    PVR(MintResultJNI.ResultCategory_PVR_get()),
    RememberMe(MintResultJNI.ResultCategory_RememberMe_get()),
    Remote(MintResultJNI.ResultCategory_Remote_get()),
    RuntimeSettings(MintResultJNI.ResultCategory_RuntimeSettings_get()),
    Search(MintResultJNI.ResultCategory_Search_get()),
    Settings(MintResultJNI.ResultCategory_Settings_get()),
    StringTable(MintResultJNI.ResultCategory_StringTable_get()),
    System(MintResultJNI.ResultCategory_System_get()),
    VideoSearch(MintResultJNI.ResultCategory_VideoSearch_get()),
    MessageBus(MintResultJNI.ResultCategory_MessageBus_get()),
    Crypto(MintResultJNI.ResultCategory_Crypto_get()),
    SCF(MintResultJNI.ResultCategory_SCF_get()),
    Entitlements(MintResultJNI.ResultCategory_Entitlements_get()),
    Lineup(MintResultJNI.ResultCategory_Lineup_get()),
    ImageRetrieval(MintResultJNI.ResultCategory_ImageRetrieval_get()),
    FileUpload(MintResultJNI.ResultCategory_FileUpload_get()),
    Assets(MintResultJNI.ResultCategory_Assets_get()),
    Arris(MintResultJNI.ResultCategory_Arris_get()),
    Cubiware(MintResultJNI.ResultCategory_Cubiware_get()),
    Last(MintResultJNI.ResultCategory_Last_get());

    /**
     * Returns the native integer this constant was built with, which need not equal ordinal().
     */
    public final int swigValue() {
      return swigValue;
    }

    public static Value swigToEnum(int swigValue) {
      Value[] swigValues = Value.class.getEnumConstants();
      // Fast path for numbering that runs 0, 1, 2 in declaration order: with input 3,
      // swigValues[3] is BMS and is returned if BMS carries 3. The equality check stops a wrong
      // match when the native numbers differ from declaration order.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Fallback linear scan for gaps or reordered numbering; the first match wins, so duplicate
      // ints resolve to the earliest declared constant.
      for (Value swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached when no constant carries the value, negative inputs included.
      throw new IllegalArgumentException("No enum " + Value.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Value() {
      this.swigValue = SwigNext.next++;
    }

    private Value(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Value(Value swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the next implicit value; enum constants cannot reach a static field of the enum itself during construction.
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
