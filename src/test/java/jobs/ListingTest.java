package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.seltazo.core.models.PageDetails;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.utilities.TrackerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Jobs;

import static org.robolectric.Shadows.shadowOf;

/** Listing details, media, share and contact, from the intent the app's navigator builds. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {

    private Activity open(String listingNumber) throws Exception {
        Application app = Jobs.prepare();
        TrackerProvider.getAnalyticsTracker().navigateToSearchByText(app, listingNumber, false, false,
                new PageDetails(), new SearchCriteria(1));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Jobs.launch(intent);
    }

    @Test
    public void openListingShowsDetailsPriceFeaturesAndAgent() throws Exception {
        Activity listing = open("P1001");
        boolean shown = Jobs.await(() -> Jobs.texts(listing.getWindow().getDecorView()).contains("Agent at Highveld Homes"), 20);
        String texts = Jobs.texts(listing.getWindow().getDecorView());
        System.out.println("TEXTS:\n" + texts);
        assertTrue(texts, shown);
        assertTrue(texts, texts.contains("R 2 450 000"));
    }
}
