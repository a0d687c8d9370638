/*
 * Drives the search results screen under Robolectric with a paused main looper, using the app's
 * real intents and navigators. Each test prepares the app with the results data through
 * Jobs.prepare, opens results for criteria built by forSale, then finds tiles, taps them, and
 * checks the screen's text or the intent it asked to start. Taps go through tap, which advances
 * the looper clock, because in paused mode posted work runs only when the test idles the looper.
 * Jobs.finish runs after every test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.ids.ViewIds;

import com.seltazo.core.adapters.viewHolders.GroupListingTileView;
import com.seltazo.core.adapters.viewHolders.ListingTileView;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.utilities.PhoneNavigator;
import com.seltazo.core.utilities.IntentFactory;
import com.seltazo.view.impl.AgencySearchResultsActivity;
import com.seltazo.view.impl.GroupedListingsActivity;
import com.seltazo.view.impl.PhoneListingActivity;
import com.seltazo.view.impl.PhoneSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Jobs;

/**
 * The search results list. Input: stubs/server/data.json plus 20 houses for sale in Morningside,
 * Durban (src/test/resources/jobs/results-data.json), so that a Durban search has two pages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResultsTest {

    /**
     * JUnit runs this after each test even when an assertion has thrown, so the cleanup also
     * happens after failures.
     */
    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /** Homes for sale in a city with at least the given bedrooms. */
    private static SearchCriteria forSale(int cityId, String city, int bedrooms) {
        // Builds a search of one city area; bedrooms 0 is how these tests ask for any bedroom
        // count, as in the Johannesburg search that still lists the 2-bed P1002.
        SearchCriteria criteria = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        List<SearchArea> areas = new ArrayList<>();
        areas.add(new SearchArea(cityId, city, SearchArea.AREA_TYPE_CITY));
        criteria.addSearchAreas(areas);
        criteria.setBedrooms(bedrooms);
        return criteria;
    }

    /** The results screen as the app's intent factory opens it, once the list shows {@code text}. */
    private static Activity openResults(SearchCriteria criteria, String text) throws Exception {
        // The data file goes in as an option pair, and the returned Application is the context the
        // intent factory needs.
        Application app = Jobs.prepare("--data", "src/test/resources/jobs/results-data.json");
        // Opening through the app's own IntentFactory packs the criteria into the intent exactly
        // as the app does.
        Activity screen = Jobs.launch(new IntentFactory().createMapIntent(app, criteria, false));
        View root = screen.getWindow().getDecorView();
        // The wait's result is ignored here, so that the next line's assertion fails with the
        // whole on-screen text as its message.
        Jobs.await(() -> Jobs.texts(root).contains(text), 30);
        assertTrue(Jobs.texts(root), Jobs.texts(root).contains(text));
        return screen;
    }

    /**
     * Scans only the RecyclerView's current children, so a tile that is not laid out is not found
     * and null comes back. A null listingNumber matches the first child of the given type. When a
     * number is given, type must be ListingTileView or a subclass, since the child is cast to it
     * to read its number.
     */
    private static <T extends View> T tile(Activity screen, Class<T> type, String listingNumber) {
        RecyclerView list = screen.findViewById(ViewIds.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (type.isInstance(child) && (listingNumber == null
                    || listingNumber.equals(((ListingTileView) child).getListingNumber()))) {
                return type.cast(child);
            }
        }
        // Callers hand the result straight to tap, so a missing tile shows up there as a
        // NullPointerException rather than as a failed assertion.
        return null;
    }

    /** A tap, and the app's 300 ms debounce let run. */
    private static void tap(View view) {
        // performClick runs the click listener at once, but anything the listener posts with a
        // delay waits for the paused main looper.
        view.performClick();
        // 700 ms of looper time is more than twice the 300 ms debounce; idleFor runs every task
        // that falls due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void anAreaSearchWithFiltersListsTheServersListings() throws Exception {
        // Johannesburg, 3+ bedrooms: P1001 and the group P1004/P1005 (one tile); not P1002 (2 beds).
        Activity screen = openResults(forSale(10, "Johannesburg", 3), "R 2 450 000");
        String shown = Jobs.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("12 Fourth Avenue"));
        assertTrue(shown, shown.contains("R 4 900 000"));
        // R 1 650 000 is the 2-bedroom P1002, which the 3+ bedroom filter must drop.
        assertFalse(shown, shown.contains("R 1 650 000"));
        assertFalse(shown, shown.contains("Pretoria"));
    }

    @Test
    public void tappingATileOpensThatListing() throws Exception {
        Activity screen = openResults(forSale(10, "Johannesburg", 3), "R 2 450 000");
        tap(tile(screen, ListingTileView.class, "P1001"));
        // getNextStartedActivity pops the intent the screen asked to start. Robolectric does not
        // launch it, so the test checks the intent itself.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PhoneListingActivity.class.getName(), next.getComponent().getClassName());
        // The extra key is written out as a literal here, so renaming the key in the app breaks
        // this check.
        assertEquals("P1001", next.getStringExtra("PhoneListingActivity.listingNumber"));
    }

    @Test
    public void nextListingOpensTheFollowingResult() throws Exception {
        // Johannesburg, any bedrooms: P1001 first, then P1002.
        Activity screen = openResults(forSale(10, "Johannesburg", 0), "R 1 650 000");
        tap(tile(screen, ListingTileView.class, "P1001"));
        // The recorded intent is launched explicitly here, so the listing screen receives the
        // extras the results screen gave it.
        Activity listing = Jobs.launch(shadowOf(screen).getNextStartedActivity());
        View root = listing.getWindow().getDecorView();
        // R 2 450 000 is P1001's price, so this waits for the listing's details before next is
        // pressed.
        assertTrue(Jobs.texts(root), Jobs.await(() -> Jobs.texts(root).contains("R 2 450 000"), 30));
        tap(listing.findViewById(com.seltazo.R.id.nextListingButton));
        // By the order noted above, the following result is P1002, whose page must show 7 Main
        // Road.
        assertTrue(Jobs.texts(root), Jobs.await(() -> Jobs.texts(root).contains("7 Main Road"), 30));
    }

    @Test
    public void aPropertyOfferedBySeveralAgentsOpensItsGroup() throws Exception {
        Activity screen = openResults(forSale(10, "Johannesburg", 3), "R 4 900 000");
        // With a null number, tile returns the first group tile it finds; this Johannesburg search
        // expects just one group.
        tap(tile(screen, GroupListingTileView.class, null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GroupedListingsActivity.class.getName(), next.getComponent().getClassName());
        // The group intent must carry its member numbers in order, P1004 then P1005.
        assertEquals(Arrays.asList("P1004", "P1005"),
                next.getStringArrayListExtra("GroupedListingsActivity.listingNumbers"));
        Activity group = Jobs.launch(next);
        View root = group.getWindow().getDecorView();
        // R 4 950 000 is the second member's price, so the snapshot below is taken only after both
        // rows are showing.
        Jobs.await(() -> Jobs.texts(root).contains("R 4 950 000"), 30);
        String shown = Jobs.texts(root);
        assertTrue(shown, shown.contains("R 4 900 000") && shown.contains("R 4 950 000"));
        assertFalse(shown, shown.contains("R 2 450 000"));
    }

    @Test
    public void theNextPageReplacesTheFirst() throws Exception {
        // Durban, 3+ bedrooms: 22 houses, 20 a page: P1013, P1015, P2001..P2018; then P2019, P2020.
        Activity screen = openResults(forSale(30, "Durban", 3), "R 3 018 000");
        View root = screen.getWindow().getDecorView();
        // The first page ends at P2018, whose price was awaited above, so P2019's price must not
        // show yet.
        assertFalse(Jobs.texts(root).contains("R 3 019 000"));
        ((NestedScrollView) screen.findViewById(com.seltazo.R.id.resultsScroll)).fullScroll(View.FOCUS_DOWN);
        tap(screen.findViewById(ViewIds.pager_tile_second_button));
        Jobs.await(() -> Jobs.texts(root).contains("R 3 020 000"), 30);
        String shown = Jobs.texts(root);
        assertTrue(shown, shown.contains("R 3 019 000") && shown.contains("R 3 020 000"));
        // The page-one price R 2 750 000 must be gone, which shows that page two replaced the list
        // rather than being appended to it.
        assertFalse(shown, shown.contains("R 2 750 000"));
        // 22 results at 20 a page give ceil(22 / 20) = 2 pages, and the label must read page 2 of
        // 2.
        assertTrue(shown, shown.contains("2 / 2"));
    }

    @Test
    public void sortingByPriceReordersTheList() throws Exception {
        // Durban, 3+ bedrooms, dearest first: P1015 (R 5 600 000), P2020 ... P2002; P1013 and P2001 on page 2.
        Activity screen = openResults(forSale(30, "Durban", 3), "R 3 018 000");
        View root = screen.getWindow().getDecorView();
        tap(screen.findViewById(com.seltazo.R.id.sortOptions));
        // This radio entry is the dearest-first order that the comment above describes.
        tap(screen.findViewById(ViewIds.radioOption6));
        Jobs.await(() -> Jobs.texts(root).contains("R 3 020 000"), 30);
        String shown = Jobs.texts(root);
        // indexOf on the flattened text compares on-screen order: P1015's R 5 600 000 must come
        // before P2020's R 3 020 000.
        int dearest = shown.indexOf("R 5 600 000");
        assertTrue(shown, dearest >= 0 && dearest < shown.indexOf("R 3 020 000"));
        // In price order the cheapest two, P1013 and P2001, move to page two, so neither of their
        // prices shows.
        assertFalse(shown, shown.contains("R 2 750 000") || shown.contains("R 3 001 000"));
    }

    @Test
    public void filtersChangedFromTheToolbarSearchAgain() throws Exception {
        Activity screen = openResults(forSale(10, "Johannesburg", 3), "R 2 450 000");
        // The filter button is looked up inside the search bar view rather than across the whole
        // screen.
        tap(screen.findViewById(ViewIds.searchBar).findViewById(ViewIds.filterButton));
        // The filters dialog is a DialogFragment tagged "dialog"; requireDialog throws if its
        // dialog has not been created.
        android.app.Dialog filters = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("dialog")).requireDialog();
        ((android.widget.Spinner) filters.findViewById(ViewIds.bedBathFilters).findViewById(ViewIds.bedroomsSpinner)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        tap(filters.findViewById(ViewIds.resultsButton));
        // Johannesburg, 4+ bedrooms: the group P1004/P1005 only; P1001 (3 beds) goes.
        View root = screen.getWindow().getDecorView();
        // P1001's price going away proves that the new search replaced the old results.
        assertTrue(Jobs.texts(root), Jobs.await(() -> !Jobs.texts(root).contains("R 2 450 000"), 30));
        assertTrue(Jobs.texts(root), Jobs.texts(root).contains("R 4 900 000"));
    }

    @Test
    public void anAgencysListingsOpenInTheAgencyResults() throws Exception {
        Application app = Jobs.prepare("--data", "src/test/resources/jobs/results-data.json");
        // The navigator starts the agency results from the Application context, so the intent is
        // read from the application's shadow rather than from a screen's.
        new PhoneNavigator().navigateToDialog(app, 2, "Coastal Realty", SearchCriteria.SEARCH_TYPE_SALE);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AgencySearchResultsActivity.class.getName(), next.getComponent().getClassName());
        View root = Jobs.launch(next).getWindow().getDecorView();
        Jobs.await(() -> Jobs.texts(root).contains("401 Beach Road"), 30);
        String shown = Jobs.texts(root);
        assertTrue(shown, shown.contains("401 Beach Road") && shown.contains("R 3 200 000"));
        assertFalse(shown, shown.contains("R 2 450 000"));
    }

    @Test
    public void aSearchWithoutResultsSaysSo() throws Exception {
        // The awaited text is the app's own no-results title string, looked up through its
        // resources.
        Activity screen = openResults(forSale(10, "Johannesburg", 9), screenText(ResourceIds.no_results_title));
        String shown = Jobs.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains(screenText(ResourceIds.no_results_message)));
        assertFalse(shown, shown.contains("R 2 450 000"));
        // The list is hidden outright (GONE), not merely left empty, while the no-results message
        // shows.
        assertEquals(View.GONE, ((ViewGroup) screen.findViewById(ViewIds.recyclerView)).getVisibility());
    }

    @Test
    public void aDevelopmentSearchListsTheAreasDevelopments() throws Exception {
        // forSale always sets a sale search with bedrooms, so the development criteria are built
        // by hand with only the city area.
        SearchCriteria developments = new SearchCriteria(SearchCriteria.SEARCH_TYPE_DEVELOPMENT);
        List<SearchArea> areas = new ArrayList<>();
        areas.add(new SearchArea(10, "Johannesburg", SearchArea.AREA_TYPE_CITY));
        developments.addSearchAreas(areas);
        Activity screen = openResults(developments, "The Crescent");
        String shown = Jobs.texts(screen.getWindow().getDecorView());
        // Ocean Terraces must not appear in a Johannesburg development search.
        assertFalse(shown, shown.contains("Ocean Terraces"));
    }

    @Test
    public void criteriaWithNothingChosenLeaveForHome() throws Exception {
        Application app = Jobs.prepare("--data", "src/test/resources/jobs/results-data.json");
        // Criteria with no area and no filter added.
        SearchCriteria nothing = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        Activity screen = Jobs.launch(new IntentFactory().createMapIntent(app, nothing, false));
        // Launching the results with empty criteria must itself start the search home screen, and
        // the intent is read straight after launch.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PhoneSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With a filter set (3+ bedrooms), the options popup's map entry shows and opens the results map. */
    @Test
    public void withAFilterSetTheOptionsOpenTheResultsMap() throws Exception {
        Activity screen = openResults(forSale(10, "Johannesburg", 3), "R 2 450 000");
        // The Options entry is found by its word within the results fragment, and tapping it opens
        // a popup.
        tap(Jobs.byWord(screen.findViewById(com.seltazo.R.id.resultsFragment), "Options"));
        // The popup's entries are read from the application shadow's most recent popup window.
        View map = Jobs.byWord(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView(), "Map");
        // A height above zero means the Map entry has been laid out and shown, which a set filter
        // allows.
        assertTrue(Jobs.await(() -> map.getHeight() > 0, 5));
        tap(map);
        // Jobs.follow must reach a started activity whose simple class name is
        // PhoneMappedResultsActivity; a null result fails the test.
        assertNotNull(Jobs.follow(screen, a -> a.getClass().getSimpleName().equals("PhoneMappedResultsActivity"), 10));
    }

    /** With a filter set (3+ bedrooms), the options popup's Filters entry opens the filters. */
    @Test
    public void withAFilterSetTheOptionsFiltersEntryOpensTheFilters() throws Exception {
        Activity screen = openResults(forSale(10, "Johannesburg", 3), "R 2 450 000");
        tap(Jobs.byWord(screen.findViewById(com.seltazo.R.id.resultsFragment), "Options"));
        tap(Jobs.byWord(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView(), "Filters"));
        androidx.fragment.app.Fragment filters = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
        // The dialog must exist and show 3+, carried over from the criteria the screen was opened
        // with.
        assertTrue(filters != null && Jobs.texts(((androidx.fragment.app.DialogFragment) filters).requireDialog().getWindow().getDecorView()).contains("3+"));
    }

    /** With no filter set yet, the options popup's Filters entry opens the filters too, so a first one can be chosen. */
    @Test
    public void withNoFilterSetTheOptionsFiltersEntryOpensTheFilters() throws Exception {
        Activity screen = openResults(forSale(10, "Johannesburg", 0), "R 1 650 000");
        tap(Jobs.byWord(screen.findViewById(com.seltazo.R.id.resultsFragment), "Options"));
        tap(Jobs.byWord(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView(), "Filters"));
        // With bedrooms 0, no filter is set, yet the filters dialog fragment must still be
        // attached.
        assertNotNull(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    private static String screenText(int id) {
        // Reads the string through Robolectric's application, so the expected texts follow the
        // app's own resources.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
