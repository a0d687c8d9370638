package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.map.IListingMapPin;
import com.seltazo.core.utilities.AppNavigator;
import com.seltazo.core.utilities.SearchManager;
import com.seltazo.core.utilities.NavigatorProvider;
import com.seltazo.view.impl.PhoneListingActivity;
import com.seltazo.view.impl.PhoneMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import start.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    /** The map on screen: the view the map draws in, found by its description. */
    private static ViewGroup map(View root) {
        if ("Google Map".contentEquals(String.valueOf(root.getContentDescription()))) {
            return (ViewGroup) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ViewGroup found = map(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The phone map as the app's navigator opens it, the current search (as home stores it) homes for sale in Johannesburg. */
    private static ViewGroup openOnJohannesburg() throws Exception {
        return openOn(new SearchArea(10, "Johannesburg", SearchArea.AREA_TYPE_CITY), "[P1016]");
    }

    /** The phone map opened on homes for sale in the area, once the pin shows. */
    private static ViewGroup openOn(SearchArea area, String pin) throws Exception {
        Jobs.prepare();
        SearchCriteria criteria = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        criteria.addSearchAreas(Collections.singletonList(area));
        SearchManager.Companion.getInstance().storeCriteria(criteria, false);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((AppNavigator) NavigatorProvider.getNavigator()).openPhoneMap(home);
        View root = Jobs.launch(shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Jobs.await(() -> map(root) != null && pins(map(root)).contains(pin), 10));
        return map(root);
    }

    /** The listing numbers of the pins on the map, one pin a bracket. */
    private static String pins(ViewGroup map) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < map.getChildCount(); i++) {
            out.append(((IListingMapPin) map.getChildAt(i).getTag()).getIdentifiers()).append(' ');
        }
        return out.toString();
    }

    private static View pin(ViewGroup map, String listingNumber) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (((IListingMapPin) map.getChildAt(i).getTag()).getIdentifiers().contains(listingNumber)) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger on the map from the first point through the others: a tap when there is one point. */
    private static void touch(View map, long time, float... xy) {
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            map.dispatchTouchEvent(MotionEvent.obtain(time, time + 25 * i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 * xy.length, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    private static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The phone map opens as the app's navigator opens it, and the map it shows is ready. */
    @Test
    public void mapSearchOpensWithTheMap() throws Exception {
        Jobs.prepare();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((AppNavigator) NavigatorProvider.getNavigator()).openPhoneMap(home);
        Activity screen = Jobs.launch(shadowOf(home).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();

        assertTrue(Jobs.await(() -> map(root) != null && map(root).isShown() && map(root).getHeight() > 0, 10));
        assertNotNull(((PhoneMapActivity) screen).getMapFragment().getVisibleBounds());
        assertTrue(Jobs.texts(root).contains("Filters"));
    }

    /** A map-search link with no search stored yet opens the map on the default area (Johannesburg), with its pins. */
    @Test
    public void aMapLinkOpensOnTheDefaultArea() throws Exception {
        Jobs.prepare();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.listings.example/for-sale/johannesburg?nlv=1"))
                .setClassName("com.seltazo", "com.seltazo.view.impl.LauncherActivityStart");
        View root = Jobs.follow(Jobs.launch(link), a -> a instanceof PhoneMapActivity, 30).getWindow().getDecorView();
        assertTrue(Jobs.await(() -> map(root) != null && !pins(map(root)).isEmpty(), 10));
    }

    /** The map goes to the searched city and shows its listings for sale as pins (a group as one). */
    @Test
    public void theMapShowsTheSearchAreasListingsAsPins() throws Exception {
        String shown = pins(openOnJohannesburg());
        for (String pin : new String[] {"[P1001]", "[P1002]", "[P1004, P1005]", "[P1016]"}) {
            assertTrue(shown, shown.contains(pin));
        }
        assertFalse(shown, shown.contains("P1003")); // a rental
    }

    /** Zoomed in on Melville, a drag towards Rosebank searches the new area: its pin comes, Melville's go. */
    @Test
    public void aMoveSearchesTheAreaNowInView() throws Exception {
        ViewGroup map = openOnJohannesburg();
        for (int i = 0; i < 2; i++) { // two double taps beside Melville's pin
            float x = pin(map, "P1001").getTranslationX() - 14;
            float y = pin(map, "P1001").getTranslationY() - 6;
            long now = SystemClock.uptimeMillis();
            touch(map, now, x, y);
            touch(map, now + 100, x, y);
            Jobs.await(() -> pin(map, "P1001") != null && Math.abs(pin(map, "P1001").getTranslationX() - (x + 14)) > 1, 20); // the zoom moved the pin
        }
        Jobs.await(() -> pins(map).equals("[P1001] [P1002] "), 20);
        assertEquals("[P1001] [P1002] ", pins(map));
        touch(map, SystemClock.uptimeMillis(), 400, 250, 250, 300, 100, 350);
        Jobs.await(() -> pins(map).equals("[P1016] "), 20);
        assertEquals("[P1016] ", pins(map));
    }

    /** On Melville's search, a drag towards Rosebank searches the area now in view, not Melville alone. */
    @Test
    public void aDragLeavesTheSearchedSuburb() throws Exception {
        ViewGroup map = openOn(new SearchArea(100, "Melville", SearchArea.AREA_TYPE_SUBURB), "[P1001]");
        assertFalse(pins(map), pins(map).contains("P1016"));
        touch(map, SystemClock.uptimeMillis(), 300, 250, 200, 280, 100, 300);
        Jobs.await(() -> pins(map).contains("[P1016]"), 20);
        assertTrue(pins(map), pins(map).contains("[P1016]"));
    }

    /**
     * A pin tapped shows its listing under the map (the phone's info window); a tap on it opens the listing.
     * Native graphics decode the selected pin's art as a device does.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAPinShowsItsListingWhichOpens() throws Exception {
        Intent next = tapPinsRow(openOnJohannesburg(), "P1001", "R 2 450 000");
        assertEquals(PhoneListingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1001", next.getStringExtra("PhoneListingActivity.listingNumber"));
    }

    /** A pin's row under the map names the listing's suburb; a tap on the suburb adds it to the map's search. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsSuburbAddsItToTheSearch() throws Exception {
        ViewGroup map = openOnJohannesburg();
        PhoneMapActivity screen = (PhoneMapActivity) map.getContext();
        pin(map, "P1001").performClick();
        assertTrue(Jobs.await(() -> Jobs.texts(screen.getWindow().getDecorView()).contains("R 2 450 000"), 20));
        TextView suburb = ((RecyclerView) screen.findViewById(ViewIds.resultsRecycler)).getChildAt(0).findViewById(ViewIds.suburbText);
        assertEquals("Melville", suburb.getText().toString());
        suburb.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(Jobs.await(() -> screen.getSearchCriteria().getSearchAreas().stream().anyMatch(a -> a.getAreaId() == 100 && a.getAreaType() == SearchArea.AREA_TYPE_SUBURB), 10));
    }

    /** A group's pin lists the group as one row; a tap on the row opens the group's listings. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGroupsRowOpensItsListings() throws Exception {
        View group = Jobs.launch(tapPinsRow(openOnJohannesburg(), "P1004", "R 4 900 000")).getWindow().getDecorView();
        assertTrue(Jobs.await(() -> Jobs.texts(group).contains("R 4 900 000") && Jobs.texts(group).contains("R 4 950 000"), 10));
    }

    /** The map's filters open; choosing to rent and showing the results puts the city's rentals on the map. */
    @Test
    public void filtersChangeThePins() throws Exception {
        ViewGroup map = openOnJohannesburg();
        Activity screen = (Activity) map.getContext();
        screen.findViewById(ViewIds.filtersButton).performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20);
        Dialog filters = ShadowDialog.getLatestDialog();
        ((View) text(filters.getWindow().getDecorView(), "Rent").getParent()).performClick();
        Jobs.await(() -> text(filters.getWindow().getDecorView(), "Show results") != null, 20);
        text(filters.getWindow().getDecorView(), "Show results").performClick();
        Jobs.await(() -> pins(map).contains("[P1003]") && pins(map).contains("[P1006]"), 20);
        assertTrue(pins(map), pins(map).contains("[P1003]") && pins(map).contains("[P1006]"));
        assertFalse(pins(map), pins(map).contains("[P1001]")); // the sale pins are gone
        assertFalse(filters.isShowing());
    }

    /** An area drawn round Melville's pins searches inside it, and its button opens the results inside it. */
    @Test
    public void drawingAnAreaSearchesInsideIt() throws Exception {
        ViewGroup map = openOnJohannesburg();
        Activity screen = (Activity) map.getContext();
        float x = pin(map, "P1001").getTranslationX();
        float y = pin(map, "P1001").getTranslationY();
        screen.findViewById(ViewIds.drawButton).performClick();
        float[] ring = new float[28];
        for (int i = 0; i < 14; i++) {
            ring[2 * i] = x + (float) (30 * Math.cos(i * Math.PI / 6.5));
            ring[2 * i + 1] = y + (float) (30 * Math.sin(i * Math.PI / 6.5));
        }
        touch(screen.findViewById(ViewIds.polygonView), SystemClock.uptimeMillis(), ring);
        Jobs.await(() -> pins(map).equals("[P1001] [P1002] "), 20);
        assertEquals("[P1001] [P1002] ", pins(map));
        screen.findViewById(ViewIds.searchAreaButton).performClick();
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertNotNull(((SearchCriteria) results.getParcelableExtra("SearchCriteria")).getSearchPolygon());
    }

    /** Taps the pin, waits for its row (showing the price) under the map and taps it; answers the activity it starts. */
    private static Intent tapPinsRow(ViewGroup map, String listingNumber, String price) throws Exception {
        Activity screen = (Activity) map.getContext();
        pin(map, listingNumber).performClick();
        assertTrue(Jobs.await(() -> Jobs.texts(screen.getWindow().getDecorView()).contains(price), 20));
        RecyclerView strip = screen.findViewById(ViewIds.resultsRecycler);
        strip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return shadowOf(screen).getNextStartedActivity();
    }
}
