/*
 * Converts the REST analytics model into the domain GoogleAnalyticsV4 event by event; the other
 * mappers here call it for their analytics blocks.
 */
package app.mapping

import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.GoogleAnalyticsV4Event
import io.reactivex.functions.Function

internal class GoogleAnalyticsMapper : Function<com.seltazo.core.restservice.model.GoogleAnalyticsV4, GoogleAnalyticsV4> {

    fun convert(googleAnalyticsV4: com.seltazo.core.restservice.model.GoogleAnalyticsV4): GoogleAnalyticsV4 {
        val events = arrayListOf<GoogleAnalyticsV4Event>()
        if (!googleAnalyticsV4.events.isNullOrEmpty()) {
            for (event in googleAnalyticsV4.events!!) {
                // Parameters are copied into a new HashMap, so the domain event does not share the
                // REST model's map; null parameters stay null.
                events.add(GoogleAnalyticsV4Event(event.name, event.parameters?.let { HashMap(it) }))
            }
        }

        return GoogleAnalyticsV4(events)
    }

    override fun apply(googleAnalyticsV4: com.seltazo.core.restservice.model.GoogleAnalyticsV4) = convert(googleAnalyticsV4)
}
