package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.core.LocalChallenge;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.result.Result;

/**
 * Static entry points to the native EPG layer. Methods named begin... return without waiting and
 * report through the callback; the rest block and return a Result, writing their data into the
 * container the caller passes in. Every call hands over a native pointer together with the Java
 * object that holds it. An argument stays reachable until the call returns, so that object's
 * finalizer cannot free the native memory while native code is still using it.
 */
public class MintEPG {

	/**
	 * <p>Retrieves details for the channel specified</p>
	 * <p>Retrieves details for the channel specified by the channel ID provided</p>
	 * <p>required parameter channelId:CID to use for accessing the channel</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetChannelDetails(java.math.BigInteger channelId, EPGCallbackInterface externalCallback) {
		// The argument list keeps the callback reachable only while this call runs. This class
		// stores no reference to it after returning.
		MintEPGJNI.beginGetChannelDetails(channelId, externalCallback.getCPtr(externalCallback), externalCallback);
	}

	/**
	 * <p>Retrieves the user's channel lineups</p>
	 * <p>Retrieves the user's channel lineups. Channel lineups are what are displayed as tabs for each lineup that contains channels to the user (e.g., local, regional, premium, etc.)</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetChannelLineups(EPGCallbackInterface callback) {
		// The suffix on the native name picks one overload of the native function. Each Java
		// overload must keep its own suffix and the argument order that overload expects; with a
		// wrong suffix the values go to different parameters. This form leaves
		// includeHiddenLineups to the one-argument native overload.
		MintEPGJNI.beginGetChannelLineups__SWIG_1(callback.getCPtr(callback), callback);
	}

	/**
	 * <p>required parameter includeHiddenLineups:True = include lineups the user has chosen to hide, False = exclude those lineups</p>
	 * <p>Retrieves channel lineups</p>
	 * <p>Retrieves the user's channel lineups. Channel lineups are what are displayed as tabs for each lineup that contain channels to the user (e.g., local, regional, premium, etc..). To include lineups the user has chosen to hide from the lineup, set the parameter 'includeHiddenLineups' to true</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetChannelLineups(EPGCallbackInterface callback, boolean includeHiddenLineups) {
		MintEPGJNI.beginGetChannelLineups__SWIG_0(callback.getCPtr(callback), callback, includeHiddenLineups);
	}

	/**
	 * <p>Retrieves all channels for this user</p>
	 * <p>Retrieves all of the channels for this user. If the user requested this during the current session, the cached channels are returned</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetChannels(EPGCallbackInterface callback) {
		// Suffixes count down as arguments are added: this one-argument form uses 2, the
		// forceCacheRefresh form 1, the two-flag form 0. Any flag missing here is chosen by the
		// native overload, not by Java.
		MintEPGJNI.beginGetChannels__SWIG_2(callback.getCPtr(callback), callback);
	}

	/**
	 * <p>force cache refresh</p>
	 * <p>Retrieves all of the channels for this user</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetChannels(EPGCallbackInterface callback, boolean forceCacheRefresh) {
		MintEPGJNI.beginGetChannels__SWIG_1(callback.getCPtr(callback), callback, forceCacheRefresh);
	}

	/**
	 * <p>required parameter includeHiddenChannels:True = include hidden channels (if the server provides hidden channel functionality), False = do not include hidden channels. Either way, this does not alter the channels on the server, it only controls what appears in the list returned by this method</p>
	 * <p>required parameter forceCacheRefresh:True = force a cache refresh before retrieving, False = use the cached channels if they are available, otherwise request fresh again</p>
	 * <p>Retrieves all channels for this user</p>
	 * <p>Retrieves all of the channels for this user. If the user requested this during the current session, the cached channels are returned</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetChannels(EPGCallbackInterface callback, boolean includeHiddenChannels, boolean forceCacheRefresh) {
		MintEPGJNI.beginGetChannels__SWIG_0(callback.getCPtr(callback), callback, includeHiddenChannels, forceCacheRefresh);
	}

	/**
	 * <p>Retrieves the EPG configuration object</p>
	 * <p>Retrieves the EPG configuration object which contains information about the overall configuration of the EPG as well as some meta data</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetEPGConfiguration(EPGCallbackInterface callback) {
		MintEPGJNI.beginGetEPGConfiguration(callback.getCPtr(callback), callback);
	}

	/**
	 * <p>Retrieves information for the program specified</p>
	 * <p>Retrieves information for the program specified by the program ID provided</p>
	 * <p>required parameter programId:ID to use for accessing the program</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetProgramDetails(java.math.BigInteger programId, EPGCallbackInterface externalCallback) {
		MintEPGJNI.beginGetProgramDetails(programId, externalCallback.getCPtr(externalCallback), externalCallback);
	}

	/**
	 * <p>Retrieves detailed program data for multiple programs IDs</p>
	 * <p>Retrieves detailed program data for multiple programs IDs, given by the programIds parameter</p>
	 * <p>required parameter programIds:IDs to get details for</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetProgramDetailsCollection(UnsignedLongVector programIds, EPGCallbackInterface externalCallback) {
		// The ID vector travels with its Java object, like the callback, so both stay reachable
		// until the native call returns.
		MintEPGJNI.beginGetProgramDetailsCollection(UnsignedLongVector.getCPtr(programIds), programIds, externalCallback.getCPtr(externalCallback), externalCallback);
	}

	/**
	 * <p>required parameter endTime:latest programs to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter includePVRPrograms:if true, include PVR programs (only applies to viewable lineups)</p>
	 * <p>required parameter channelIds:IDs of channels to retrieve programs for, empty vector means all channels</p>
	 * <p>Retrieves all programs for a user within the specified time frame</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetProgramsBrief(java.math.BigInteger startTime, java.math.BigInteger endTime, EPGCallbackInterface externalCallback, boolean includePVRPrograms, UnsignedLongVector channelIds) {
		// Both bounds are epoch seconds and both count. For example, startTime 3600 and endTime
		// 7200 cover 3601 whole seconds, not 3600. An empty channelIds vector asks for all
		// channels, not for none.
		MintEPGJNI.beginGetProgramsBrief__SWIG_0(startTime, endTime, externalCallback.getCPtr(externalCallback), externalCallback, includePVRPrograms, UnsignedLongVector.getCPtr(channelIds), channelIds);
	}

	/**
	 * <p>required parameter startTime:earliest program to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter endTime:latest programs to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter includePVRPrograms:if true, include PVR programs (only applies to viewable lineups)</p>
	 * <p>Retrieves all programs for a user within the specified time frame</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetProgramsBrief(java.math.BigInteger startTime, java.math.BigInteger endTime, EPGCallbackInterface externalCallback, boolean includePVRPrograms) {
		// No channel filter is passed at all in this form.
		MintEPGJNI.beginGetProgramsBrief__SWIG_1(startTime, endTime, externalCallback.getCPtr(externalCallback), externalCallback, includePVRPrograms);
	}

	/**
	 * <p>required parameter startTime:earliest program to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter endTime:latest programs to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetProgramsBrief(java.math.BigInteger startTime, java.math.BigInteger endTime, EPGCallbackInterface externalCallback) {
		// includePVRPrograms is not passed; its value is left to the native overload.
		MintEPGJNI.beginGetProgramsBrief__SWIG_2(startTime, endTime, externalCallback.getCPtr(externalCallback), externalCallback);
	}

	/**
	 * <p>Get the rating systems (TV & Movie) supported by this EPG server</p>
	 * <p>Get the rating systems (TV & Movie) supported by this EPG server that are applicable to this user, i.e. they have configured these rating systems in user settings</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginGetRatingSystems(EPGCallbackInterface callback) {
		MintEPGJNI.beginGetRatingSystems(callback.getCPtr(callback), callback);
	}

	/**
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 * <p>Gets a list of genres that can be associated with live programs</p>
	 */
	public static void beginGetRecommendedGenres(EPGCallbackInterface callback) {
		MintEPGJNI.beginGetRecommendedGenres(callback.getCPtr(callback), callback);
	}

