package jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.seltazo.core.utilities.AppNavigator;
import com.seltazo.core.utilities.TrackerProvider;
import com.seltazo.view.impl.PhoneMapActivity;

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

    /** The phone map opens as the app's navigator opens it, and the map it shows is ready. */
    @Test
    public void mapSearchOpensWithTheMap() throws Exception {
        Jobs.prepare();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((AppNavigator) TrackerProvider.getAnalyticsTracker()).openPhoneMap(home);
        Activity screen = Jobs.launch(shadowOf(home).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();

        assertTrue(Jobs.await(() -> map(root) != null && map(root).isShown() && map(root).getHeight() > 0, 10));
        assertNotNull(((PhoneMapActivity) screen).getMapFragment().getVisibleBounds());
        assertTrue(Jobs.texts(root).contains("Filters"));
    }
}
