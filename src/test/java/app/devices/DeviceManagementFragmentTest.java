/*
 * Drives the Devices page of the main screen through MainScreen, using the device names the
 * service's household lists. One test renames a device from its details and deletes another
 * through the toolbar menu and a confirmation. Another rotates the screen and counts how often a
 * device shows. A third checks which devices offer Delete, and the last tries a blank name and one
 * of 65 characters. Each test puts its MainScreen into the shared screen field, which the @After
 * method closes before signing out.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.main.MainScreen;

import com.alvavia.android.flowpanama.R;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The household's devices (drawer entry Devices): the list of the subscription's runtimes, a
 * device's details where it is renamed, and its removal, against the stand-in's household.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementFragmentTest {

    private MainScreen screen;

    @After
    public void signOut() {
        // Null when a test fails before MainScreen.open() returns.
        if (screen != null) {
            screen.close();
        }
        // Signs out even when no screen was opened, so the next test starts signed out.
        MainScreen.signOut();
    }

    /**
     * Enters the name and sends the keyboard's Done action on the name field, then lets the reply
     * arrive before the caller checks toasts and texts.
     */
    private void rename(String name) {
        EditText field = (EditText) screen.activity.findViewById(R.id.DeviceNameEditText);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.settle();
    }

    @Test
    public void devicesAreListedRenamedAndRemoved() {
        screen = MainScreen.open().drawer("Devices");
        assertTrue(screen.texts().containsAll(List.of("My phone", "Living room box", "Sam's tablet")));

        screen.tap("Living room box");
        assertTrue(screen.texts().containsAll(List.of("Living room box", "Set-top box")));
        rename("Den box");
        assertEquals("Device name changed", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("Den box"));
        assertFalse(screen.texts().contains("Living room box"));

        // Opens the tablet's details, picks Delete in the toolbar menu, and the next line confirms
        // in the dialog.
        screen.tap("Sam's tablet").menu("Delete");
        screen.tap("OK");
        assertEquals("Device removed", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().containsAll(List.of("My phone", "Den box")));
        assertFalse(screen.texts().contains("Sam's tablet"));
    }

    @Test
    public void listShowsOnceAfterRotation() {
        // Turning the phone recreates the activity: the restored list got a second copy on top, so each device showed twice.
        screen = MainScreen.open().drawer("Devices");
        // Recreating the activity is what a rotation does. screen.activity still points at the old
        // activity, so the texts are read from controller.get().
        screen.controller.recreate();
        screen.settle();
        List<String> texts = MainScreen.texts(screen.controller.get());
        // The name must appear exactly once; 2 would mean the restored list was stacked on top of
        // the new one.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Living room box"));
    }

    @Test
    public void onlyOtherPhonesAndTabletsCanBeRemoved() {
        screen = MainScreen.open().drawer("Devices");
        screen.tap("My phone");
        // Delete is missing for this phone and for the set-top box, and offered only for the other
        // tablet.
        assertFalse("this device", screen.menuTitles().contains("Delete"));
        screen.back().tap("Living room box");
        assertFalse("a set-top box", screen.menuTitles().contains("Delete"));
        screen.back().tap("Sam's tablet");
        assertTrue("another tablet", screen.menuTitles().contains("Delete"));
    }

    @Test
    public void blankNameIsNotSentAndTooLongOneIsRefused() {
        screen = MainScreen.open().drawer("Devices").tap("Sam's tablet");
        rename("   ");
        // A blank name gives no toast at all, since nothing was sent.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A 65-character name is refused; the old name stays on screen.
        rename("x".repeat(65));
        assertEquals("The device name could not be changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("Sam's tablet"));
    }
}
