/*
 * Robolectric tests that drive the listing report form, the development screens and the agency
 * screens of the running app, and check both what the screens show and what the server log
 * records. Each test calls Jobs.prepare, opens a screen through the app's navigator or an intent
 * factory, waits with Jobs.await until the fragment or text it needs appears, acts through click
 * and type, and then reads Jobs.texts or Jobs.serverLog. Fragments are located by shown and find,
 * which search the whole fragment tree. The static reportScreen is set by openReport and read
 * afterwards by reportListingWithAReason, so openReport has to run first. The paused looper is why
 * click idles the main looper itself.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.seltazo.R;
import com.seltazo.component.view.InputTextView;
import com.seltazo.core.models.PageDetails;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.utilities.ActivityIntentFactory;
import com.seltazo.core.utilities.IntentFactory;
import com.seltazo.core.utilities.NavigatorProvider;
import com.seltazo.view.impl.AgencyDetailFragment;
import com.seltazo.view.impl.AgencySearchResultsActivity;
import com.seltazo.view.impl.DevelopmentFragment;
import com.seltazo.view.impl.ListingReportFragment;
import com.seltazo.view.impl.PhoneListingActivity;
import com.seltazo.view.impl.ReportDevelopmentDialogFragment;
import com.seltazo.view.impl.result.ListingContactMessageDialogFragment;
import com.seltazo.view.impl.result.WhatsAppContactDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.ids.ResourceIds;
import app.ids.ViewIds;
import start.Jobs;

/**
 * Reports, developments and agencies on the stand-in server's data (stubs/server/data.json):
 * listing P1001 (Highveld Homes), development 1 "The Crescent" with its units P1017 and P1018,
 * development 2 "Ocean Terraces" with a WhatsApp number, agency 1 "Highveld Homes".
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportDevelopmentAgencyTest {

    /**
     * Runs after every test; it does not clear reportScreen, which keeps the last report screen
     * until openReport sets it again.
     */
    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void reportListingWithAReason() throws Exception {
        // openReport also stores the screen in reportScreen, which the wait for the report to
        // close reads later.
        View form = openReport("P1001");

        // who is reporting: a consumer; what: the property details are wrong; which: the price
        click(form, ViewIds.consumerOption);
        // Each click asserts that its target is shown and then lets 1.1 s of main-looper time
        // pass, so the next step's options are on screen before they are clicked.
        click(form, ViewIds.nextButton);
        click(form, ViewIds.reportTypeOption);
        click(form, ViewIds.nextButton);
        click(form, ViewIds.reasonTypeOption5);
        click(form, ViewIds.nextButton);
        // Three choices and three Next presses bring up the last step, where the contact fields
        // and Submit live.
        assertTrue(form.findViewById(ViewIds.submitButton).isShown());

        type(form, ViewIds.nameInput, "Thandi Mokoena");
        type(form, ViewIds.usernameInput, "thandi@example.com");
        type(form, ViewIds.descriptionInput, "The asking price is R 2 200 000 on the board.");
        click(form, ViewIds.submitButton);

        // The message is read from resources, so the check follows the app's string rather than a
        // copy of it.
        String done = form.getContext().getString(ResourceIds.reportSubmittedMessage);
        assertTrue(Jobs.await(() -> done.equals(ShadowToast.getTextOfLatestToast()), 20));
        // the report closes once it is sent
        assertTrue(Jobs.await(() -> shown(reportScreen, ListingReportFragment.class) == null, 20));
        // The whole log is the assertion message, so a failure shows what was recorded; the
        // expected line maps consumerOption to Consumer and reasonTypeOption5 to IncorrectPrice.
        String log = Jobs.serverLog();
        assertTrue(log, log.contains("recorded {\"kind\": \"report\", \"to\": \"P1001\", \"reporterType\": \"Consumer\", "
                + "\"reportListingReason\": \"IncorrectPrice\", \"comment\": \"The asking price is R 2 200 000 on the board.\", "
                + "\"name\": \"Thandi Mokoena\", \"emailAddress\": \"thandi@example.com\""));
    }

    @Test
    public void reportRefusesAStepWithoutAChoiceAndAFormWithoutNameOrValidEmail() throws Exception {
        View form = openReport("P1002");

        // Next with nothing chosen must show the selection error and stay on the first step, so
        // the consumer step stays hidden.
        click(form, ViewIds.nextButton);
        assertTrue(form.findViewById(ViewIds.selectionError).isShown());
        assertFalse(form.findViewById(ViewIds.reportListingConsumer).isShown());

        click(form, ViewIds.consumerOption);
        click(form, ViewIds.nextButton);
        click(form, ViewIds.reportTypeOption);
        click(form, ViewIds.nextButton);
        click(form, ViewIds.reasonTypeOption5);
        click(form, ViewIds.nextButton);
        // Name and description stay empty and the email is malformed, so three field errors are
        // expected and nothing is sent.
        type(form, ViewIds.usernameInput, "not an address");
        click(form, ViewIds.submitButton);
        // The condition is never true, so this only lets the full wait pass; its result is
        // ignored.
        Jobs.await(() -> false, 1); // time for a report wrongly sent to reach the server: a report not sent has no mark

        String texts = Jobs.texts(form);
        assertTrue(texts, texts.contains(form.getContext().getString(ResourceIds.nameRequiredError)));
        assertTrue(texts, texts.contains(form.getContext().getString(ResourceIds.invalidEmailError)));
        assertTrue(texts, texts.contains(form.getContext().getString(ResourceIds.commentRequiredError)));
        // Absence from the log is the only proof that no report request went out.
        assertFalse(Jobs.serverLog().contains("/listings/P1002/report"));
    }

    @Test
    public void openADevelopmentAndSeeItsUnits() throws Exception {
        Application app = Jobs.prepare();
        // Listing id 1 opens development 1; openDevelopment waits for its price text before
        // returning.
        Activity screen = openDevelopment(Jobs.launch(PhoneListingActivity.Navigator.createIntent(app, 1,
                new PageDetails(), new SearchCriteria(3))));

        // Texts come from the development fragment's view only, not the whole window.
        String texts = Jobs.texts(shown(screen, DevelopmentFragment.class).requireView());
        assertTrue(texts, texts.contains("The Crescent"));
        assertTrue(texts, texts.contains("R 1 290 000"));
        assertTrue(texts, texts.contains("Crescent Developments"));
    }

    @Test
    public void aDevelopmentTileOpensItsDevelopment() throws Exception {
        Application app = Jobs.prepare();
        SearchCriteria developments = new SearchCriteria(SearchCriteria.SEARCH_TYPE_DEVELOPMENT);
        developments.addSearchAreas(java.util.Collections.singletonList(
                new SearchArea(10, "Johannesburg", SearchArea.AREA_TYPE_CITY)));
        // Opening the map intent with a developments search shows tiles; the longer wait covers
        // the search round trip.
        Activity results = Jobs.launch(new IntentFactory().createMapIntent(app, developments, false));
        assertTrue(Jobs.await(() -> Jobs.texts(results.getWindow().getDecorView()).contains("The Crescent"), 30));

        // The first nameView inside the recycler; click looks its id up again from the window
        // root, so it taps the first view with that id in the whole tree.
        View name = results.findViewById(ViewIds.recyclerView).findViewById(R.id.nameView);
        click(name.getRootView(), name.getId());
        // The tile starts the next activity through the application, whose shadow hands that
        // intent over for launch.
        openDevelopment(Jobs.launch(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void aDevelopmentsContactBarCallsAndMessagesTheDeveloperAndItsReportIsSent() throws Exception {
        Application app = Jobs.prepare();
        Activity screen = openDevelopment(Jobs.launch(PhoneListingActivity.Navigator.createIntent(app, 1,
                new PageDetails(), new SearchCriteria(3))));
        View root = screen.getWindow().getDecorView();
        // The label is compared with the app's own string resource.
        assertEquals(app.getString(R.string.development_call),
                ((TextView) root.findViewById(R.id.contactSupportButton)).getText().toString());

        // the user leaves for another app and comes back (the screen is paused and resumed): the bar is shown again
        Jobs.pauseAndResumeLast();
        // Checked after the pause and resume, so a bar hidden on pause and not restored fails
        // here.
        assertTrue(root.findViewById(R.id.contactSupportButton).isShown());

        click(root, R.id.contactSupportButton);
        // The call button starts a dial intent whose data carries the developer's number from the
        // server data.
        assertEquals("tel:+27115550101", shadowOf(app).getNextStartedActivity().getData().toString());

        click(root, R.id.contactButton);
        View message = shown(screen, ListingContactMessageDialogFragment.class).requireView();
        type(message, R.id.nameField, "Thandi Mokoena");
        type(message, R.id.mobileField, "0825551234");
        type(message, R.id.emailField, "thandi@example.com");
        click(message, R.id.sendButton);
        // The contact POST appears in the log only once the message form has been sent.
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("POST /mobile/v23/developments/1/contact"), 20));

        click(root, R.id.reportButton);
        View report = shown(screen, ReportDevelopmentDialogFragment.class).requireView();
        type(report, ViewIds.nameInput, "Thandi Mokoena");
        type(report, ViewIds.usernameInput, "thandi@example.com");
        type(report, ViewIds.descriptionInput, "The show flat has closed.");
        click(report, ViewIds.submitButton);
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("recorded {\"kind\": \"report\", \"to\": \"1\""), 20));
    }

    /** The developer's contact person has an e-mail button: it opens the mail app to the developer and records the lead. */
    @Test
    public void aDevelopmentsContactPersonEmailsTheDeveloper() throws Exception {
        Application app = Jobs.prepare();
        Activity screen = openDevelopment(Jobs.launch(PhoneListingActivity.Navigator.createIntent(app, 1,
                new PageDetails(), new SearchCriteria(3))));
        View root = screen.getWindow().getDecorView();
        assertEquals(app.getString(R.string.contact_email), ((TextView) root.findViewById(ViewIds.f)).getText().toString());

        click(root, ViewIds.f);
        // The started intent wraps the mail intent in EXTRA_INTENT, so the address is read from
        // the inner intent.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"sales@crescent.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("POST /mobile/v23/developments/1/leads?leadType=ViewEmail"), 20));
    }

    /**
     * Development 2 (Ocean Terraces) has a WhatsApp number: its contact bar's WhatsApp opens the WhatsApp
     * form; an empty Name shows its error; filled in, the lead goes to the developer and wa.me opens.
     */
    @Test
    public void aDevelopmentsWhatsAppFormSendsTheLead() throws Exception {
        Application app = Jobs.prepare();
        // Development 2 is awaited here instead of through openDevelopment, which waits for a
        // price shown on development 1.
        Activity screen = Jobs.launch(PhoneListingActivity.Navigator.createIntent(app, 2,
                new PageDetails(), new SearchCriteria(3)));
        assertTrue(Jobs.await(() -> shown(screen, DevelopmentFragment.class) != null
                && Jobs.texts(shown(screen, DevelopmentFragment.class).requireView()).contains("Ocean Terraces"), 20));
        click(screen.getWindow().getDecorView(), R.id.contactSecondSupportButton);
        assertTrue(Jobs.await(() -> shown(screen, WhatsAppContactDialogFragment.class) != null, 10));
        View form = shown(screen, WhatsAppContactDialogFragment.class).requireView();
        type(form, R.id.phoneInput, "0315550123");
        type(form, R.id.emailInput, "ayanda@example.com");
        // The first tap, with Name still empty, must stop at the field error.
        click(form, R.id.whatsappButton);
        TextInputLayout name = form.findViewById(R.id.nameInput).findViewById(R.id.inputLayout);
        // String.valueOf turns a missing error into "null", so the comparison fails instead of
        // throwing.
        assertEquals("Name required", String.valueOf(name.getError()));

        type(form, R.id.nameInput, "Ayanda Zulu");
        click(form, R.id.whatsappButton);
        // The message is the log as it stands before the wait; the wait itself reads the log again
        // on each poll.
        assertTrue(Jobs.serverLog(), Jobs.await(() -> Jobs.serverLog().contains("recorded {\"kind\": \"contact\", \"to\": \"2\", \"name\": \"Ayanda Zulu\""), 20));
        assertTrue(Jobs.serverLog(), Jobs.serverLog().contains("\"cellNumber\": \"0315550123\", \"emailAddress\": \"ayanda@example.com\""));
        assertTrue(Jobs.await(() -> {
            // getNextStartedActivity hands out each started intent once, so every poll takes the
            // next one; a null result, or one without an inner intent, keeps the wait going.
            Intent i = shadowOf(app).getNextStartedActivity(), view = i == null ? null : i.getParcelableExtra(Intent.EXTRA_INTENT);
            // The link goes to a number other than the one typed in the form.
            return view != null && String.valueOf(view.getData()).startsWith("https://wa.me/27315550303");
        }, 10));
    }

    @Test
    public void aListingsAgencyLabelOpensTheAgencysListings() throws Exception {
        Application app = Jobs.prepare();
        // Searching by a listing number makes the navigator start the listing screen, which the
        // next line launches.
        NavigatorProvider.getNavigator().navigateToSearchByText(app, "P1001", false, false,
                new PageDetails(), new SearchCriteria(1));
        Activity listing = Jobs.launch(shadowOf(app).getNextStartedActivity());
        assertTrue(Jobs.await(() -> listing.findViewById(R.id.agencyLabel) != null
                && listing.findViewById(R.id.agencyLabel).isShown(), 20));
        click(listing.getWindow().getDecorView(), R.id.agencyLabel);

        Activity agency = Jobs.launch(shadowOf(app).getNextStartedActivity());
        assertEquals(AgencySearchResultsActivity.class, agency.getClass());
        View root = agency.getWindow().getDecorView();
        // Four listings for agency 1, as the count line says; its texts are the message if it
        // fails.
        assertTrue(Jobs.texts(root), Jobs.await(() -> Jobs.texts(root).contains("4 listings found"), 20));
        assertTrue(Jobs.texts(root), Jobs.texts(root).contains("Highveld Homes"));
    }

    /** Waits for the development screen on the listing screen and returns that screen. */
    private static Activity openDevelopment(Activity screen) throws Exception {
        // Ready means the development fragment has a view and shows the unit price; on a timeout
        // the screen's texts become the failure message.
        boolean ok = Jobs.await(() -> shown(screen, DevelopmentFragment.class) != null
                && Jobs.texts(shown(screen, DevelopmentFragment.class).requireView()).contains("1 890 000"), 20);
        assertTrue(Jobs.texts(screen.getWindow().getDecorView()), ok);
        return screen;
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
    public void openAnAgencysProfileAndItsListings() throws Exception {
        Application app = Jobs.prepare();
        SearchCriteria criteria = new SearchCriteria(1);
        criteria.setAgencyInfo(1, "Highveld Homes");
        // The agency fields on the criteria make the search intent open the agency's results.
        Activity screen = Jobs.launch(new ActivityIntentFactory().createSearchIntent(app, criteria, true));

        assertTrue(Jobs.await(() -> shown(screen, AgencyDetailFragment.class) != null
                && Jobs.texts(screen.getWindow().getDecorView()).contains("Selling Johannesburg homes since 1998."), 20));
        String texts = Jobs.texts(screen.getWindow().getDecorView());
        assertTrue(texts, texts.contains("About Highveld Homes"));
        // its listings beside it: P1001, P1002, P1004 and P1016 (its development units are not among them)
        assertTrue(texts, Jobs.await(() -> Jobs.texts(screen.getWindow().getDecorView()).contains("4 listings found"), 10));
    }

    /** The listing screen (as the app's navigator opens it), and on it the report button. */
    private static View openReport(String listingNumber) throws Exception {
        Application app = Jobs.prepare();
        NavigatorProvider.getNavigator().navigateToSearchByText(app, listingNumber, false, false,
                new PageDetails(), new SearchCriteria(1));
        Activity screen = Jobs.launch(shadowOf(app).getNextStartedActivity());
        // The report button shows only after the listing has loaded, so it is polled for rather
        // than clicked at once.
        assertTrue(Jobs.await(() -> {
            View button = screen.findViewById(ViewIds.valleTiaButton);
            return button != null && button.isShown();
        }, 20));
        screen.findViewById(ViewIds.valleTiaButton).performClick();
        // The report form is a fragment on the listing screen; it is returned only once it has a
        // view.
        assertTrue(Jobs.await(() -> shown(screen, ListingReportFragment.class) != null, 10));
        reportScreen = screen;
        return shown(screen, ListingReportFragment.class).requireView();
    }

    /**
     * Written by openReport and read by reportListingWithAReason; each test overwrites it, and
     * nothing resets it.
     */
    private static Activity reportScreen;

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(Activity screen, Class<T> type) {
        // The screen must be a FragmentActivity, or the cast throws.
        return find(((FragmentActivity) screen).getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first over the manager's fragments: a fragment of the type counts only once its
        // view exists, otherwise the search goes on through the children of added fragments, which
        // returns the first match in tree order.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
            // Only added fragments are asked for their child manager, which a fragment without a
            // host cannot give.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void click(View root, int id) throws Exception {
        View view = root.findViewById(id);
        // The assertion message names the id's resource entry, so a failure says which view was
        // missing or hidden.
        assertTrue(root.getResources().getResourceEntryName(id) + " shown", view != null && view.isShown());
        view.performClick();
        // Called with a condition already true, then the main looper is moved on by hand because
        // the looper is paused.
        Jobs.await(() -> true, 1);
        // the time the app's click debouncing waits
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    private static void type(View root, int id, String text) {
        ((InputTextView) root.findViewById(id)).setText(text);
    }

}
