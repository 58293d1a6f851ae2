/*
 * Gives Java callers static entry points to native bookmark operations, each method forwarding to
 * one native method in MintBookmarkJNI. Methods starting with begin return void at once, and their
 * outcome reaches the BookMarkCallbackInterface passed in, which native code calls back later. The
 * other methods block and wrap the native return value in a Result. Each wrapped argument is sent
 * as its native pointer from getCPtr together with the Java object itself, so the object stays
 * reachable while native code uses the pointer. The class keeps no state of its own.
 */
package com.alvavia.mint.console.framework.bookmark;

import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
* 
* This class performs all the bookmark related actions such as getting existing bookmarks, getting the system bookmark and saving a new user bookmark.
 */
public class MintBookmark {
  /**
   * Returns before the native side has finished, so the caller learns of success or failure only
   * through the callback's methods. The callback travels as pointer plus object, like the
   * identifier.
   */
  public static void beginCreateUserBookmark(BookmarkReferenceIdentifier identifier, long offset, String label, BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginCreateUserBookmark(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, offset, label, BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * The bookmark is named by its BigInteger id alone, so unlike the other calls no Bookmark object
   * or pointer is sent, only the callback.
   */
  public static void beginDeleteUserBookmark(BigInteger bookmarkId, BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginDeleteUserBookmark(bookmarkId, BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Takes no identifier, in contrast to beginGetUserBookmarks, so the native side receives nothing
   * but the callback.
   */
  public static void beginGetBookmarks(BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginGetBookmarks(BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetSystemBookmark(BookmarkReferenceIdentifier identifier, BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginGetSystemBookmark(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginGetUserBookmarks(BookmarkReferenceIdentifier identifier, BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginGetUserBookmarks(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginSetSystemBookmark(BookmarkReferenceIdentifier identifier, long offset, BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginSetSystemBookmark(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, offset, BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  public static void beginUpdateUserBookmark(Bookmark bookmark, BookMarkCallbackInterface callback) {
    MintBookmarkJNI.beginUpdateUserBookmark(Bookmark.getCPtr(bookmark), bookmark, BookMarkCallbackInterface.getCPtr(callback), callback);
  }

  /**
   * Blocking counterpart of beginCreateUserBookmark. The caller supplies the Bookmark that the
   * native side receives. The Result is built with true, where the failure callbacks in
   * MintBookmarkJNI build theirs with false.
   */
  public static Result createUserBookmark(BookmarkReferenceIdentifier identifier, long offset, String label, Bookmark bookmark) {
    return new Result(MintBookmarkJNI.createUserBookmark(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, offset, label, Bookmark.getCPtr(bookmark), bookmark), true);
  }

  public static Result deleteUserBookmark(BigInteger bookmarkId) {
    return new Result(MintBookmarkJNI.deleteUserBookmark(bookmarkId), true);
  }

  /**
   * The method returns only the Result, so the bookmarks can come back only through the caller's
   * vector, whose pointer is passed down.
   */
  public static Result getBookmarks(BookmarkVector bookmarks) {
    return new Result(MintBookmarkJNI.getBookmarks(BookmarkVector.getCPtr(bookmarks), bookmarks), true);
  }

  /**
   * Returns the raw native value unchanged. No unit is stated in this code.
   */
  public static long getRefreshPeriod() {
    return MintBookmarkJNI.getRefreshPeriod();
  }

  public static Result getSystemBookmark(BookmarkReferenceIdentifier identifier, Bookmark bookmark) {
    return new Result(MintBookmarkJNI.getSystemBookmark(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, Bookmark.getCPtr(bookmark), bookmark), true);
  }

  public static Result getUserBookmarks(BookmarkReferenceIdentifier identifier, BookmarkVector bookmarks) {
    return new Result(MintBookmarkJNI.getUserBookmarks(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, BookmarkVector.getCPtr(bookmarks), bookmarks), true);
  }

  /**
   * Unlike the other synchronous calls, this one passes no output object, only the identifier and
   * the offset.
   */
  public static Result setSystemBookmark(BookmarkReferenceIdentifier identifier, long offset) {
    return new Result(MintBookmarkJNI.setSystemBookmark(BookmarkReferenceIdentifier.getCPtr(identifier), identifier, offset), true);
  }

  /**
   * The Bookmark goes down as pointer plus object. The returned native long becomes the Result.
   */
  public static Result updateUserBookmark(Bookmark bookmark) {
    return new Result(MintBookmarkJNI.updateUserBookmark(Bookmark.getCPtr(bookmark), bookmark), true);
  }

}
