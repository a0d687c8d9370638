/*
 * AppHelper holds app-wide helpers that take a Context or Activity and keep no state of their own.
 * They cover adding lifecycle observers, checking for Play Services, building device-info text for
 * bug reports, clearing user data, and counting days since install. clearAppData always ends by
 * calling restartApp, which relaunches the launcher activity and ends the current process.
 */
package com.seltazo.core.utilities

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.data.SavedSearchSyncer
import app.prefs.PreferenceSettings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Date
import kotlin.system.exitProcess

/**
 * Helper class for providing utility functions or logic in relation to the whole app.
 * Functions are typically more encompassing or side-effecting than basic utility functions but only general scoped and not
 * targeted at any screen, section, activity or module in particular.
 */

object AppHelper {
    // Lifecycle observer functions

    @JvmStatic
    fun registerLifecycleObserver(context: Context?, observer: LifecycleObserver?) {
        // The observer is added only when the context is itself a LifecycleOwner; any other
        // context, including null, makes this a no-op, and the !! can only throw inside that
        // branch.
        val lifecycleContext = context
        if (lifecycleContext is LifecycleOwner) {
            lifecycleContext.lifecycle.addObserver(observer!!)
        }
    }

    @JvmStatic
    fun unregisterLifecycleObserver(context: Context?, observer: LifecycleObserver?) {
        // This mirrors registerLifecycleObserver: removal happens only for a LifecycleOwner
        // context, so a plain Context passed to both calls silently does nothing.
        val lifecycleContext = context
        if (lifecycleContext is LifecycleOwner) {
            lifecycleContext.lifecycle.removeObserver(observer!!)
        }
    }


    @JvmStatic
    fun checkPlayServices(activity: Activity): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        // Any result other than SUCCESS returns false, even when the resolution dialog is shown,
        // so the caller must check again once the user returns from the dialog.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // 1001 is the request code for the resolution dialog
                googleAPI.getErrorDialog(activity, result,
                        1001)!!.show()
            }
            return false
        }
        return true
    }

    /**
     * The text starts with a newline, then the optional message, then one line per Build field,
     * the app's version name, and two preference-backed entries added only under their conditions.
     */
    fun buildDeviceInfo(context: Context, sharedPreferencesManager: PreferenceSettings, message: String?) : String {
        var bugreportText = "\n"

        if (message != null) {
            bugreportText += message
            bugreportText += "\n"
        }

        bugreportText += "Device Info:\n"
        bugreportText += " OS Version: " + "${System.getProperty("os.version")}(${Build.VERSION.INCREMENTAL})"
        bugreportText += "\n"
        bugreportText += " OS API Level: " + "${Build.VERSION.SDK_INT}"
        bugreportText += "\n"
        bugreportText += " Device: " + "${Build.DEVICE}"
        bugreportText += "\n"
        bugreportText += " Model (and Product): " + "${Build.MODEL} (${Build.PRODUCT})"
        bugreportText += "\n"
        bugreportText += " Device: " + "${Build.DEVICE}"
        bugreportText += "\n"

        var pInfo: PackageInfo? = null

        try {
            // If this lookup throws, the exception is only printed, and pInfo keeps its null value
            // for the version line below.
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        bugreportText += "\n Version Code: " + "${pInfo!!.versionName}"
        bugreportText += "\n"

        // The FCM token is included only while the shared SavedSearchSyncer instance reports a
        // logged-in user.
        if (SavedSearchSyncer.getInstance().isLoggedIn() ) {
            bugreportText += "FCM Token " + sharedPreferencesManager.fcmToken
            bugreportText += "\n"
        }

        if (sharedPreferencesManager.userIdentifier.isNotEmpty()) {
            bugreportText += " Unique Identifier: " + sharedPreferencesManager.userIdentifier
            bugreportText += "\n"
        }

        return bugreportText
    }

    fun clearAppData(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.clearApplicationUserData()
        restartApp(context)
    }

    /**
     * The days come from DateHelper.daysBetween, from the package's first install time to now; any
     * exception returns 0, the same value a same-day install could give.
     */
    fun daysSinceInstall(context: Context): Long {
        val packageManager = context.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val installDate = Date(packageInfo.firstInstallTime)
            installDate.toString()
            val dateNow = Date()
            dateNow.toString()
            return DateHelper.daysBetween(installDate, dateNow)
        } catch (e: Exception) {
            // failed to find the installDate
        }
        return 0
    }

    fun restartApp(context: Context) {
        if (context.packageManager != null) {
            val startupIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (startupIntent != null) {
                // makeRestartActivityTask builds an intent that clears the task and starts the
                // launch activity as its root. exitProcess(0) then ends this process; if there is
                // no launch intent, neither step runs and the app keeps going.
                val mainIntent: Intent = Intent.makeRestartActivityTask(startupIntent.component)
                context.startActivity(mainIntent)
                exitProcess(0)
            }
        }
    }
}
