package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Jobs;

/** The launch on a tablet (its own JVM: the app reads the device's flavour once). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-xlarge-land")
public class TabletLaunchTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void launchEndsOnTheTabletHomeScreen() throws Exception {
        Jobs.prepare();
        Activity shown = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("TabAreaSearchActivity"), 30);
        assertEquals("TabAreaSearchActivity", shown.getClass().getSimpleName());
        // No search yet: the area map fills the screen, and the results pane (nothing to list) stays hidden.
        androidx.fragment.app.FragmentManager panes = ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager();
        assertTrue(Jobs.await(() -> panes.findFragmentByTag("LIST") != null, 10));
        assertTrue(shown.findViewById(com.seltazo.R.id.detailsContainer).isShown());
        assertFalse(shown.findViewById(com.seltazo.R.id.listContainer).isShown());
    }
}
