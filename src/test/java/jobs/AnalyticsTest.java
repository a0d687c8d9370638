package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltazo.core.models.analytics.GoogleAnalyticsModel;
import com.seltazo.core.models.analytics.GoogleAnalyticsV4;
import com.seltazo.core.models.analytics.GoogleAnalyticsV4Event;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TrackEntry;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TracksDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.EventTrackerGroup;
import app.analytics.Screen;
import start.Jobs;

/**
 * The tracking SDK (Ninja) as the app starts it in App.onCreate (the feature flag is off): an
 * analytics event that comes back with a listing search's results, handed to the app's tracker
 * group as the results observer hands it, is queued on the SDK's stream.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnalyticsTest {

    @Test
    public void searchResultsEventIsQueuedByTheSdkTheAppStarted() throws Exception {
        Application app = Jobs.prepare();
        List<GoogleAnalyticsV4Event> events = new ArrayList<>();
        events.add(new GoogleAnalyticsV4Event("view_search_results", Collections.singletonMap("listingtype", "for sale")));

        EventTrackerGroup.Companion.getInstance().trackEvent(
                new GoogleAnalyticsModel(new GoogleAnalyticsV4(events)), null, new Screen("SearchResults", "results_suburb"));

        List<TrackEntry> tracks = new TracksDB(app).getTracks("seltazo-android", 50);
        boolean queued = false;
        for (TrackEntry entry : tracks) {
            queued |= entry.getTrack().contains("eN=view_search_results");
        }
        assertTrue(tracks.toString(), queued);
    }
}
