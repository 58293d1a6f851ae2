/*
 * Wraps a native list of upload responses, the type that uploadFiles fills and that the callback
 * exposes. Each operation forwards the stored pointer to a MintFileUploadJNI native call. The two
 * no-pointer constructors create and own a new list, the second taking a capacity argument. The
 * pointer constructor wraps an existing list and owns it only when passed true.
 */
package com.alvavia.mint.console.framework.fileupload;

public class FileUploadResponseList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FileUploadResponseList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FileUploadResponseList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintFileUploadJNI.delete_FileUploadResponseList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public FileUploadResponseList() {
    this(MintFileUploadJNI.new_FileUploadResponseList__SWIG_0(), true);
  }

  public FileUploadResponseList(long capacity) {
    this(MintFileUploadJNI.new_FileUploadResponseList__SWIG_1(capacity), true);
  }

  public void add(FileUploadResponse element) {
    MintFileUploadJNI.FileUploadResponseList_add(swigCPtr, this, FileUploadResponse.getCPtr(element), element);
  }

  public long capacity() {
    return MintFileUploadJNI.FileUploadResponseList_capacity(swigCPtr, this);
  }

  public void clear() {
    MintFileUploadJNI.FileUploadResponseList_clear(swigCPtr, this);
  }

  public FileUploadResponse get(int index) {
    // The element wrapper does not own the native element it points to, so deleting it frees
    // nothing and leaves the element in the list.
    return new FileUploadResponse(MintFileUploadJNI.FileUploadResponseList_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return MintFileUploadJNI.FileUploadResponseList_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    MintFileUploadJNI.FileUploadResponseList_reserve(swigCPtr, this, n);
  }

  /**
   * The index is an int, while size reports a long.
   */
  public void set(int index, FileUploadResponse element) {
    MintFileUploadJNI.FileUploadResponseList_set(swigCPtr, this, index, FileUploadResponse.getCPtr(element), element);
  }

  public long size() {
    return MintFileUploadJNI.FileUploadResponseList_size(swigCPtr, this);
  }

}
