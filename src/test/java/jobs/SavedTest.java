package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltazo.core.adapters.viewHolders.ListingTileView;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.UserFavouriteSummary;
import com.seltazo.core.utilities.IntentFactory;
import com.seltazo.core.utilities.NavigatorProvider;
import com.seltazo.view.impl.PhoneAlertsActivity;
import com.seltazo.view.impl.PhoneSearchActivity;
import com.seltazo.view.impl.savedScreen.SavedScreenActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountViewModel;
import app.account2.SavedSearchRepository;
import app.data.FavouritesManager;
import app.ids.DrawableRes;
import app.ids.Strings;
import app.ids.ViewIds;
import app.viewmodel2.LoginViewModel;
import start.Jobs;

/**
 * Favourites, saved searches and alerts, notifications and enquiries, as a user reaches them from
 * the bottom bar, on the stand-in server's data (user demo@example.com).
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    private static final String USER = "demo@example.com";
    private static final String PASSWORD = "secret123";

    /** Signed out: the heart on P1002 keeps it on the device, and the saved list shows it. */
    @Test
    public void favouriteSignedOutShowsInSavedList() throws Exception {
        Application app = Jobs.prepare();
        AccountViewModel.Companion.logout();
        UserFavouriteSummary.toggleFavourite("P1002", null, true, null);

        Activity saved = openSaved(app);

        assertShows(saved.getWindow().getDecorView(), "R 1 650 000");
    }

    /** A favourite kept on the device goes to the account when the user signs in. */
    @Test
    public void favouriteSyncedToServerAfterSignIn() throws Exception {
        Application app = Jobs.prepare();
        UserFavouriteSummary.toggleFavourite("P1009", null, true, null);

        signIn();

        assertTrue(Jobs.await(() -> server("GET", "users/favourites", null).contains("P1009\""), 20));
        Activity saved = openSaved(app);
        assertShows(saved.getWindow().getDecorView(), "R 3 200 000");
    }


    /** Signed out: a heart taken off a favourite takes it off the saved list. */
    @Test
    public void favouriteRemovedSignedOutLeavesTheSavedList() throws Exception {
        Application app = Jobs.prepare();
        AccountViewModel.Companion.logout();
        UserFavouriteSummary.toggleFavourite("P1004", null, true, null);
        UserFavouriteSummary.toggleFavourite("P1007", null, true, null);
        UserFavouriteSummary.toggleFavourite("P1004", null, false, null);

        View saved = openSaved(app).getWindow().getDecorView();
        assertShows(saved, "R 850 000");
        assertFalse(Jobs.texts(saved).contains("R 4 900 000"));
    }

    /** A results tile's heart follows its taps: the second tap undoes the first. */
    @Test
    public void aTilesHeartTappedTwiceUndoesTheFirstTap() throws Exception {
        Application app = Jobs.prepare();
        ListingTileView tile = saleResultsTile(app, new SearchArea(100, "Melville", SearchArea.AREA_TYPE_SUBURB), "P1001");

        boolean before = FavouritesManager.Companion.getInstance().containsListing("P1001"); // as earlier tests left it
        tapHeart(tile);
        assertTrue(Jobs.await(() -> FavouritesManager.Companion.getInstance().containsListing("P1001") != before, 20));
        // the tile's heart takes the new state (its FavouriteState event) before the next tap
        int heart = before ? DrawableRes.favouriteUnselected : DrawableRes.favouriteSelected;
        Jobs.await(() -> shadowOf(tile.getFavouriteImage().getDrawable()).getCreatedFromResId() == heart, 20);
        tapHeart(tile);
        assertTrue(Jobs.await(() -> FavouritesManager.Companion.getInstance().containsListing("P1001") == before, 20));
    }

    /**
     * Signed in: a heart on a group's tile sends the favourite to the account, whose Saved tab lists it, and its heart
     * there takes it off the account, the list and the device: a search's tile of the group shows its heart unfilled.
     */
    @Test
    public void favouriteSignedInGoesToTheAccountAndComesOff() throws Exception {
        View saved = savedWithAccountFavourite("P1005", new ArrayList<>(java.util.Arrays.asList("P1004", "P1005")), 1);
        assertShows(saved, "R 4 950 000");

        tapHeart(tile(saved, "P1005"));
        assertTrue(Jobs.await(() -> !server("GET", "users/favourites", null).contains("P1005\""), 20));
        assertTrue(Jobs.await(() -> { // the list's removal animation runs as the clock moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !Jobs.texts(saved).contains("R 4 950 000");
        }, 20));

        assertFalse(FavouritesManager.Companion.getInstance().containsListing("P1005"));
        // the group's tile, P1004 standing for both
        ListingTileView group = saleResultsTile(saved.getContext(), new SearchArea(101, "Parkhurst", SearchArea.AREA_TYPE_SUBURB), "P1004");
        assertTrue(shadowOf(group.getFavouriteImage().getDrawable()).getCreatedFromResId() == DrawableRes.favouriteUnselected);
    }

    /**
     * Signed in: a search run for sale in Melville is offered on the Searches tab, saving it makes
     * it an alert on the account, and its push toggle turns the alert's notifications on.
     */
    @Test
    public void savedSearchWithAlertOn() throws Exception {
        Application app = Jobs.prepare();
        signIn();
        SearchCriteria criteria = new SearchCriteria(1);
        criteria.addSearchAreas(java.util.Collections.singletonList(new SearchArea(100, "Melville", 1)));
        NavigatorProvider.getNavigator().navigateToSaveSearch(app, criteria);
        shadowOf(app).getNextStartedActivity(); // the results of that search

        SavedScreenActivity saved = (SavedScreenActivity) openSaved(app);
        saved.getViewPager().setCurrentItem(1);
        View searches = saved.getPagerAdapter().getItem(1).requireView();
        assertShows(searches, "Melville");
        searches.findViewById(ViewIds.list_screen_button).performClick();

        assertTrue(Jobs.await(() -> alert(100) != null, 20));
        RecyclerView list = searches.findViewById(ViewIds.list_screen_secondary_list);
        assertShows(list, "Melville");
        list.getChildAt(list.getChildCount() - 1).findViewById(ViewIds.pushButton).performClick();
        assertTrue(Jobs.await(() -> {
            JSONObject alert = alert(100);
            return alert != null && alert.optBoolean("notificationsEnabled")
                    && !alert.optString("lastModifiedDate").equals(alert.optString("creationDate"));
        }, 20));
    }

    /** The first tab hides the app bar; the searches tab, chosen after it, shows it again as its action bar. */
    @Test
    public void searchesTabAfterTheFirstShowsTheAppBar() throws Exception {
        SavedScreenActivity saved = (SavedScreenActivity) openSaved(Jobs.prepare());
        saved.getViewPager().setCurrentItem(1);
        saved.getViewPager().setCurrentItem(0);
        assertFalse(saved.findViewById(ViewIds.appBarLayout).isShown());
        saved.getViewPager().setCurrentItem(1);
        assertTrue(saved.findViewById(ViewIds.toolbar).isShown());
        assertTrue(saved.getSupportActionBar() != null);
    }

    /**
     * Signed in with an alert whose prices are off the price steps: its Edit opens the filters
     * with them, a tap on the min price opens the price entry, a typed price takes its place, and the
     * edited alert is saved at the server.
     */
    @Test
    public void savedSearchEditTakesATypedPrice() throws Exception {
        Application app = Jobs.prepare();
        server("profile@example.com", "secret456", "POST", "users/user-alerts",
                "{\"searchType\":\"Rental\",\"suburbIds\":[200],\"priceLowerBound\":6200,\"priceUpperBound\":13750,"
                + "\"emailsEnabled\":true,\"isSentDaily\":false}");
        signIn("profile@example.com", "secret456");
        SavedScreenActivity saved = (SavedScreenActivity) openSaved(app);
        saved.getViewPager().setCurrentItem(1);
        View searches = saved.getPagerAdapter().getItem(1).requireView();
        SavedSearchRepository.Companion.getInstance().syncSavedSearches(); // as the sign-in screen does once signed in
        assertShows(searches, "To rent, R 6 200 - R 13 750");
        Jobs.byWord(searches, "Edit").performClick();

        View[] filters = new View[1];
        assertTrue(Jobs.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && Jobs.texts(filters[0] = d.getWindow().getDecorView()).contains("R 6 200")) return true;
            }
            return false;
        }, 20));
        Jobs.byWord(filters[0], "R 6 200").performClick();
        View entry = shadowOf(app).getLatestPopupWindow().getContentView();
        // The shown price deleted, then 7500 typed as a keyboard does: each digit goes in where the caret
        // is, after the popup has reformatted the digits before it.
        android.widget.EditText price = entry.findViewById(ViewIds.customValueInput);
        price.setText("");
        for (String digit : new String[] {"7", "5", "0", "0"}) {
            price.getText().insert(price.getSelectionStart(), digit);
        }
        assertEquals("7 500", price.getText().toString());
        Jobs.byWord(entry, "OK").performClick();
        assertShows(filters[0], "R 7 500");
        filters[0].findViewById(ViewIds.resultsButton).performClick(); // the edited alert goes to the server
        assertTrue(Jobs.await(() -> server("profile@example.com", "secret456", "POST", "users/sync-alerts", "[]").contains("7500"), 20));

        // the alert deleted from its tile and the user signed out, as the other tests expect
        Jobs.byWord(searches, "Delete").performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Jobs.await(() -> !Jobs.texts(searches).contains("Sea Point"), 20));
        AccountViewModel.Companion.logout();
    }

    /** Signed in: Cancel on the comment of a saved listing that has none yet leaves it empty. */
    @Test
    public void commentCancelledOnASavedListingWithoutOne() throws Exception {
        View saved = savedWithAccountFavourite("P1003");
        assertTrue(Jobs.await(() -> tile(saved, "P1003") != null, 20));
        View card = tile(saved, "P1003");
        while (!(card instanceof com.seltazo.core.adapters.viewHolders.SavePropertyTileView)) card = (View) card.getParent();

        card.findViewById(ViewIds.commentToggle).performClick();
        android.widget.EditText comment = card.findViewById(ViewIds.commentInput);
        comment.setText("Close to the shops");
        card.findViewById(ViewIds.cancelButton).performClick();
        assertTrue(comment.getText().toString().isEmpty());
    }

    /** Signed in: a message to the agent of P1013 is listed on the Enquired tab, with no sign-in prompt above it; once loaded, the list shows and its progress spinner does not. */
    @Test
    public void enquiriesAfterContact() throws Exception {
        Application app = Jobs.prepare();
        signIn();
        server("POST", "listings/P1013/contact", "{\"name\":\"Demo User\",\"emailAddress\":\"demo@example.com\","
                + "\"content\":\"Is it still available?\"}");

        SavedScreenActivity saved = (SavedScreenActivity) openSaved(app);
        saved.getViewPager().setCurrentItem(2);
        View enquiries = saved.getPagerAdapter().getItem(2).requireView();
        assertShows(enquiries, "R 2 750 000");
        assertFalse(Jobs.texts(enquiries), Jobs.texts(enquiries).contains("Sign in to see the listings you enquired about"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the spinner's show and hide delays
        assertTrue(enquiries.findViewById(ViewIds.recyclerView).isShown());
        assertFalse(enquiries.findViewById(ViewIds.progress).isShown());
    }

    /**
     * Signed in with an alert that has a new listing (alerts@example.com): the home screen's
     * bottom bar opens the notifications feed, which lists it; "mark all read" marks them read on
     * the server.
     */
    @Test
    public void notificationsFeedFromTheBottomBar() throws Exception {
        Jobs.prepare();
        signIn("alerts@example.com", "secret789");
        Activity alerts = openAlerts();
        assertShows(alerts.getWindow().getDecorView(), "New commercial in Rosebank");
        assertShows(alerts.getWindow().getDecorView(), "R 7 200 000, Rosebank");

        View markRead = alerts.findViewById(ViewIds.markReadButton);
        assertTrue(Jobs.await(markRead::isShown, 10));
        markRead.performClick();
        assertTrue(Jobs.await(() -> Jobs.serverLog().contains("PUT /mobile/v23/homefeed/markallnotificationsread 200"), 20));
    }

    /** Signed in: the alerts screen's filter button opens the account's alerts. */
    @Test
    public void alertsFilterOpensTheAlerts() throws Exception {
        Application app = Jobs.prepare();
        signIn("alerts@example.com", "secret789");
        Activity alerts = openAlerts();
        Jobs.byWord(alerts.getWindow().getDecorView(), "Filters").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(Strings.alertsTitle));
    }

    /**
     * Signed in: the alerts screen's Search opens "Create alert"; with Observatory picked, Save alert
     * makes it a new alert at the server, and the alerts list (Filters) shows its row.
     */
    @Test
    public void alertsSearchSavesANewAlert() throws Exception {
        Jobs.prepare();
        signIn();
        Activity alerts = openAlerts();
        Jobs.byWord(alerts.getWindow().getDecorView(), "Search").performClick();
        androidx.fragment.app.DialogFragment search = HomeSearchTest.searchDialog((androidx.fragment.app.FragmentActivity) alerts);
        HomeSearchTest.pickArea(search.getChildFragmentManager().findFragmentById(ViewIds.filterFragmentContainer), "Obs", "Observatory");
        search.getDialog().findViewById(ViewIds.resultsButton).performClick();
        assertTrue(Jobs.await(() -> alert(201) != null, 20));
        Jobs.byWord(alerts.getWindow().getDecorView(), "Filters").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertShows(list, "Observatory");

        // the alert deleted from its row and the user signed out, as the other tests expect
        Jobs.byWord(list, "Delete").performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Jobs.await(() -> alert(201) == null && !Jobs.texts(list).contains("Observatory"), 20));
        AccountViewModel.Companion.logout();
    }

    // ---- the app's own paths

    /** The bottom bar's Saved tab: the screen the app's navigator opens for it. */
    private static Activity openSaved(Application app) throws Exception {
        Intent[] started = new Intent[1];
        NavigatorProvider.getNavigator().navigateToMyListings(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent, Bundle options) {
                started[0] = intent;
            }
        });
        return Jobs.launch(started[0]);
    }

    /** The home screen's bottom bar: its alerts tab opens the alerts screen. */
    private static Activity openAlerts() throws Exception {
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()), a -> a instanceof PhoneSearchActivity, 30);
        ViewGroup tabs = home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return Jobs.follow(home, a -> a instanceof PhoneAlertsActivity, 20);
    }

    /** The activity the app starts next. */
    private static Intent nextStarted(Application app) throws Exception {
        Intent[] next = new Intent[1];
        Jobs.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10);
        return next[0];
    }

    /** Signs in through the login view model, as the e-mail sign-in screen does. */
    private static void signIn() throws Exception {
        signIn(USER, PASSWORD);
    }

    private static void signIn(String user, String password) throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.setCredentialsAndAutoLogin(user, password);
        assertTrue(Jobs.await(() -> login.getLoginSuccess().getValue() != null, 20));
    }

    /** A tap on the tile's heart, and the app's debounce let run. */
    private static void tapHeart(ListingTileView tile) {
        tile.getFavouriteImage().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The shown listing tile of that listing number. */
    private static ListingTileView tile(View view, String listingNumber) {
        if (view instanceof ListingTileView && view.isShown() && listingNumber.equals(((ListingTileView) view).getListingNumber())) {
            return (ListingTileView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListingTileView found = tile(((ViewGroup) view).getChildAt(i), listingNumber);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void assertShows(View view, String text) throws Exception {
        if (!Jobs.await(() -> Jobs.texts(view).contains(text), 20)) {
            throw new AssertionError(text + " not shown; showing:\n" + Jobs.texts(view));
        }
    }

    /** The account's alert for the one suburb (Melville is 100), as the server holds it. */
    private static JSONObject alert(int suburbId) {
        try {
            JSONArray alerts = new JSONObject(server("POST", "users/sync-alerts", "[]")).getJSONArray("userAlerts");
            for (int i = 0; i < alerts.length(); i++) {
                JSONArray suburbs = alerts.getJSONObject(i).optJSONArray("suburbIds");
                if (suburbs != null && suburbs.length() == 1 && suburbs.getInt(0) == suburbId) {
                    return alerts.getJSONObject(i);
                }
            }
            return null;
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** The unread badge on the bottom bar's alerts tab. */
    private static boolean badgeShown(Activity activity) {
        View bar = activity.findViewById(ViewIds.navBarView);
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(bar);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getClass().getSimpleName().contains("Badge") && v.isShown()) {
                return true;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return false;
    }


    // ---- what the stand-in server holds for the user

    /** A search for sale in the area, launched as a results screen, and the listing's tile once it shows. */
    private static ListingTileView saleResultsTile(android.content.Context context, SearchArea area, String listingNumber) throws Exception {
        SearchCriteria criteria = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        criteria.addSearchAreas(java.util.Collections.singletonList(area));
        View results = Jobs.launch(new IntentFactory().createMapIntent(context, criteria, false)).getWindow().getDecorView();
        ListingTileView[] tile = new ListingTileView[1];
        assertTrue(Jobs.await(() -> (tile[0] = tile(results, listingNumber)) != null, 30));
        return tile[0];
    }

    /** Signed in, the listing hearted to the account (awaited at the server), and Saved opened. */
    private static View savedWithAccountFavourite(String listingNumber) throws Exception {
        return savedWithAccountFavourite(listingNumber, null, null);
    }

    /** The same, hearted with its group (the group's listing numbers and id), as a results tile of the group hearts it. */
    private static View savedWithAccountFavourite(String listingNumber, ArrayList<String> group, Integer groupId) throws Exception {
        Application app = Jobs.prepare();
        signIn();
        UserFavouriteSummary.toggleFavourite(listingNumber, group, true, groupId);
        assertTrue(Jobs.await(() -> server("GET", "users/favourites", null).contains(listingNumber + "\""), 20));
        return openSaved(app).getWindow().getDecorView();
    }

    private static String server(String method, String path, String body) {
        return server(USER, PASSWORD, method, path, body);
    }

    private static String server(String user, String password, String method, String path, String body) {
        try {
            String token = call("POST", "auth/login-user",
                    "{\"userName\":\"" + user + "\",\"userPassword\":\"" + password + "\"}", null)
                    .replaceAll("(?s).*\"accessToken\": *\"([^\"]+)\".*", "$1");
            return call(method, path, body, token);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String call(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + Jobs.serverPort() + "/mobile/v23/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