	/**
	 * <p>Resize an image at asynchronous time</p>
	 * <p>Resize an image by sending desired width and height to the server. The image is returned as a URL</p>
	 * <p>required parameter width:maximum desired width of the image</p>
	 * <p>required parameter height:maximum desired height of the image</p>
	 * <p>required parameter callback:Callback which will receive the response</p>
	 */
	public static void beginResizeImage(String imageUrl, String imageType, long width, long height, EPGCallbackInterface externalCallback) {
		MintEPGJNI.beginResizeImage(imageUrl, imageType, width, height, externalCallback.getCPtr(externalCallback), externalCallback);
	}

	/**
	 * <p>required parameter entity:type of entity to set the access restriction on</p>
	 * <p>required parameter entityId:id of the entity to set the access restriction on</p>
	 * <p>required parameter restrictAccess:True = restrict access, False = allow normal access</p>
	 * <p>required parameter callback:to execute asynchronously upon completion</p>
	 * <p>Request server-side access restriction of channels or programs for access by the current user.</p>
	 */
	public static void beginSetAccessRestriction(AccessRestrictedEntity entity, java.math.BigInteger entityId, boolean restrictAccess, EPGCallbackInterface externalCallback) {
		// The enum crosses to native code as the int from swigValue(), not as the Java object.
		MintEPGJNI.beginSetAccessRestriction(entity.swigValue(), entityId, restrictAccess, externalCallback.getCPtr(externalCallback), externalCallback);
	}

