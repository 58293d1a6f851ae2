/*
 * Wraps one program-guide entry that lives behind a long handle and is reached only through static
 * MintEPGJNI calls. Each getter passes the handle and this wrapper to the bridge. It returns the
 * answer directly, or wraps a returned handle in a new owning StringVector, Result, AttributeMap
 * or SubAssetList. The two public constructors ask the bridge to create an entry and take
 * ownership of it. The raw-handle constructor adopts an existing handle, as
 * ProgramsBriefVector.get does with ownership false.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.assets.SubAssetList;
import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class ProgramBrief {
  /**
   * True while this wrapper is responsible for releasing the handle; it is visible to subclasses.
   */
  protected boolean swigCMemOwn;
  /**
   * Handle passed to every MintEPGJNI call here; it becomes 0 after delete().
   */
  private long swigCPtr;
  
  /**
   * Adopts an existing handle without calling the bridge. Pass cMemoryOwn true only if this
   * wrapper alone should release it, because two owning wrappers on one handle would each call
   * delete_ProgramBrief.
   */
  public ProgramBrief(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so the vector add and set methods pass a missing element as handle 0.
   */
  public static long getCPtr(ProgramBrief obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  /**
   * Runs delete() only when the collector reclaims the wrapper; call delete() directly to release
   * the handle at a known point.
   */
  protected void finalize()
  {
    delete();
  }
  
  /**
   * The ownership flag is cleared before delete_ProgramBrief, so a repeated call cannot release
   * the entry twice. The handle is zeroed whether or not it was owned, so a borrowed wrapper just
   * forgets it, and a second call finds 0 and does nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_ProgramBrief(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public StringVector getCategories()
  {
    // The returned StringVector is owning, so deleting it releases the handle the bridge returned,
    // independently of this brief.
    return new StringVector(MintEPGJNI.ProgramBrief_getCategories(this.swigCPtr, this), true);
  }
  
  public String getCategory()
  {
    return MintEPGJNI.ProgramBrief_getCategory(this.swigCPtr, this);
  }
  
  public BigInteger getChannelId()
  {
    return MintEPGJNI.ProgramBrief_getChannelId(this.swigCPtr, this);
  }
  
  public long getDuration()
  {
    return MintEPGJNI.ProgramBrief_getDuration(this.swigCPtr, this);
  }
  
  public long getEpisodeNumber()
  {
    return MintEPGJNI.ProgramBrief_getEpisodeNumber(this.swigCPtr, this);
  }
  
  public String getEpisodeTitle()
  {
    return MintEPGJNI.ProgramBrief_getEpisodeTitle(this.swigCPtr, this);
  }
  
  public String getPVRStatus()
  {
    return MintEPGJNI.ProgramBrief_getPVRStatus(this.swigCPtr, this);
  }
  
  public String getPosterUrl()
  {
    return MintEPGJNI.ProgramBrief_getPosterUrl(this.swigCPtr, this);
  }
  
  public Result getProgramAttribute(String name, String[] value)
  {
    // name and the value array are handed to the bridge as given; the returned status is wrapped
    // as an owning Result the caller should delete.
    return new Result(MintEPGJNI.ProgramBrief_getProgramAttribute(this.swigCPtr, this, name, value), true);
  }
  
  public AttributeMap getProgramAttributes()
  {
    // Program-level map, fetched separately from getScheduleAttributes; the wrapper is owning.
    return new AttributeMap(MintEPGJNI.ProgramBrief_getProgramAttributes(this.swigCPtr, this), true);
  }
  
  public BigInteger getProgramId()
  {
    return MintEPGJNI.ProgramBrief_getProgramId(this.swigCPtr, this);
  }
  
  public String getProgramTitle()
  {
    return MintEPGJNI.ProgramBrief_getProgramTitle(this.swigCPtr, this);
  }
  
  public String getRatingValue()
  {
    return MintEPGJNI.ProgramBrief_getRatingValue(this.swigCPtr, this);
  }
  
  public Result getScheduleAttribute(String name, String[] value)
  {
    // Same call shape as getProgramAttribute, routed to the schedule-level lookup.
    return new Result(MintEPGJNI.ProgramBrief_getScheduleAttribute(this.swigCPtr, this, name, value), true);
  }
  
  public AttributeMap getScheduleAttributes()
  {
    return new AttributeMap(MintEPGJNI.ProgramBrief_getScheduleAttributes(this.swigCPtr, this), true);
  }
  
  public BigInteger getScheduleId()
  {
    return MintEPGJNI.ProgramBrief_getScheduleId(this.swigCPtr, this);
  }
  
  public SubAssetList getScheduleSubAssets()
  {
    return new SubAssetList(MintEPGJNI.ProgramBrief_getScheduleSubAssets(this.swigCPtr, this), true);
  }
  
  public long getSeasonNumber()
  {
    return MintEPGJNI.ProgramBrief_getSeasonNumber(this.swigCPtr, this);
  }
  
  public String getSeriesId()
  {
    return MintEPGJNI.ProgramBrief_getSeriesId(this.swigCPtr, this);
  }
  
  public BigInteger getStartDateTime()
  {
    return MintEPGJNI.ProgramBrief_getStartDateTime(this.swigCPtr, this);
  }
  
  public boolean hasDescriptiveVideoService()
  {
    return MintEPGJNI.ProgramBrief_hasDescriptiveVideoService(this.swigCPtr, this);
  }
  
  public boolean isCatchUpTv()
  {
    return MintEPGJNI.ProgramBrief_isCatchUpTv(this.swigCPtr, this);
  }
  
  public boolean isClosedCaptioned()
  {
    return MintEPGJNI.ProgramBrief_isClosedCaptioned(this.swigCPtr, this);
  }
  
  public boolean isHD()
  {
    return MintEPGJNI.ProgramBrief_isHD(this.swigCPtr, this);
  }
  
  public boolean isPPVAvailable()
  {
    return MintEPGJNI.ProgramBrief_isPPVAvailable(this.swigCPtr, this);
  }
  
  public boolean isPPVPurchased()
  {
    return MintEPGJNI.ProgramBrief_isPPVPurchased(this.swigCPtr, this);
  }
  
  public boolean isPartOfSeries()
  {
    return MintEPGJNI.ProgramBrief_isPartOfSeries(this.swigCPtr, this);
  }
  
  public boolean isRestartTv()
  {
    return MintEPGJNI.ProgramBrief_isRestartTv(this.swigCPtr, this);
  }
  
  public boolean isRestrictedForCurrentUser()
  {
    return MintEPGJNI.ProgramBrief_isRestrictedForCurrentUser(this.swigCPtr, this);
  }
  
  public ProgramBrief()
  {
    // Creates an empty entry through the bridge and owns it.
    this(MintEPGJNI.new_ProgramBrief__SWIG_0(), true);
  }
  
  public ProgramBrief(BigInteger programId, BigInteger scheduleId, BigInteger channelId, String programTitle, BigInteger startTime, long durationInSeconds, boolean isHD, boolean isClosedCaptioned, String category, String episodeTitle, String pvrStatus, String posterUrl, boolean isCatchUpTv, boolean isRestartTv, String seriesId, long seasonNumber, long episodeNumber, String ratingValue, boolean hasDescriptiveVideoService, boolean isPartOfSeries, boolean isPPVAvailable, boolean isPPVPurchased, AttributeMap programAttributes, AttributeMap scheduleAttributes, SubAssetList scheduleSubAssets)
  {
    // Each AttributeMap and SubAssetList argument goes in as its handle plus the object itself.
    // The new entry is owned by this wrapper, and nothing here changes the arguments' own
    // ownership flags.
    this(MintEPGJNI.new_ProgramBrief__SWIG_1(programId, scheduleId, channelId, programTitle, startTime, durationInSeconds, isHD, isClosedCaptioned, category, episodeTitle, pvrStatus, posterUrl, isCatchUpTv, isRestartTv, seriesId, seasonNumber, episodeNumber, ratingValue, hasDescriptiveVideoService, isPartOfSeries, isPPVAvailable, isPPVPurchased, AttributeMap.getCPtr(programAttributes), programAttributes, AttributeMap.getCPtr(scheduleAttributes), scheduleAttributes, SubAssetList.getCPtr(scheduleSubAssets), scheduleSubAssets), true);
  }
}
