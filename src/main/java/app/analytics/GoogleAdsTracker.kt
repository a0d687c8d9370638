/*
 * Reports to Google Ads: app start enables usage reporting with the remote conversion id, and each
 * app launch reports a conversion with that id and the remote tracking code. Pause and resume do
 * nothing.
 */
package app.analytics

import android.content.Context
import app.ads.AdsUsageReporter
import app.config.RemoteConfigProvider
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.seltazo.App

class GoogleAdsTracker : Tracker {
    override fun trackAppStart(context: Context) {
        AdsUsageReporter.enableReporting(context, RemoteConfigProvider.obtain().adwordsConversionId)
    }

    override fun trackAppLaunch() {
        AdWordsConversionReporter.reportWithConversionId(
            App.instance, RemoteConfigProvider.obtain().adwordsConversionId,
            RemoteConfigProvider.obtain().trackingCode, "1.00", true
        )
    }

    override fun trackAppPause(context: Context) {
    }

    override fun trackAppResume(context: Context) {
    }

    companion object
}
