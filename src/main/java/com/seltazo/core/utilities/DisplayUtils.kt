package com.seltazo.core.utilities

/**
 * DeviceInfo's flag and conversion in the forms its callers use.
 */
object DisplayUtils {

    @JvmStatic
    fun isPrimaryFlagEnabled(): Boolean = DeviceInfo.isPrimaryFlagEnabled

    @JvmStatic
    fun dpToPx(dp: Float): Float = DeviceInfo.dpToPx(dp)
}
