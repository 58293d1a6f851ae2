/*
 * Wraps a native reference identifier that is also an EntityIdentifier. It keeps its own pointer
 * next to the upcast base pointer handed to the superclass, and in delete it releases its own
 * native object before calling the base class's delete.
 */
package com.alvavia.mint.console.framework.bookmark;

import com.alvavia.mint.console.framework.video.EntityIdentifier;

import java.math.BigInteger;

public class BookmarkReferenceIdentifier extends EntityIdentifier {
  /**
   * Pointer to the derived native object; the superclass holds the upcast address, which is why
   * the two are kept separately.
   */
  private long swigCPtr;

  public BookmarkReferenceIdentifier(long cPtr, boolean cMemoryOwn) {
    super(MintBookmarkJNI.BookmarkReferenceIdentifier_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(BookmarkReferenceIdentifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is inherited from the superclass. It is cleared here before super.delete runs,
      // so the base class sees the object as no longer owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintBookmarkJNI.delete_BookmarkReferenceIdentifier(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public BookmarkReferenceIdentifier() {
    this(MintBookmarkJNI.new_BookmarkReferenceIdentifier__SWIG_0(), true);
  }

  public BookmarkReferenceIdentifier(String name, BigInteger id) {
    this(MintBookmarkJNI.new_BookmarkReferenceIdentifier__SWIG_1(name, id), true);
  }

  public BookmarkReferenceIdentifier(BigInteger id) {
    this(MintBookmarkJNI.new_BookmarkReferenceIdentifier__SWIG_2(id), true);
  }

}
