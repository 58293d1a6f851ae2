/*
 * Replaces, in place, the program items and recordings tied to one schedule with copies whose
 * restriction flag is set to a given value.
 */
package app.model2;

import app.epg.ProgramItem;
import app.pvr.model.Recording2;

public final class ItemUtils {

    /**
     * Scans every slot, so each matching program item or recording is replaced, not just the
     * first. Returns true if any slot changed, and false for a null array or one with no match.
     */
    public static boolean replaceItems(final MediaItem[] mediaItems, final long scheduleId, final boolean isRestricted){
        if(mediaItems == null){
            return false;
        }
        boolean retVal = false;
        for (int  i = 0, len = mediaItems.length; i < len; i++) {
            final MediaItem mediaItem = mediaItems[i];
            if(mediaItem instanceof ProgramItem) {
                final ProgramItem programItem = (ProgramItem) mediaItem;
                if(programItem.scheduleId == scheduleId){
                    final ProgramItem updatedProgramItem = programItem.withRestricted(isRestricted);
                    mediaItems[i] = updatedProgramItem;
                    retVal = true;
                }
            }

            if(mediaItem instanceof Recording2) {
                final Recording2 rec = (Recording2) mediaItem;
                // The recording's schedule id is read from its brief, and the replacement is built
                // by withFlag.
                if(rec.brief.scheduleId == scheduleId){
                    mediaItems[i] = rec.withFlag(isRestricted);
                    retVal = true;
                }
            }

        }

        return retVal;
    }
}
