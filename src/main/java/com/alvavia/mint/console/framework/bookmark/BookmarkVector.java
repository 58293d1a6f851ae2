/*
 * Wraps a native vector of bookmarks. It forwards size, capacity, element access and changes
 * through JNI using the stored pointer, and frees the vector once in delete when it owns it.
 */
package com.alvavia.mint.console.framework.bookmark;

public class BookmarkVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BookmarkVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BookmarkVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBookmarkJNI.delete_BookmarkVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BookmarkVector() {
    this(MintBookmarkJNI.new_BookmarkVector__SWIG_0(), true);
  }

  public BookmarkVector(long Size) {
    // Size is passed straight to native construction, and the new vector is owned by this wrapper.
    this(MintBookmarkJNI.new_BookmarkVector__SWIG_1(Size), true);
  }

  public void add(Bookmark x) {
    // x is passed both by handle and as an object; a null bookmark becomes the zero handle.
    MintBookmarkJNI.BookmarkVector_add(swigCPtr, this, Bookmark.getCPtr(x), x);
  }

  public long capacity() {
    return MintBookmarkJNI.BookmarkVector_capacity(swigCPtr, this);
  }

  public void clear() {
    MintBookmarkJNI.BookmarkVector_clear(swigCPtr, this);
  }

  public Bookmark get(int index) {
    // Returns a non-owning wrapper over the element: deleting it never frees native memory, so it
    // must not be used after this vector has been deleted.
    return new Bookmark(MintBookmarkJNI.BookmarkVector_get(swigCPtr, this, index), false);
  }

  public boolean isEmpty() {
    return MintBookmarkJNI.BookmarkVector_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    MintBookmarkJNI.BookmarkVector_reserve(swigCPtr, this, n);
  }

  public void set(int index, Bookmark val) {
    MintBookmarkJNI.BookmarkVector_set(swigCPtr, this, index, Bookmark.getCPtr(val), val);
  }

  public long size() {
    // size and capacity come back as long, while get and set take an int index, so positions
    // beyond Integer.MAX_VALUE cannot be reached from Java.
    return MintBookmarkJNI.BookmarkVector_size(swigCPtr, this);
  }

}
