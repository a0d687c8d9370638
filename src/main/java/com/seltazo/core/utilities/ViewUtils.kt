package com.seltazo.core.utilities

import android.content.Context
import android.view.View

/**
 * Hides the soft keyboard shown for a view, through AppNavigator2.
 */
object ViewUtils {

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) = AppNavigator2.hideKeyboard(view)
}
