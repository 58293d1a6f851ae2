/*
 * Represents one EPG channel held in native memory and read through MintEPGJNI. Scalar getters
 * return strings, flags and a BigInteger id directly. Collection getters (attributes, images,
 * ratings, streaming URLs, channel numbers) each return a new wrapper marked as owning. Lookups
 * such as getAttribute, getImage and getStreamingUrl take a key plus a language list and return a
 * Result. Every call needs a live handle; after delete the handle is 0.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ImageMap;
import com.alvavia.mint.console.framework.core.LongVector;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestrictionMap;

import java.math.BigInteger;

public class Channel {
  private long swigCPtr;

  /**
   * Decides whether delete frees the native channel. Wrappers handed out by ChannelsVector.get
   * carry false.
   */
  protected boolean swigCMemOwn;

  public Channel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Channel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, so a repeat call, including one from finalize,
   * cannot free twice. The handle is zeroed even when the wrapper does not own it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_Channel(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Channel() {
    this(MintEPGJNI.new_Channel__SWIG_0(), true);
  }

  /**
   * Each wrapper argument is passed both as its native pointer (0 for null) and as the Java
   * object, which keeps it reachable during the call. The resulting channel is owned by this
   * wrapper.
   */
  public Channel(BigInteger channelId, String callLetters, String name, String shortName, String channelNumber, String channelType, String language, String country, boolean readsright, boolean hasmngp, ImageMap images, StreamingURLMap chm, AttributeMap attributes, RatingVector ratings, StringVector allChannelNumbers, UpsellInfo upsellInfo, LongVector ownsIds, boolean isRestricted) {
    this(MintEPGJNI.new_Channel__SWIG_1(channelId, callLetters, name, shortName, channelNumber, channelType, language, country, readsright, hasmngp, ImageMap.getCPtr(images), images, StreamingURLMap.getCPtr(chm), chm, AttributeMap.getCPtr(attributes), attributes, RatingVector.getCPtr(ratings), ratings, StringVector.getCPtr(allChannelNumbers), allChannelNumbers, UpsellInfo.getCPtr(upsellInfo), upsellInfo, LongVector.getCPtr(ownsIds), ownsIds, isRestricted), true);
  }

  /**
   * Looks an attribute up by service name and a preference list of languages. The returned Result
   * is marked as owning, so its delete or finalize frees its native object.
   */
  public Result getAttribute(String serviceName, String[] languages) {
    return new Result(MintEPGJNI.Channel_getAttribute(swigCPtr, this, serviceName, languages), true);
  }

  /**
   * Returns a wrapper marked as owning, so its delete or finalize frees the native map it points
   * to.
   */
  public AttributeMap getAttributes() {
    return new AttributeMap(MintEPGJNI.Channel_getAttributes(swigCPtr, this), true);
  }

  public String getCallLetters() {
    return MintEPGJNI.Channel_getCallLetters(swigCPtr, this);
  }

  /**
   * Category ids come back as a signed LongVector, whereas ChannelLineup returns channel ids as an
   * UnsignedLongVector.
   */
  public LongVector getCategoryIds() {
    return new LongVector(MintEPGJNI.Channel_getCategoryIds(swigCPtr, this), true);
  }

  public String getChannelLogo() {
    return MintEPGJNI.Channel_getChannelLogo(swigCPtr, this);
  }

  public String getChannelNumber() {
    return MintEPGJNI.Channel_getChannelNumber(swigCPtr, this);
  }

  public StringVector getChannelNumbers() {
    return new StringVector(MintEPGJNI.Channel_getChannelNumbers(swigCPtr, this), true);
  }

  public String getChannelType() {
    return MintEPGJNI.Channel_getChannelType(swigCPtr, this);
  }

  public ContentRestrictionMap getContentRestrictions() {
    return new ContentRestrictionMap(MintEPGJNI.Channel_getContentRestrictions(swigCPtr, this), true);
  }

  public String getDisplayName() {
    return MintEPGJNI.Channel_getDisplayName(swigCPtr, this);
  }

  public String getFullName() {
    return MintEPGJNI.Channel_getFullName(swigCPtr, this);
  }

  public String getHlsUrl() {
    return MintEPGJNI.Channel_getHlsUrl(swigCPtr, this);
  }

  /**
   * A BigInteger, matching the type of channelId given to the full constructor.
   */
  public BigInteger getId() {
    return MintEPGJNI.Channel_getId(swigCPtr, this);
  }

  public Result getImage(String serviceName, String[] languages) {
    return new Result(MintEPGJNI.Channel_getImage(swigCPtr, this, serviceName, languages), true);
  }

  public ImageMap getImages() {
    return new ImageMap(MintEPGJNI.Channel_getImages(swigCPtr, this), true);
  }

  public RatingVector getRatings() {
    return new RatingVector(MintEPGJNI.Channel_getRatings(swigCPtr, this), true);
  }

  public String getServiceType() {
    return MintEPGJNI.Channel_getServiceType(swigCPtr, this);
  }

  public String getSourceType() {
    return MintEPGJNI.Channel_getSourceType(swigCPtr, this);
  }

  /**
   * The same key-plus-languages lookup as getImage, here keyed by id. The Result is owned by the
   * caller.
   */
  public Result getStreamingUrl(String id, String[] languages) {
    return new Result(MintEPGJNI.Channel_getStreamingUrl(swigCPtr, this, id, languages), true);
  }

  public StreamingURLMap getStreamingUrls() {
    return new StreamingURLMap(MintEPGJNI.Channel_getStreamingUrls(swigCPtr, this), true);
  }

  /**
   * Like the other object getters, this hands back an owning wrapper that the caller is
   * responsible for releasing.
   */
  public UpsellInfo getUpsellInfo() {
    return new UpsellInfo(MintEPGJNI.Channel_getUpsellInfo(swigCPtr, this), true);
  }

  public boolean isFavorite() {
    return MintEPGJNI.Channel_isFavorite(swigCPtr, this);
  }

  public boolean isRestartTV() {
    return MintEPGJNI.Channel_isRestartTV(swigCPtr, this);
  }

  public boolean isLocalPVR() {
    return MintEPGJNI.Channel_isLocalPVR(swigCPtr, this);
  }

  public boolean isNetworkPVR() {
    return MintEPGJNI.Channel_isNetworkPVR(swigCPtr, this);
  }

  public boolean isNetworkTimeShiftTV() {
    return MintEPGJNI.Channel_isNetworkTimeShiftTV(swigCPtr, this);
  }

  public boolean isRestrictedForCurrentUser() {
    return MintEPGJNI.Channel_isRestrictedForCurrentUser(swigCPtr, this);
  }

  public boolean isSubscribed() {
    return MintEPGJNI.Channel_isSubscribed(swigCPtr, this);
  }

  public boolean isPPV() {
    return MintEPGJNI.Channel_isPPV(swigCPtr, this);
  }

  public boolean canBeLikedOnFacebook() {
    return MintEPGJNI.Channel_canBeLikedOnFacebook(swigCPtr, this);
  }

}
