package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltazo.R;
import com.seltazo.component.tokenAutoComplete.AutoCompletionView;
import com.seltazo.component.tokenAutoComplete.Chip;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.view.impl.AutoCompleteFragment;
import com.seltazo.view.impl.PhoneSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import start.Jobs;

/** The home search: buy, rent and new developments with filters, area autocomplete, browse, reference. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /** The home screen, reached the way the app starts. */
    private static PhoneSearchActivity home() throws Exception {
        Jobs.prepare();
        reportListingsOn();
        // The reference data the launch doesn't fetch yet, and no recent searches from an earlier
        // test in this JVM (the app's database outlives each test's application).
        new app.account2.SearchRepositoryImpl().syncInitializationData();
        new app.account2.SearchRepositoryImpl().clearSearchHistory();
        Activity front = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a instanceof PhoneSearchActivity, 30);
        assertTrue(String.valueOf(front), front instanceof PhoneSearchActivity);
        return (PhoneSearchActivity) front;
    }

    /**
     * The remote config server's part: ENABLE_REPORT_LISTINGS on at run time, before the home's
     * notification rules (made once per JVM) are made.
     */
    private static void reportListingsOn() throws Exception {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        app.config.RemoteConfigProvider.Factory.obtain();
        Jobs.await(() -> config.getAll().containsKey("ENABLE_DEVELOPMENT_SEARCH"), 10);
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        config.getAll().forEach((key, value) -> values.put(key, value.asString()));
        values.put("ENABLE_REPORT_LISTINGS", "true");
        com.google.android.gms.tasks.Task<Void> set = config.setDefaultsAsync(values);
        Jobs.await(set::isComplete, 10);
    }

    /** The filter form of the home tab at the position, the tab selected. */
    private static Fragment form(PhoneSearchActivity home, int tab) throws Exception {
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tlSearch);
        tabs.getTabAt(tab).select();
        Jobs.await(() -> home.getFragmentAt(tab) != null && home.getFragmentAt(tab).getChildFragmentManager().findFragmentById(R.id.searchFilterContainer) != null, 20);
        return home.getFragmentAt(tab).getChildFragmentManager().findFragmentById(R.id.searchFilterContainer);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AutoCompletionView areaField(Fragment form) {
        AutoCompleteFragment autoComplete = (AutoCompleteFragment) form.getChildFragmentManager()
                .findFragmentByTag(AutoCompleteFragment.class.getName());
        return autoComplete.requireView().findViewById(R.id.autoCompletionView);
    }

    /** Types into the form's area field; the titles of the suggestions shown. */
    private static List<String> typeArea(Fragment form, String typed) throws Exception {
        AutoCompletionView field = areaField(form);
        find(field, EditText.class).setText(typed);
        assertTrue(Jobs.await(() -> field.getPopupWindow().isShowing(), 10));
        ListAdapter items = field.getPopupWindow().getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(((Chip) items.getItem(i)).getTitle());
        }
        return titles;
    }

    /** Types into the form's area field and picks the suggestion with the title. */
    static void pickArea(Fragment form, String typed, String title) throws Exception {
        int index = typeArea(form, typed).indexOf(title);
        assertTrue(title, index >= 0);
        areaField(form).getPopupWindow().performItemClick(index);
        Jobs.await(() -> Jobs.texts(areaField(form)).contains(title), 20);
    }

    /** Opens the price spinner (R.id.minPrice or R.id.maxPrice) and picks the price shown. */
    private static void pickPrice(Fragment form, int which, String price) throws Exception {
        form.requireView().findViewById(which).findViewById(R.id.priceSpinner).performClick();
        pickInPopup(R.id.content, price);
    }

    /** Waits for the dropdown whose list has the id and taps the item that reads the word. */
    private static void pickInPopup(int list, String word) throws Exception {
        Jobs.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(list) != null, 20);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).equals(word)) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        throw new AssertionError(word);
    }

    /** The steps the size dropdown shown last lists. */
    private static String sizeSteps() {
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sizeListViewSection);
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            steps.add(String.valueOf(items.getAdapter().getItem(i)));
        }
        return steps.toString();
    }

    private static void pickBedrooms(Fragment form, String option) {
        Spinner beds = form.requireView().findViewById(R.id.bedBathFilters).findViewById(R.id.bedroomsSpinner);
        for (int i = 0; i < beds.getAdapter().getCount(); i++) {
            if (String.valueOf(beds.getAdapter().getItem(i)).equals(option)) {
                beds.setSelection(i);
                return;
            }
        }
        throw new AssertionError(option);
    }

    /** Waits for the form's search button to show the text, taps it; the criteria the results screen got. */
    private static SearchCriteria search(Fragment form, String count) throws Exception {
        Button button = form.requireView().findViewById(R.id.buttonSearchButton);
        Jobs.await(() -> button.getText().toString().equals(count), 10);
        assertEquals(count, button.getText().toString());
        button.performClick();
        Intent[] next = new Intent[1];
        assertTrue(Jobs.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals("com.seltazo.view.impl.PhoneSearchResultsActivity", next[0].getComponent().getClassName());
        return next[0].getParcelableExtra("SearchCriteria");
    }

    private static String areas(SearchCriteria criteria) {
        StringBuilder out = new StringBuilder();
        for (SearchArea area : criteria.getSearchAreas()) {
            out.append(area.getAreaName()).append(';');
        }
        return out.toString();
    }

    @Test
    public void buyInAreaWithPriceAndBedrooms() throws Exception {
        Fragment form = form(home(), 0);
        pickArea(form, "Mel", "Melville");
        pickPrice(form, R.id.minPrice, "R 1 000 000");
        pickPrice(form, R.id.maxPrice, "R 3 000 000");
        // The max keeps the min chosen below it.
        View minPrice = form.requireView().findViewById(R.id.minPrice);
        assertTrue(Jobs.texts(minPrice), Jobs.texts(minPrice).contains("R 1 000 000"));
        pickBedrooms(form, "2+");
        // Melville's houses for sale from R 1 000 000 to R 3 000 000 with 2 bedrooms or more: P1001, P1002
        SearchCriteria criteria = search(form, "Tap to search 2 properties");
        assertEquals(1, criteria.getSearchType());
        assertEquals("Melville;", areas(criteria));
        assertEquals(1000000.0, criteria.getPriceFrom(), 0);
        assertEquals(3000000.0, criteria.getPriceTo(), 0);
        assertEquals(Integer.valueOf(2), criteria.getBedrooms());
    }

    @Test
    public void buyInAreaWithFloorSize() throws Exception {
        Fragment form = form(home(), 0);
        pickArea(form, "Mor", "Morningside");
        Jobs.byWord(form.requireView(), "More filters").performClick();
        View floorSize = form.requireView().findViewById(R.id.floorSize);
        Jobs.await(() -> Jobs.texts(floorSize).contains("Floor size min"), 10);
        Jobs.byWord(floorSize, "Floor size min").performClick();
        pickInPopup(R.id.sizeListViewSection, "200 m²");
        assertTrue(Jobs.texts(floorSize), Jobs.texts(floorSize).contains("200 m²"));
        // The max offers the floor steps (floorSizeRanges) from the min up; a chosen max keeps the min's list below it.
        Jobs.byWord(floorSize, "Floor size max").performClick();
        assertEquals("[Any, 200 m², 300 m²]", sizeSteps());
        pickInPopup(R.id.sizeListViewSection, "300 m²");
        Jobs.byWord(floorSize, "Floor size min").performClick();
        assertEquals("[Any, 50 m², 100 m², 200 m²]", sizeSteps());
        pickInPopup(R.id.sizeListViewSection, "200 m²");
        // Erf size offers the erf steps (erfSizeRanges): the min all of them, the max those from the chosen min.
        View erfSize = form.requireView().findViewById(R.id.erfSize);
        Jobs.byWord(erfSize, "Erf size min").performClick();
        assertEquals("[Any, 250 m², 500 m², 1 000 m², 2 000 m²]", sizeSteps());
        pickInPopup(R.id.sizeListViewSection, "250 m²");
        Jobs.byWord(erfSize, "Erf size max").performClick();
        assertEquals("[Any, 250 m², 500 m², 1 000 m², 2 000 m²]", sizeSteps());
        pickInPopup(R.id.sizeListViewSection, "500 m²");
        // Morningside's houses for sale of 200 m² to 300 m² and 250 m² to 500 m²: P1013 (260 m², the stand-in's one size for both)
        SearchCriteria criteria = search(form, "Tap to search 1 properties");
        assertEquals(Integer.valueOf(200), criteria.getFloorSizeFrom());
        assertEquals(Integer.valueOf(300), criteria.getFloorSizeTo());
        assertEquals(Integer.valueOf(250), criteria.getErfSizeFrom());
        assertEquals(Integer.valueOf(500), criteria.getErfSizeTo());
    }

    @Test
    public void rentInAreaWithPriceAndBedrooms() throws Exception {
        Fragment form = form(home(), 1);
        pickArea(form, "Joh", "Johannesburg");
        pickPrice(form, R.id.minPrice, "R 8 000");
        pickPrice(form, R.id.maxPrice, "R 20 000");
        pickBedrooms(form, "1+");
        // Johannesburg's rentals from R 8 000 to R 20 000 a month: P1003 (Rosebank), P1006 (Parkhurst)
        SearchCriteria criteria = search(form, "Tap to search 2 properties");
        assertEquals(2, criteria.getSearchType());
        assertEquals("Johannesburg;", areas(criteria));
        assertEquals(8000.0, criteria.getPriceFrom(), 0);
        assertEquals(20000.0, criteria.getPriceTo(), 0);
        assertEquals(Integer.valueOf(1), criteria.getBedrooms());
    }

    /** The price dropdown's done button closes the dropdown. */
    @Test
    public void priceDropdownClosesOnDone() throws Exception {
        Fragment form = form(home(), 0);
        form.requireView().findViewById(R.id.minPrice).findViewById(R.id.priceSpinner).performClick();
        Jobs.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 20);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.done).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void propertyTypesWithAny() throws Exception {
        Fragment form = form(home(), 0);
        pickArea(form, "Mel", "Melville");
        form.requireView().findViewById(R.id.propertyTypesSpinner).performClick();
        ListView types = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getChildAt(1), 1, 1); // House
        // "Any" unticks itself once another type is ticked: Melville's houses for sale, P1001 (P1002 is a townhouse).
        assertEquals("[false, true]", "[" + types.isItemChecked(0) + ", " + types.isItemChecked(1) + "]");
        Button button = form.requireView().findViewById(R.id.buttonSearchButton);
        assertTrue(Jobs.await(() -> button.getText().toString().equals("Tap to search 1 properties"), 10));
        // Ticking "Any" again unticks the others and searches every type.
        types.performItemClick(types.getChildAt(0), 0, 0);
        assertEquals("[true, false]", "[" + types.isItemChecked(0) + ", " + types.isItemChecked(1) + "]");
        assertTrue(search(form, "Tap to search 2 properties").getPropertyTypes().isEmpty());
    }

    @Test
    public void newDevelopmentsToRent() throws Exception {
        Fragment form = form(home(), 2);
        pickArea(form, "Umh", "Umhlanga");
        Spinner type = form.requireView().findViewById(R.id.developmentTypeSpinner);
        assertEquals("To rent", type.getAdapter().getItem(1));
        type.setSelection(1);
        SearchCriteria criteria = search(form, "Tap to search");
        // Umhlanga's developments with units to rent: Ocean Terraces, shown at its rental (P1020).
        View shown = Jobs.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.seltazo.view.impl.PhoneSearchResultsActivity").putExtra("SearchCriteria", criteria)).getWindow().getDecorView();
        assertTrue(Jobs.texts(shown), Jobs.await(() -> Jobs.texts(shown).contains("Ocean Terraces"), 15));
        assertTrue(Jobs.texts(shown), Jobs.texts(shown).contains("R 16 500"));
    }

    @Test
    public void newDevelopmentsInArea() throws Exception {
        Fragment form = form(home(), 2);
        pickArea(form, "Ros", "Rosebank");
        // New developments show no count before the search.
        SearchCriteria criteria = search(form, "Tap to search");
        assertEquals(3, criteria.getSearchType());
        assertEquals("Rosebank;", areas(criteria));
    }

    @Test
    public void areaSuggestionsAsTyped() throws Exception {
        Fragment form = form(home(), 0);
        // The server's areas whose names hold "par": Parkhurst (suburb)
        assertEquals("[Parkhurst]", typeArea(form, "Par").toString());
        areaField(form).getPopupWindow().performItemClick(0);
        Jobs.await(() -> Jobs.texts(areaField(form)).contains("Parkhurst"), 20);
        assertTrue(Jobs.texts(areaField(form)).contains("Parkhurst"));
        // Parkhurst's listings for sale: P1004 and P1005 (one property, two agencies)
        assertEquals("Parkhurst;", areas(search(form, "Tap to search 1 properties")));
    }

    @Test
    public void searchWithoutAreaShowsMessage() throws Exception {
        Fragment form = form(home(), 0);
        form.requireView().findViewById(R.id.buttonSearchButton).performClick();
        Jobs.await(() -> "No search criteria".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20);
        assertEquals("No search criteria", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits for the browse screen's list to hold the area, and taps it. */
    private static void tapArea(Activity browse, String area) throws Exception {
        int[] at = {-1};
        assertTrue(area, Jobs.await(() -> {
            ListView list = browse.findViewById(android.R.id.list);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (((com.seltazo.core.models.SuggestionItem) list.getAdapter().getItem(i)).getSearchArea().getAreaName().equals(area)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, 10));
        ListView list = browse.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        Jobs.await(() -> false, 1); // a suburb is taken at the tap (nothing shows it); the list under a province or city is awaited by the next tapArea
    }

    @Test
    public void browseProvinceCitySuburb() throws Exception {
        PhoneSearchActivity home = home();
        Fragment form = form(home, 0);
        View entry = home.getFragmentAt(0).requireView().findViewById(R.id.listing_home_header);
        assertTrue(Jobs.texts(entry), Jobs.texts(entry).contains("Browse areas") && entry.getHeight() > 0);
        entry.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        assertTrue(Jobs.await(() -> (started[0] = shadowOf(home).getNextStartedActivityForResult()) != null, 10));
        Activity browse = Jobs.launch(started[0].intent);
        assertEquals("com.seltazo.view.impl.BrowseActivity", browse.getClass().getName());
        tapArea(browse, "Gauteng");
        tapArea(browse, "Johannesburg");
        tapArea(browse, "Melville");
        browse.findViewById(R.id.confirmButton).performClick();
        assertTrue(browse.isFinishing());
        shadowOf(home).receiveResult(started[0].intent, shadowOf(browse).getResultCode(), shadowOf(browse).getResultIntent());
        // The area field shows the chosen area.
        assertTrue(Jobs.await(() -> areaField(form).findViewById(R.id.chip_text) != null, 20));
        assertEquals("Melville, Johannesburg", ((TextView) areaField(form).findViewById(R.id.chip_text)).getText().toString());
        // Melville's listings for sale: P1001, P1002
        assertEquals("Melville;", areas(search(form, "2 properties available")));
    }

    @Test
    public void webReferenceInTheAreaField() throws Exception {
        Fragment form = form(home(), 0);
        find(areaField(form), EditText.class).setText("P24-1001");
        form.requireView().findViewById(R.id.buttonSearchButton).performClick();
        Intent[] listing = new Intent[1];
        assertTrue(Jobs.await(() -> (listing[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10));
        assertEquals("com.seltazo.view.impl.PhoneListingActivity", listing[0].getComponent().getClassName());
        // The listing screen shows listing 1001 (the server's P1001, 12 Fourth Avenue).
        View shown = Jobs.launch(listing[0]).getWindow().getDecorView();
        assertTrue(Jobs.texts(shown), Jobs.await(() -> Jobs.texts(shown).contains("12 Fourth Avenue"), 15));
    }

    @Test
    public void listingByReferenceNumber() throws Exception {
        PhoneSearchActivity home = home();
        com.seltazo.core.utilities.NavigatorProvider.getNavigator().openWebReferenceSearch(home);
        Activity reference = Jobs.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View number = reference.findViewById(R.id.listingNumber);
        // An empty field: the app's own message, and no search.
        reference.findViewById(R.id.searchButton).performClick();
        assertEquals("Listing number required",
                String.valueOf(find(number, com.google.android.material.textfield.TextInputLayout.class).getError()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A web reference opens the listing screen for its listing number.
        find(number, EditText.class).setText("P24-1001");
        reference.findViewById(R.id.searchButton).performClick();
        Intent listing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.seltazo.view.impl.PhoneListingActivity", listing.getComponent().getClassName());
        assertEquals("1001", String.valueOf(listing.getExtras().get("PhoneListingActivity.listingNumber")));
        // The listing screen shows listing 1001 (the server's P1001, 12 Fourth Avenue).
        View shown = Jobs.launch(listing).getWindow().getDecorView();
        assertTrue(Jobs.texts(shown), Jobs.await(() -> Jobs.texts(shown).contains("12 Fourth Avenue"), 15));
    }
    /**
     * The home menu's Search > Commercial row opens the search form on the Buy tab with the Commercial type chosen;
     * with Rosebank picked, "Show 1 results" opens the results for the form's criteria (P1016, 1 Tyrwhitt Avenue).
     */
    @Test
    public void menuSearchRowReachesTheResultsForItsType() throws Exception {
        PhoneSearchActivity home = home();
        assertEquals("Commercial", Jobs.tapMenuRow(home, "Search", 3));
        androidx.fragment.app.DialogFragment search = searchDialog(home);
        android.app.Dialog form = search.getDialog();
        assertTrue(form.isShowing());
        com.google.android.material.tabs.TabLayout types = form.findViewById(R.id.searchTypeTabs);
        assertEquals("Buy", String.valueOf(types.getTabAt(types.getSelectedTabPosition()).getText()));
        assertEquals("[Commercial]", String.valueOf(((com.seltazo.component.view.MultiSelectionSpinner) form.findViewById(R.id.propertyTypesSpinner)).getSelectedStrings()));
        pickArea(search.getChildFragmentManager().findFragmentById(R.id.filterFragmentContainer), "Rose", "Rosebank");
        Button show = form.findViewById(R.id.resultsButton);
        assertTrue(show.getText().toString(), Jobs.await(() -> show.getText().toString().equals("Show 1 results"), 20));
        show.performClick();
        Activity results = Jobs.follow(home, a -> a instanceof com.seltazo.view.impl.PhoneSearchResultsActivity, 20);
        assertTrue(String.valueOf(results), results instanceof com.seltazo.view.impl.PhoneSearchResultsActivity);
        SearchCriteria criteria = ((com.seltazo.view.impl.PhoneSearchResultsActivity) results).getSearchCriteria();
        assertEquals(SearchCriteria.SEARCH_TYPE_SALE, criteria.getSearchType());
        assertEquals("Rosebank;", areas(criteria));
        assertTrue(criteria.getPropertyTypes().size() == 1 && criteria.getPropertyTypes().get(0).isCommercial());
        View shown = results.getWindow().getDecorView();
        assertTrue(Jobs.texts(shown), Jobs.await(() -> Jobs.texts(shown).contains("1 Tyrwhitt Avenue"), 20));
    }

    /**
     * The Saved tab's menu Search > Rent row: with Hatfield picked, "Show results" opens the results
     * there too, for the form's criteria (Rent, Hatfield: P1008, 15 Park Street).
     */
    @Test
    public void menuSearchRowFromSavedReachesItsResults() throws Exception {
        Jobs.prepare();
        androidx.fragment.app.FragmentActivity saved = (androidx.fragment.app.FragmentActivity) Jobs.launch(new Intent().setClassName(
                RuntimeEnvironment.getApplication(), "com.seltazo.view.impl.savedScreen.SavedScreenActivity"));
        assertEquals("Rent", Jobs.tapMenuRow(saved, "Search", 1));
        androidx.fragment.app.DialogFragment search = searchDialog(saved);
        pickArea(search.getChildFragmentManager().findFragmentById(R.id.filterFragmentContainer), "Hat", "Hatfield");
        search.getDialog().findViewById(R.id.resultsButton).performClick();
        Activity results = Jobs.follow(saved, a -> a instanceof com.seltazo.view.impl.PhoneSearchResultsActivity, 20);
        assertTrue(String.valueOf(results), results instanceof com.seltazo.view.impl.PhoneSearchResultsActivity);
        SearchCriteria criteria = ((com.seltazo.view.impl.PhoneSearchResultsActivity) results).getSearchCriteria();
        assertEquals(SearchCriteria.SEARCH_TYPE_RENTAL, criteria.getSearchType());
        assertEquals("Hatfield;", areas(criteria));
        View shown = results.getWindow().getDecorView();
        assertTrue(Jobs.texts(shown), Jobs.await(() -> Jobs.texts(shown).contains("15 Park Street"), 20));
    }

    /** The search form a menu Search row (or the alerts' Search) opens over the screen, once shown. */
    static androidx.fragment.app.DialogFragment searchDialog(androidx.fragment.app.FragmentActivity screen) throws Exception {
        assertTrue(Jobs.await(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null, 20));
        androidx.fragment.app.DialogFragment search = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        Jobs.await(() -> search.getDialog() != null && search.getDialog().isShowing(), 20);
        return search;
    }

    /** Two areas as chips; the first chip's remove icon shows and, tapped, drops its area: the count follows. */
    @Test
    public void chipRemoveIconDropsItsArea() throws Exception {
        Fragment form = form(home(), 0);
        pickArea(form, "Mel", "Melville");
        pickArea(form, "Par", "Parkhurst");
        Button button = form.requireView().findViewById(R.id.buttonSearchButton);
        // Melville's P1001, P1002 and Parkhurst's P1004/P1005 (one property)
        assertTrue(button.getText().toString(), Jobs.await(() -> button.getText().toString().equals("Tap to search 3 properties"), 20));
        ImageView remove = areaField(form).findViewById(R.id.chip_icon);
        assertTrue(remove.isShown() && remove.getDrawable() != null && remove.getDrawable().getIntrinsicWidth() > 0);
        remove.performClick();
        assertEquals("Parkhurst;", areas(search(form, "Tap to search 1 properties")));
    }

    /**
     * The area field's fragment detached and attached again (its view rebuilt, as on a back-stack
     * return, the same fragment kept): the field comes back and still takes an area for the search.
     */
    @Test
    public void areaFieldRebuiltStillTakesAnArea() throws Exception {
        Fragment form = form(home(), 0);
        androidx.fragment.app.FragmentManager children = form.getChildFragmentManager();
        Fragment autoComplete = children.findFragmentByTag(AutoCompleteFragment.class.getName());
        children.beginTransaction().detach(autoComplete).commitNow();
        children.beginTransaction().attach(autoComplete).commitNow();
        pickArea(form, "Mel", "Melville");
        // Melville's listings for sale: P1001, P1002
        assertEquals("Melville;", areas(search(form, "Tap to search 2 properties")));
    }

    /**
     * An enquiry 12 days old (state from an earlier session, as the app stores it) with
     * ENABLE_REPORT_LISTINGS on: below the search, the home asks about the listing; "No" opens the
     * report form.
     */
    @Test
    public void reportTileAsksAboutAnOldEnquiry() throws Exception {
        Jobs.prepare();
        app.obdatia.dao.ScheduleDao leads = com.seltazo.core.database.P24Database.Companion.getInstance().getNotificationDao();
        leads.insert(new app.obdatia.model.ListingNumberEntity("P1003"));
        leads.updateStatus("P1003", java.time.LocalDateTime.now().minusDays(12));
        // The home shows its tile at the process's first start; this test's start is a new process's.
        app.search2.BaseSearchFragment.Companion.setFirstLaunch(true);
        try {
            View page = home().getFragmentAt(0).requireView();
            View tile = page.findViewById(R.id.listing_home_tutorial);
            // P1003: 3 Oxford Road, Rosebank
            assertTrue(Jobs.texts(tile), Jobs.await(() -> tile.isShown() && Jobs.texts(tile).contains("3 Oxford Road"), 15));
            assertTrue(Jobs.texts(tile), Jobs.texts(tile).contains("You enquired about this listing. Was it as advertised?\nGreat\nOK\nNo"));
            assertTrue(tile.getTop() > page.findViewById(R.id.searchFilterContainer).getTop());
            tile.findViewById(R.id.noButton).performClick();
            assertTrue(Jobs.texts(tile), Jobs.await(() -> Jobs.texts(tile).contains("I am looking for a property"), 10));
        } finally {
            leads.updateStatus("P1003", null);
        }
    }
}
