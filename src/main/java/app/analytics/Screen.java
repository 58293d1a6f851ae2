/*
 * Enumerates UI screens, each paired with a camel-case screen name, and builds a static map from
 * that screen name to its constant when the enum class initialises. Most screen names mirror the
 * constant identifiers, but three RECORDING_ constants carry names beginning with EPG, so name and
 * identifier must not be assumed to match.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public enum Screen {
    LOGIN_FORM ("LoginForm"),
    LOGIN_USER_PICK_UP ("LoginUserPickUp"),
    LOGIN_AUTO ("LoginAuto"),
    LOGIN_IPTV ("LoginIPTV"),
    LOGIN_ERROR ("LoginError"),
    LOGIN_PROFILE_LIST ("LoginProfileList"),
    LOGIN_PROFILE_PIN ("LoginProfilePIN"),
    LOGIN_TERM_AND_CONDITIONS ("LoginTermAndConditions"),
    LOGIN_WEB_CONTENT ("LoginWebContent"),
    LOGIN_1ST_TIME ("Login1stTime"),
    HOME ("Home"),
    HOME_WHAT_IS_POPULAR ("HomeWhatIsPopular"),
    HOME_RECOMMENDATIONS ("HomeRecommendations"),
    HOME_CONTEXTUAL_RECOMMENDATIONS ("HomeContextualRecommendations"),
    CONTENT_DETAILS ("ContentDetails"),
    EPG_GRID ("EPGGrid"),
    EPG_POSTER_SHELVES ("EPGPosterShelves"),
    EPG_POSTER_GRID ("EPGPosterGrid"),
    EPG_CHANNEL_PROGRAM_LIST ("EPGChannelProgramList"),
    EPG_DETAILS ("EPGDetails"),
    EPG_DETAILS_CORRUPTED ("EPGDetailsCorrupted"),
    EPG_SERIES ("EPGSeries"),
    EPG_RECORDING_QUOTA ("EPGRecordingQuota"),
    EPG_RECORDING_KEYWORD ("EPGRecordingKeyword"),
    EPG_PURCHASE ("EPGPurchase"),
    VOD_HOME ("VODHome"),
    VOD_CHANNEL_LIST ("VODChannelList"),
    VOD_GRID ("VODGrid"),
    VOD_CONTEXTUAL_RECOMMENDATIONS ("VODContextualRecommendations"),
    VOD_CONTINUE_WATCHING ("VODContinueWatching"),
    VOD_RECENTLY_WATCHED ("VODRecentlyWatched"),
    VOD_DETAILS ("VODDetails"),
    RECORDING_GRID ("RecordingGrid"),
    RECORDING_SERIES ("RecordingSeries"),
    RECORDING_CREATE_FOLDER ("RecordingCreateFolder"),
    RECORDING_RENAME_FOLDER ("RecordingRenameFolder"),
    RECORDING_MOVE_TO_FOLDER ("RecordingMoveToFolder"),
    /**
     * The screen name begins with EPGRecording, not Recording, unlike the constant; the next two
     * entries follow the same pattern.
     */
    RECORDING_CREATION_OPTIONS ("EPGRecordingCreationOptions"),
    RECORDING_DELETION_OPTIONS ("EPGRecordingDeletionOptions"),
    RECORDING_CANCEL_CONFIRMATION ("EPGRecordingCancelConfirmation"),
    SEARCH_LIST ("SearchList"),
    SEARCH_GRID ("SearchGrid"),
    SEARCH_UNIFIED ("SearchUnified"),
    PLAYER_SETTINGS ("PlayerSettings"),
    PLAYER_SETTINGS_VIDEO ("PlayerSettingsVideo"),
    PLAYER_SETTINGS_AUDIO ("PlayerSettingsAudio"),
    PLAYER_SETTINGS_SUBTITLES ("PlayerSettingsSubtitles"),
    ACCOUNT_SETTING_LIST ("AccountSettingList"),
    ABOUT ("About"),
    DEVICE_PREFERENCES ("DevicePreferences"),
    USER_PROFILE_LIST ("UserProfileList"),
    REMOTE_DEVICE_LIST ("RemoteDeviceList"),
    REMOTE_DEVICE_DETAILS ("RemoteDeviceDetails"),
    USER_PROFILE_INTRODUCTION ("UserProfileIntroduction"),
    USER_PROFILE_CREATION ("UserProfileCreation"),
    USER_PROFILE_AVATAR_EDITOR ("UserProfileAvatarEditor"),
    SETTING_DETAILS ("SettingDetails"),
    TROUBLESHOOTING ("Troubleshooting"),
    SETTING_SELECTION_LIST ("SettingSelectionList"),
    SETTING_AVATAR_LIST ("SettingAvatarList"),
    PPV_LIST ("PPVList"),
    MARKETING ("Marketing"),
    EMERGENCY_ALERT ("EmergencyAlert"),
    REMOTE_CONTROL ("RemoteControl"),
    APPS ("Apps"),
    TUTORIAL ("Tutorial"),
    MEDIA_PLAYER ("MediaPlayer"),
    /**
     * Fallback entry; its name Unknown is also a map key like any other.
     */
    UNKNOWN ("Unknown");


    /**
     * Keys are the exact, case-sensitive screen names; HashMap.put would overwrite an earlier
     * constant if two shared a name, but the names listed are all distinct.
     */
    private static final Map<String, Screen> screensByName = new HashMap<>();
    static
    {
        for (Screen screen: Screen.values())
        {
            screensByName.put(screen.screenName, screen);
        }
    }

    /**
     * Package-private, so only code in this package reads the name directly.
     */
    final String screenName;


    Screen (String name) {
        this.screenName = name;
    }

}
