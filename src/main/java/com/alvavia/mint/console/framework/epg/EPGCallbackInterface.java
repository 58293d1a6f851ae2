/*
 * Wraps a native EPG callback object through JNI: each instance holds a native pointer and an
 * ownership flag, and its methods forward to MintEPGJNI with that pointer. Result holders such as
 * channels, programs, rating systems and the configuration are read and written through paired get
 * and set methods, while the on methods are the success and failure notifications a subclass
 * overrides. The no-argument constructor creates the native object and connects it back to this
 * Java instance so native notifications reach those overrides. delete, finalize and the ownership
 * methods all work on swigCPtr and swigCMemOwn, which together decide whether the native object is
 * ever freed from Java.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.result.Result;

public class EPGCallbackInterface {
  /**
   * Address of the native object; 0 means there is none, either because it was never set or
   * because delete cleared it.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native object in delete; wrappers returned by the
   * getters are built with false.
   */
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native pointer without calling native code; cMemoryOwn decides whether a
   * later delete frees it.
   */
  public EPGCallbackInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps for JNI calls; a null wrapper becomes pointer 0, which is how setters and
   * notifications pass a null argument.
   */
  public static long getCPtr(EPGCallbackInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to call twice: the flag is cleared before the native free and the pointer zeroed
   * afterwards, so a second call or a later finalize finds swigCPtr 0 and frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MintEPGJNI.delete_EPGCallbackInterface(swigCPtr);
      }
      // Zeroing happens even for a non-owning wrapper, so after delete every forwarding method
      // passes pointer 0 instead of the old address.
      swigCPtr = 0;
    }
  }

  /**
   * Lets the garbage collector release the native object of an owning wrapper that was never
   * deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  public Channel getChannel() {
    // Returns a non-owning view: the Channel is built with cMemoryOwn false, so deleting or
    // collecting it never frees the native data, and a native pointer of 0 yields null rather than
    // an empty wrapper.
    long cPtr = MintEPGJNI.EPGCallbackInterface_channel_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Channel(cPtr, false);
  }

  public ChannelLineupVector getChannelLineups() {
    // Same non-owning, 0-to-null pattern as getChannel; each getter below repeats it for its own
    // field type.
    long cPtr = MintEPGJNI.EPGCallbackInterface_channelLineups_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ChannelLineupVector(cPtr, false);
  }

  public ChannelsVector getChannels() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_channels_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ChannelsVector(cPtr, false);
  }

  public EPGConfiguration getEpgConfiguration() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_epgConfiguration_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EPGConfiguration(cPtr, false);
  }

  public Program getProgram() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_program_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Program(cPtr, false);
  }

  public ProgramsBriefVector getProgramBriefs() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_programBriefs_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ProgramsBriefVector(cPtr, false);
  }

  public ProgramsVector getPrograms() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_programs_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ProgramsVector(cPtr, false);
  }

  public RatingSystemVector getRatingSystems() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_ratingSystems_get(swigCPtr, this);
    return (cPtr == 0) ? null : new RatingSystemVector(cPtr, false);
  }

  public RecommendedGenreVector getRecommendedGenres() {
    long cPtr = MintEPGJNI.EPGCallbackInterface_recommendedGenres_get(swigCPtr, this);
    return (cPtr == 0) ? null : new RecommendedGenreVector(cPtr, false);
  }

  // Subclasses call the explicit native base implementation to avoid dispatching back into Java.
  public void onGetChannelDetailsFailed(Result result) {
    // For example, a subclass override that calls super.onGetChannelDetailsFailed sees getClass()
    // differ from the base class, so the explicit routine runs and the call does not loop back
    // into the override.
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetChannelDetailsFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetChannelDetailsFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetChannelDetailsSucceeded() {
    // Notifications without arguments pass only the pointer and this; a plain base instance takes
    // the first branch and dispatches through the native object.
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetChannelDetailsSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetChannelDetailsSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetChannelLineupsFailed(Result result) {
    // Failure notifications forward the Result pointer together with the Result itself; a null
    // result becomes pointer 0 through Result.getCPtr.
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetChannelLineupsFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetChannelLineupsFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetChannelLineupsSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetChannelLineupsSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetChannelLineupsSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetChannelsFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetChannelsFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetChannelsFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetChannelsSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetChannelsSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetChannelsSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetEPGConfigurationFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetEPGConfigurationFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetEPGConfigurationFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetEPGConfigurationSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetEPGConfigurationSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetEPGConfigurationSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetProgramBriefsByDateIntervalFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetProgramBriefsByDateIntervalFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetProgramBriefsByDateIntervalFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetProgramBriefsByDateIntervalSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetProgramBriefsByDateIntervalSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetProgramBriefsByDateIntervalSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetProgramDetailsCollectionFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsCollectionFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsCollectionFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetProgramDetailsCollectionSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsCollectionSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsCollectionSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetProgramDetailsFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetProgramDetailsSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetProgramDetailsSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetRatingSystemsFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetRatingSystemsFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetRatingSystemsFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetRatingSystemsSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetRatingSystemsSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetRatingSystemsSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onGetRecommendedGenresFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetRecommendedGenresFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onGetRecommendedGenresFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onGetRecommendedGenresSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onGetRecommendedGenresSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onGetRecommendedGenresSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onLocalChallengeForAccessRestrictionRequired(LocalChallenge localChallenge) {
    // Same two-branch dispatch as the other notifications, but carrying a LocalChallenge, whose
    // null likewise maps to pointer 0.
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onLocalChallengeForAccessRestrictionRequired(swigCPtr, this, LocalChallenge.getCPtr(localChallenge), localChallenge); else MintEPGJNI.EPGCallbackInterface_onLocalChallengeForAccessRestrictionRequiredSwigExplicitEPGCallbackInterface(swigCPtr, this, LocalChallenge.getCPtr(localChallenge), localChallenge);
  }

  public void onResizeImageFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onResizeImageFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onResizeImageFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onResizeImageSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onResizeImageSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onResizeImageSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onSetAccessRestrictionFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onSetAccessRestrictionFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onSetAccessRestrictionFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onSetAccessRestrictionSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onSetAccessRestrictionSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onSetAccessRestrictionSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void onSetChannelFavoriteFailed(Result result) {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onSetChannelFavoriteFailed(swigCPtr, this, Result.getCPtr(result), result); else MintEPGJNI.EPGCallbackInterface_onSetChannelFavoriteFailedSwigExplicitEPGCallbackInterface(swigCPtr, this, Result.getCPtr(result), result);
  }

  public void onSetChannelFavoriteSucceeded() {
    if (getClass() == EPGCallbackInterface.class) MintEPGJNI.EPGCallbackInterface_onSetChannelFavoriteSucceeded(swigCPtr, this); else MintEPGJNI.EPGCallbackInterface_onSetChannelFavoriteSucceededSwigExplicitEPGCallbackInterface(swigCPtr, this);
  }

  public void setChannel(Channel channel) {
    // Passes the Channel's pointer together with the Java object, so the wrapper stays reachable
    // for the duration of the native call; a null channel passes pointer 0.
    MintEPGJNI.EPGCallbackInterface_channel_set(swigCPtr, this, Channel.getCPtr(channel), channel);
  }

  public void setChannelLineups(ChannelLineupVector channelLineups) {
    // Same pattern as setChannel; each setter writes the field that its matching getter reads.
    MintEPGJNI.EPGCallbackInterface_channelLineups_set(swigCPtr, this, ChannelLineupVector.getCPtr(channelLineups), channelLineups);
  }

  public void setChannels(ChannelsVector channels) {
    MintEPGJNI.EPGCallbackInterface_channels_set(swigCPtr, this, ChannelsVector.getCPtr(channels), channels);
  }

  public void setEpgConfiguration(EPGConfiguration epgConfiguration) {
    MintEPGJNI.EPGCallbackInterface_epgConfiguration_set(swigCPtr, this, EPGConfiguration.getCPtr(epgConfiguration), epgConfiguration);
  }

  public void setProgram(Program program) {
    MintEPGJNI.EPGCallbackInterface_program_set(swigCPtr, this, Program.getCPtr(program), program);
  }

  public void setProgramBriefs(ProgramsBriefVector programBriefs) {
    MintEPGJNI.EPGCallbackInterface_programBriefs_set(swigCPtr, this, ProgramsBriefVector.getCPtr(programBriefs), programBriefs);
  }

  public void setPrograms(ProgramsVector programs) {
    MintEPGJNI.EPGCallbackInterface_programs_set(swigCPtr, this, ProgramsVector.getCPtr(programs), programs);
  }

  public void setRatingSystems(RatingSystemVector ratingSystems) {
    MintEPGJNI.EPGCallbackInterface_ratingSystems_set(swigCPtr, this, RatingSystemVector.getCPtr(ratingSystems), ratingSystems);
  }

  public void setRecommendedGenres(RecommendedGenreVector recommendedGenres) {
    MintEPGJNI.EPGCallbackInterface_recommendedGenres_set(swigCPtr, this, RecommendedGenreVector.getCPtr(recommendedGenres), recommendedGenres);
  }

  // Registers this object with the native side so callbacks reach Java overrides.
  public EPGCallbackInterface() {
    // Creates a native object owned by this wrapper; the delegation must run first so swigCPtr and
    // swigCMemOwn hold values before they are handed on.
    this(MintEPGJNI.new_EPGCallbackInterface(), true);
    // Passes the freshly set pointer and the ownership flag, which is true at this point, together
    // with this instance.
    MintEPGJNI.EPGCallbackInterface_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Clearing the flag first turns delete into a pure reset of swigCPtr, so the native object is
   * not freed from Java here.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // From now on delete and finalize only zero swigCPtr and never free the native object; the
    // native side is told of the change.
    swigCMemOwn = false;
    MintEPGJNI.EPGCallbackInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Reverse of swigReleaseOwnership: delete or finalize will free the native object again.
    swigCMemOwn = true;
    MintEPGJNI.EPGCallbackInterface_change_ownership(this, swigCPtr, true);
  }

}
