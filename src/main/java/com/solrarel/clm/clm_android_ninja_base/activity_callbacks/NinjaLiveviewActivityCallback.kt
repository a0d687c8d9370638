/*
 * When an activity is created, it reads the liveview query parameter from the launching intent's
 * URI, and if the value is non-empty it switches liveview on in PreferencesManager with that code.
 * Nothing in this class ever switches liveview off.
 */
package com.solrarel.clm.clm_android_ninja_base.activity_callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

class NinjaLiveviewActivityCallback : Application.ActivityLifecycleCallbacks {

    /**
     * This is public and mutable, so changing it before an activity is created changes which query
     * parameter is looked up.
     */
    var LIVEVIEW_KEY_PARAMETER_NAME = "nlv"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent
        if (intent != null && intent.data != null) {
            val data = intent.data
            data?.let {
                val liveViewCode = it.getQueryParameter(LIVEVIEW_KEY_PARAMETER_NAME)
                if (!liveViewCode.isNullOrEmpty()) {
                    Logger.d("Liveview", "Turning liveview ON...")
                    PreferencesManager.setIsLiveviewOn(true, liveViewCode)
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    companion object
}
