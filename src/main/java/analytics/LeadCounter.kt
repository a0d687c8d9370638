package analytics

import app.prefs.PreferenceSettings

/**
 * Counts a listing enquiry (a lead) after a phone or email contact; the feedback prompt rules read
 * the leads count.
 */
class LeadCounter private constructor() {

    fun record() = PreferenceSettings().incrementLeads()

    companion object {
        @JvmStatic
        val instance = LeadCounter()
    }
}
