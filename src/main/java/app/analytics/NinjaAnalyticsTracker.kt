/*
 * Sends screen views and analytics events to the Ninja library as flat string maps, as an
 * AnalyticsTracker behind a lazily created singleton. A screen view is sent only when the screen
 * has a non-empty Ninja name, and it is tagged with the mapped listing type when one is given.
 * Events come from the V4 event list of an IGoogleAnalytics object. Each named event gets its own
 * map: its parameters are merged with the caller's event map, the screen name is added as
 * template, and the map is sent under the event's name.
 */
package app.analytics

import androidx.collection.ArrayMap
import app.page.AnalyticsTracker
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.seltazo.core.models.analytics.IGoogleAnalytics
import java.util.Objects

class NinjaAnalyticsTracker private constructor() : AnalyticsTracker {

    override fun startSession() {}

    override fun trackScreen(screen: Screen, listingType: Int?) {
        // Do not log screens without a Ninja Screen Name
        if (screen.ninjaScreenName.isNullOrEmpty()) return

        // When listingType is null, globals stays empty and the view is still tracked, just
        // without a listing_type key.
        ArrayMap<String, String>().let { globals ->
            listingType?.let { safeListingType ->
                globals["listing_type"] = ListingTypeMapper.map(safeListingType)
                ListingTypeMapper.map(safeListingType)
            }
            Ninja.trackView(screen.ninjaScreenName, globals)
        }
    }

    override fun trackEvent(googleAnalytics: IGoogleAnalytics, event: Map<*, *>?,
                            analyticsScreen: Screen?) {

        googleAnalytics.googleAnalyticsV4?.apply {
            if (hasEvents) {
                // Each named event is sent on its own with a freshly built map, so no values carry
                // over from one event to the next.
                for (googleAnalyticsEvent in googleAnalytics.googleAnalyticsV4?.events!!) {
                    val eventName = googleAnalyticsEvent.name
                    if (eventName.isNullOrEmpty()) continue

                    val ninjaEvent: MutableMap<String, String> = ArrayMap()

                    // combine the parameters
                    mergeParameters(googleAnalyticsEvent.parameters, event as Map<String, String>?, ninjaEvent, googleAnalyticsEvent.name)

                    // copy all the event values over (do not override keys already in ninjaEvent)
                    copyNonEmptyEntries(event as Map<String, String>?, ninjaEvent)

                    // track the screen name
                    analyticsScreen?.ninjaScreenName?.let { screenName ->
                        if (screenName.isNotEmpty()) {
                            // This is written after the merge and copy steps, so a non-empty
                            // screen name replaces any template key that came from the parameters
                            // or the event map.
                            ninjaEvent["template"] = screenName
                        }
                    }

                    // log entries
                    logEntries(ninjaEvent)

                    Ninja.trackEvent(googleAnalyticsEvent.name!!, ninjaEvent)
                }
            }
        }
    }

    override fun trackSearch(source: String) {

    }

    /**
     * merges parameters if there is a V4 current value or there is a blank current value
     * and an existing global value.
     */
    private fun mergeParameters(parameters: Map<String, String>?,
                                globals: Map<String, String>?,
                                merged: MutableMap<String, String>, eventName: String?) {
        parameters?.let { parameters ->
            for ((key, value) in parameters) {
                when {
                    // A non-empty parameter value always wins. A blank one is filled from globals
                    // only when globals has that key; otherwise the key is left out. Example:
                    // parameters {a="1", b="", d=""} with globals {a="9", b="x"} give {a="1",
                    // b="x"}.
                    value.isNotEmpty() -> merged[key] = value
                    globals != null && globals.isNotEmpty() && globals.containsKey(key) ->
                        merged[key] = globals[key]!!
                    else -> {
                        Objects.toString(key)
                    }
                }
            }
        }
    }

    /**
     * copy source into destination ONLY IF destination does not have the key already. Also,only
     * copy string values with a size > 0
     */
    private fun copyNonEmptyEntries(source: Map<String, String>?, destination:
    MutableMap<String, String>) {
        source?.let { source ->
            for ((key, value) in source) {
                // Merging runs first, so the keys it set are never overwritten here. In the
                // example above, if globals also holds c="y" and e="", the result becomes {a="1",
                // b="x", c="y"} and e is dropped.
                if (!destination.containsKey(key) && value.isNotEmpty()) {
                    destination[key] = value
                }
            }
        }
    }

    private fun logEntries(entries: Map<String, String>?) {
        entries?.let { e ->
            for ((key, value) in e) {
                Objects.toString(key)
                Objects.toString(value)
            }
        }
    }

    companion object {
        private val TAG: String = NinjaAnalyticsTracker::class.java.simpleName

        @get:Synchronized
        val instance: NinjaAnalyticsTracker by lazy { NinjaAnalyticsTracker() }
    }
}
