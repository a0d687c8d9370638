package jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Jobs;

/** The launch from the manifest's launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchEndsOnTheHomeScreen() throws Exception {
        Jobs.prepare();
        Activity shown = Jobs.follow(Jobs.launch(Jobs.launcher()),
                a -> a.getClass().getSimpleName().equals("PhoneSearchActivity"), 30);
        assertEquals("PhoneSearchActivity", shown.getClass().getSimpleName());
    }
}
