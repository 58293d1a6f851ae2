/*
 * Wraps a native callback object through JNI handles, so Java code can receive the outcomes of
 * bookmark operations and read or write the bookmark results the object carries. The no-argument
 * constructor allocates the native object and connects it to this Java instance. After that,
 * native code can invoke the on...Succeeded and on...Failed methods, and a subclass overrides them
 * to react. The bookmark list, the user list and the created and system bookmarks are reached only
 * through getter and setter calls that pass the stored pointer. Whether this wrapper frees the
 * native memory is tracked by swigCMemOwn, which delete, the two ownership methods and the
 * director disconnect all change.
 */
package com.alvavia.mint.console.framework.bookmark;

import com.alvavia.mint.console.framework.result.Result;

public class BookMarkCallbackInterface {
  /**
   * Address of the native object. It becomes zero once delete has run, and after that every
   * accessor below passes a zero handle.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object; delete frees it only
   * while this is true.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer without allocating anything; cMemoryOwn decides whether
   * delete will later free it.
   */
  public BookMarkCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers hand this object to native calls; a null argument becomes the zero handle.
   */
  public static long getCPtr(BookMarkCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Fallback release when the garbage collector finalizes the wrapper. If delete was already
    // called, the pointer is zero and this does nothing.
    delete();
  }

  /**
   * Synchronized and idempotent: the flag is cleared before the native free and the pointer is
   * zeroed afterwards, so a second call from finalize or another thread skips both steps. A
   * non-owning wrapper only forgets its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBookmarkJNI.delete_BookMarkCallbackInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BookMarkCallbackInterface() {
    // Allocates the native object and takes ownership of it, so delete will free it.
    this(MintBookmarkJNI.new_BookMarkCallbackInterface(), true);
    // Connects the native object to this Java instance so native code can dispatch the callback
    // methods to overrides in a subclass.
    MintBookmarkJNI.BookMarkCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public BookmarkVector getBookmarks() {
    // Returns a view, not a copy: the wrapper is built with ownership false, so deleting it never
    // frees the vector, and it is only usable while this object's native memory exists. A zero
    // handle becomes null, as in the three getters below.
    long cPtr = MintBookmarkJNI.BookMarkCallbackInterface_bookmarks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkVector(cPtr, false);
  }

  public Bookmark getCreatedUserBookmark() {
    long cPtr = MintBookmarkJNI.BookMarkCallbackInterface_createdUserBookmark_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Bookmark(cPtr, false);
  }

  public Bookmark getSystemBookmark() {
    long cPtr = MintBookmarkJNI.BookMarkCallbackInterface_systemBookmark_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Bookmark(cPtr, false);
  }

  public BookmarkVector getUserBookmarks() {
    long cPtr = MintBookmarkJNI.BookMarkCallbackInterface_userBookmarks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new BookmarkVector(cPtr, false);
  }

  public void onCreateUserBookmarkFailed(Result result) {
    // The exact base class uses the ordinary native entry. A subclass, for example one calling
    // super from an override, uses the explicit base variant, which runs the base behavior
    // directly instead of dispatching back to the Java override and recursing. The same split is
    // repeated in every callback method below.
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onCreateUserBookmarkFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onCreateUserBookmarkFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onCreateUserBookmarkSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onCreateUserBookmarkSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onCreateUserBookmarkSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onDeleteUserBookmarkFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onDeleteUserBookmarkFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onDeleteUserBookmarkFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onDeleteUserBookmarkSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onDeleteUserBookmarkSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onDeleteUserBookmarkSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onGetBookmarksFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onGetBookmarksFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onGetBookmarksFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetBookmarksSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onGetBookmarksSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onGetBookmarksSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onGetSystemBookmarkFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onGetSystemBookmarkFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onGetSystemBookmarkFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetSystemBookmarkSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onGetSystemBookmarkSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onGetSystemBookmarkSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onGetUserBookmarksFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onGetUserBookmarksFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onGetUserBookmarksFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetUserBookmarksSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onGetUserBookmarksSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onGetUserBookmarksSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onSetSystemBookmarkFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onSetSystemBookmarkFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onSetSystemBookmarkFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onSetSystemBookmarkSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onSetSystemBookmarkSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onSetSystemBookmarkSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onUpdateSystemBookmarkFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onUpdateSystemBookmarkFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onUpdateSystemBookmarkFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateSystemBookmarkSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onUpdateSystemBookmarkSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onUpdateSystemBookmarkSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void onUpdateUserBookmarkFailed(Result result) {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onUpdateUserBookmarkFailed(swigCPtr, this, Result.getCPtr(result), result); else MintBookmarkJNI.BookMarkCallbackInterface_onUpdateUserBookmarkFailedSwigExplicitBookMarkCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onUpdateUserBookmarkSucceeded() {
    if (getClass() == BookMarkCallbackInterface.class) MintBookmarkJNI.BookMarkCallbackInterface_onUpdateUserBookmarkSucceeded(swigCPtr, this); else MintBookmarkJNI.BookMarkCallbackInterface_onUpdateUserBookmarkSucceededSwigExplicitBookMarkCallbackInterface(swigCPtr, this);
  }

  public void setBookmarks(BookmarkVector value) {
    // The value is sent both as a handle and as the object itself; a null value is sent as the
    // zero handle. The same applies to the three setters below.
    MintBookmarkJNI.BookMarkCallbackInterface_bookmarks_set(swigCPtr, this, BookmarkVector.getCPtr(value), value);
  }

  public void setCreatedUserBookmark(Bookmark value) {
    MintBookmarkJNI.BookMarkCallbackInterface_createdUserBookmark_set(swigCPtr, this, Bookmark.getCPtr(value), value);
  }

  public void setSystemBookmark(Bookmark value) {
    MintBookmarkJNI.BookMarkCallbackInterface_systemBookmark_set(swigCPtr, this, Bookmark.getCPtr(value), value);
  }

  public void setUserBookmarks(BookmarkVector value) {
    MintBookmarkJNI.BookMarkCallbackInterface_userBookmarks_set(swigCPtr, this, BookmarkVector.getCPtr(value), value);
  }

  /**
   * Drops ownership before calling delete, so the native object is not freed here; only the Java
   * pointer is cleared.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Hands responsibility for the native object to the native side: the Java flag is cleared and
    // the change is reported through JNI, so later delete or finalize calls do not free it.
    MintBookmarkJNI.BookMarkCallbackInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // Reverse of swigReleaseOwnership: after this call, delete frees the native object.
    MintBookmarkJNI.BookMarkCallbackInterface_change_ownership(this, swigCPtr, true);
  }

}
