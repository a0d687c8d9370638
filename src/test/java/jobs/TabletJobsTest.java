/*
 * Drives the tablet app end to end under Robolectric, one user job per test, through static
 * helpers and no shared fields. Most tests start from home(), which readies the app, resets stored
 * search data and follows the launch chain to TabAreaSearchActivity. A tap does not start an
 * activity by itself: tab() and similar steps take the intent the shadow application recorded and
 * launch it with Jobs.launch. Screen checks poll with Jobs.await, so assertShows and the waits
 * tolerate asynchronous loading. Jobs.finish runs after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.seltazo.App;
import com.seltazo.R;
import com.seltazo.component.tokenAutoComplete.AutoCompletionView;
import com.seltazo.component.tokenAutoComplete.Chip;
import com.seltazo.component.view.CalculatorInputTextView;
import com.seltazo.component.view.InputTextView;
import com.seltazo.core.adapters.viewHolders.ListingTileView;
import com.seltazo.core.adapters.viewHolders.MapListingTileView;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.map.IListingMapPin;
import com.seltazo.core.models.UserFavouriteSummary;
import com.seltazo.core.utilities.LoggerProvider;
import com.seltazo.view.impl.AutoCompleteFragment;
import com.seltazo.view.impl.TabExploreActivity;
import com.seltazo.view.impl.map.MapAreaSearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.AccountViewModel;
import app.ids.DrawableRes;
import app.ids.ViewIds;
import app.viewmodel2.LoginViewModel;
import start.Jobs;

/**
 * The tablet's jobs, from the tablet launch and its navigation bar, on the stand-in server's data:
 * area search with its results and a listing beside them, a rent search reopened, the home
 * recreated, explore, saved, alerts, sign-in and the reset link, profile and the calculators.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
public class TabletJobsTest {

    /**
     * JUnit runs this after every test, failed ones included, so the activities a test launched
     * are handed to Jobs.finish before the next test begins.
     */
    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /**
     * Both Melville results must be listed. A tap on one row must fill the details pane with that
     * listing's number while the list pane keeps the other result, so the tablet shows the two
     * panes side by side.
     */
    @Test
    public void areaSearchListsResultsAndOpensAListingBesideThem() throws Exception {
        Activity home = home();
        pickArea(home, "Mel", "Melville");
        assertShows(home.findViewById(R.id.listContainer), "12 Fourth Avenue");
        assertShows(home.findViewById(R.id.listContainer), "7 Main Road");

        // tapText starts at the address TextView and climbs to its first clickable ancestor, which
        // receives the click.
        tapText(home.findViewById(R.id.listContainer), "12 Fourth Avenue");
        assertShows(home.findViewById(R.id.detailsContainer), "P1001");
        assertShows(home.findViewById(R.id.listContainer), "7 Main Road");
    }

    @Test
    public void aListingsAgencyLabelShowsTheAgencyAndItsListings() throws Exception {
        Activity home = home();
        pickArea(home, "Mel", "Melville");
        assertShows(home.findViewById(R.id.listContainer), "12 Fourth Avenue");
        tapText(home.findViewById(R.id.listContainer), "12 Fourth Avenue");
        assertShows(home.findViewById(R.id.detailsContainer), "Highveld Homes");
        // The label sits in the details pane. The tap changes both panes: details shows the agency
        // and the list shows "4 listings found", a count unlike the two area results, so the list
        // was reloaded.
        tap(home.findViewById(R.id.agencyLabel));
        assertShows(home.findViewById(R.id.detailsContainer), "About Highveld Homes");
        assertShows(home.findViewById(R.id.listContainer), "4 listings found");
    }

    @Test
    public void rentSearchStaysRentWhenTheHomeReopens() throws Exception {
        Activity home = home();
        ((Spinner) home.findViewById(R.id.searchTypeBlock).findViewById(R.id.spinner)).setSelection(1);
        Jobs.await(() -> false, 1); // the selection reaches the search criteria on the main looper; nothing on screen shows it
        pickArea(home, "Park", "Parkhurst");
        assertShows(home.findViewById(R.id.listContainer), "4 Tenth Avenue");

        // the app opened again reopens the last search: still to rent
        Activity again = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a != home && a.getClass() == home.getClass(), 30);
        // The follow predicate at the line above excludes the old instance, so these checks read a
        // fresh activity whose list and spinner come from the reopened search.
        assertShows(again.findViewById(R.id.listContainer), "4 Tenth Avenue");
        assertEquals("Rent", ((Spinner) again.findViewById(R.id.searchTypeBlock).findViewById(R.id.spinner)).getSelectedItem());
    }

    @Test
    public void homeKeepsItsSearchWhenRecreated() throws Exception {
        Activity home = home();
        pickArea(home, "Park", "Parkhurst");
        assertShows(home.findViewById(R.id.listContainer), "21 Ninth Street");

        // a theme change or a rotation recreates the screen from its saved state
        home.recreate();
        // recreate() swaps the instance asynchronously, so this waits until the app's current
        // activity is no longer the old one; reading requireActivity earlier would return the
        // instance being destroyed.
        assertTrue(Jobs.await(() -> App.Companion.requireActivity() != home, 10));
        Activity again = App.Companion.requireActivity();
        // A matching class shows the screen was rebuilt in place and not replaced by another
        // screen.
        assertEquals(home.getClass(), again.getClass());
        assertShows(again.findViewById(R.id.listContainer), "21 Ninth Street");
    }

    @Test
    public void exploreSearchesAnArea() throws Exception {
        Activity explore = tab(home(), "Explore");
        assertEquals("TabExploreActivity", explore.getClass().getSimpleName());
        // the toolbar leaves the area field and the filter button their width, and the results their height
        assertTrue(explore.findViewById(R.id.autoCompletionView).getWidth() > 0);
        // Under the test runner, a nonzero width shows the toolbar layout gave each control real
        // space.
        assertTrue(explore.findViewById(R.id.searchBar).findViewById(R.id.filterButton).getWidth() > 0);
        pickArea(explore, "Mel", "Melville");
        // The height is checked only after the search, once the results container has content to
        // lay out.
        assertTrue(explore.findViewById(R.id.results_container).getHeight() > 0);
        assertShows(explore.findViewById(R.id.results_container), "2 listings found");
        assertShows(explore.findViewById(R.id.results_container), "12 Fourth Avenue");
        assertShows(explore.findViewById(R.id.results_container), "7 Main Road");
    }

    /** Explore on Johannesburg: a pin's window names the listing's suburb; a tap on the suburb adds it to the search. */
    @Test
    public void explorePinsSuburbAddsItToTheSearch() throws Exception {
        Activity explore = tab(home(), "Explore");
        pickArea(explore, "Johan", "Johannesburg");
        View root = explore.getWindow().getDecorView();
        // The pin view may not exist until the map has drawn its markers, so it is polled for up
        // to 20.
        assertTrue(Jobs.await(() -> pin(root, "P1001") != null, 20));
        tap(pin(root, "P1001"));
        // The pin's info window is a MapListingTileView, and it must also contain a shown
        // "Melville" text before that text can be tapped.
        assertTrue(Jobs.await(() -> find(root, MapListingTileView.class) != null && withText(find(root, MapListingTileView.class), "Melville") != null, 20));
        tap(withText(find(root, MapListingTileView.class), "Melville"));
        // Success means the explore screen's search criteria gained an area with id 100 and suburb
        // type, in addition to the area already picked.
        assertTrue(Jobs.await(() -> ((TabExploreActivity) explore).getSearchCriteria().getSearchAreas().stream()
                .anyMatch(a -> a.getAreaId() == 100 && a.getAreaType() == SearchArea.AREA_TYPE_SUBURB), 10));
    }

    /** The map's pin whose listings include the number. */
    private static View pin(View view, String listingNumber) {
        // A view counts as a pin when its tag implements IListingMapPin and that pin's identifiers
        // contain the listing number. Several listings can share one pin.
        if (view.getTag() instanceof IListingMapPin && ((IListingMapPin) view.getTag()).getIdentifiers().contains(listingNumber)) {
            return view;
        }
        // A non-pin leaf yields null. A group recurses through find(ViewGroup, Function), which
        // returns the first match in child order.
        return view instanceof ViewGroup ? find((ViewGroup) view, v -> pin(v, listingNumber)) : null;
    }

    @Test
    public void exploreOpensSavedFromItsOwnNavigationBar() throws Exception {
        Activity explore = tab(home(), "Explore");
        View saved = withText(explore.findViewById(R.id.navBarView), "Saved");
        // A nonzero width means the Saved item is actually laid out in explore's own bar, not just
        // present in the tree.
        assertTrue(saved != null && saved.getWidth() > 0);
        tap(saved);
        // getNextStartedActivity removes and returns the intent recorded by the tap, and only
        // Jobs.launch actually creates the screen.
        assertEquals("TabSavedActivity", Jobs.launch(shadowOf(explore.getApplication()).getNextStartedActivity()).getClass().getSimpleName());
    }

    @Test
    public void homeMapSwitchesToSatelliteAndBack() throws Exception {
        Activity home = home();
        tapText(home.findViewById(R.id.detailsContainer), "Satellite");
        // The button is labelled with the type it switches to. After Satellite is chosen, only
        // "Map" may be shown, and the reverse holds after the second tap.
        assertNotNull(withText(home.findViewById(R.id.detailsContainer), "Map"));
        assertNull(withText(home.findViewById(R.id.detailsContainer), "Satellite"));
        tapText(home.findViewById(R.id.detailsContainer), "Map");
        assertNotNull(withText(home.findViewById(R.id.detailsContainer), "Satellite"));
    }

    @Test
    public void homeMapShowsTheSearchedArea() throws Exception {
        Activity home = home();
        // The map is found in two steps: MapAreaSearchFragment by its class-name tag, then the
        // map_fragment inside that fragment's child manager. A missing fragment fails here with a
        // NullPointerException.
        SupportMapFragment mapFragment = (SupportMapFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(MapAreaSearchFragment.class.getName()).getChildFragmentManager().findFragmentById(R.id.map_fragment);
        // the map is made: it fills its pane and shows the normal type, so only Satellite offers a switch
        assertTrue(Jobs.await(() -> withText(home.findViewById(R.id.detailsContainer), "Map") == null, 10));
        assertTrue(mapFragment.requireView().getWidth() > 0 && mapFragment.requireView().getHeight() > 0);
        pickArea(home, "Mel", "Melville");
        assertShows(home.findViewById(R.id.listContainer), "12 Fourth Avenue");
        // the map moves to the searched suburb
        LatLng[] target = new LatLng[1];
        // getMapAsync delivers the map to a callback, and a one-element array lets the lambda
        // store the camera target. Every poll asks again, and the check passes once the target
        // lies within 0.05 degrees of latitude -26.176 (latitude + 26.176 near 0) and longitude
        // 28.009.
        assertTrue(Jobs.await(() -> {
            mapFragment.getMapAsync(m -> target[0] = m.getCameraPosition().target);
            return target[0] != null && Math.abs(target[0].latitude + 26.176) < 0.05 && Math.abs(target[0].longitude - 28.009) < 0.05;
        }, 10));
    }

    @Test
    public void exploreSavesTheSearch() throws Exception {
        Activity home = home();
        Activity explore = tab(home, "Explore");
        pickArea(explore, "Park", "Parkhurst");
        assertShows(explore.findViewById(R.id.results_container), "21 Ninth Street");
        // "Save search" opens a confirmation dialog. Its positive button commits the current
        // search.
        tapText(explore.findViewById(R.id.toolbar), "Save search");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // a second, different search (to rent, another area) can be saved too
        ((Spinner) explore.findViewById(R.id.toolbar).findViewById(R.id.spinner)).setSelection(1);
        Jobs.await(() -> false, 1); // the selection reaches the search criteria on the main looper; nothing on screen shows it
        pickArea(explore, "Rose", "Rosebank");
        assertShows(explore.findViewById(R.id.results_container), "3 Oxford Road");
        tapText(explore.findViewById(R.id.toolbar), "Save search");
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so checking that it
        // is showing ensures the click below goes to the second save's dialog and not the first,
        // dismissed one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The Saved tab is opened from the still-live home screen, which shows that the saves are
        // stored by the app and not held by the explore screen.
        Activity saved = tab(home, "Saved");
        // Saved is switched to its searches list before both saved areas are checked.
        tapText(saved.getWindow().getDecorView(), "Saved searches");
        assertShows(saved.findViewById(R.id.savedListContainer), "Parkhurst");
        assertShows(saved.findViewById(R.id.savedListContainer), "Rosebank");
    }

    @Test
    public void exploreSharesTheSearchLink() throws Exception {
        Activity explore = tab(home(), "Explore");
        pickArea(explore, "Mel", "Melville");
        assertShows(explore.findViewById(R.id.results_container), "12 Fourth Avenue");
        tapText(explore.findViewById(R.id.toolbar), "Share search");
        // The share goes out as a chooser intent. The actual ACTION_SEND intent travels in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(explore.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must hold the area name followed by the search link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Melville https://www.listings.example/search"));
    }

    @Test
    public void savedListsAFavouriteAndOpensIt() throws Exception {
        Activity home = home();
        // The user is signed out, and P1002 is then marked as a favourite directly through the
        // model, not through the screen.
        AccountViewModel.Companion.logout();
        UserFavouriteSummary.toggleFavourite("P1002", null, true, null);

        Activity saved = tab(home, "Saved");
        // The favourite row must show its price before its address row is tapped.
        assertShows(saved.findViewById(R.id.savedListContainer), "R 1 650 000");
        tapText(saved.findViewById(R.id.savedListContainer), "7 Main Road");
        assertShows(saved.findViewById(R.id.savedDetailContainer), "P1002");
    }

    /** Signed out: a group's heart on the results keeps the group; its row on Saved opens the group's listings, and their rows the listing. */
    @Test
    public void savedGroupShowsItsListings() throws Exception {
        Activity home = home();
        AccountViewModel.Companion.logout();
        pickArea(home, "Park", "Parkhurst");
        // Parkhurst results include a group tile, which this text identifies.
        assertShows(home.findViewById(R.id.listContainer), "Group listings found 2");
        // The first ListingTileView in depth-first order is taken as the group tile, so this
        // relies on the group being listed first.
        ListingTileView group = find(home.findViewById(R.id.listContainer), ListingTileView.class);
        tap(group.getFavouriteImage());
        // The selected heart shows no text, so its state is read from the resource id that the
        // Robolectric shadow reports for the drawable.
        assertTrue(Jobs.await(() -> shadowOf(group.getFavouriteImage().getDrawable()).getCreatedFromResId() == DrawableRes.favouriteSelected, 20));

        Activity saved = tab(home, "Saved");
        assertShows(saved.findViewById(R.id.savedListContainer), "Group listings saved");
        tapText(saved.findViewById(R.id.savedListContainer), "21 Ninth Street");
        // the group's other listing (P1005), which only the group's pane shows
        assertShows(saved.getWindow().getDecorView(), "R 4 950 000");
        // a row of the group's pane opens its own listing, not the group again
        tapText(saved.getWindow().getDecorView(), "R 4 950 000");
        // The server log must show a request for P1005. This proves that the row opened its own
        // listing rather than reloading the group.
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("GET /mobile/v23/listings/P1005?"), 20));
        assertShows(saved.findViewById(R.id.savedDetailContainer), "MP-21");
    }

    @Test
    public void alertsListTheAccountsNotifications() throws Exception {
        Activity home = home();
        // Signing in goes through the view model, not the sign-in screen, so this test checks only
        // the Alerts tab.
        signIn("alerts@example.com", "secret789");

        Activity alerts = tab(home, "Alerts");
        assertEquals("TabAlertsActivity", alerts.getClass().getSimpleName());
        assertShows(alerts.findViewById(R.id.alertsContainer), "New commercial in Rosebank");
        assertShows(alerts.findViewById(R.id.alertsContainer), "R 7 200 000, Rosebank");
    }

    @Test
    public void signingInKeepsTheAccountsAlertsAsSavedSearches() throws Exception {
        Activity home = home();
        shadowOf(home.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        tap(navItem(home, "Menu"));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Popup menu items are not views that can be tapped, so the click is sent through the
        // listener held by the shadow popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_login));
        Activity auth = Jobs.launch(shadowOf(home.getApplication()).getNextStartedActivity());
        ((InputTextView) auth.findViewById(ViewIds.auth)).setText("alerts@example.com");
        ((InputTextView) auth.findViewById(ViewIds.authPassword)).setText("secret789");
        tap(auth.findViewById(ViewIds.signInButton));
        // The sign-in screen finishing is the sign that it completed. Saved is then opened from
        // home, which stayed underneath.
        assertTrue(Jobs.await(auth::isFinishing, 20));

        Activity saved = tab(home, "Saved");
        tapText(saved.getWindow().getDecorView(), "Saved searches");
        assertShows(saved.findViewById(R.id.savedListContainer), "Rosebank");
    }

    @Test
    public void resetLinkOpensTheResetForm() throws Exception {
        // No home screen is needed: the app is only readied, and the reset is requested directly
        // through the view model.
        Application app = Jobs.prepare();
        new LoginViewModel().forgotPassword("reset@example.com");
        // The matcher starts on empty input. Each poll resets it onto the current server log, and
        // a successful find() fills group(1), which the link uses below.
        Matcher token = Pattern.compile("reset-password token for reset@example.com: (\\S+)").matcher("");
        assertTrue(Jobs.await(() -> token.reset(Jobs.serverLog()).find(), 20));

        // the link in the e-mail, as the device hands it to the app
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.listings.example/reset-password?token=" + token.group(1)))
                .setClassName(app, "com.seltazo.view.impl.LauncherActivityStart");
        // The deep link may pass through several screens. Following stops at the first one that
        // has a second password input.
        Activity reset = Jobs.follow(Jobs.launch(link), a -> a.findViewById(ViewIds.secondInput) != null, 30);
        assertEquals("TabAuthenticationActivity", reset.getClass().getSimpleName());
        assertShows(reset.getWindow().getDecorView(), "New password");
        ((InputTextView) reset.findViewById(ViewIds.firstInput)).setText("brandnew2");
        ((InputTextView) reset.findViewById(ViewIds.secondInput)).setText("brandnew2");
        tap(reset.findViewById(ViewIds.submitButton));
        // The server must record the password-change request with a 200 status.
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("PUT /mobile/v23/users/change-password 200"), 20));
    }

    @Test
    public void profileFromTheMenuShowsTheAccount() throws Exception {
        Activity home = home();
        signIn("demo@example.com", "secret123");

        tap(navItem(home, "Menu"));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem profile = menu.getMenu().findItem(R.id.menu_profile);
        // After sign-in, the profile item must be visible in the menu before it is clicked.
        assertTrue(profile.isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(profile);
        Activity screen = Jobs.launch(shadowOf(home.getApplication()).getNextStartedActivity());
        assertEquals("TabProfileActivity", screen.getClass().getSimpleName());
        assertShows(screen.getWindow().getDecorView(), "demo@example.com");
    }

    @Test
    public void bondCalculatorWorksOutTheInstalment() throws Exception {
        Application app = Jobs.prepare();
        // the bond data is fetched on the calculators' first load; a calculator opened after that works with it
        Activity first = Jobs.launch(LoggerProvider.getLogger().createDetailsIntent(app, 0));
        // On the first calculator screen, the button reads "Recalculate" only after the bond data
        // has arrived, and this wait relies on that.
        TextView loaded = first.findViewById(ViewIds.calculateButton);
        assertTrue("bond data loaded", Jobs.await(() -> "Recalculate".contentEquals(loaded.getText()), 20));
        // The first screen is finished so that the second launch opens a calculator after the data
        // load.
        first.finish();
        Activity screen = Jobs.launch(LoggerProvider.getLogger().createDetailsIntent(app, 0));
        assertEquals("TabValleTiaActivity", screen.getClass().getSimpleName());
        // The await's result is ignored. The wait only gives this screen time to show
        // "Recalculate" before input is typed.
        Jobs.await(() -> "Recalculate".contentEquals(((TextView) screen.findViewById(ViewIds.calculateButton)).getText()), 20); // this screen's bond data loaded
        TextView button = screen.findViewById(ViewIds.calculateButton);

        // this screen reads the purchase price from depositInput and the deposit from purchaseAmountInput
        ((CalculatorInputTextView) screen.findViewById(ViewIds.depositInput)).setText("1500000");
        ((CalculatorInputTextView) screen.findViewById(ViewIds.purchaseAmountInput)).setText("100000");
        // Worked figures: the price field gets 1500000 and the deposit 100000, so 1500000 - 100000
        // = 1400000 is financed over 240 months at 11.75%/12 per month, which gives the expected
        // 15 171.
        tap(button);
        // R 1 400 000 over 20 years at the server's prime rate of 11.75%
        assertEquals("15 171", ((TextView) screen.findViewById(ViewIds.monthlyPaymentText)).getText().toString().trim());
    }

    // ---- the app's own paths

    /** The tablet home (TabAreaSearchActivity), reached the way the app starts. */
    private static Activity home() throws Exception {
        // Initialization data is synced and search history is cleared, so a search from an earlier
        // test is not reopened when the app launches.
        Jobs.prepare();
        new app.account2.SearchRepositoryImpl().syncInitializationData();
        new app.account2.SearchRepositoryImpl().clearSearchHistory();
        // The launcher activity may forward through several screens. Following stops at the tablet
        // home or gives up after the limit of 30.
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("TabAreaSearchActivity"), 30);
        assertEquals("TabAreaSearchActivity", home.getClass().getSimpleName());
        return home;
    }

    /** A navigation-bar item, found by its word; it has the width a user taps. */
    private static View navItem(Activity from, String word) {
        View item = withText(from.findViewById(R.id.app_bar_header_block), word);
        // The word serves as the failure message, naming the nav item that was missing or not laid
        // out.
        assertTrue(word, item != null && item.getWidth() > 0);
        return item;
    }

    /** A navigation-bar item tapped, and the screen it opens. */
    private static Activity tab(Activity from, String word) throws Exception {
        tap(navItem(from, word));
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        // A null intent means the tap started no screen, so the test fails here instead of inside
        // Jobs.launch.
        assertNotNull(next);
        return Jobs.launch(next);
    }

    /** Types into the screen's area field and picks the suggestion with the title. */
    private static void pickArea(Activity screen, String typed, String title) throws Exception {
        // The area field belongs to the AutoCompleteFragment, which is found by its class-name
        // tag. Both home and explore host one.
        AutoCompleteFragment autoComplete = (AutoCompleteFragment) ((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag(AutoCompleteFragment.class.getName());
        AutoCompletionView field = autoComplete.requireView().findViewById(R.id.autoCompletionView);
        // The token field wraps an inner EditText, and the text typed there triggers the
        // suggestion popup.
        find(field, EditText.class).setText(typed);
        assertTrue(Jobs.await(() -> field.getPopupWindow().isShowing(), 10));
        ListAdapter items = field.getPopupWindow().getListView().getAdapter();
        // Suggestions are Chip items. The first one whose title equals the wanted title is
        // clicked, and the method returns at once.
        for (int i = 0; i < items.getCount(); i++) {
            if (((Chip) items.getItem(i)).getTitle().equals(title)) {
                field.getPopupWindow().performItemClick(i);
                return;
            }
        }
        // No suggestion matched, so the error names the missing title.
        throw new AssertionError(title);
    }

    private static void signIn(String user, String password) throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.setCredentialsAndAutoLogin(user, password);
        // A non-null value only means a login result was posted. Its content is not inspected
        // here.
        assertTrue(Jobs.await(() -> login.getLoginSuccess().getValue() != null, 20));
    }

    /** A tap on what shows the text (its nearest clickable holder). */
    private static void tapText(View view, String text) {
        View target = withText(view, text);
        // The walk climbs parents until it finds a clickable view. A null target fails with the
        // text as the message.
        while (target != null && !target.isClickable()) {
            target = (View) target.getParent();
        }
        assertNotNull(text, target);
        tap(target);
    }

    /** A tap: the click, then the time the app's click debouncing waits. */
    private static void tap(View view) {
        view.performClick();
        // Advancing the paused main looper by 1100 ms runs the work the click posted and lets the
        // click-debounce window pass before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }


    private static void assertShows(View view, String text) throws Exception {
        // The check polls for up to 20. On failure, the message lists every text under the view,
        // which makes the mismatch easy to read.
        if (!Jobs.await(() -> Jobs.texts(view).contains(text), 20)) {
            throw new AssertionError(text + " not shown; showing:\n" + Jobs.texts(view));
        }
    }

    private static View withText(View view, String text) {
        // Only a shown TextView whose text equals the string exactly matches. contentEquals
        // compares any CharSequence, styled text included.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        return view instanceof ViewGroup ? find((ViewGroup) view, v -> withText(v, text)) : null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and checks the view itself before its children, so a matching
        // root is returned as is.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        return view instanceof ViewGroup ? find((ViewGroup) view, v -> find(v, type)) : null;
    }

    private static <T> T find(ViewGroup group, java.util.function.Function<View, T> lookup) {
        // Children are tried in index order. The first non-null result of the lookup ends the
        // loop, and null means no child matched.
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = lookup.apply(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