	/**
	 * <p>required parameter state:True if the user marks this as a favorite, false if they unmark it</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 * <p>Sets the favorite state of this channel</p>
	 */
	public static void beginSetChannelFavorite(java.math.BigInteger channelId, boolean state, EPGCallbackInterface callback) {
		MintEPGJNI.beginSetChannelFavorite(channelId, state, callback.getCPtr(callback), callback);
	}

	/**
	 * <p>Submit a password challenge for authorization of a program, channel, etc, according to the result of the last call to beginSetAccessRestriction. The LocalChallenge object is used to both store persistent challenge data, as well as indicate whether the challenge was successfully completed.</p>
	 * <p>required parameter challenge:local challenge object for the challenge to complete</p>
	 * <p>required parameter callback:Callback which will receive the response (cannot be NULL)</p>
	 */
	public static void beginSubmitLocalChallengeForAccessRestriction(LocalChallenge challenge, EPGCallbackInterface callback) {
		// The challenge goes by pointer, so anything native code records in it can be read through
		// this same LocalChallenge afterwards. Per the contract above, call this only after
		// beginSetAccessRestriction.
		MintEPGJNI.beginSubmitLocalChallengeForAccessRestriction(challenge.getCPtr(challenge), challenge, callback.getCPtr(callback), callback);
	}

	/**
	 * <p>required parameter ratingSystems:list of rating systems assigned to this user</p>
	 * <p>Get all Rating Systems assigned to the current user</p>
	 */
	public static Result getAssignedRatingSystemsForUser(RatingSystemVector ratingSystems) {
		// Synchronous methods fill the caller's container in place and build a new Result on every
		// call. The Result, not the vector contents, tells whether the call succeeded, so check it
		// before reading the vector.
		return new Result(MintEPGJNI.getAssignedRatingSystemsForUser__SWIG_1(RatingSystemVector.getCPtr(ratingSystems), ratingSystems), true);
	}

