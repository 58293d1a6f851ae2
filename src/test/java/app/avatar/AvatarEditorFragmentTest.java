/*
 * Opens the avatar editor through the main screen's root navigation manager with an avatar item
 * and a picture source, takes the picker it starts for a result, and answers that picker with a
 * chosen result code and data. A listener subscribed on the application's event bus records the
 * edited or cancelled events in order, and the tests read them by index. Setup opens the main
 * screen and subscribes; teardown unsubscribes before closing it. Native graphics mode gives the
 * bitmaps real pixels to compress, decode and read back.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import app.MintApplication;
import app.main.MainScreen;

import com.alvavia.alternativeui.widget.ImageCropEditorView;
import com.alvavia.android.flowpanama.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.listener.Handler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The avatar editor as the profile pages open it: it asks the camera or the gallery for a picture,
 * shows it in the crop editor, and publishes the cropped avatar (or the cancel) on the event bus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarEditorFragmentTest {

    /** Listens on the app's event bus, as the profile pages do. */
    public static final class Listener {
        /**
         * Events in arrival order, so tests check them by index.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * The event bus calls each handler by the type of its parameter, so each event type lands
         * in its own method.
         */
        @Handler
        public void edited(AvatarEditedEvent event) {
            events.add(event);
        }

        @Handler
        public void cancelled(AvatarEditCancelledEvent event) {
            events.add(event);
        }
    }

    private MainScreen screen;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty event list.
     */
    private final Listener listener = new Listener();

    @Before
    public void openMainScreen() {
        // Opened before subscribing because the bus is reached through the screen's application.
        screen = MainScreen.open();
        ((MintApplication) screen.activity.getApplication()).eventBus.subscribe(listener);
    }

    @After
    public void signOut() {
        ((MintApplication) screen.activity.getApplication()).eventBus.unsubscribe(listener);
        // Unsubscribed first, so closing the screen adds no events to a listener that is no longer
        // checked.
        screen.close();
    }

    /** Opens the editor as the profile pages' camera and gallery items do; returns the picker it asked for. */
    private ShadowActivity.IntentForResult openEditor(AvatarEditorFragment.BitmapSource source) {
        // Item 7 is echoed back in the edited event; the source goes in as its enum ordinal, the
        // int form the factory takes.
        AvatarEditorFragment editor = (AvatarEditorFragment) new AvatarEditorFragment.AvatarEditorFactory()
                .putInt("AvatarItemID", 7)
                .putInt("BitmapSource", source.ordinal())
                .build();
        screen.activity.getRootNavigationManager().navigateTo(editor);
        // Lets the editor start, including asking for its picker, before the picker is looked for.
        screen.settle();
        // Null when the editor started nothing for a result, which the assertion reports as "no
        // picker".
        ShadowActivity.IntentForResult picker = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertNotNull("no picker", picker);
        return picker;
    }

    private static void writePicture(OutputStream out) throws IOException {
        // A 400 × 300 solid blue picture, so any crop of it is blue too.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closes the stream itself, so callers hand it a fresh one.
        out.close();
    }

    private ImageCropEditorView cropEditor() {
        // Returns null once the editor's view is gone, which the tests use as the sign that the
        // editor has closed.
        return (ImageCropEditorView) screen.activity.findViewById(R.id.CropEditor);
    }

    private void answer(ShadowActivity.IntentForResult picker, int resultCode, Intent data) {
        // Delivers the result to the activity as if the picker had returned it.
        shadowOf(screen.activity).receiveResult(picker.intent, resultCode, data);
        // Waits for any of the three outcomes the tests look for: an event on the bus, the editor
        // gone, or a picture loaded into the crop editor.
        MainScreen.until(() -> !listener.events.isEmpty() || cropEditor() == null || cropEditor().getCroppedBitmap() != null);
        screen.settle();
    }

    @Test
    public void galleryPictureIsCroppedIntoTheAvatar() throws IOException {
        ShadowActivity.IntentForResult picker = openEditor(AvatarEditorFragment.BitmapSource.GALLERY);
        // The gallery request comes wrapped inside the started intent's EXTRA_INTENT; the wrapped
        // one asks for any image content.
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picture = new File(screen.activity.getCacheDir(), "picked.png");
        writePicture(new FileOutputStream(picture));
        // The picked picture is handed back as a file Uri in the result data.
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull("the picture is in the crop editor", cropEditor().getCroppedBitmap());

        screen.menu("Done");
        assertEquals(1, listener.events.size());
        AvatarEditedEvent edited = (AvatarEditedEvent) listener.events.get(0);
        assertEquals(7, edited.avatarItemId);
        // The centre pixel of the cropped avatar, at width / 2 and height / 2, must still be the
        // picture's blue.
        assertEquals(Color.BLUE, edited.bitmap.getPixel(edited.bitmap.getWidth() / 2, edited.bitmap.getHeight() / 2));
        assertNull("the editor has closed", cropEditor());
    }

    @Test
    public void cameraPhotoIsTakenIntoTheAppsFileAndEdited() throws IOException {
        ShadowActivity.IntentForResult camera = openEditor(AvatarEditorFragment.BitmapSource.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes the photo where the app's file provider points it: its external cache.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.alvavia.android.flowpanama.provider", output.getAuthority());
        assertEquals("/avatar_photo/TempAvatarPhoto", output.getPath());
        // Writes the photo under the file name the output Uri's path ends with, in the external
        // cache, as the camera would.
        writePicture(new FileOutputStream(new File(screen.activity.getExternalCacheDir(), "TempAvatarPhoto")));

        // The result data is empty: the editor reads the photo from the file it named, not from
        // the result.
        answer(camera, Activity.RESULT_OK, new Intent());
        assertNotNull(cropEditor().getCroppedBitmap());
        screen.menu("Done");
        assertTrue(listener.events.get(0) instanceof AvatarEditedEvent);
    }

    @Test
    public void cancelledOrUnreadablePickLeavesWithoutAvatar() throws IOException {
        // A cancelled pick with no data must publish a cancel and close the editor.
        answer(openEditor(AvatarEditorFragment.BitmapSource.GALLERY), Activity.RESULT_CANCELED, null);
        assertTrue(listener.events.get(0) instanceof AvatarEditCancelledEvent);
        assertNull(cropEditor());

        File notAPicture = new File(screen.activity.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(notAPicture)) {
            out.write("not a picture".getBytes());
        }
        // A file that is not a picture cannot be decoded; the editor then cancels too.
        answer(openEditor(AvatarEditorFragment.BitmapSource.GALLERY), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture)));
        // The listener keeps the first test part's event, so the second cancel is event number 2.
        assertEquals(2, listener.events.size());
        assertTrue(listener.events.get(1) instanceof AvatarEditCancelledEvent);
        assertNull(cropEditor());
    }
}
