package app.ads

import android.content.Context
import android.util.Log

/**
 * Turns on the ads service's automated usage reporting for the app's conversion id. There is no
 * ads service here (its SDK is not served), so the request is only logged.
 */
object AdsUsageReporter {
    @JvmStatic
    fun enableReporting(context: Context, conversionId: String) {
        Log.i("AdsUsageReporter", "usage reporting for $conversionId not enabled: no ads service")
    }
}
