// Stand-in for the native middleware: shadow of MintBookmarkJNI.
package mintstub;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.bookmark.*;
import com.alvavia.mint.console.framework.pvr.Recording;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintBookmarkJNI.class)
public class ShadowMintBookmarkJNI {
  /** Registers the director upcalls; the stand-in calls the SwigDirector statics directly. */
  @Implementation
  public static void swig_module_init() {
  }

  static final ResultCategory.Value BOOKMARK = ResultCategory.Value.Bookmark;

  /** BookmarkType values: the constants' declaration indexes, distinct. */
  @Implementation
  public static int System_get() {
    return 0;
  }

  @Implementation
  public static int User_get() {
    return 1;
  }

  @Implementation
  public static int All_get() {
    return 2;
  }

  @Implementation
  public static int Undefined_get() {
    return 3;
  }

  /**
   * The mem_own and weak_global flags are ignored in this stub. In SWIG's native director_connect,
   * they set the proxy's ownership and whether the director's reference to its Java object is weak
   * or strong.
   */
  @Implementation
  public static void BookMarkCallbackInterface_director_connect(BookMarkCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  /**
   * An empty body in this stub. SWIG's native change_ownership switches the director's hold on the
   * Java object between a weak and a strong global reference.
   */
  @Implementation
  public static void BookMarkCallbackInterface_change_ownership(BookMarkCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  @Implementation
  public static void BookMarkCallbackInterface_createdUserBookmark_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Bookmark jarg2_) {
    Callbacks.setSlot(jarg1, "createdUserBookmark", Values.copyOf(jarg2));
  }

  @Implementation
  public static long BookMarkCallbackInterface_createdUserBookmark_get(long jarg1, BookMarkCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "createdUserBookmark"));
  }

  @Implementation
  public static void BookMarkCallbackInterface_userBookmarks_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, BookmarkVector jarg2_) {
    Callbacks.setSlot(jarg1, "userBookmarks", Values.copyOf(jarg2));
  }

  @Implementation
  public static long BookMarkCallbackInterface_userBookmarks_get(long jarg1, BookMarkCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "userBookmarks"));
  }

  @Implementation
  public static void BookMarkCallbackInterface_systemBookmark_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, Bookmark jarg2_) {
    Callbacks.setSlot(jarg1, "systemBookmark", Values.copyOf(jarg2));
  }

  @Implementation
  public static long BookMarkCallbackInterface_systemBookmark_get(long jarg1, BookMarkCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "systemBookmark"));
  }

  @Implementation
  public static void BookMarkCallbackInterface_bookmarks_set(long jarg1, BookMarkCallbackInterface jarg1_, long jarg2, BookmarkVector jarg2_) {
    Callbacks.setSlot(jarg1, "bookmarks", Values.copyOf(jarg2));
  }

  @Implementation
  public static long BookMarkCallbackInterface_bookmarks_get(long jarg1, BookMarkCallbackInterface jarg1_) {
    return Handles.ref(Callbacks.slot(jarg1, "bookmarks"));
  }

  @Implementation
  public static long new_BookMarkCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static void delete_BookMarkCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_BookmarkReferenceIdentifier(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_BookmarkVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static boolean BookmarkVector_isEmpty(long jarg1, BookmarkVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long BookmarkVector_size(long jarg1, BookmarkVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void BookmarkVector_clear(long jarg1, BookmarkVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void BookmarkVector_add(long jarg1, BookmarkVector jarg1_, long jarg2, Bookmark jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long BookmarkVector_get(long jarg1, BookmarkVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static void BookmarkVector_set(long jarg1, BookmarkVector jarg1_, int jarg2, long jarg3, Bookmark jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static void delete_BookmarkVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long getBookmarks(long jarg1, BookmarkVector jarg1_) {
    if (ContentService.sessionProblem() != null) {
      return Results.fail(ContentService.sessionProblem(), BOOKMARK, null);
    }
    ContentService.fill(jarg1, ContentService.get().bookmarkViews());
    return Results.ok();
  }

  @Implementation
  public static void beginGetBookmarks(long jarg1, BookMarkCallbackInterface jarg1_) {
    if (ContentService.sessionProblem() != null) {
      ContentService.replyFailure(ContentService.sessionProblem(), BOOKMARK, r -> MintBookmarkJNI.SwigDirector_BookMarkCallbackInterface_onGetBookmarksFailed(jarg1_, r));
      return;
    }
    Callbacks.setSlot(jarg1, "bookmarks", ContentService.vec(ContentService.get().bookmarkViews()));
    ContentService.reply(() -> MintBookmarkJNI.SwigDirector_BookMarkCallbackInterface_onGetBookmarksSucceeded(jarg1_));
  }

  @Implementation
  public static BigInteger Bookmark_getBookmarkId(long jarg1, Bookmark jarg1_) {
    return Entity.of(jarg1).big("bookmarkId");
  }

  @Implementation
  public static int Bookmark_getType(long jarg1, Bookmark jarg1_) {
    return Entity.of(jarg1).integer("type");
  }

  @Implementation
  public static long Bookmark_getOffset(long jarg1, Bookmark jarg1_) {
    return Entity.of(jarg1).lng("offset");
  }

  @Implementation
  public static String Bookmark_getLabel(long jarg1, Bookmark jarg1_) {
    return Entity.of(jarg1).str("label");
  }

  @Implementation
  public static long Bookmark_getAsset__SWIG_0(long jarg1, Bookmark jarg1_) {
    return Entity.of(jarg1).out("asset", new Entity("Asset"));
  }

  @Implementation
  public static long Bookmark_getRecording(long jarg1, Bookmark jarg1_, long jarg2, Recording jarg2_) {
    Entity b = Entity.of(jarg1);
    if (!b.has("recording")) {
      return Results.fail(ResultCode.BookmarkInvalidReferenceIdentifier, BOOKMARK, null);
    }
    ContentService.fill(jarg2, (Entity) b.get("recording"));
    return Results.ok();
  }

  @Implementation
  public static void Bookmark_setOffset(long jarg1, Bookmark jarg1_, long jarg2) {
    Entity.of(jarg1).set("offset", jarg2);
  }

  @Implementation
  public static void Bookmark_setType(long jarg1, Bookmark jarg1_, int jarg2) {
    Entity.of(jarg1).set("type", jarg2);
  }

  @Implementation
  public static long Bookmark_getAsset__SWIG_1(long jarg1, Bookmark jarg1_, long jarg2, Asset jarg2_) {
    Entity b = Entity.of(jarg1);
    if (!b.has("asset")) {
      return Results.fail(ResultCode.BookmarkInvalidReferenceIdentifier, BOOKMARK, null);
    }
    ContentService.fill(jarg2, (Entity) b.get("asset"));
    return Results.ok();
  }

  @Implementation
  public static BigInteger Bookmark_getAssetId(long jarg1, Bookmark jarg1_) {
    return Entity.of(jarg1).big("assetId");
  }

  @Implementation
  public static long new_Bookmark__SWIG_0() {
    return Handles.put(new Entity("Bookmark"));
  }

  @Implementation
  public static void delete_Bookmark(long jarg1) {
    Handles.delete(jarg1);
  }
}
