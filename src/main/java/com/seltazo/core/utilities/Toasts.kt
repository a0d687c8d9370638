package com.seltazo.core.utilities

import android.content.Context

/** ToastUtils.showLongToast as a top-level function. */
fun showLongToast(context: Context, message: String) = ToastUtils.showLongToast(context, message)
