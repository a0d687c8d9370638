package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.SearchRepositoryImpl;
import app.config.RemoteConfigProvider;
import app.ids.ViewIds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.seltazo.core.models.PageDetails;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.map.IListingMapPin;
import com.seltazo.core.utilities.IntentFactory;
import com.seltazo.core.utilities.StreetViewUtils;
import com.seltazo.core.utilities.NavigatorProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import sun.misc.Unsafe;

import start.Jobs;

/**
 * The results map (its pins and the list of a pin's listings), a search inside a drawn polygon, and
 * a listing's location with the travel time to a destination, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = MapResultsTest.WorkerFilter.class)
public class MapResultsTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /**
     * Filters as a device does: performFiltering on a worker thread, the results published on the
     * main thread (Robolectric's own shadow filters on the calling thread).
     */
    @Implements(Filter.class)
    public static class WorkerFilter {
        @RealObject private Filter filter;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            new Thread(() -> {
                Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                        ClassParameter.from(CharSequence.class, constraint));
                new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(filter,
                        "publishResults", ClassParameter.from(CharSequence.class, constraint),
                        ClassParameter.from(results.getClass(), results)));
            }).start();
        }
    }

    /** The map's marker views under the view. */
    private static List<View> pins(View view) {
        List<View> out = new ArrayList<>();
        if (view.getTag() instanceof IListingMapPin && view.isShown()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(pins(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The options button of the results list. */
    private static View options(View view) {
        if (view instanceof com.seltazo.component.view.OptionsButton && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = options(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The results map opened from the results list of homes for sale in Melville. */
    private static Activity resultsMap() throws Exception {
        return resultsMap(new SearchArea(100, "Melville", SearchArea.AREA_TYPE_SUBURB));
    }

    /** The results map opened from the results list of homes for sale in the area. */
    private static Activity resultsMap(SearchArea area) throws Exception {
        Application app = Jobs.prepare();
        SearchRepositoryImpl sync = new SearchRepositoryImpl(); // the map zoom levels, as the launch's sync stores them
        sync.saveZoomLevels((List<?>) sync.getLatestData().blockingFirst());
        SearchCriteria criteria = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        List<SearchArea> areas = new ArrayList<>();
        areas.add(area);
        criteria.addSearchAreas(areas);
        Activity results = Jobs.launch(new IntentFactory().createMapIntent(app, criteria, false));
        View list = results.getWindow().getDecorView();
        assertTrue(Jobs.await(() -> Jobs.texts(list).contains("12 Fourth Avenue"), 30));

        // The options button's popup offers the map of these results, by its word.
        options(list).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View entry = popup.getContentView().findViewById(ViewIds.options_second_layout);
        assertTrue(Jobs.await(() -> entry.getWidth() > 0 && entry.getHeight() > 0, 5));
        assertEquals("Map", Jobs.texts(entry).trim());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Activity map = Jobs.follow(results, a -> a.getClass().getSimpleName().equals("PhoneMappedResultsActivity"), 10);
        View root = map.getWindow().getDecorView();
        assertTrue(Jobs.await(() -> !pins(root).isEmpty(), 20));
        return map;
    }

    @Test
    public void resultsMapShowsThePinsAndListsAPinsListings() throws Exception {
        Activity map = resultsMap();
        View root = map.getWindow().getDecorView();
        assertTrue(Jobs.serverLog().contains("POST /mobile/v23/map-pins/listings"));

        pins(root).get(0).performClick();
        RecyclerView list = map.findViewById(ViewIds.recyclerView);
        assertTrue(Jobs.await(() -> list.isShown() && list.getChildCount() > 0, 20));
        assertTrue(Jobs.serverLog().contains("GET /mobile/v23/map-pins/details"));
    }

    /** A city searched: the results map shows the city (the pins of its suburbs), not a suburb's worth of it. */
    @Test
    public void aCitySearchShowsTheCity() throws Exception {
        View root = resultsMap(new SearchArea(10, "Johannesburg", SearchArea.AREA_TYPE_CITY)).getWindow().getDecorView();
        String shown = "";
        for (View pin : pins(root)) {
            shown += ((IListingMapPin) pin.getTag()).getIdentifiers();
        }
        assertTrue(shown, shown.contains("P1001") && shown.contains("P1016")); // Melville's and Rosebank's
    }

    @Test
    public void aDrawnPolygonSearchesInsideIt() throws Exception {
        Activity map = resultsMap();
        View root = map.getWindow().getDecorView();
        int before = pins(root).size();
        View pin = pins(root).get(0);
        float x = pin.getTranslationX();
        float y = pin.getTranslationY();

        // A ring around the first pin, half way to the nearest other pin, drawn with a finger.
        double r = 40;
        for (View other : pins(root)) {
            if (other != pin) {
                r = Math.min(r, Math.hypot(other.getTranslationX() - x, other.getTranslationY() - y) / 2);
            }
        }
        map.findViewById(ViewIds.drawButton).performClick();
        View canvas = map.findViewById(ViewIds.polygonView);
        touch(canvas, MotionEvent.ACTION_DOWN, x + (float) r, y);
        for (int i = 1; i <= 12; i++) {
            touch(canvas, MotionEvent.ACTION_MOVE, x + (float) (r * Math.cos(i * Math.PI / 6.5)), y + (float) (r * Math.sin(i * Math.PI / 6.5)));
        }
        touch(canvas, MotionEvent.ACTION_UP, x + (float) (r * Math.cos(12 * Math.PI / 6.5)), y + (float) (r * Math.sin(12 * Math.PI / 6.5)));

        assertTrue(Jobs.await(() -> !pins(root).isEmpty() && pins(root).size() < before, 20));
        for (View p : pins(root)) {
            assertTrue(Math.hypot(p.getTranslationX() - x, p.getTranslationY() - y) < r);
        }
    }

    /** A listing's location, opened from its address on the listing screen. */
    private static Activity location() throws Exception {
        Application app = Jobs.prepare();
        Activity home = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        NavigatorProvider.getNavigator().navigateToSearchByText(home, "P1001", false, false,
                new PageDetails(), new SearchCriteria(1));
        Activity listing = Jobs.launch(shadowOf(app).getNextStartedActivity());
        View root = listing.getWindow().getDecorView();
        assertTrue(Jobs.await(() -> Jobs.texts(root).contains("12 Fourth Avenue"), 20));
        listing.findViewById(ViewIds.addressText).performClick();
        Activity screen = Jobs.follow(listing, a -> a.getClass().getSimpleName().equals("LocationActivity"), 10);
        screen.findViewById(ViewIds.travelTimeButton).performClick();
        ViewGroup rows = screen.findViewById(ViewIds.wayPointsContainer);
        assertTrue(Jobs.await(() -> rows.getChildCount() == 1, 10));
        return screen;
    }

    /** Types a destination and picks the first place suggested. */
    private static void destination(Activity screen, String typed) throws Exception {
        ViewGroup rows = screen.findViewById(ViewIds.wayPointsContainer);
        AutoCompleteTextView input = rows.getChildAt(rows.getChildCount() - 1).findViewById(ViewIds.destinationInput);
        input.setText(typed);
        assertTrue(Jobs.await(() -> input.getAdapter().getCount() > 0, 10));
        // The first suggestion is tapped (the drop-down's list is not laid out here).
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** Rosebank as the destination, once its route shows: the route's rows. */
    private static ViewGroup routedToRosebank(Activity screen) throws Exception {
        destination(screen, "Rosebank");
        assertTrue(Jobs.await(() -> Jobs.texts(screen.getWindow().getDecorView()).contains("via Estimated driving route"), 20));
        return screen.findViewById(ViewIds.wayPointsContainer);
    }

    @Test
    public void travelTimeToAnAddedDestination() throws Exception {
        Activity screen = location();
        View root = screen.getWindow().getDecorView();
        destination(screen, "Sandton");

        assertTrue(Jobs.await(() -> Jobs.texts(root).contains("via Estimated driving route"), 20));
        assertTrue(Jobs.texts(root), Jobs.texts(root).contains("Sandton City, Sandton"));
        assertTrue(Jobs.texts(root), Jobs.texts(root).contains("(12.4 km)"));
        assertTrue(Jobs.serverLog().contains("POST /mobile/v23/travel-time"));
    }

    /** Leave time: a tap on Custom time (its hour left at 9:00 AM) and OK ask the route for 09:00, not for now. */
    @Test
    public void customLeaveTimeAsksTheRouteForThatHour() throws Exception {
        Activity screen = location();
        ViewGroup rows = routedToRosebank(screen);

        AlertDialog dialog = leaveTimeDialog(rows);
        RadioButton leaveNow = dialog.findViewById(ViewIds.leaveNowRadio);
        assertTrue(Jobs.await(leaveNow::isChecked, 10)); // the saved time (leave now) has loaded
        dialog.findViewById(ViewIds.customTimeRadio).performClick();
        assertFalse(leaveNow.isChecked());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(Jobs.await(() -> Jobs.serverLog().matches("(?s).*travel-time departs [0-9-]+T09:.*"), 20));
    }

    /** Leave time: 12:00 PM picked in the spinners and OK ask the route for noon (T12:), not midnight. */
    @Test
    public void noonLeaveTimeAsksTheRouteForNoon() throws Exception {
        Activity screen = location();
        ViewGroup rows = routedToRosebank(screen);

        AlertDialog dialog = leaveTimeDialog(rows);
        RadioButton leaveNow = dialog.findViewById(ViewIds.leaveNowRadio);
        RadioButton custom = dialog.findViewById(ViewIds.customTimeRadio);
        assertTrue(Jobs.await(() -> leaveNow.isChecked() || custom.isChecked(), 10)); // the saved time has loaded
        custom.performClick();
        Spinner hour = dialog.findViewById(ViewIds.hourSpinner);
        Spinner meridiem = dialog.findViewById(ViewIds.meridiemSpinner);
        hour.setSelection(11); // the last hour, "12:00"
        meridiem.setSelection(1); // "PM"
        assertTrue(Jobs.await(() -> "12:00".equals(hour.getSelectedItem()) && "PM".equals(meridiem.getSelectedItem()), 10));
        int before = Jobs.serverLog().length(); // the route requests sent from here on
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(Jobs.await(() -> Jobs.serverLog().substring(before).matches("(?s).*travel-time departs [0-9-]+T[0-9]{2}:.*"), 20));
        String sent = Jobs.serverLog().substring(before);
        assertTrue(sent, sent.matches("(?s).*travel-time departs [0-9-]+T12:.*"));
    }

    /** The first route row's menu, Leave time: the dialog it opens. */
    private static AlertDialog leaveTimeDialog(ViewGroup rows) {
        rows.getChildAt(0).findViewById(ViewIds.menuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewIds.menuLeaveTime));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void clearingTheOnlyDestinationClearsTheRouteThenClosesThePane() throws Exception {
        Activity screen = location();
        View root = screen.getWindow().getDecorView();
        ViewGroup rows = routedToRosebank(screen);

        rows.getChildAt(0).findViewById(ViewIds.editButton).performClick();
        assertTrue(Jobs.await(() -> !Jobs.texts(root).contains("via Estimated driving route"), 10));
        assertTrue(screen.findViewById(ViewIds.resultsPane).isShown());

        rows.getChildAt(0).findViewById(ViewIds.editButton).performClick();
        assertTrue(Jobs.await(() -> !screen.findViewById(ViewIds.resultsPane).isShown(), 10));
        assertTrue(screen.findViewById(ViewIds.travelTimeButton).isShown());
    }

    /**
     * With ENABLE_STREET_VIEW on (as the remote config server would set it) and Street View's
     * metadata service answering OK, the location's street-view button shows its word and opens
     * the panorama screen.
     */
    @Test
    public void streetViewOpensFromTheLocation() throws Exception {
        Jobs.prepare();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        RemoteConfigProvider.Factory.obtain(); // its own defaults first, then the server's value over them
        assertTrue(Jobs.await(() -> config.getAll().containsKey("ENABLE_STREET_VIEW"), 10));
        Map<String, Object> values = new HashMap<>();
        config.getAll().forEach((key, value) -> values.put(key, value.asString()));
        values.put("ENABLE_STREET_VIEW", "true");
        assertTrue(Jobs.await(config.setDefaultsAsync(values)::isComplete, 10));
        // maps.googleapis.com is out of reach here: its metadata answer stands in, status OK
        OkHttpClient metadata = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"status\":\"OK\"}")).build()).build();
        Field client = StreetViewUtils.INSTANCE.getClass().getDeclaredField("client"); // a static final: set as the VM does
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(client), unsafe.staticFieldOffset(client), metadata);

        Activity screen = location();
        Button button = screen.findViewById(ViewIds.streetViewButton);
        assertTrue(Jobs.await(button::isShown, 10));
        assertEquals("Street view", button.getText().toString());
        button.performClick();
        Activity street = Jobs.follow(screen, a -> a.getClass().getSimpleName().equals("StreetViewActivity"), 10);
        assertEquals("StreetViewActivity", street.getClass().getSimpleName());
        assertTrue(((ViewGroup) street.findViewById(ViewIds.streetViewContainer)).getChildCount() > 0);
    }
}
