package com.solrarel.clm.clm_android_ninja_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TrackEntry;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TracksDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ninja set up from the bundled R.raw.matrix_config: a tracked event is queued on the Hydra stream
 * the matrix names, carrying only the parameters the matrix knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone; the app's own Application is not needed here
public class NinjaTrackingTest {

    @Test
    public void trackedEventIsQueuedOnTheMatrixStream() {
        final Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.setContext(app);
        // Matrix just updated: no download is due, so only the bundled matrix is read.
        PreferencesManager.INSTANCE.setLastUpdate();

        Ninja.INSTANCE.init(new ClientConfig() {
            @Override public Context getContext() { return app; }
            @Override public Env getEnvironment() { return Env.DEV; }
            @Override public String getCountryCode() { return "ZA"; }
            @Override public String getDeviceToken() { return null; }
            @Override public String getGoogleAdvertisingId() { return null; }
            @Override public String getAppVersionValue() { return "35-1.0"; }
            @Override public Map<String, String> getDefaultParams() { return Collections.emptyMap(); }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("notInMatrix", "x");
        assertTrue(Ninja.INSTANCE.trackEvent("listing_view", params));

        List<TrackEntry> tracks = new TracksDB(app).getTracks("seltazo-android", 50);
        assertEquals(1, tracks.size());
        String track = tracks.get(0).getTrack();
        assertTrue(track, track.contains("eN=listing_view"));
        assertTrue(track, track.contains("cC=za"));
        assertFalse(track, track.contains("notInMatrix"));
    }
}
