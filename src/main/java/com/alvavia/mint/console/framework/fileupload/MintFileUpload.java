package com.alvavia.mint.console.framework.fileupload;

import com.alvavia.mint.console.framework.core.EntityIdentifier;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;

/**
 * This class encapsulates all the functionality to upload files via the MintConsole API. 
 */
public class MintFileUpload {

  /**
   * This function uploads multiple files present locally. This is a synchronous API call, so it may block
   * and should be invoked via a helper thread or threadpool. 
   * 
   * @param entityId Identifies the entity that the uploaded files should be associated with.
   * @param filePathList List of files to be uploaded
   * @param responseList List populated with file upload response data.
   * @return Result container.
   */
  public static Result uploadFiles(EntityIdentifier entityId, StringVector filePathList, FileUploadResponseList responseList) {
    // The returned Result owns its native result and frees it on delete or finalize. A null
    // argument is passed as pointer 0.
    return new Result(MintFileUploadJNI.uploadFiles(EntityIdentifier.getCPtr(entityId), entityId, StringVector.getCPtr(filePathList), filePathList, FileUploadResponseList.getCPtr(responseList), responseList), true);
  }

  /**
   * This function uploads multiple files present locally. This is an asynchronous API call; the outcome 
   * is reported through the callback interface.
   * 
   * @param entityId Identifies the entity that the uploaded files should be associated with.
   * @param filePathList List of files to be uploaded
   * @param callbackInterface Callback that will be invoked to notify the status of the upload operation.
   */
  public static void beginUploadFiles(EntityIdentifier entityId, StringVector filePathList, 
                                      FileUploadCallbackInterface callbackInterface) {
    // Returns at once; the outcome arrives through the callback. The callback's native side holds
    // only a weak global reference, so the caller must keep callbackInterface reachable until a
    // result method has run.
    MintFileUploadJNI.beginUploadFiles(EntityIdentifier.getCPtr(entityId), entityId, StringVector.getCPtr(filePathList), 
                                       filePathList, FileUploadCallbackInterface.getCPtr(callbackInterface), callbackInterface);
  }

}
