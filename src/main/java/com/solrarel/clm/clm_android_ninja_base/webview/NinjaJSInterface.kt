/*
 * Passes tracking calls from a WebView's JavaScript on to Ninja. Each annotated method turns its
 * JSON string into a map of top-level keys and forwards it with the event name.
 */
package com.solrarel.clm.clm_android_ninja_base.webview

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import org.json.JSONObject

open class NinjaJSInterface {
	fun fromJsonString(jsonString: String):Map<String, Any?> {
		val map = HashMap<String, Any?>()
		// Empty text or invalid JSON gives an empty map, so the event is still tracked. Nested
		// values stay as org.json objects.
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				val obj = JSONObject(jsonString)
				obj.keys().iterator().forEach {
					map[it] = obj.opt(it)
				}
			} catch (e: Exception) {
				Logger.e("Cannot parse JSON parameter: $jsonString")
			}

		}
		return map
	}

	@JavascriptInterface
	fun trackEvent(eventName: String, jsonParams: String) {
		val map = fromJsonString(jsonParams)
		Ninja.trackEvent(eventName, map)
	}

	@JavascriptInterface
	fun trackView(eventName: String, jsonParams: String) {
		val map = fromJsonString(jsonParams)
		Ninja.trackView(eventName, map)
	}

	companion object {
		/**
		 * Name for registering this object as a JavaScript interface.
		 */
		const val INTERFACE_NAME = "NinjaAndroid"
	}
}
