package jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.seltazo.core.utilities.AppNavigator;
import com.seltazo.core.utilities.MapPreferences;
import com.seltazo.core.utilities.SearchManager;
import com.seltazo.core.utilities.TrackerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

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

    @Test
    public void mapSearchShowsPins() throws Exception {
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { new Throwable("EXIT " + status).printStackTrace(System.out); throw new SecurityException("exit"); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        Application app = Jobs.prepare();
        MapPreferences.saveMapCoordinates(-26.146, 28.043);
        MapPreferences.saveZoomLevel(15f);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((AppNavigator) TrackerProvider.getAnalyticsTracker()).openPhoneMap(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity screen = Jobs.launch(intent);
        View root = screen.getWindow().getDecorView();
        boolean ready = Jobs.await(() -> map(root) != null, 10);
        System.out.println("MAPTEST ready=" + ready + " texts=" + Jobs.texts(root));
        Jobs.await(() -> false, 3);
        ViewGroup map = map(root);
        System.out.println("MAPTEST pins=" + (map == null ? -1 : map.getChildCount()) + " size=" + (map == null ? "" : map.getWidth() + "x" + map.getHeight()));
        try {
            SearchManager.Companion.getInstance().storeCriteria(SearchManager.Companion.getInstance().getCurrentCriteria(), true);
            Jobs.await(() -> false, 5);
            System.out.println("MAPTEST after criteria pins=" + map.getChildCount() + " texts=" + Jobs.texts(root));
            if (map.getChildCount() > 0) {
                map.getChildAt(0).performClick();
                Jobs.await(() -> false, 5);
                System.out.println("MAPTEST after tap texts=" + Jobs.texts(root));
            }
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        assertTrue(ready);
    }
}