	/**
	 * <p>required parameter ratingSystems:list of rating systems assigned to this user</p>
	 * <p>required parameter ratingSystemId:ID of the rating system</p>
	 * <p>Get all Rating Systems assigned to the current user by Rating Systems ID</p>
	 */
	public static Result getAssignedRatingSystemsForUser(RatingSystemVector ratingSystems, java.math.BigInteger ratingSystemId) {
		return new Result(MintEPGJNI.getAssignedRatingSystemsForUser__SWIG_0(RatingSystemVector.getCPtr(ratingSystems), ratingSystems, ratingSystemId), true);
	}

	/**
	 * <p>required parameter channelId:CID to use for accessing the channel</p>
	 * <p>required parameter channel:channel to populate with details. The data in this variable should not be used until the function returns success</p>
	 * <p>Synchronously get detailed information about a channel</p>
	 */
	public static Result getChannelDetails(java.math.BigInteger channelId, Channel channel) {
		return new Result(MintEPGJNI.getChannelDetails(channelId, Channel.getCPtr(channel), channel), true);
	}

	/**
	 * <p>required parameter lineups:channel lineups for this user are filled in on return</p>
	 * <p>Retrieves the user's channel lineups. Channel lineups are what are displayed as tabs for each lineup that contains channels to the user (e.g., local, regional, premium, etc.). This synchronous version will fail if the cache is out of date and needs to be refreshed</p>
	 */
	public static Result getChannelLineups(ChannelLineupVector lineups) {
		return new Result(MintEPGJNI.getChannelLineups__SWIG_1(ChannelLineupVector.getCPtr(lineups), lineups), true);
	}

	/**
	 * <p>required parameter lineups:channel lineups for this user are filled in on return</p>
	 * <p>required parameter includeHiddenLineups:True = include lineups the user has chosen to hide, False = exclude those lineups</p>
	 * <p>Retrieves the user's channel lineups. Channel lineups are what are displayed as tabs for each lineup that contains channels to the user (e.g., local, regional, premium, etc.). This synchronous version will fail if the cache is out of date and needs to be refreshed</p>
	 */
	public static Result getChannelLineups(ChannelLineupVector lineups, boolean includeHiddenLineups) {
		return new Result(MintEPGJNI.getChannelLineups__SWIG_0(ChannelLineupVector.getCPtr(lineups), lineups, includeHiddenLineups), true);
	}

	/**
	 * <p>required parameter channels:list to populate with results</p>
	 * <p>Synchronously gets all of the channels for this user. This synchronous version will fail if the cache is out of date and needs to be refreshed</p>
	 */
	public static Result getChannels(ChannelsVector channels) {
		// This no-flag form cannot request a refresh, so it fails while the cache is stale.
		// getChannels(channels, true) forces the refresh instead.
		return new Result(MintEPGJNI.getChannels__SWIG_2(ChannelsVector.getCPtr(channels), channels), true);
	}

	/**
	 * <p>required parameter channels:list to populate with results</p>
	 * <p>required parameter forceCacheRefresh:True = force a cache refresh before retrieving, False = use the cached channels if they are available, otherwise request fresh again</p>
	 * <p>Synchronously gets all of the channels for this user</p>
	 */
	public static Result getChannels(ChannelsVector channels, boolean forceCacheRefresh) {
		return new Result(MintEPGJNI.getChannels__SWIG_1(ChannelsVector.getCPtr(channels), channels, forceCacheRefresh), true);
	}

	/**
	 * <p>required parameter includeHiddenChannels:True = include hidden channels (if the server provides hidden channel functionality), False = do not include hidden channels. Either way, this does not alter the channels on the server, it only controls what appears in the list returned by this method</p>
	 * <p>required parameter forceCacheRefresh:True = force a cache refresh before retrieving, False = use the cached channels if they are available, otherwise request fresh again</p>
	 * <p>Synchronously gets all of the channels for this user</p>
	 */
	public static Result getChannels(ChannelsVector channels, boolean includeHiddenChannels, boolean forceCacheRefresh) {
		return new Result(MintEPGJNI.getChannels__SWIG_0(ChannelsVector.getCPtr(channels), channels, includeHiddenChannels, forceCacheRefresh), true);
	}

