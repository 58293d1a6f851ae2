/*
 * An entry the recordings list can show, open and act on; it is implemented by single recordings,
 * program entries, folders and recording groups.
 */
package recordings.item;

import app.epg.view.ItemPresenter;
import app.fragments.RootPage;
import app.image.ImageSource;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingStatus;
import app.pvr.model.RecordingType;
import recordings.RecordingsContainer;

public interface ListItem {
    long getId();

    /**
     * May return null; FolderPresenter then opens nothing on click.
     */
    ItemPresenter<? extends RootPage> createTask(RecordingItem[] folders);

    void performAction(RecordingsContainer container);

    String getName();

    long getTime();

    RecordingStatus getStatus();

    long getPosition();

    RecordingType getType();

    Recording2 getRecording();

    ImageSource getArtwork();

    ImageSource getThumbnail();

    long[] getRecordingIds();
}
