/*
 * Covers renting the asset Sky Pirates from the watch list with the purchase PIN. skyPirates
 * optionally changes the seeded front-end configuration, then opens the household screen and the
 * asset's details, so the asset's page always reflects that setting. One test has billing refuse
 * and then accept the rental. Another sends an empty PIN and then a wrong one, and neither buys
 * anything. A third shows that a configured upsell client replaces the purchase with a contact
 * message.
 */
package app.content2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.MintApplication;
import app.vod.Household;

import mintstub.ContentService;
import mintstub.Service;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import vod.ui.VodNavigationFragment;

/** Renting an asset with the purchase PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MintApplication.class)
public class VodPurchasePresenterTest {

    @After
    public void leaveTheApp() {
        // Runs after every test, failed ones included, so each test's Household.open() comes after
        // the previous screen has been closed.
        Household.close();
    }

    /** The details of Sky Pirates; an operator that doesn't sell in the app names its upsell client. */
    private static Household skyPirates(boolean sellsInTheApp) {
        if (!sellsInTheApp) {
            // This must run before Household.open() on the next line, so the screen opened
            // afterwards carries the upsell client "web", the name the contact message shows.
            Service.seed().getAsJsonObject("frontEndConfig").getAsJsonObject("upsell").addProperty("client", "web");
        }
        // Opens the navigation fragment, then goes to the watch list and the asset's details; the
        // Rent tap is left to each test.
        Household screen = Household.open().show(new VodNavigationFragment.NavigationFragmentFactory().build());
        return screen.tap("Watch list").tapAsset("Sky Pirates");
    }

    @Test
    public void rentingWithThePinIsRefusedWhileUnpaidAndGoesThroughOncePaid() {
        // With true the seeded configuration is left as it is, so Rent leads to the in-app
        // purchase step that shows the price.
        Household screen = skyPirates(true).tap("Rent");
        assertTrue(screen.texts().contains("$4.99"));

        screen.type("1234").tap("Confirm");
        // The stand-in's billing declines the payment: the app says so and still offers the rental.
        assertEquals("The payment was not accepted. No purchase was made.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("Rent"));

        // Billing now accepts, so the same PIN "1234" completes the rental and Rent no longer
        // shows while the title stays on screen.
        ContentService.get().billing.setPaid(true);
        screen.tap("Rent").type("1234").tap("Confirm");
        assertFalse(screen.texts().contains("Rent"));
        assertTrue(screen.texts().contains("Sky Pirates"));
    }

    @Test
    public void aWrongOrEmptyPinBuysNothing() {
        // Billing accepts from the start, so only the PIN decides the outcome of each Confirm
        // below.
        ContentService.get().billing.setPaid(true);
        Household screen = skyPirates(true).tap("Rent");

        // Nothing has been typed yet, so the PIN is empty; the price still showing means the
        // purchase step stays open.
        screen.tap("Confirm");
        assertEquals("Enter your purchase PIN.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("$4.99"));

        // "0000" is not the "1234" the first test's rental goes through with.
        screen.type("0000").tap("Confirm");
        assertEquals("The purchase PIN is incorrect.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("Rent"));
    }

    @Test
    public void anUpsellClientReplacesThePurchaseWithAMessage() {
        Household screen = skyPirates(false).tap("Rent");

        assertTrue(screen.texts().contains("To order this title, please contact web."));
    }
}
