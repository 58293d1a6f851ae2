/*
 * Holds a handle to one native upload response and reads its file system path and retrieve URL
 * from it. Both public constructors give this wrapper ownership, so delete or finalization frees
 * the native object. A wrapper made through the pointer constructor with false, as
 * FileUploadResponseList.get does, leaves the native object alive.
 */
package com.alvavia.mint.console.framework.fileupload;

public class FileUploadResponse {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FileUploadResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FileUploadResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintFileUploadJNI.delete_FileUploadResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public FileUploadResponse() {
    this(MintFileUploadJNI.new_FileUploadResponse__SWIG_0(), true);
  }

  public FileUploadResponse(String filePath, String retrieveUrl) {
    this(MintFileUploadJNI.new_FileUploadResponse__SWIG_1(filePath, retrieveUrl), true);
  }

  public String getFileSystemPath() {
    return MintFileUploadJNI.FileUploadResponse_getFileSystemPath(swigCPtr, this);
  }

  public String getRetrieveUrl() {
    return MintFileUploadJNI.FileUploadResponse_getRetrieveUrl(swigCPtr, this);
  }

}
