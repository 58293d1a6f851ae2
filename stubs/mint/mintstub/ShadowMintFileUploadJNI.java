// Stand-in for the native middleware: shadow of MintFileUploadJNI (uploading a user's files, e.g. an avatar).
package mintstub;

import com.alvavia.mint.console.framework.fileupload.*;
import com.alvavia.mint.console.framework.core.EntityIdentifier;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.io.File;
import java.io.IOException;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintFileUploadJNI.class)
public class ShadowMintFileUploadJNI {
  @Implementation
  public static long new_FileUploadResponse__SWIG_0() {
    return Handles.put(new Entity("FileUploadResponse"));
  }

  @Implementation
  public static long new_FileUploadResponse__SWIG_1(String jarg1, String jarg2) {
    Entity e = new Entity("FileUploadResponse");
    e.set("fileSystemPath", jarg1);
    e.set("retrieveUrl", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static void delete_FileUploadResponse(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static String FileUploadResponse_getFileSystemPath(long jarg1, FileUploadResponse jarg1_) {
    return Entity.of(jarg1).str("fileSystemPath");
  }

  @Implementation
  public static String FileUploadResponse_getRetrieveUrl(long jarg1, FileUploadResponse jarg1_) {
    return Entity.of(jarg1).str("retrieveUrl");
  }

  @Implementation
  public static long new_FileUploadResponseList__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_FileUploadResponseList__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static void delete_FileUploadResponseList(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void FileUploadResponseList_add(long jarg1, FileUploadResponseList jarg1_, long jarg2, FileUploadResponse jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long FileUploadResponseList_capacity(long jarg1, FileUploadResponseList jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void FileUploadResponseList_clear(long jarg1, FileUploadResponseList jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long FileUploadResponseList_get(long jarg1, FileUploadResponseList jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean FileUploadResponseList_isEmpty(long jarg1, FileUploadResponseList jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void FileUploadResponseList_reserve(long jarg1, FileUploadResponseList jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void FileUploadResponseList_set(long jarg1, FileUploadResponseList jarg1_, int jarg2, long jarg3, FileUploadResponse jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long FileUploadResponseList_size(long jarg1, FileUploadResponseList jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static long new_FileUploadCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_FileUploadCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long FileUploadCallbackInterface_uploadedFiles_get(long jarg1, FileUploadCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "uploadedFiles"));
  }

  @Implementation
  public static void FileUploadCallbackInterface_uploadedFiles_set(long jarg1, FileUploadCallbackInterface jarg1_, long jarg2, FileUploadResponseList jarg2_) {
    Callbacks.setSlot(jarg1, "uploadedFiles", Values.copyOf(jarg2));
  }

  /**
   * Both flags are ignored in this stub, which only records the Java callback for the pointer; in
   * SWIG-generated director code they are passed to the C++ director, where weak_global chooses
   * whether it holds a weak or a strong global reference to the Java object.
   */
  @Implementation
  public static void FileUploadCallbackInterface_director_connect(FileUploadCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * This body is empty in this stub, so ownership never changes; in SWIG-generated director code
   * this call switches the C++ director's reference to the Java object between weak and strong.
   */
  @Implementation
  public static void FileUploadCallbackInterface_change_ownership(FileUploadCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  /**
   * This body is empty in this stub; the SWIG-generated native initializer looks up and caches the
   * Java SwigDirector_ callback methods that the C++ directors call.
   */
  @Implementation
  public static void swig_module_init() {
  }

  // ---- file upload (hand-written): files of a user (an avatar) kept by the service

  private static final ResultCategory.Value UPLOAD = ResultCategory.Value.FileUpload;
  private static final long MAX_FILE = 5L * 1024 * 1024;

  /**
   * Uploads files for an entity (a user the current user may change): each must exist and be at
   * most 5 MB; the responses give each file's retrieve URL.
   */
  @Implementation
  public static long uploadFiles(long entity, EntityIdentifier entity_, long paths, StringVector paths_, long out, FileUploadResponseList out_) {
    Entity id = Entity.of(entity);
    Object cls = id.get("entityClass");
    String className = cls instanceof Entity ? ((Entity) cls).str("name") : "";
    Values.Vec files = Values.vec(paths);
    if (files.isEmpty()) {
      return Results.fail(ResultCode.FileUploadNoFilesAttached, UPLOAD, "no files");
    }
    Account a = Service.account();
    synchronized (a) {
      ResultCode problem = a.sessionProblem();
      if (problem == null && !className.equals("user")) {
        problem = ResultCode.FileUploadUnknownEntity;
      }
      if (problem == null) {
        problem = a.mayChange(a.user(id.big("id")));
        if (problem == ResultCode.UserNotFound) {
          problem = ResultCode.FileUploadUnknownEntity;
        }
      }
      if (problem != null) {
        return Results.fail(problem, UPLOAD, "upload for " + className + " " + id.str("id"));
      }
    }
    Values.Vec responses = Values.vec(out);
    responses.clear();
    for (Object p : files) {
      File f = new File(String.valueOf(p));
      if (!f.isFile()) {
        return Results.fail(ResultCode.FileUploadInvalidFormData, UPLOAD, "no file " + p);
      }
      if (f.length() > MAX_FILE) {
        return Results.fail(ResultCode.FileUploadFileSizeTooLarge, UPLOAD, p + " is too large");
      }
      try {
        String url = Images.upload(className, id.big("id"), f);
        responses.add(new Entity("FileUploadResponse").with("fileSystemPath", f.getAbsolutePath()).with("retrieveUrl", url));
      } catch (IOException e) {
        return Results.fail(ResultCode.ImageFileIOError, UPLOAD, e.getMessage());
      }
    }
    return Results.ok();
  }

  @Implementation
  public static void beginUploadFiles(long entity, EntityIdentifier entity_, long paths, StringVector paths_, long cb, final FileUploadCallbackInterface cb_) {
    Callbacks.answer(cb, "uploadedFiles", new Values.Vec(), h -> uploadFiles(entity, entity_, paths, paths_, h, null),
        () -> MintFileUploadJNI.SwigDirector_FileUploadCallbackInterface_onUploadFilesSucceeded(cb_),
        result -> MintFileUploadJNI.SwigDirector_FileUploadCallbackInterface_onUploadFilesFailed(cb_, result));
  }
}
