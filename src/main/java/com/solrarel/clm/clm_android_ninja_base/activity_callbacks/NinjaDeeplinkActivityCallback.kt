/*
 * When an activity is created from an intent whose data string is non-empty, it passes that
 * activity to Ninja.sendDeepLinkData; the other lifecycle callbacks do nothing.
 */
package com.solrarel.clm.clm_android_ninja_base.activity_callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils

import com.solrarel.clm.clm_android_ninja_base.Ninja

class NinjaDeeplinkActivityCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent
        // TextUtils.isEmpty treats a null data string as empty, so only activities launched with a
        // data URI trigger the send, and each new creation of such an activity triggers it again.
        if (intent != null && !TextUtils.isEmpty(intent.dataString)) {
            Ninja.sendDeepLinkData(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
