package com.alvavia.mint.console.framework.videosearch;

/**
 * One page of search results, with the locators of itself and of its neighbouring pages. Keeps
 * its own native address; the parent receives the upcast address of the same object.
 */
public class SearchResultPage extends EntityResultSet {
  private long swigCPtr;

  public SearchResultPage(long cPtr, boolean cMemoryOwn) {
    super(MintVideoSearchJNI.SearchResultPage_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SearchResultPage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_SearchResultPage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SearchResultPage() {
    this(MintVideoSearchJNI.new_SearchResultPage(), true);
  }

  /** Returned by value, so each call yields a locator that its wrapper owns. */
  public Locator getNext() {
    return new Locator(MintVideoSearchJNI.SearchResultPage_getNext(swigCPtr, this), true);
  }

  public Locator getPrevious() {
    return new Locator(MintVideoSearchJNI.SearchResultPage_getPrevious(swigCPtr, this), true);
  }

  public Locator getSelf() {
    return new Locator(MintVideoSearchJNI.SearchResultPage_getSelf(swigCPtr, this), true);
  }

}
