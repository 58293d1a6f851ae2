/*
 * Copies a fixed set of feature switches from the configuration JSON into immutable booleans.
 * FeaturesData is the Gson target; each JSON key matches its field name except that EPG and VOD
 * are upper case in the keys, so "recommendationsEPGGeneral" feeds recommendationsEpgGeneral.
 */
package app.config2;

import com.google.gson.annotations.SerializedName;

public final class Features {
	/**
	 * Every flag is copied one to one. A new switch needs a key in FeaturesData, a final field
	 * here and an assignment in this constructor; the compiler rejects a final field left
	 * unassigned.
	 */
	Features(FeaturesData data) {
		recommendationsEpgGeneral = data.recommendationsEpgGeneral;
		recommendationsEpgRelated = data.recommendationsEpgRelated;
		recommendationsVodGeneral = data.recommendationsVodGeneral;
		recommendationsVodRelated = data.recommendationsVodRelated;
		unifiedSearch = data.unifiedSearch;
		checkParentalRestriction = data.checkParentalRestriction;
		firstTimeLogin = data.firstTimeLogin;
		episodesListView = data.episodesListView;
		inAppTutorials = data.inAppTutorials;
		epgPoster = data.epgPoster;
		recordingLibraryManagement = data.recordingLibraryManagement;
		accessibilityIndicatorsHidden = data.accessibilityIndicatorsHidden;
		disablePurchaseSupport = data.disablePurchaseSupport;
		seriesWatchLater = data.seriesWatchLater;
		downloadsEnabled = data.downloadsEnabled;
		
		profilePinDisabled = data.profilePinDisabled;
	}
	
	/**
	 * The flags have no initializers, so a key absent from the JSON leaves its switch false.
	 */
	static final class FeaturesData {
		@SerializedName("recommendationsEPGGeneral")
		boolean recommendationsEpgGeneral;
		
		@SerializedName("recommendationsEPGRelated")
		boolean recommendationsEpgRelated;
		
		@SerializedName("recommendationsVODGeneral")
		boolean recommendationsVodGeneral;
		
		@SerializedName("recommendationsVODRelated")
		boolean recommendationsVodRelated;
		
		@SerializedName("unifiedSearch")
		boolean unifiedSearch;

		@SerializedName("checkParentalRestriction")
		boolean checkParentalRestriction;
		
		@SerializedName("firstTimeLogin")
		boolean firstTimeLogin;
		
		@SerializedName("episodesListView")
		boolean episodesListView;
		
		@SerializedName("inAppTutorials")
		boolean inAppTutorials;
		
		@SerializedName("epgPoster")
		boolean epgPoster;
		
		@SerializedName("recordingLibraryManagement")
		boolean recordingLibraryManagement;
		
		@SerializedName("accessibilityIndicatorsHidden")
		boolean accessibilityIndicatorsHidden;
		
		@SerializedName("profilePinDisabled")
		boolean profilePinDisabled;
		
		@SerializedName("disablePurchaseSupport")
		boolean disablePurchaseSupport;
		
		@SerializedName("seriesWatchLater")
		boolean seriesWatchLater;
		
		@SerializedName("downloadsEnabled")
		boolean downloadsEnabled;
	}
	
	public final boolean recommendationsEpgGeneral;
	public final boolean recommendationsEpgRelated;
	public final boolean recommendationsVodGeneral;
	public final boolean recommendationsVodRelated;
	public final boolean unifiedSearch;
	public final boolean checkParentalRestriction;
	public final boolean firstTimeLogin;
	public final boolean episodesListView;
	public final boolean inAppTutorials;
	public final boolean epgPoster;
	public final boolean recordingLibraryManagement;
	public final boolean accessibilityIndicatorsHidden;
	public final boolean disablePurchaseSupport;
	public final boolean seriesWatchLater;
	/** A programme chosen in the guide starts playing at once instead of opening its details. */
	public final boolean downloadsEnabled;
	
	
	private final boolean profilePinDisabled;
}
