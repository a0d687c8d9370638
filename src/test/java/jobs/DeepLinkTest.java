/*
 * Each test sends a site link, as a VIEW intent aimed straight at the app's launcher activity, and
 * follows the screens it starts until one with the expected class name comes up. It then polls
 * that screen's shown text or views. Jobs.prepare runs before each launch, and Jobs.finish runs
 * after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Jobs;

/** A link to the site opened with the app: the launch routes it through the server's route information. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * JUnit runs this after every test, passed or failed.
     */
    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void aListingLinkOpensThatListing() throws Exception {
        // The path ends in the listing number p1001, and the screen shows that listing's street
        // address.
        Activity shown = open("/for-sale/melville/p1001", "PhoneListingActivity");
        assertEquals("PhoneListingActivity", shown.getClass().getSimpleName());
        // The address arrives after the listing loads, so the check polls with Jobs.await rather
        // than reading the view once.
        assertTrue(Jobs.await(() -> Jobs.texts(shown.getWindow().getDecorView()).contains("12 Fourth Avenue"), 10));
    }

    /** A link to a listing number the server doesn't know opens the listing screen, which says none was found. */
    @Test
    public void aLinkToAnUnknownListingSaysNoneWasFound() throws Exception {
        Activity shown = open("/to-rent/sea-point/p7070", "PhoneListingActivity");
        assertTrue(Jobs.await(() -> Jobs.texts(shown.getWindow().getDecorView()).contains("Listing not found title"), 20));
    }

    @Test
    public void aDevelopmentLinkOpensThatDevelopment() throws Exception {
        Activity shown = open("/developments/rosebank/the-crescent/1", "PhoneListingActivity");
        assertEquals("PhoneListingActivity", shown.getClass().getSimpleName());
        assertTrue(Jobs.await(() -> Jobs.texts(shown.getWindow().getDecorView()).contains("The Crescent"), 10));
    }

    /** Calculator, developer and forgot-password links open their screens, not the browser. */
    @Test
    public void calculatorDeveloperAndForgotPasswordLinksOpenTheirScreens() throws Exception {
        // Each row holds a path, the simple class name of the expected screen, and the calculator
        // type the intent must carry: affordability is 1, bond-and-transfer-costs is 3.
        String[][] links = {{"/calculators/affordability", "ValleTiaActivity", "1"},
                {"/calculators/bond-and-transfer-costs", "ValleTiaActivity", "3"}};
        for (String[] link : links) {
            Activity shown = open(link[0], link[1]);
            assertEquals(link[1], shown.getClass().getSimpleName());
            // The -1 default makes an intent without the extra fail against 1 or 3.
            assertEquals(Integer.parseInt(link[2]), shown.getIntent().getIntExtra("ValleTiaActivity.calculatorType", -1));
        }
        // A developer link lands on the search results screen, whose list holds that developer's
        // development.
        Activity developer = open("/developers/crescent-developments/7", "PhoneSearchResultsActivity");
        assertTrue(Jobs.await(() -> Jobs.texts(developer.getWindow().getDecorView()).contains("The Crescent"), 20));
        Activity forgot = open("/forgot-password", "AuthenticationActivity");
        // The reset button exists only once the forgot-password view is built, so the test waits
        // for it.
        assertTrue(Jobs.await(() -> forgot.findViewById(app.ids.ViewIds.resetButton) != null, 10));
    }

    /** Signed out, the alerts link shows the sign-in prompt with its words; its button opens the sign-in screen. */
    @Test
    public void theAlertsLinkSignedOutPromptsToSignIn() throws Exception {
        Activity alerts = open("/alerts", "PhoneAlertsActivity");
        assertTrue(Jobs.await(() -> Jobs.texts(alerts.getWindow().getDecorView()).contains("Sign in to see your alerts"), 20));
        android.view.View button = alerts.findViewById(app.ids.ViewIds.frameActionButton);
        assertEquals("Sign in", ((android.widget.Button) button).getText().toString());
        button.performClick();
        // The button starts the sign-in screen from the alerts screen, so the follow begins there.
        Activity auth = Jobs.follow(alerts, a -> a.getClass().getSimpleName().equals("AuthenticationActivity"), 10);
        assertEquals("AuthenticationActivity", auth.getClass().getSimpleName());
    }

    private static Activity open(String path, String screen) throws Exception {
        Jobs.prepare();
        // Because setClassName names the launcher explicitly, the link reaches it without
        // intent-filter matching on the URL.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.listings.example" + path))
                .setClassName("com.seltazo", "com.seltazo.view.impl.LauncherActivityStart");
        return Jobs.follow(Jobs.launch(link), a -> a.getClass().getSimpleName().equals(screen), 30);
    }
}
