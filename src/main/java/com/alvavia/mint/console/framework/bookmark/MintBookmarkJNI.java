/*
 * Declares the native functions behind the bookmark wrapper classes, and the static Java methods
 * that native code calls back into. A native that takes a long pointer together with the matching
 * Java object works on the native object at that pointer. A native that returns long hands back a
 * pointer or result handle, which the wrapper classes turn into Java objects. Callbacks run the
 * other way: native code calls the SwigDirector_ methods, which invoke the matching method on the
 * Java BookMarkCallbackInterface and build a Result when an operation fails. Loading the class
 * runs swig_module_init once, before any method here can be used.
 */
package com.alvavia.mint.console.framework.bookmark;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.pvr.Recording;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

/**
 * Every member is static, so nothing here needs an instance.
 */
public class MintBookmarkJNI {
  /**
   * Links a Java callback object to the native object at cptr so native virtual calls can reach
   * Java. mem_own and weak_global are passed through as the caller gives them, deciding who owns
   * the native memory and whether the native side holds only a weak reference to the Java object.
   */
  public final static native void BookMarkCallbackInterface_director_connect(BookMarkCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Changes the native side's hold on the Java callback object. The boolean picks whether that
   * hold is taken or released.
   */
  public final static native void BookMarkCallbackInterface_change_ownership(BookMarkCallbackInterface obj, long cptr, boolean take_or_release);
  /**
   * The four bookmark type values (Undefined, System, User, All) are read from native code instead
   * of being fixed in Java, so the Java side follows whatever the native enumeration holds.
   */
  public final static native int Undefined_get();
  public final static native int System_get();
  public final static native int User_get();
  public final static native int All_get();
  /**
   * Each callback method is declared twice. This form dispatches virtually, so an overriding Java
   * method can be reached. The SwigExplicit form calls the native base implementation directly.
   */
  public final static native void BookMarkCallbackInterface_onCreateUserBookmarkSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  /**
   * The explicit form is for a Java override that calls up to the base behaviour. Dispatching
   * virtually there would lead back into the same Java override.
   */
  public final static native void BookMarkCallbackInterface_onCreateUserBookmarkSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  /**
   * Failure callbacks also carry a Result, as pointer plus Java object, in addition to the
   * callback itself.
   */
  public final static native void BookMarkCallbackInterface_onCreateUserBookmarkFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onCreateUserBookmarkFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onUpdateUserBookmarkSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onUpdateUserBookmarkSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onUpdateUserBookmarkFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onUpdateUserBookmarkFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onDeleteUserBookmarkSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onDeleteUserBookmarkSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onDeleteUserBookmarkFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onDeleteUserBookmarkFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onSetSystemBookmarkSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onSetSystemBookmarkSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onSetSystemBookmarkFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onSetSystemBookmarkFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onUpdateSystemBookmarkSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onUpdateSystemBookmarkSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onUpdateSystemBookmarkFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onUpdateSystemBookmarkFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onGetSystemBookmarkSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onGetSystemBookmarkSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onGetSystemBookmarkFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onGetSystemBookmarkFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onGetUserBookmarksSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onGetUserBookmarksSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onGetUserBookmarksFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onGetUserBookmarksFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onGetBookmarksSucceeded(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onGetBookmarksSucceededSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_onGetBookmarksFailed(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void BookMarkCallbackInterface_onGetBookmarksFailedSwigExplicitBookMarkCallbackInterface(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * Fields of the native callback object. Each setter stores a Bookmark or BookmarkVector given as
   * pointer plus object. Each getter returns only a raw long pointer, which Java code must wrap
   * before use.
   */
  public final static native void BookMarkCallbackInterface_createdUserBookmark_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Bookmark jarg2_);
  public final static native long BookMarkCallbackInterface_createdUserBookmark_get(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_userBookmarks_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, BookmarkVector jarg2_);
  public final static native long BookMarkCallbackInterface_userBookmarks_get(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_systemBookmark_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Bookmark jarg2_);
  public final static native long BookMarkCallbackInterface_systemBookmark_get(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void BookMarkCallbackInterface_bookmarks_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, BookmarkVector jarg2_);
  public final static native long BookMarkCallbackInterface_bookmarks_get(long jarg1, BookMarkCallbackInterface jarg1_);
  /**
   * Allocates a native callback and returns its pointer. delete_BookMarkCallbackInterface releases
   * the object at a pointer.
   */
  public final static native long new_BookMarkCallbackInterface();
  public final static native void delete_BookMarkCallbackInterface(long jarg1);
  /**
   * Three constructor overloads, numbered 0 to 2: one with no arguments, one with a String and a
   * BigInteger, and one with a BigInteger alone. Each returns the new native pointer.
   */
  public final static native long new_BookmarkReferenceIdentifier__SWIG_0();
  public final static native long new_BookmarkReferenceIdentifier__SWIG_1(String jarg1, BigInteger jarg2);
  public final static native long new_BookmarkReferenceIdentifier__SWIG_2(BigInteger jarg1);
  /**
   * Converts a BookmarkReferenceIdentifier pointer into a pointer to its native base class, for
   * use where the base type is expected.
   */
  public final static native long BookmarkReferenceIdentifier_SWIGUpcast(long jarg1);
  public final static native void delete_BookmarkReferenceIdentifier(long jarg1);
  /**
   * Two vector constructors: one takes nothing, the other a single long. Both return the native
   * pointer.
   */
  public final static native long new_BookmarkVector__SWIG_0();
  public final static native long new_BookmarkVector__SWIG_1(long jarg1);
  /**
   * Queries on the vector. isEmpty and size read its contents, and capacity is returned separately
   * from size, as a long.
   */
  public final static native boolean BookmarkVector_isEmpty(long jarg1, BookmarkVector jarg1_);
  public final static native long BookmarkVector_size(long jarg1, BookmarkVector jarg1_);
  public final static native long BookmarkVector_capacity(long jarg1, BookmarkVector jarg1_);
  /**
   * reserve and clear change the vector in place through its pointer. Nothing is returned.
   */
  public final static native void BookmarkVector_reserve(long jarg1, BookmarkVector jarg1_, long jarg2);
  public final static native void BookmarkVector_clear(long jarg1, BookmarkVector jarg1_);
  public final static native void BookmarkVector_add(long jarg1, BookmarkVector jarg1_, long jarg2, Bookmark jarg2_);
  /**
   * get returns a pointer to the element, not a Java object. get and set take an int index, while
   * size and capacity are returned as long.
   */
  public final static native long BookmarkVector_get(long jarg1, BookmarkVector jarg1_, int jarg2);
  public final static native void BookmarkVector_set(long jarg1, BookmarkVector jarg1_, int jarg2, long jarg3, Bookmark jarg3_);
  public final static native void delete_BookmarkVector(long jarg1);
  /**
   * The synchronous calls return a long that MintBookmark wraps in a Result. Data comes back
   * through the vector or Bookmark whose pointer the caller passes in.
   */
  public final static native long getBookmarks(long jarg1, BookmarkVector jarg1_);
  public final static native long getSystemBookmark(long jarg1, BookmarkReferenceIdentifier jarg1_, long jarg2, Bookmark jarg2_);
  /**
   * The begin calls return void. Their outcome reaches Java later, when native code invokes the
   * SwigDirector_ methods near the end of this class.
   */
  public final static native void beginCreateUserBookmark(long jarg1, BookmarkReferenceIdentifier jarg1_, long jarg2, String jarg3,  long jarg4, BookMarkCallbackInterface jarg4_);
  public final static native void beginDeleteUserBookmark(BigInteger jarg1,  long jarg2, BookMarkCallbackInterface jarg2_);
  public final static native void beginGetBookmarks(long jarg1, BookMarkCallbackInterface jarg1_);
  public final static native void beginGetSystemBookmark(long jarg1, BookmarkReferenceIdentifier jarg1_,  long jarg2, BookMarkCallbackInterface jarg2_);
  public final static native void beginGetUserBookmarks(long jarg1, BookmarkReferenceIdentifier jarg1_,  long jarg2, BookMarkCallbackInterface jarg2_);
  public final static native void beginSetSystemBookmark(long jarg1, BookmarkReferenceIdentifier jarg1_, long jarg2,  long jarg3, BookMarkCallbackInterface jarg3_);
  public final static native void beginUpdateUserBookmark(long jarg1, Bookmark jarg1_,  long jarg2, BookMarkCallbackInterface jarg2_);
  public final static native long createUserBookmark(long jarg1, BookmarkReferenceIdentifier jarg1_, long jarg2, String jarg3,  long jarg4, Bookmark jarg4_);
  /**
   * Like its begin counterpart, delete takes the id as a BigInteger with no object pointer.
   */
  public final static native long deleteUserBookmark(BigInteger jarg1);
  public final static native long getRefreshPeriod();
  public final static native long getUserBookmarks(long jarg1, BookmarkReferenceIdentifier jarg1_,  long jarg2, BookmarkVector jarg2_);
  public final static native long setSystemBookmark(long jarg1, BookmarkReferenceIdentifier jarg1_, long jarg2);
  public final static native long updateUserBookmark(long jarg1, Bookmark jarg1_);
  /**
   * Bookmark accessors. The id, updated time and asset id cross as BigInteger, the offset as long,
   * and the type as an int of the same kind as Undefined_get and its siblings return.
   */
  public final static native BigInteger Bookmark_getBookmarkId(long jarg1, Bookmark jarg1_);
  public final static native int Bookmark_getType(long jarg1, Bookmark jarg1_);
  public final static native long Bookmark_getOffset(long jarg1, Bookmark jarg1_);
  public final static native String Bookmark_getLabel(long jarg1, Bookmark jarg1_);
  public final static native BigInteger Bookmark_getUpdatedTime(long jarg1, Bookmark jarg1_);
  public final static native String Bookmark_getTypeAsString(long jarg1, Bookmark jarg1_);
  /**
   * Returns a pointer to the reference identifier, not a Java object.
   */
  public final static native long Bookmark_getBookmarkReferenceIdentifier(long jarg1, Bookmark jarg1_);
  /**
   * Two getAsset overloads: SWIG_0 takes only the Bookmark and returns a pointer, while SWIG_1
   * also takes an Asset as pointer plus object. getRecording takes a Recording the same way.
   */
  public final static native long Bookmark_getAsset__SWIG_0(long jarg1, Bookmark jarg1_);
  public final static native long Bookmark_getRecording(long jarg1, Bookmark jarg1_, long jarg2, Recording jarg2_);
  public final static native void Bookmark_setBookmarkId(long jarg1, Bookmark jarg1_, BigInteger jarg2);
  public final static native void Bookmark_setLabel(long jarg1, Bookmark jarg1_, String jarg2);
  public final static native void Bookmark_setOffset(long jarg1, Bookmark jarg1_, long jarg2);
  public final static native void Bookmark_setType(long jarg1, Bookmark jarg1_, int jarg2);
  public final static native void Bookmark_setAssetId(long jarg1, Bookmark jarg1_, BigInteger jarg2);
  public final static native long Bookmark_getAsset__SWIG_1(long jarg1, Bookmark jarg1_, long jarg2, Asset jarg2_);
  public final static native BigInteger Bookmark_getAssetId(long jarg1, Bookmark jarg1_);
  /**
   * Converts a type name to the int type value. It is bound to a Bookmark instance, so it needs a
   * Bookmark pointer even though its input is just the String.
   */
  public final static native int Bookmark_stringToBookmarkType(long jarg1, Bookmark jarg1_, String jarg2);
  /**
   * Five constructor overloads. SWIG_0 takes nothing. SWIG_1 and SWIG_2 take a reference
   * identifier object with either an Asset or a Recording. SWIG_3 takes a BigInteger in the
   * identifier's place. SWIG_4 matches SWIG_3 except that the type is a String instead of an int.
   */
  public final static native long new_Bookmark__SWIG_0();
  public final static native long new_Bookmark__SWIG_1(BigInteger jarg1, int jarg2, long jarg3, String jarg4,  long jarg5, BookmarkReferenceIdentifier jarg5_,  long jarg6, Asset jarg6_, BigInteger jarg7);
  public final static native long new_Bookmark__SWIG_2(BigInteger jarg1, int jarg2, long jarg3, String jarg4,  long jarg5, BookmarkReferenceIdentifier jarg5_,  long jarg6, Recording jarg6_, BigInteger jarg7);
  public final static native long new_Bookmark__SWIG_3(BigInteger jarg1, int jarg2, long jarg3, String jarg4, BigInteger jarg5,  long jarg6, Asset jarg6_, BigInteger jarg7);
  public final static native long new_Bookmark__SWIG_4(BigInteger jarg1, String jarg2, long jarg3, String jarg4, BigInteger jarg5,  long jarg6, Asset jarg6_, BigInteger jarg7);
  /**
   * Releases the native Bookmark at the given pointer.
   */
  public final static native void delete_Bookmark(long jarg1);
  /**
   * Native code calls these static methods when a director method fires. Each forwards to the Java
   * object, so an override in a BookMarkCallbackInterface subclass runs.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onCreateUserBookmarkSucceeded(BookMarkCallbackInterface callback) {
        callback.onCreateUserBookmarkSucceeded();
  }
  /**
   * Wraps the native result pointer in a new Result built with false, where the synchronous calls
   * in MintBookmark use true. Each failure therefore hands the callback a fresh Result object.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onCreateUserBookmarkFailed(BookMarkCallbackInterface callback, long result) {
        callback.onCreateUserBookmarkFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  /**
   * Success notifications carry no argument beyond the callback. The callback object has
   * createdUserBookmark, userBookmarks, systemBookmark and bookmarks fields, which the native side
   * can set through the _set functions above.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onUpdateUserBookmarkSucceeded(BookMarkCallbackInterface callback) {
        callback.onUpdateUserBookmarkSucceeded();
  }
  /**
   * Same pattern as the create failure: a new Result built with false for every call.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onUpdateUserBookmarkFailed(BookMarkCallbackInterface callback, long result) {
        callback.onUpdateUserBookmarkFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  public static void SwigDirector_BookMarkCallbackInterface_onDeleteUserBookmarkSucceeded(BookMarkCallbackInterface callback) {
        callback.onDeleteUserBookmarkSucceeded();
  }
  public static void SwigDirector_BookMarkCallbackInterface_onDeleteUserBookmarkFailed(BookMarkCallbackInterface callback, long result) {
        callback.onDeleteUserBookmarkFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  public static void SwigDirector_BookMarkCallbackInterface_onSetSystemBookmarkSucceeded(BookMarkCallbackInterface callback) {
        callback.onSetSystemBookmarkSucceeded();
  }
  public static void SwigDirector_BookMarkCallbackInterface_onSetSystemBookmarkFailed(BookMarkCallbackInterface callback, long result) {
        callback.onSetSystemBookmarkFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  /**
   * Update-system-bookmark notifications use the same forwarding pattern as the
   * set-system-bookmark pair just above.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onUpdateSystemBookmarkSucceeded(BookMarkCallbackInterface callback) {
        callback.onUpdateSystemBookmarkSucceeded();
  }
  public static void SwigDirector_BookMarkCallbackInterface_onUpdateSystemBookmarkFailed(BookMarkCallbackInterface callback, long result) {
        callback.onUpdateSystemBookmarkFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  public static void SwigDirector_BookMarkCallbackInterface_onGetSystemBookmarkSucceeded(BookMarkCallbackInterface callback) {
        callback.onGetSystemBookmarkSucceeded();
  }
  /**
   * Failure for the system bookmark fetch, wrapped the same way as the others with false.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onGetSystemBookmarkFailed(BookMarkCallbackInterface callback, long result) {
        callback.onGetSystemBookmarkFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  public static void SwigDirector_BookMarkCallbackInterface_onGetUserBookmarksSucceeded(BookMarkCallbackInterface callback) {
        callback.onGetUserBookmarksSucceeded();
  }
  public static void SwigDirector_BookMarkCallbackInterface_onGetUserBookmarksFailed(BookMarkCallbackInterface callback, long result) {
        callback.onGetUserBookmarksFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }
  public static void SwigDirector_BookMarkCallbackInterface_onGetBookmarksSucceeded(BookMarkCallbackInterface callback) {
        callback.onGetBookmarksSucceeded();
  }
  /**
   * Last of the failure forwarders. Like the rest, it takes the native result as a long and builds
   * the Result here on the Java side.
   */
  public static void SwigDirector_BookMarkCallbackInterface_onGetBookmarksFailed(BookMarkCallbackInterface callback, long result) {
        callback.onGetBookmarksFailed(new com.alvavia.mint.console.framework.result.Result(result, false));
  }


  /**
   * Native module initialiser. Being private, it is called only from the static block below.
   */
  private final static native void swig_module_init();
  static {
    // Runs once, when the class is initialised. The JVM does that before the first call to any
    // static method here, native ones included, so module setup always precedes the bookmark
    // calls.
    swig_module_init();
  }
}
