/*
 * Declares screen, event, session and search tracking. AnalyticsTrackerDefaults supplies an
 * omitted listingId as null, and event tracking takes extra dimensions and an optional screen
 * override.
 */
package app.page;

import com.seltazo.core.models.analytics.IGoogleAnalytics;

import java.util.Map;

import app.analytics.Screen;

public interface AnalyticsTracker {
    void trackScreen(Screen screen, Integer listingId);

    void trackEvent(IGoogleAnalytics event, Map additionalDimensions, Screen screenOverride);

    void startSession();

    void trackSearch(String location);

    // Default-argument helper: bit 2 of the mask means listingId was omitted.
    abstract class AnalyticsTrackerDefaults {
        public static void trackScreen(AnalyticsTracker $this, Screen screen, Integer listingId, int mask, Object marker) {
            if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackScreen");
            // Mask 2 makes trackScreen(screen) reach the implementation as trackScreen(screen,
            // null); mask 0 passes the caller's listingId through.
            if ((mask & 2) != 0) listingId = null;
            $this.trackScreen(screen, listingId);
        }
    }
}