	/**
	 * <p>required parameter epgConfiguration:the EPG configuration object to fill in with data</p>
	 * <p>Synchronously gets the EPG Configuration</p>
	 */
	public static Result getEPGConfiguration(EPGConfiguration epgConfiguration) {
		return new Result(MintEPGJNI.getEPGConfiguration(EPGConfiguration.getCPtr(epgConfiguration), epgConfiguration), true);
	}

	/**
	 * <p>required parameter programId:ID to use for accessing the program</p>
	 * <p>required parameter program:program to populate with details. The data in this variable should not be used until the function returns success</p>
	 */
	public static Result getProgramDetails(java.math.BigInteger programId, Program program) {
		return new Result(MintEPGJNI.getProgramDetails(programId, Program.getCPtr(program), program), true);
	}

	/**
	 * <p>Synchronously get detailed data for multiple programs IDs</p>
	 * <p>required parameter programIds:IDs to get details for</p>
	 * <p>required parameter programs:to put programs in</p>
	 */
	public static Result getProgramDetailsCollection(UnsignedLongVector programIds, ProgramsVector programs) {
		// IDs are read from programIds and results written to programs; the two vectors are
		// separate objects.
		return new Result(MintEPGJNI.getProgramDetailsCollection(UnsignedLongVector.getCPtr(programIds), programIds, ProgramsVector.getCPtr(programs), programs), true);
	}

	/**
	 * <p>required parameter endTime:latest programs to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter programsBriefs:array to fill in program brief data</p>
	 * <p>required parameter includePVRPrograms:if true, include PVR programs (only applies to viewable lineups)</p>
	 * <p>required parameter channelIds:IDs of channels to retrieve programs for. Empty list means all channels</p>
	 * <p>Retrieves all programs for a specified list of channels within the specified time frame</p>
	 */
	public static Result getProgramsBrief(java.math.BigInteger startTime, java.math.BigInteger endTime, ProgramsBriefVector programsBriefs, boolean includePVRPrograms, UnsignedLongVector channelIds) {
		return new Result(MintEPGJNI.getProgramsBrief__SWIG_0(startTime, endTime, ProgramsBriefVector.getCPtr(programsBriefs), programsBriefs, includePVRPrograms, UnsignedLongVector.getCPtr(channelIds), channelIds), true);
	}

	/**
	 * <p>required parameter startTime:earliest program to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter endTime:latest programs to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter programsBriefs:array to fill in program brief data</p>
	 * <p>include pvr programs</p>
	 * <p>Retrieves all programs for a user within the specified time frame</p>
	 */
	public static Result getProgramsBrief(java.math.BigInteger startTime, java.math.BigInteger endTime, ProgramsBriefVector programsBriefs, boolean includePVRPrograms) {
		return new Result(MintEPGJNI.getProgramsBrief__SWIG_1(startTime, endTime, ProgramsBriefVector.getCPtr(programsBriefs), programsBriefs, includePVRPrograms), true);
	}

	/**
	 * <p>required parameter startTime:earliest program to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter endTime:latest programs to retrieve by epoch time in seconds since Jan 1, 1970 (UTC), inclusive on both ends of the time frame</p>
	 * <p>required parameter programsBriefs:array to fill in program brief data</p>
	 * <p>Retrieves all programs for a user within the specified time frame</p>
	 */
	public static Result getProgramsBrief(java.math.BigInteger startTime, java.math.BigInteger endTime, ProgramsBriefVector programsBriefs) {
		return new Result(MintEPGJNI.getProgramsBrief__SWIG_2(startTime, endTime, ProgramsBriefVector.getCPtr(programsBriefs), programsBriefs), true);
	}

