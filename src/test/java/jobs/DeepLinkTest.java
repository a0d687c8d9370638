package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Jobs;

/** A link to the site opened with the app: the launch routes it through the server's route information. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void aListingLinkOpensThatListing() throws Exception {
        Jobs.prepare();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.listings.example/for-sale/melville/p1001"))
                .setClassName("com.seltazo", "com.seltazo.view.impl.LauncherActivityStart");
        Activity shown = Jobs.follow(Jobs.launch(link),
                a -> a.getClass().getSimpleName().equals("PhoneListingActivity"), 30);
        assertEquals("PhoneListingActivity", shown.getClass().getSimpleName());
        assertTrue(Jobs.await(() -> Jobs.texts(shown.getWindow().getDecorView()).contains("12 Fourth Avenue"), 10));
    }
}
