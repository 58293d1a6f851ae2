/*
 * Maps each supported media item class to a constant that builds its details presenter.
 * fromContent looks up the constant for an item's runtime class. create then casts the item to
 * that class and builds a program presenter for programs and recordings, or a content presenter
 * for video assets. A caller must pair create with the constant returned for the same item, since
 * each create casts without checking.
 */
package app.details;

import android.app.Activity;

import app.content2.ContentDetailsPresenter;
import app.epg.ProgramItem;
import app.fragments.NestedNavigationManager.NestedNavigationHost;
import app.fragments.RootNavigationManager.RootNavigationHost;
import app.model2.MediaItem;
import app.pvr.model.Recording2;
import app.pvr.model.RecordingItem;
import app.recording.ProgramDetailsPresenter;
import vod.VodAsset;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the {@link DetailsPresenter} for each supported {@link MediaItem} type.
 */
enum DetailsPresenterType {
    PROGRAM(ProgramItem.class) {
        @Override
        DetailsPresenter create(
                Activity activity,
                ContentDetailsView viewInterface,
                RootNavigationHost rootNavigationHost,
                NestedNavigationHost navigationHost,
                MediaItem content) {
            ProgramItem program = (ProgramItem) content;
            // A plain program has no recording, so null goes in the recording slot.
            return new ProgramDetailsPresenter(
                    viewInterface,
                    activity,
                    rootNavigationHost,
                    navigationHost,
                    program,
                    null);
        }
    },

    RECORDING(Recording2.class) {
        @Override
        DetailsPresenter create(
                Activity activity,
                ContentDetailsView viewInterface,
                RootNavigationHost rootNavigationHost,
                NestedNavigationHost navigationHost,
                MediaItem content) {
            // A recording is split into its program brief and its recording data, so it reuses the
            // program presenter with the recording filled in.
            Recording2 recording2 = (Recording2) content;
            ProgramItem programItem = recording2.brief;
            RecordingItem recording = recording2.recording;
            return new ProgramDetailsPresenter(
                    viewInterface,
                    activity,
                    rootNavigationHost,
                    navigationHost,
                    programItem,
                    recording);
        }
    },

    ASSET(VodAsset.class) {
        @Override
        DetailsPresenter create(
                Activity activity,
                ContentDetailsView viewInterface,
                RootNavigationHost rootNavigationHost,
                NestedNavigationHost navigationHost,
                MediaItem content) {
            VodAsset asset = (VodAsset) content;
            return new ContentDetailsPresenter(
                    viewInterface,
                    activity,
                    rootNavigationHost,
                    navigationHost,
                    asset);
        }
    };

    /**
     * Filled once by the static block from each constant's content class, with exact classes as
     * keys.
     */
    private static final Map<Class<? extends MediaItem>, DetailsPresenterType> typesByClass =
            new HashMap<Class<? extends MediaItem>, DetailsPresenterType>();

    static {
        //noinspection TypeMayBeWeakened
        for(DetailsPresenterType type : values()) {
            // Enum constants are built before this block runs, so values() already holds all
            // three.
            typesByClass.put(type.contentClass, type);
        }
    }

    private final Class<? extends MediaItem> contentClass;

    private DetailsPresenterType(Class<? extends MediaItem> contentClass) {
        this.contentClass = contentClass;
    }

    static DetailsPresenterType fromContent(MediaItem content) {
        // Lookup uses the exact runtime class, so a subclass of ProgramItem, Recording2 or
        // VodAsset, or any other MediaItem, yields null rather than a constant.
        return typesByClass.get(content.getClass());
    }

    abstract DetailsPresenter create(
            Activity activity,
            ContentDetailsView viewInterface,
            RootNavigationHost rootNavigationHost,
            NestedNavigationHost navigationHost,
            MediaItem content);

}
