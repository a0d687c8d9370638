package jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.UserFavouriteSummary;
import com.seltazo.core.utilities.TrackerProvider;
import com.seltazo.view.impl.PhoneSearchActivity;
import com.seltazo.view.impl.savedScreen.SavedScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ids.ViewIds;
import app.viewmodel2.LoginViewModel;
import start.Jobs;

/**
 * Favourites, saved searches and alerts, notifications and enquiries, as a user reaches them from
 * the bottom bar, on the stand-in server's data (user demo@example.com).
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    private static final String USER = "demo@example.com";
    private static final String PASSWORD = "secret123";

    /** Signed out: the heart on P1002 keeps it on the device, and the saved list shows it. */
    @Test
    public void favouriteSignedOutShowsInSavedList() throws Exception {
        Application app = Jobs.prepare();
        UserFavouriteSummary.toggleFavourite("P1002", null, true, null);

        Activity saved = openSaved(app);

        assertTrue(Jobs.await(() -> Jobs.texts(saved.getWindow().getDecorView()).contains("R 1 650 000"), 20));
    }

    /** A favourite kept on the device goes to the account when the user signs in. */
    @Test
    public void favouriteSyncedToServerAfterSignIn() throws Exception {
        Application app = Jobs.prepare();
        UserFavouriteSummary.toggleFavourite("P1009", null, true, null);

        signIn();

        assertTrue(Jobs.await(() -> server("GET", "users/favourites", null).contains("\"P1009\""), 20));
        Activity saved = openSaved(app);
        assertTrue(Jobs.await(() -> Jobs.texts(saved.getWindow().getDecorView()).contains("R 3 200 000"), 20));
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
        TrackerProvider.getAnalyticsTracker().navigateToSaveSearch(app, criteria);
        shadowOf(app).getNextStartedActivity(); // the results of that search

        SavedScreenActivity saved = (SavedScreenActivity) openSaved(app);
        saved.getViewPager().setCurrentItem(1);
        View searches = saved.getPagerAdapter().getItem(1).requireView();
        assertTrue(Jobs.await(() -> Jobs.texts(searches).contains("Melville"), 20));
        searches.findViewById(ViewIds.list_screen_button).performClick();

        assertTrue(Jobs.await(() -> server("POST", "users/sync-alerts", "[]").contains("100"), 20));
        RecyclerView list = searches.findViewById(ViewIds.list_screen_secondary_list);
        assertTrue(Jobs.await(() -> list.getChildCount() > 0 && Jobs.texts(list).contains("Melville"), 20));
        list.getChildAt(list.getChildCount() - 1).findViewById(ViewIds.pushButton).performClick();
        assertTrue(Jobs.await(() -> server("POST", "users/sync-alerts", "[]").contains("\"notificationsEnabled\": true"), 20));
    }

    /**
     * Signed in with an alert for sales in Hatfield: the alerts tab carries the unread badge, and
     * the feed lists the new listing there.
     */
    @Test
    public void notificationsFeedAndUnreadBadge() throws Exception {
        Application app = Jobs.prepare();
        signIn();
        server("POST", "users/user-alerts", "{\"searchType\":\"Sale\",\"suburbIds\":[110],\"notificationsEnabled\":true}");

        Activity saved = openSaved(app);
        assertTrue(Jobs.await(() -> badgeShown(saved), 20));
        TrackerProvider.getAnalyticsTracker().navigateToSettings(saved);
        Activity alerts = Jobs.launch(nextStarted(app));
        assertTrue(Jobs.await(() -> Jobs.texts(alerts.getWindow().getDecorView()).contains("Hatfield"), 20));
    }

    /** Signed in: a message to the agent of P1013 is listed on the Enquired tab. */
    @Test
    public void enquiriesAfterContact() throws Exception {
        Application app = Jobs.prepare();
        signIn();
        server("POST", "listings/P1013/contact", "{\"name\":\"Demo User\",\"emailAddress\":\"demo@example.com\","
                + "\"content\":\"Is it still available?\"}");

        SavedScreenActivity saved = (SavedScreenActivity) openSaved(app);
        saved.getViewPager().setCurrentItem(2);
        View enquiries = saved.getPagerAdapter().getItem(2).requireView();
        assertTrue(Jobs.await(() -> Jobs.texts(enquiries).contains("R 2 750 000"), 20));
    }

    // ---- the app's own paths

    /** The home screen, where the bottom bar's tabs are. */
    private static Activity home(Application app) throws Exception {
        return Jobs.launch(new Intent(app, PhoneSearchActivity.class));
    }

    /** The bottom bar's Saved tab, from the home screen. */
    private static Activity openSaved(Application app) throws Exception {
        TrackerProvider.getAnalyticsTracker().navigateToMyListings(home(app));
        return Jobs.launch(nextStarted(app));
    }

    /** The activity the app starts next. */
    private static Intent nextStarted(Application app) throws Exception {
        Intent[] next = new Intent[1];
        Jobs.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10);
        return next[0];
    }

    /** Signs in through the login view model, as the e-mail sign-in screen does. */
    private static void signIn() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.setCredentialsAndAutoLogin(USER, PASSWORD);
        assertTrue(Jobs.await(() -> login.getLoginSuccess().getValue() != null, 20));
    }

    /** The unread badge on the bottom bar's alerts tab. */
    private static boolean badgeShown(Activity activity) {
        View bar = activity.findViewById(ViewIds.navigationBar);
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

    private static String server(String method, String path, String body) {
        try {
            String token = call("POST", "auth/login-user",
                    "{\"userName\":\"" + USER + "\",\"userPassword\":\"" + PASSWORD + "\"}", null)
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
