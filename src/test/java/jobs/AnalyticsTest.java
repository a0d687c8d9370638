package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import com.seltazo.R;
import com.seltazo.core.models.SearchArea;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.utilities.IntentFactory;
import com.solrarel.clm.clm_android_ninja_base.receiver.NinjaAlarmsManager;
import com.solrarel.clm.clm_android_ninja_base.receiver.UpdateMatrixAlarmReceiver;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TrackEntry;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TracksDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Jobs;

/**
 * The tracking SDK (Ninja) as App.onCreate starts it: a listing search run through the app's
 * results screen is queued on the SDK's stream; in a build whose FeatureE flag is on, the SDK is
 * not started and nothing is queued.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnalyticsTest {

    @After
    public void finishWhatWasLaunched() {
        Jobs.finish();
    }

    @Test
    public void listingSearchIsQueuedByTheSdkTheAppStarted() throws Exception {
        Application app = search();
        List<?>[] tracks = new List<?>[1];
        boolean queued = Jobs.await(() -> {
            tracks[0] = new TracksDB(app).getTracks("seltazo-android", 50);
            for (Object entry : tracks[0]) {
                // the results screen's view, on the page stream
                List<String> params = Arrays.asList(((TrackEntry) entry).getTrack().split("&"));
                if (params.contains("eN=results_suburb") && params.contains("tN=p")) {
                    return true;
                }
            }
            return false;
        }, 20);
        assertTrue(tracks[0].toString(), queued);
    }

    /** The SDK the app started schedules its matrix update, and its own check finds it set. */
    @Test
    public void theSdkSchedulesItsMatrixUpdate() throws Exception {
        Application app = Jobs.prepare();
        int scheduled = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (UpdateMatrixAlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                scheduled++;
            }
        }
        assertEquals(1, scheduled);
        assertTrue(NinjaAlarmsManager.INSTANCE.isAlarmSet(app));
    }

    /**
     * The flag comes from a bool resource, so a build of its own: the resources say FeatureE, and
     * the (unused) instrumented package gives the test a sandbox of its own, where the app's
     * singletons (the tracker group, the SDK) start afresh as in that build's process.
     */
    @Test
    @Config(shadows = FeatureEOn.class, instrumentedPackages = "jobs.featureE")
    public void withFeatureEOnTheSdkIsNotStarted() throws Exception {
        Application app = search();
        assertEquals(0, new TracksDB(app).getTracks("seltazo-android", 50).size());
    }

    /** Homes for sale in Johannesburg, shown by the results screen as the app's intent factory opens it. */
    private static Application search() throws Exception {
        Application app = Jobs.prepare();
        SearchCriteria criteria = new SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE);
        List<SearchArea> areas = new ArrayList<>();
        areas.add(new SearchArea(10, "Johannesburg", SearchArea.AREA_TYPE_CITY));
        criteria.addSearchAreas(areas);
        Activity screen = Jobs.launch(new IntentFactory().createMapIntent(app, criteria, false));
        View root = screen.getWindow().getDecorView();
        assertTrue(Jobs.texts(root), Jobs.await(() -> Jobs.texts(root).contains("4 listings found"), 30));
        Jobs.await(() -> false, 2); // time for an SDK, were it started, to queue the view: nothing queued has no mark
        return app;
    }

    /** The resources of a build whose bool FeatureE is true (App reads the flag from its resources only). */
    @Implements(Resources.class)
    public static class FeatureEOn extends ShadowResources {
        @RealObject
        private Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            return id == R.bool.FeatureE || reflector(ResourcesReflector.class, real).getBoolean(id);
        }

        @ForType(Resources.class)
        interface ResourcesReflector {
            @Direct
            boolean getBoolean(int id);
        }
    }
}
