/*
 * Each test starts the app from its launcher, reaches the home screen and opens a listing by
 * number through the app's navigator, then drives that listing's screens and checks what shows or
 * what the server logged. open is the common entry point, and withText, fragment and bounds find
 * the views and dialogs to tap. Activities the app starts are read one at a time from
 * Robolectric's record of started intents through next and awaitNext. Form tests store the server
 * log's length in logMark before sending, so later checks look only at requests made after that
 * point.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.seltazo.R;
import com.seltazo.component.view.InputTextView;
import com.seltazo.core.models.PageDetails;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.utilities.NavigatorProvider;
import com.seltazo.view.impl.ImageViewerActivity;
import com.seltazo.view.impl.ListingMediaActivity;
import com.seltazo.view.impl.ListingNotAvailableFragment;
import com.seltazo.view.impl.ValleTiaActivity;
import com.seltazo.view.impl.YouTubeWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Paths;

import start.Jobs;

/**
 * Listing details, media, share, contact, show day, heart and calculate: each job starts the app
 * from its launcher and opens a listing with the intent the app's navigator builds for its number,
 * against the stand-in server's data (stubs/server/data.json: P1001 with points of interest, video,
 * tour and a show day; P1021 off the market).
 */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {

    /**
     * JUnit runs this after each test, including one that failed, so what the test launched is
     * finished before the next test prepares the app again.
     */
    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /**
     * Starts the app from its launcher and, from the home screen, opens the listing as the app does
     * for a listing number; waits for it to show.
     */
    private static Activity open(String listingNumber, String shows) throws Exception {
        // The returned Application is needed below to read the intents it recorded as started.
        Application app = Jobs.prepare();
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        // Under Robolectric the navigator's startActivity only records the intent, so the listing
        // is not yet running after this call.
        NavigatorProvider.getNavigator().navigateToSearchByText(home, listingNumber, false, false,
                new PageDetails(), new SearchCriteria(1));
        // Takes the intent the navigator just recorded and launches it, turning the recorded start
        // into a live listing activity.
        Activity listing = Jobs.launch(shadowOf(app).getNextStartedActivity());
        // The failure message is the window's whole text, so a timeout shows what was on screen
        // instead of the text that was missing.
        assertTrue(texts(listing), Jobs.await(() -> texts(listing).contains(shows), 20));
        return listing;
    }

    private static String texts(Activity activity) {
        // Reads from the decor view so text in every part of the window counts, not just the
        // content layout.
        return Jobs.texts(activity.getWindow().getDecorView());
    }

    /** The shown view with this text, or its nearest clickable parent. */
    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence exactly, so styled text still matches; isShown
        // skips views hidden by themselves or by any parent.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            // Climbs to the first clickable ancestor, because the tap handler is often on a
            // container around the label. If no ancestor is clickable, the climb ends at the root
            // and returns it.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        // Depth-first in child order, so the first shown match in layout order is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No shown view with that text; callers that tap the result would then fail with a
        // NullPointerException.
        return null;
    }

    private static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // recorded start and returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app starts, awaited up to 20 s. */
    private static Intent awaitNext() throws Exception {
        // One-element array, because the lambda may only capture an effectively final variable and
        // must still pass out the intent it took.
        Intent[] started = new Intent[1];
        // The result of await is ignored: if nothing starts within 20 s, started[0] stays null and
        // the caller's next use of it fails.
        Jobs.await(() -> (started[0] = next()) != null, 20);
        return started[0];
    }

    /** What the stand-in server logged: a line a request it got. */

    @Test
    public void openListingShowsDetailsPriceFeaturesPointsOfInterestAndAgent() throws Exception {
        // open has already waited for the agent line, so the listing has loaded and one snapshot
        // of its text serves all the checks below.
        String texts = texts(open("P1001", "Agent at Highveld Homes"));
        for (String shown : new String[] {"R 2 450 000", "12 Fourth Avenue, Melville", "House in Melville",
                "Bedrooms:", "Garages:", "Melville Primary School", "0.4 km", "Melville Corner", "Highveld Homes", "HH-301"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
    }

    @Test
    public void listingNoLongerAvailableShowsTheNotAvailableScreen() throws Exception {
        // P1021 is off the market, so its price appears on the not-available screen instead of the
        // normal details.
        FragmentActivity listing = (FragmentActivity) open("P1021", "R 990 000");
        // Searched by class name used as the tag, looking through nested child fragment managers
        // as well.
        Fragment notAvailable = fragment(listing.getSupportFragmentManager(), ListingNotAvailableFragment.class.getName());
        assertTrue(texts(listing), notAvailable != null && Jobs.texts(notAvailable.requireView()).contains("R 990 000"));
        // beside it, the listings for sale in its suburb, Hatfield: P1007
        assertTrue(texts(listing), Jobs.await(() -> texts(listing).contains("88 Burnett Street"), 20));
    }

    @Test
    public void aListingNumberThatFindsNothingSaysSo() throws Exception {
        // open asserts the text appears, so this test passes only when the not-found title is
        // shown within the wait.
        open("P9999", "Listing not found title");
    }

    @Test
    public void galleryOpensOnTheTappedImageAndSwipes() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        // The gallery pager is nested inside the imagePager container, hence the two lookups.
        ViewPager pager = listing.findViewById(R.id.imagePager).findViewById(R.id.imageViewPager);
        // Tapping the first page should open the viewer on image one, which the "Photo 1" check
        // confirms.
        pager.getChildAt(0).performClick();
        Intent viewer = next();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        Activity gallery = Jobs.launch(viewer);
        assertTrue(texts(gallery), texts(gallery).contains("Photo 1"));
        ViewPager images = gallery.findViewById(R.id.imagePager).findViewById(R.id.imageViewPager);
        // Item index 1 is the second image, so the caption becomes "Photo 2" and the counter,
        // counting from 1, reads "2 / 3".
        images.setCurrentItem(1);
        assertTrue(texts(gallery), Jobs.await(() -> texts(gallery).contains("Photo 2"), 5));
        assertTrue(texts(gallery), texts(gallery).contains("2 / 3"));
    }

    @Test
    public void videoAndVirtualTourOpenTheListingsLinks() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        withText(listing.getWindow().getDecorView(), "Video").performClick();
        Intent video = next();
        assertEquals(YouTubeWebViewActivity.class.getName(), video.getComponent().getClassName());
        // The video id has to travel in this extra for the player to receive it, as getVideoId
        // confirms after launch.
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("YouTubeWebViewActivity.VideoId"));
        YouTubeWebViewActivity player = (YouTubeWebViewActivity) Jobs.launch(video);
        assertEquals("dQw4w9WgXcQ", player.getVideoId());
        assertTrue(player.findViewById(R.id.youTubePlayerView).isShown());

        withText(listing.getWindow().getDecorView(), "Tour").performClick();
        Intent tour = next();
        assertEquals(ListingMediaActivity.class.getName(), tour.getComponent().getClassName());
        Activity media = Jobs.launch(tour);
        WebView tourView = media.findViewById(R.id.webView);
        // String.valueOf keeps a null URL from throwing and prints it in the failure message.
        assertTrue(String.valueOf(shadowOf(tourView).getLastLoadedUrl()),
                String.valueOf(shadowOf(tourView).getLastLoadedUrl()).contains("SxQL3iGyoDo"));
    }

    @Test
    public void shareCarriesTheListingsLink() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        withText(listing.getWindow().getDecorView(), "Share").performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.listings.example/for-sale/P1001"));
    }

    /** How much the stand-in server had logged when the form was sent. */
    private static int logMark;

    /** The contact form the listing's message button opens, filled in and sent; returns its view. */
    private static Fragment contactForm(Activity listing, String email) throws Exception {
        // Defaults for the plain contact path: the listing's message button as opener and a fixed
        // name.
        return contactForm(listing, listing.findViewById(R.id.listingContactsMessageButton), "Thandi Mokoena", email);
    }

    private static Fragment contactForm(Activity listing, View opener, String name, String email) throws Exception {
        opener.performClick();
        FragmentManager screens = ((FragmentActivity) listing).getSupportFragmentManager();
        // Waits for the dialog to be added and resumed, because its view and fields exist only
        // once it has been created.
        assertTrue(Jobs.await(() -> fragment(screens, "ListingFragment.contactMessageDialog") != null
                && fragment(screens, "ListingFragment.contactMessageDialog").isResumed(), 5));
        Fragment dialog = fragment(screens, "ListingFragment.contactMessageDialog");
        // Not null here, since the await above saw the dialog resumed.
        View form = dialog.getView();
        ((InputTextView) form.findViewById(R.id.nameField)).setText(name);
        ((InputTextView) form.findViewById(R.id.mobileField)).setText("0825551234");
        ((InputTextView) form.findViewById(R.id.emailField)).setText(email);
        // Recorded just before the send, so substring(logMark) in the checks holds only requests
        // made after this form was sent.
        logMark = Jobs.serverLog().length();
        form.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the send button acts once taps pause
        return dialog;
    }

    private static Fragment fragment(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        for (int i = 0; found == null && i < manager.getFragments().size(); i++) {
            found = fragment(manager.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return found;
    }

    @Test
    public void messageToTheAgentReachesTheServer() throws Exception {
        FragmentActivity listing = (FragmentActivity) open("P1001", "Agent at Highveld Homes");
        contactForm(listing, "thandi@example.com");
        // Matches the request line for this listing's contact endpoint among the requests logged
        // since the send.
        assertTrue(Jobs.await(() -> Jobs.serverLog().substring(logMark).contains("POST /mobile/v23/listings/P1001/contact"), 20));
        assertTrue(Jobs.await(() -> fragment(listing.getSupportFragmentManager(),
                "ListingContactMessageDialogFragment.messageSentDialog") != null, 10));
    }

    /** A name of spaces passes the form; the server refuses the message, and the result screen gives its reason. */
    @Test
    public void messageTheServerRefusesShowsTheServersReason() throws Exception {
        FragmentActivity listing = (FragmentActivity) open("P1001", "Agent at Highveld Homes");
        // A name of two spaces passes the form's own check but is refused by the server, as the
        // class comment describes.
        contactForm(listing, listing.findViewById(R.id.listingContactsMessageButton), "  ", "thandi@example.com");
        String tag = "ListingContactMessageDialogFragment.messageSentDialog";
        assertTrue(Jobs.await(() -> fragment(listing.getSupportFragmentManager(), tag) != null, 20));
        View result = fragment(listing.getSupportFragmentManager(), tag).requireView();
        assertTrue(Jobs.texts(result), Jobs.await(() -> Jobs.texts(result).contains("Name and message are required"), 5));
    }

    @Test
    public void contactFormRefusesABadEmail() throws Exception {
        View form = contactForm(open("P1001", "Agent at Highveld Homes"), "thandi.example.com").requireView();
        // The condition is never true, so this always waits the full 2 s before the log is checked
        // for a contact request.
        Jobs.await(() -> false, 2); // time for a message wrongly sent to reach the server: a message not sent has no mark
        TextInputLayout email = form.findViewById(R.id.emailField).findViewById(R.id.inputLayout);
        // String.valueOf turns a null error into "null", so the assert fails with a message
        // instead of throwing.
        assertEquals("Validation email error", String.valueOf(email.getError()));
        assertFalse(Jobs.serverLog().substring(logMark).contains("/contact"));
    }

    @Test
    public void attendingAShowDaySendsTheMessage() throws Exception {
        FragmentActivity listing = (FragmentActivity) open("P1001", "Agent at Highveld Homes");
        // The show-day button opens the same contact dialog tag, so the shared form helper fills
        // it in and sends it.
        contactForm(listing, withText(listing.getWindow().getDecorView(), "Attend show day"), "Thandi Mokoena", "thandi@example.com");
        assertTrue(Jobs.await(() -> Jobs.serverLog().substring(logMark).contains("POST /mobile/v23/listings/P1001/contact"), 20));
        assertTrue(Jobs.await(() -> fragment(listing.getSupportFragmentManager(),
                "ListingShowDayContactMessageDialogFragment.messageSentDialog") != null, 10));
    }

    /**
     * WhatsApp for a first-time user (nothing saved): the form asks Phone, E-mail and Name once; an
     * empty phone shows its error there; filled in, the lead goes out as typed and wa.me opens. A
     * second WhatsApp opens the form with each saved detail in its own field, and it sends them.
     */
    @Test
    public void whatsAppFormSendsForAFirstTimeUser() throws Exception {
        FragmentActivity listing = (FragmentActivity) open("P1010", "Agent at Coastal Realty");
        withText(listing.getWindow().getDecorView(), "WhatsApp").performClick();
        assertTrue(Jobs.await(() -> fragment(listing.getSupportFragmentManager(), "ListingFragment.contactMessageDialog") != null, 5));
        View form = fragment(listing.getSupportFragmentManager(), "ListingFragment.contactMessageDialog").requireView();
        // Parallel arrays, matched by index. The phone is left empty on the first pass so the form
        // must show its required error.
        int[] inputs = {R.id.phoneInput, R.id.emailInput, R.id.nameInput};
        String[] values = {"", "lerato@example.com", "Lerato Khumalo"};
        for (int i = 0; i < inputs.length; i++) {
            assertTrue(form.findViewById(inputs[i]).isShown());
            ((InputTextView) form.findViewById(inputs[i])).setText(values[i]);
        }
        form.findViewById(R.id.whatsappButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button acts once taps pause
        TextInputLayout phone = form.findViewById(R.id.phoneInput).findViewById(R.id.inputLayout);
        // The send is refused here, so the lead goes out only after the phone is filled in below.
        assertEquals("Phone required", String.valueOf(phone.getError()));
        ((InputTextView) form.findViewById(R.id.phoneInput)).setText("0835557777");
        sendsLeratosLead(form);
        assertTrue(Jobs.await(() -> {
            // The app starts a chooser whose EXTRA_INTENT holds the wa.me view intent. Each poll
            // takes and drops one started intent until that one appears.
            Intent i = next(), view = i == null ? null : i.getParcelableExtra(Intent.EXTRA_INTENT);
            return view != null && String.valueOf(view.getData()).startsWith("https://wa.me/27215550202");
        }, 10));

        // Waits for the first dialog to close, otherwise the lookup after the second tap could
        // find the old dialog still attached.
        assertTrue(Jobs.await(() -> fragment(listing.getSupportFragmentManager(), "ListingFragment.contactMessageDialog") == null, 5));
        withText(listing.getWindow().getDecorView(), "WhatsApp").performClick();
        assertTrue(Jobs.await(() -> fragment(listing.getSupportFragmentManager(), "ListingFragment.contactMessageDialog") != null, 5));
        View again = fragment(listing.getSupportFragmentManager(), "ListingFragment.contactMessageDialog").requireView();
        String[] saved = {"0835557777", "lerato@example.com", "Lerato Khumalo"};
        for (int i = 0; i < inputs.length; i++) {
            // Each saved detail must come back in its own field, matched by the same index as the
            // inputs.
            assertEquals(saved[i], ((InputTextView) again.findViewById(inputs[i])).getText());
        }
        sendsLeratosLead(again);
    }

    /** WhatsApp on the form: P1010's lead reaches the server with Lerato's phone, e-mail and name. */
    private static void sendsLeratosLead(View form) throws Exception {
        // Reset before each send so the second lead is checked only against requests made after
        // it.
        logMark = Jobs.serverLog().length();
        form.findViewById(R.id.whatsappButton).performClick();
        // As with the first tap, the looper is idled so the button acts before the log is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Jobs.await(() -> Jobs.serverLog().substring(logMark).contains("POST /mobile/v23/listings/P1010/contact 200"), 20));
        String sent = Jobs.serverLog().substring(logMark);
        // The substrings match the JSON as the server logs it, with a space after each colon; a
        // different spacing would not match.
        assertTrue(sent, sent.contains("\"emailAddress\": \"lerato@example.com\"") && sent.contains("\"cellNumber\": \"0835557777\"")
                && sent.contains("\"name\": \"Lerato Khumalo\""));
    }

    /** The agent's card offers WhatsApp only for a WhatsApp contact, which P1001's agent hasn't. */
    @Test
    public void contactCardShowsTheNumberAndNoWhatsAppWithoutOne() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        assertFalse(listing.findViewById(ViewIds.i).isShown());
        withText(listing.getWindow().getDecorView(), "View contact number").performClick();
        assertTrue(texts(listing), Jobs.await(() -> texts(listing).contains("011 555 0101"), 20));
        assertFalse(listing.findViewById(ViewIds.i).isShown());
    }

    /** The sticky contact bar's buttons sit side by side: a tap where the call button shows dials the agent. */
    @Test
    public void aTapOnTheContactBarsCallButtonDialsTheAgent() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        Rect call = bounds(listing.findViewById(R.id.contactSupportButton));
        // If the two buttons overlapped, a tap at the call button's centre could reach the other
        // one, so they must not share any area.
        assertFalse(Rect.intersects(call, bounds(listing.findViewById(R.id.contactButton))));
        View window = listing.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Real touch events go through the window's hit testing, which checks which view sits at
        // that point. performClick would bypass that.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, call.centerX(), call.centerY(), 0));
        // Same down time with an up 50 ms later makes a short tap at the same point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, call.centerX(), call.centerY(), 0));
        // Dialling is awaited, since the tap may start the activity after a delay.
        Intent dial = awaitNext();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The agent's number, shown as "011 555 0101", is expected in international form.
        assertEquals("tel:+27115550101", dial.getData().toString());
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        // Window coordinates match those of events dispatched to the decor view. For example, a
        // view at (0, 1800) sized 540 by 150 gives Rect(0, 1800, 540, 1950), centre (270, 1875).
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void theHeartSavesTheListing() throws Exception {
        Activity listing = open("P1002", "Agent at Highveld Homes");
        // Toggles the favourite; the saved screen opened next must then list this listing's
        // address.
        listing.findViewById(R.id.favouriteIcon).performClick();
        NavigatorProvider.getNavigator().navigateToMyListings(listing);
        // navigateToMyListings only recorded the intent, so it is taken and launched here.
        Activity saved = Jobs.launch(next());
        assertTrue(texts(saved), Jobs.await(() -> texts(saved).contains("7 Main Road"), 20));
    }

    /** Calculate on the listing shows the bond's costs, whose links open the calculators. */
    @Test
    public void calculateShowsTheCostsAndOpensTheCalculators() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        ((TextView) listing.findViewById(R.id.depositInput)).setText("250000");
        ((TextView) listing.findViewById(R.id.interestRateInput)).setText("11.75");
        listing.findViewById(R.id.calculateButton).performClick();
        assertTrue(texts(listing), Jobs.await(() -> texts(listing).contains("Recalculate"), 20));
        // The price of 2 450 000 less the 250 000 deposit gives the 2 200 000 loan named in the
        // comment.
        assertTrue(texts(listing), texts(listing).contains("23 841")); // R 2 200 000 at 11.75% over 20 years
        withText(listing.getWindow().getDecorView(), "Bond repayment").performClick();
        // The calculator is only expected to be started, so its intent is checked and not
        // launched.
        assertEquals(ValleTiaActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    /** A term off the calculators' 5-year steps opens them on the nearest step: 22 years on 20. */
    @Test
    public void aTermOffTheStepsOpensTheCalculatorsOnTheNearestStep() throws Exception {
        Activity listing = open("P1001", "Agent at Highveld Homes");
        ((TextView) listing.findViewById(R.id.depositInput)).setText("250000");
        ((TextView) listing.findViewById(R.id.interestRateInput)).setText("11.75");
        ((TextView) listing.findViewById(R.id.yearsInput)).setText("22");
        // With the term at 22 years, the opened calculators should snap to 20, the nearer 5-year
        // step (2 years away against 3 for 25).
        listing.findViewById(R.id.calculateButton).performClick();
        assertTrue(texts(listing), Jobs.await(() -> texts(listing).contains("Recalculate"), 20));
        withText(listing.getWindow().getDecorView(), "Bond repayment").performClick();
        Activity calculator = Jobs.launch(awaitNext());
        // Runs pending main-thread work so the calculator applies the term it received before its
        // slider is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20f, ((Slider) calculator.findViewById(ViewIds.bondSlider)).getValue(), 0);
        ((Spinner) calculator.findViewById(ViewIds.calculatorSpinner)).setSelection(1); // affordability
        // Lets the spinner's selection take effect so the second calculator's slider holds its
        // term before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20f, ((Slider) calculator.findViewById(ViewIds.calculatorSlider)).getValue(), 0);
    }
}
