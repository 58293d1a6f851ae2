package com.alvavia.mint.console.framework.videosearch;

/**
 * Parameters of a search, with its free text. Keeps its own native address; the parent receives
 * the upcast address of the same object.
 */
public class SearchParameters extends Parameters {
  private long swigCPtr;

  public SearchParameters(long cPtr, boolean cMemoryOwn) {
    super(MintVideoSearchJNI.SearchParameters_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SearchParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_SearchParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SearchParameters() {
    this(MintVideoSearchJNI.new_SearchParameters(), true);
  }

  public void clear() {
    MintVideoSearchJNI.SearchParameters_clear(swigCPtr, this);
  }

  public void setText(String text) {
    MintVideoSearchJNI.SearchParameters_setText(swigCPtr, this, text);
  }

}
