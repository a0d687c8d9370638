package com.seltazo.core.utilities

import android.app.Activity
import com.seltazo.App

/**
 * Hides the soft keyboard through AppNavigator2: for a given activity, or for the current one.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboardForActivity(activity: Activity) = AppNavigator2.hideKeyboardForActivity(activity)

    @JvmStatic
    fun dismissKeyboard() = AppNavigator2.hideKeyboardForActivity(App.currentActivity!!)
}
