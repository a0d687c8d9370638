/*
 * Formats tracking events, values, lists and maps as log text, renders stack traces and joins URL
 * parts. Event printing merges an event's internal params into its params and emits them as
 * "&key=value" pairs. Each value goes through getValue, which JSON-encodes lists and maps with one
 * shared Gson instance.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

import com.google.gson.Gson
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import java.io.PrintWriter
import java.io.StringWriter

object StringUtils {

	private val gson = Gson()

	fun getEventPrettyPrint(event: NinjaEvent):String {
		val eventName = event.eventName
		val params = (event.params  ?: hashMapOf<String, Any?>())
			.apply { putAll(event.getInternalParams()) }
		return getEventPrettyPrint(eventName, params)
	}

	@JvmStatic
	fun getEventPrettyPrint(eventName:String, params:Map<String, Any?>?):String {
		if (params == null) {
			return "Tracking [eventName=${eventName}with no params]"
		}
		var prettyPrintedParams = ""
		params.forEach {
			it?.let {
				// Each entry adds "&key=value", e.g. {a=1, b=[2]} gives "&a=1&b=[2]", and a null
				// value gives "&a=".
				prettyPrintedParams += "&${it.key}=${getValue(it.value)}"
			}
		}
		return "Tracking [eventName=${eventName}${prettyPrintedParams}]"
	}

	private fun trim(input:String?):String {
		// Strips leading and trailing characters at or below space, control characters included.
		// Null or blank input gives an empty string.
		val s = input?.trim { it <= ' ' }
		return if (s == null || s.isEmpty()) "" else s
	}

	@JvmStatic
	fun getErrorString(e: Throwable):String {
		val sw = StringWriter()
		val pw = PrintWriter(sw)
		e.printStackTrace(pw)
		return sw.toString()
	}

	@JvmStatic
	fun getValue(value:Any?):String {
		var ret = ""
		if (value == null) {
			return ret
		}
		// Lists and maps become JSON, e.g. listOf("x") gives ["x"]. Any other value uses toString.
		if (value is List<*> || value is Map<*,*>) {
			ret = gson.toJson(value)
		} else {
			ret = value.toString()
		}
		return ret
	}

	@JvmStatic
	fun listToString(items:List<String>?):String {
		if (items == null) {
			return "NULL"
		}
		var finalString = ""
		for (item in items) {
			// Every item, the last included, is followed by " - ", so ["a","b"] gives "a - b - ".
			finalString += item + " - "
		}
		return finalString
	}

	@JvmStatic
	fun <T> mapToString(map:Map<String, T>?):String {
		if (map == null) {
			return "NULL"
		}
		var finalString = ""
		for (key in map.keys) {
			// Each entry becomes "key -> value; ", and null values print as NULL.
			finalString += "$key -> ${(map[key]?.toString() ?: "NULL")}; "
		}
		return finalString
	}

	fun joinUrl(baseURL:String, append:String):String {
		val trimBase = trim(baseURL)
		val trimAppend = trim(append)
		return if (trimBase.endsWith("/") && trimAppend.startsWith("/")) {
			trimBase.substring(0, trimBase.length - 1) + trimAppend
		} else if (trimBase.endsWith("/") && !trimAppend.startsWith("/")) {
			trimBase + trimAppend
		} else if (!trimBase.endsWith("/") && trimAppend.startsWith("/")) {
			trimBase + trimAppend
		} else {
			"$trimBase/$trimAppend"
		}
	}
}
