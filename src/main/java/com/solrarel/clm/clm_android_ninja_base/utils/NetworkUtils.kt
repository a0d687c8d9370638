/*
 * Reports whether the active network is connected or connecting. It returns false when there is no
 * network info or when anything throws, and logs the exception in that case.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
	@JvmStatic
	fun hasConnectivity(context:Context?):Boolean {
		var status = false
		try {
			// A null context makes this cast throw, and the catch below turns that into false.
			val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			val netInfo = cm.activeNetworkInfo
			status = netInfo?.isConnectedOrConnecting ?: false
		} catch (e:Exception) {
			Logger.e("NetworkUtils", e)
			Logger.e("NetworkUtils", StringUtils.getErrorString(e))
		}
		return status
	}
}
