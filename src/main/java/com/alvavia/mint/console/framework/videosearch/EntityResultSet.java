/*
 * Holds a native result set behind a long handle that MintVideoSearch calls fill in place. Callers
 * then read the total count or the owning list of item identifiers, or copy one entry by index
 * into a ProgramBrief, Asset, Channel, RecommendedGenre or RecordingDetails they created. delete()
 * frees the native set at most once, whether it is called directly or from finalize().
 */
package com.alvavia.mint.console.framework.videosearch;

import com.alvavia.mint.console.framework.assets.Asset;
import com.alvavia.mint.console.framework.epg.Channel;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.epg.RecommendedGenre;
import com.alvavia.mint.console.framework.pvr.RecordingDetails;
import com.alvavia.mint.console.framework.video.EntityIdentifierCollection;

import java.math.BigInteger;

public class EntityResultSet {
  /**
   * Native address; 0 after delete(), after which getCPtr also reports 0.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public EntityResultSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EntityResultSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so a second call, for example from finalize(), does not
        // free the set twice.
        swigCMemOwn = false;
        MintVideoSearchJNI.delete_EntityResultSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EntityResultSet() {
    this(MintVideoSearchJNI.new_EntityResultSet(), true);
  }

  /**
   * The entry is written into aProgramBrief rather than returned, and the boolean from native code
   * is the only status; the other typed getters follow the same pattern.
   */
  public boolean getProgramBrief(BigInteger anIndex, ProgramBrief aProgramBrief) {
    return MintVideoSearchJNI.EntityResultSet_getProgramBrief(swigCPtr, this, anIndex, ProgramBrief.getCPtr(aProgramBrief), aProgramBrief);
  }

  public boolean getAsset(BigInteger anIndex, Asset aAsset) {
    return MintVideoSearchJNI.EntityResultSet_getAsset(swigCPtr, this, anIndex, Asset.getCPtr(aAsset), aAsset);
  }

  public boolean getChannel(BigInteger anIndex, Channel aChannel) {
    return MintVideoSearchJNI.EntityResultSet_getChannel(swigCPtr, this, anIndex, Channel.getCPtr(aChannel), aChannel);
  }

  public boolean getGenre(BigInteger anIndex, RecommendedGenre aGenre) {
    return MintVideoSearchJNI.EntityResultSet_getGenre(swigCPtr, this, anIndex, RecommendedGenre.getCPtr(aGenre), aGenre);
  }

  public boolean getRecording(BigInteger anIndex, RecordingDetails aRecording) {
    return MintVideoSearchJNI.EntityResultSet_getRecording(swigCPtr, this, anIndex, RecordingDetails.getCPtr(aRecording), aRecording);
  }

  public long getTotalResultCount() {
    return MintVideoSearchJNI.EntityResultSet_getTotalResultCount(swigCPtr, this);
  }

  public EntityIdentifierCollection getResultItems() {
    // Returned collection is owning, so its wrapper frees it independently of this set.
    return new EntityIdentifierCollection(MintVideoSearchJNI.EntityResultSet_getResultItems(swigCPtr, this), true);
  }

}
