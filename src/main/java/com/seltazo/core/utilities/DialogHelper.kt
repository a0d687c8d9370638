package com.seltazo.core.utilities

import android.app.ProgressDialog
import android.content.Context

/**
 * The progress dialog of DialogUtils, which is already showing when returned.
 */
object DialogHelper {

    @JvmStatic
    fun createProgressDialog(context: Context?, title: String?, message: String?): ProgressDialog =
        DialogUtils.showProgressDialog(context!!, title, message)
}
