/*
 * Plain list of detail row kinds, without DetailLayout's separator and title entries.
 */
package app.contentdetails;

public enum ItemKind {

    POSTER,

    ACTION_BUTTONS,

    PRICE,

    CONTENT_PROPERTIES,

    EPISODE_DETAILS,

    TIME_CHANNEL,

    DESCRIPTION,

    YEAR_DURATION,

    AUDIO_INFO,

    GENRES,

    CAST_AND_CREW,

    RELATED_PROGRAMS,

    AVAILABLE_ON;

}
