/*
 * Exposes a native alert resource as read-only properties: description, MIME type, URI, digest,
 * size and a dereferenced URI, each read by a native call on the pointer in swigCPtr.
 * downloadToFile asks the native side to write the resource to the given file and returns the
 * outcome.
 */
package com.alvavia.mint.console.framework.bms.eas;

public class AlertResource {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public AlertResource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null resource, so other wrappers can pass an absent resource as a null
   * pointer.
   */
  public static long getCPtr(AlertResource obj) {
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
        MintBMSEmergencyAlertJNI.delete_AlertResource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AlertResource() {
    this(MintBMSEmergencyAlertJNI.new_AlertResource(), true);
  }

  /**
   * Each getter passes this along with the pointer, which keeps the wrapper reachable so finalize
   * cannot free the native object during the call.
   */
  public String getDescription() {
    return MintBMSEmergencyAlertJNI.AlertResource_getDescription(swigCPtr, this);
  }

  public String getMimeType() {
    return MintBMSEmergencyAlertJNI.AlertResource_getMimeType(swigCPtr, this);
  }

  public String getUri() {
    return MintBMSEmergencyAlertJNI.AlertResource_getUri(swigCPtr, this);
  }

  public String getDigest() {
    return MintBMSEmergencyAlertJNI.AlertResource_getDigest(swigCPtr, this);
  }

  public int getSize() {
    return MintBMSEmergencyAlertJNI.AlertResource_getSize(swigCPtr, this);
  }

  public boolean hasDerefUri() {
    return MintBMSEmergencyAlertJNI.AlertResource_hasDerefUri(swigCPtr, this);
  }

  public String getDerefUri() {
    return MintBMSEmergencyAlertJNI.AlertResource_getDerefUri(swigCPtr, this);
  }

  /**
   * The result wrapper is created with the owning flag true, so the returned Java object holds
   * ownership of the native result.
   */
  public ResourceDownloadResult downloadToFile(String fileName) {
    return new ResourceDownloadResult(MintBMSEmergencyAlertJNI.AlertResource_downloadToFile(swigCPtr, this, fileName), true);
  }

}
