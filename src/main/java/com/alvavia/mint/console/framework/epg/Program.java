/*
 * Exposes one program's guide data (titles, times, recording and pay-per-view state, images, cast
 * and ratings) from a native object reached through a pointer. Every getter passes that pointer
 * and this wrapper to the native layer and reads the answer on each call; no program data is held
 * in Java fields. Getters that return collections, maps, PPVInfo or Result wrap a new pointer that
 * the returned object owns. Only an owning wrapper frees the native object, on delete or on
 * finalization.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.ImageMap;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.result.Result;

/*
 * Class for information about programs on a channel
 */
public class Program {
	/**
	 * Native address; delete sets it to zero, so later deletes do nothing.
	 */
	private long swigCPtr;
	/**
	 * Whether delete must free the native object; it is false for wrappers built around a pointer
	 * that something else owns.
	 */
	protected boolean swigCMemOwn;
	
	/**
	 * Adopts an existing pointer without allocating; pass true only if no other wrapper will free
	 * the same address.
	 */
	public Program(long cptr, boolean cmemoryOwn) {
		swigCMemOwn = cmemoryOwn;
		swigCPtr = cptr;
	}
	
	/**
	 * Returns 0 for a null program, which is how a program is handed to native calls such as
	 * MintEPG.getProgramDetails.
	 */
	public static long getCPtr(Program obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized so the ownership check, the flag reset and the native free run as one step and
	 * cannot free twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MintEPGJNI.delete_Program(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Runs delete when the garbage collector reclaims the wrapper, so an owned program that was
	 * never deleted explicitly is still freed, though at no fixed time.
	 */
	protected void finalize() {
		delete();
	}
	
	/**
	 * Allocates an empty native program owned by this wrapper, fit to serve as the out-parameter
	 * for MintEPG.getProgramDetails.
	 */
	public Program() {
		this(MintEPGJNI.new_Program__SWIG_0(), true);
	}
	
	/**
	 * Allocates a program from every field at once and owns it; the arguments reach the native
	 * layer in the listed order, so swapping two of the same type, such as title and subTitle,
	 * compiles but stores the wrong data.
	 */
	public Program(java.math.BigInteger programId, java.math.BigInteger channelId, String title, String subTitle, String episodeTitle, String description, java.math.BigInteger startTime, java.math.BigInteger duration, String category, String showType, String airType, String audio, boolean hasHd, String hdLevel, String color, boolean isClosedCaptioned, boolean isLetterboxed, boolean hasRestartTv, String poster, java.math.BigInteger recordingId, java.math.BigInteger recordingSetId, String pvrStatus, boolean isNetworkPvr, boolean isCatchUpTv, boolean isPartOfSeries, long season, java.math.BigInteger releaseYear, long episodeNumber, long credits, String mpaa, String castParental, long tvtype) {
		this(MintEPGJNI.new_Program__SWIG_1(programId, channelId, title, subTitle, episodeTitle, description, startTime, duration, category, showType, airType, audio, hasHd, hdLevel, color, isClosedCaptioned, isLetterboxed, hasRestartTv, poster, recordingId, recordingSetId, pvrStatus, isNetworkPvr, isCatchUpTv, isPartOfSeries, season, releaseYear, episodeNumber, credits, mpaa, castParental, tvtype), true);
	}
	
	public String getAirType() {
		return MintEPGJNI.Program_getAirType(swigCPtr, this);
	}
	
	/**
	 * Wraps the native answer in a new owning Result; filterKey and filterValues are passed to the
	 * native call as given.
	 */
	public Result getAttribute(String filterKey, String[] filterValues) {
		return new Result(MintEPGJNI.Program_getAttribute(swigCPtr, this, filterKey, filterValues), true);
	}
	
	/**
	 * Each call yields a separate owning AttributeMap, so repeated calls allocate repeatedly and
	 * each result needs its own delete or finalization.
	 */
	public AttributeMap getAttributes() {
		return new AttributeMap(MintEPGJNI.Program_getAttributes(swigCPtr, this), true);
	}
	
	public String getAudio() {
		return MintEPGJNI.Program_getAudio(swigCPtr, this);
	}
	
	public StringVector getCategories() {
		return new StringVector(MintEPGJNI.Program_getCategories(swigCPtr, this), true);
	}
	
	public String getCategory() {
		return MintEPGJNI.Program_getCategory(swigCPtr, this);
	}
	
	public java.math.BigInteger getChannelId() {
		return MintEPGJNI.Program_getChannelId(swigCPtr, this);
	}
	
	public String getColor() {
		return MintEPGJNI.Program_getColor(swigCPtr, this);
	}
	
	public String getDescription() {
		return MintEPGJNI.Program_getDescription(swigCPtr, this);
	}
	
	public long getDuration() {
		return MintEPGJNI.Program_getDuration(swigCPtr, this);
	}
	
	public long getEpisodeNumber() {
		return MintEPGJNI.Program_getEpisodeNumber(swigCPtr, this);
	}
	
	public String getEpisodeTitle() {
		return MintEPGJNI.Program_getEpisodeTitle(swigCPtr, this);
	}
	
	public GenreVector getGenres() {
		return new GenreVector(MintEPGJNI.Program_getGenres(swigCPtr, this), true);
	}
	
	public String getHdLevel() {
		return MintEPGJNI.Program_getHdLevel(swigCPtr, this);
	}
	
	/**
	 * Like getAttribute, it returns a new owning Result built from the key and the array of
	 * requested sizes.
	 */
	public Result getImage(String key, String[] sizes) {
		return new Result(MintEPGJNI.Program_getImage(swigCPtr, this, key, sizes), true);
	}
	
	public ImageMap getImages() {
		return new ImageMap(MintEPGJNI.Program_getImages(swigCPtr, this), true);
	}
	
	public String getMovieCountryOrigin() {
		return MintEPGJNI.Program_getMovieCountryOrigin(swigCPtr, this);
	}
	
	public java.math.BigInteger getMovieReleaseYear() {
		return MintEPGJNI.Program_getMovieReleaseYear(swigCPtr, this);
	}
	
	public java.math.BigInteger getMovieRunTime() {
		return MintEPGJNI.Program_getMovieRunTime(swigCPtr, this);
	}
	
	public java.math.BigInteger getNetworkPVRRecordingId() {
		return MintEPGJNI.Program_getNetworkPVRRecordingId(swigCPtr, this);
	}
	
	public java.math.BigInteger getNetworkPVRRecordingSetId() {
		return MintEPGJNI.Program_getNetworkPVRRecordingSetId(swigCPtr, this);
	}
	
	public String getOriginalAirDate() {
		return MintEPGJNI.Program_getOriginalAirDate(swigCPtr, this);
	}
	
	/**
	 * Each call returns a new PPVInfo wrapper that owns the pointer it receives, so that pointer
	 * is freed when this PPVInfo is deleted or finalized.
	 */
	public PPVInfo getPPVInfo() {
		return new PPVInfo(MintEPGJNI.Program_getPPVInfo(swigCPtr, this), true);
	}
	
	public String getPVRStatus() {
		return MintEPGJNI.Program_getPVRStatus(swigCPtr, this);
	}
	
	public String getPosterUrl() {
		return MintEPGJNI.Program_getPosterUrl(swigCPtr, this);
	}
	
	public java.math.BigInteger getProgramId() {
		return MintEPGJNI.Program_getProgramId(swigCPtr, this);
	}
	
	public String getRatingValue() {
		return MintEPGJNI.Program_getRatingValue(swigCPtr, this);
	}
	
	public StringVector getRecordingTypes() {
		return new StringVector(MintEPGJNI.Program_getRecordingTypes(swigCPtr, this), true);
	}
	
	public long getReleaseYear() {
		return MintEPGJNI.Program_getReleaseYear(swigCPtr, this);
	}
	
	public RoleVector getRoles() {
		return new RoleVector(MintEPGJNI.Program_getRoles(swigCPtr, this), true);
	}
	
	public long getSeasonNumber() {
		return MintEPGJNI.Program_getSeasonNumber(swigCPtr, this);
	}
	
	public String getSeriesId() {
		return MintEPGJNI.Program_getSeriesId(swigCPtr, this);
	}
	
	public String getShowType() {
		return MintEPGJNI.Program_getShowType(swigCPtr, this);
	}
	
	public java.math.BigInteger getStartDateTime() {
		return MintEPGJNI.Program_getStartDateTime(swigCPtr, this);
	}
	
	public String getSubTitle() {
		return MintEPGJNI.Program_getSubTitle(swigCPtr, this);
	}
	
	public String getTitle() {
		return MintEPGJNI.Program_getTitle(swigCPtr, this);
	}

	public boolean hasDescriptiveVideoService() {
		return MintEPGJNI.Program_hasDescriptiveVideoService(swigCPtr, this);
	}
	
	public boolean isCatchUpTv() {
		return MintEPGJNI.Program_isCatchUpTv(swigCPtr, this);
	}
	
	public boolean isClosedCaptioned() {
		return MintEPGJNI.Program_isClosedCaptioned(swigCPtr, this);
	}
	
	public boolean isHD() {
		return MintEPGJNI.Program_isHD(swigCPtr, this);
	}
	
	public boolean isLetterBox() {
		return MintEPGJNI.Program_isLetterBox(swigCPtr, this);
	}
	
	public boolean isNetworkPVR() {
		return MintEPGJNI.Program_isNetworkPVR(swigCPtr, this);
	}
	
	public boolean isPartOfSeries() {
		return MintEPGJNI.Program_isPartOfSeries(swigCPtr, this);
	}
	
	public boolean isRestartTv() {
		return MintEPGJNI.Program_isRestartTv(swigCPtr, this);
	}
	
	/**
	 * Like every flag here, it is read from the native object on each call rather than stored in
	 * this wrapper.
	 */
	public boolean isRestrictedForCurrentUser() {
		return MintEPGJNI.Program_isRestrictedForCurrentUser(swigCPtr, this);
	}
	
}
