/*
 * Wraps a native callback object so Java code can receive the outcome of an asynchronous file
 * upload. The no-argument constructor creates the native object and registers this instance with
 * it. Native code then reports completion through MintFileUploadJNI's static director methods,
 * which call onUploadFilesSucceeded or onUploadFilesFailed on this instance, so a subclass
 * overrides these. delete frees the native object only while this wrapper owns it.
 */
package com.alvavia.mint.console.framework.fileupload;

import com.alvavia.mint.console.framework.result.Result;

/**
 * Callback interface implementation for Upload files
 */
public class FileUploadCallbackInterface {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public FileUploadCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(FileUploadCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clearing the flag first and then zeroing the pointer means repeated or finalizer calls free
   * the native object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintFileUploadJNI.delete_FileUploadCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public FileUploadCallbackInterface() {
    this(MintFileUploadJNI.new_FileUploadCallbackInterface(), true);
    MintFileUploadJNI.FileUploadCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public FileUploadResponseList getUploadedFiles() {
    long cPtr = MintFileUploadJNI.FileUploadCallbackInterface_uploadedFiles_get(swigCPtr, this);
    // The wrapper borrows the native list, so deleting it never frees that list. A zero native
    // pointer yields null.
    return (cPtr == 0) ? null : new FileUploadResponseList(cPtr, false);
  }

  public void onUploadFilesFailed(Result result) {
    // An exact base instance calls the native method. A subclass takes the explicit variant, so
    // its super call reaches the native base code instead of its own override.
    if (getClass() == FileUploadCallbackInterface.class) MintFileUploadJNI.FileUploadCallbackInterface_onUploadFilesFailed(swigCPtr, this, Result.getCPtr(result), result); else MintFileUploadJNI.FileUploadCallbackInterface_onUploadFilesFailedSwigExplicitFileUploadCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUploadFilesSucceeded() {
    if (getClass() == FileUploadCallbackInterface.class) MintFileUploadJNI.FileUploadCallbackInterface_onUploadFilesSucceeded(swigCPtr, this); else MintFileUploadJNI.FileUploadCallbackInterface_onUploadFilesSucceededSwigExplicitFileUploadCallbackInterface(swigCPtr, this);
  }

  public void setUploadedFiles(FileUploadResponseList value) {
    MintFileUploadJNI.FileUploadCallbackInterface_uploadedFiles_set(swigCPtr, this, FileUploadResponseList.getCPtr(value), value);
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MintFileUploadJNI.FileUploadCallbackInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MintFileUploadJNI.FileUploadCallbackInterface_change_ownership(this, swigCPtr, true);
  }

}
