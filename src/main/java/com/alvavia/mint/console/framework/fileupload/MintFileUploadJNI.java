/*
 * Declares the native entry points behind the file upload wrappers, most taking a native pointer
 * plus the Java wrapper it belongs to. It also holds the static Java methods that native code
 * calls back into. Wrapper classes call these statics instead of reaching native code directly.
 * Constructor functions return a pointer that the caller wraps and owns, and delete functions free
 * one. The static initializer runs module setup once when the class loads, before any of these
 * methods can run.
 */
package com.alvavia.mint.console.framework.fileupload;

import com.alvavia.mint.console.framework.core.EntityIdentifier;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;

public class MintFileUploadJNI {
  public final static native long new_FileUploadResponse__SWIG_0();
  public final static native long new_FileUploadResponse__SWIG_1(String jarg1, String jarg2);
  public final static native void delete_FileUploadResponse(long jarg1);
  public final static native String FileUploadResponse_getFileSystemPath(long jarg1, FileUploadResponse jarg1_);
  public final static native String FileUploadResponse_getRetrieveUrl(long jarg1, FileUploadResponse jarg1_);

  public final static native long new_FileUploadResponseList__SWIG_0();
  public final static native long new_FileUploadResponseList__SWIG_1(long jarg1);
  public final static native void delete_FileUploadResponseList(long jarg1);
  public final static native void FileUploadResponseList_add(long jarg1, FileUploadResponseList jarg1_, long jarg2, FileUploadResponse jarg2_);
  public final static native long FileUploadResponseList_capacity(long jarg1, FileUploadResponseList jarg1_);
  public final static native void FileUploadResponseList_clear(long jarg1, FileUploadResponseList jarg1_);
  /**
   * Returns a pointer to the element at the index. FileUploadResponseList.get wraps it without
   * ownership.
   */
  public final static native long FileUploadResponseList_get(long jarg1, FileUploadResponseList jarg1_, int jarg2);
  public final static native boolean FileUploadResponseList_isEmpty(long jarg1, FileUploadResponseList jarg1_);
  public final static native void FileUploadResponseList_reserve(long jarg1, FileUploadResponseList jarg1_, long jarg2);
  public final static native void FileUploadResponseList_set(long jarg1, FileUploadResponseList jarg1_, int jarg2, long jarg3, FileUploadResponse jarg3_);
  public final static native long FileUploadResponseList_size(long jarg1, FileUploadResponseList jarg1_);

  public final static native long new_FileUploadCallbackInterface();  
  public final static native void delete_FileUploadCallbackInterface(long jarg1);
  public final static native long FileUploadCallbackInterface_uploadedFiles_get(long jarg1, FileUploadCallbackInterface jarg1_);
  public final static native void FileUploadCallbackInterface_onUploadFilesFailed(long jarg1, FileUploadCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The explicit variants run the base native implementation directly. The callback wrapper uses
   * them only for subclass instances.
   */
  public final static native void FileUploadCallbackInterface_onUploadFilesFailedSwigExplicitFileUploadCallbackInterface(long jarg1, FileUploadCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void FileUploadCallbackInterface_onUploadFilesSucceeded(long jarg1, FileUploadCallbackInterface jarg1_);
  public final static native void FileUploadCallbackInterface_onUploadFilesSucceededSwigExplicitFileUploadCallbackInterface(long jarg1, FileUploadCallbackInterface jarg1_);
  public final static native void FileUploadCallbackInterface_uploadedFiles_set(long jarg1, FileUploadCallbackInterface jarg1_, long jarg2, FileUploadResponseList jarg2_);
  /**
   * Binds the Java object to its native counterpart. mem_own passes the wrapper's current
   * ownership, and the callback constructor passes weak_global as true.
   */
  public final static native void FileUploadCallbackInterface_director_connect(FileUploadCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release is true when Java takes ownership and false when it releases it. The wrapper
   * updates swigCMemOwn to match before calling.
   */
  public final static native void FileUploadCallbackInterface_change_ownership(FileUploadCallbackInterface obj, long cptr, boolean take_or_release);

  /**
   * Returns a pointer to a native result that MintFileUpload.uploadFiles wraps with ownership.
   * beginUploadFiles returns nothing and reports through the callback.
   */
  public final static native long uploadFiles(long jarg1, EntityIdentifier jarg1_, long jarg2, StringVector jarg2_, long jarg3, FileUploadResponseList jarg3_);
  public final static native void beginUploadFiles(long jarg1, EntityIdentifier jarg1_, long jarg2, StringVector jarg2_, long jarg3, FileUploadCallbackInterface jarg3_);

  private final static native void swig_module_init();
  
  static {
    swig_module_init();
  }

  /**
   * Called from native code when an upload fails. The Result wrapper does not own jarg1, so
   * deleting it never frees the native result.
   */
  public static void SwigDirector_FileUploadCallbackInterface_onUploadFilesFailed(FileUploadCallbackInterface self, long jarg1) {
    self.onUploadFilesFailed(new Result(jarg1, false));
  }

  /**
   * Called from native code on success. It dispatches to any Java override of
   * onUploadFilesSucceeded.
   */
  public static void SwigDirector_FileUploadCallbackInterface_onUploadFilesSucceeded(FileUploadCallbackInterface self) {
    self.onUploadFilesSucceeded();
  }

}
