package app.parentalcontrol;

import app.epg.ChannelItem;
import app.epg.ProgramItem;

/**
 * Represents a possible playback derived from a ({@link app.epg.ChannelItem}, {@link
 * app.epg.ProgramItem}) pair, with callback hooks to notify the caller that it is okay to begin
 * playing the content, or otherwise that it is not.
 */
public interface PlaybackGate {

    /**
     * Called instead of granting access when content is restricted but the parental control
     * feature is disabled.
     */
    void onParentalOff();
    void onAccessGranted(ChannelItem channel, ProgramItem schedule);

}