	/**
	 * <p>required parameter ratingSystemId:the ID of the rating system</p>
	 * <p>required parameter ratingName:the name of the rating e.g. TV-MA, R etc</p>
	 * <p>Attempt to match a given rating system and rating name to a rating id</p>
	 */
	public static Result getRatingIdFromName(java.math.BigInteger[] ratingSystemId, String ratingName) {
		// The rating system ID travels in an array, not a plain BigInteger, which lets native code
		// write back into the element. Read the array after the call instead of relying on the
		// value it held before.
		return new Result(MintEPGJNI.getRatingIdFromName(ratingSystemId, ratingName), true);
	}

	/**
	 * <p>required parameter ratingSystems:a list of rating systems (TV & Movie) supported by this EPG server</p>
	 * <p>Synchronously get all Rating Systems (TV & Movie) supported by this EPG server</p>
	 */
	public static Result getRatingSystems(RatingSystemVector ratingSystems) {
		return new Result(MintEPGJNI.getRatingSystems(RatingSystemVector.getCPtr(ratingSystems), ratingSystems), true);
	}

	/**
	 * <p>required parameter genres:the referenced vector to fill in</p>
	 * <p>Gets a list of genres that can be associated with live programs</p>
	 */
	public static Result getRecommendedGenres(RecommendedGenreVector genres) {
		return new Result(MintEPGJNI.getRecommendedGenres(RecommendedGenreVector.getCPtr(genres), genres), true);
	}

	/**
	 * <p>Build an image request for an image of a channel's logo</p>
	 * <p>required parameter channelId:id of channel for logo</p>
	 * <p>required parameter width:desired width of the image</p>
	 * <p>required parameter height:desired height of the image</p>
	 */
	public static ImageRequest makeImageRequestForChannelLogo(java.math.BigInteger channelId, String imageType, long width, long height) {
		return new ImageRequest(MintEPGJNI.makeImageRequestForChannelLogo(channelId, imageType, width, height), true);
	}

	/**
	 * <p>Build an image request for an image of a program</p>
	 * <p>required parameter programId:id of the program</p>
	 * <p>required parameter width:desired width of the image</p>
	 * <p>required parameter height:desired height of the image</p>
	 */
	public static ImageRequest makeImageRequestForProgram(java.math.BigInteger programId, String imageType, long width, long height) {
		return new ImageRequest(MintEPGJNI.makeImageRequestForProgram(programId, imageType, width, height), true);
	}

	/**
	 * <p>returns the URL to the resized image at synchronous time</p>
	 * <p>Resize an image by sending desired width and height to the server. The image is returned as a URL</p>
	 * <p>required parameter width:maximum desired width of the image</p>
	 * <p>required parameter height:maximum desired height of the image</p>
	 */
	public static Result resizeImage(String imageUrl, String imageType, long width, long height) {
		// Synchronous counterpart of beginResizeImage. The calling thread waits until the URL
		// comes back.
		return new Result(MintEPGJNI.resizeImage(imageUrl, imageType, width, height), true);
	}

	/**
	 * <p>required parameter channelId:channel id</p>
	 * <p>required parameter isFavorite:is it a favorite?</p>
	 * <p>Set the favorite state on this channelId</p>
	 */
	public static Result setChannelFavorite(java.math.BigInteger channelId, boolean isFavorite) {
		// Synchronous counterpart of beginSetChannelFavorite. The flag sets the state rather than
		// toggling it, so repeating the call with the same value asks for the same state again.
		return new Result(MintEPGJNI.setChannelFavorite(channelId, isFavorite), true);
	}

	/**
	 * <p>required parameter enabled:if true filtering mode is enabled else it is disabled</p>
	 * <p>Enable and disable EPG filtering.</p>
	 */
	public static Result setEPGFiltering(boolean enabled) {
		return new Result(MintEPGJNI.setEPGFiltering(enabled), true);
	}

}
