/*
 * Routes log calls through chains of overloads that fill in a default tag and LOG_LEVEL_BASIC,
 * ending in methods that take a level. Only the warning and error ends write anything. They call
 * android.util.Log with the tag prefixed by "Ninja", and only while debug is true and the level is
 * at most logLevel. The debug, info and verbose ends discard their input. Because debug starts
 * false, nothing is logged until a caller sets it.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object Logger {
	const val LOG_TAG = "NinjaInternalLog"

	var debug = false

	/**
	 * A message passes only when its level is at or below this value, so with the default BASIC
	 * (0), DETAILED (1) messages are dropped.
	 */
	var logLevel: Int = LOG_LEVEL_BASIC

	const val LOG_LEVEL_BASIC = 0

	const val LOG_LEVEL_DETAILED = 1

	@JvmStatic
	fun d(message:String) {
		this.d(LOG_TAG, message)
	}

	@JvmStatic
	fun e(message:String) {
		this.e(LOG_TAG, message)
	}

	@JvmStatic
	fun i(message:String) {
		this.i(LOG_TAG, message)
	}

	fun v(message:String) {
		this.v(LOG_TAG, message)
	}

	fun w(message:String) {
		this.w(LOG_TAG, message)
	}

	@JvmStatic
	fun d( tag:String, message:String) {
		this.d(Logger.LOG_LEVEL_BASIC, tag, message)
	}

	@JvmStatic
	fun e( tag:String, message:String?) {
		this.e(Logger.LOG_LEVEL_BASIC, tag, message)
	}

	@JvmStatic
	fun e( tag:String, e: Exception) {
		this.e(Logger.LOG_LEVEL_BASIC, tag, e)
	}

	@JvmStatic
	fun e(e: Exception) {
		this.e(Logger.LOG_LEVEL_BASIC, e)
	}

	@JvmStatic
	fun i(tag:String, message:String) {
		this.i(Logger.LOG_LEVEL_BASIC, tag, message)
	}

	@JvmStatic
	fun w(tag:String, message:String) {
		this.w(Logger.LOG_LEVEL_BASIC, tag, message)
	}

	fun v(tag:String, message:String) {
		this.v(Logger.LOG_LEVEL_BASIC, tag, message)
	}

	fun d( level:Int, tag:String, message:String) {
		// Debug output is not written to the log.
	}

	/**
	 * Adds the exception's class and its message, or the class name when the message is null, then
	 * logs at BASIC, e.g. "Save failed: (class: class java.io.IOException, msg: disk full)".
	 */
	fun e( tag:String, message:String?, e:Exception) {
		this.e(tag, "$message: (class: ${e.javaClass}, msg: ${e.message ?: e.javaClass.name})")
	}

	fun i( level: Int, tag: String, message: String) {
		// Info output is not written to the log.
	}

	fun v( level: Int, tag: String, message: String) {
		// Verbose output is not written to the log.
	}

	fun w( tag:String, e: Exception) {
		this.w(Logger.LOG_LEVEL_BASIC, tag, e)
	}

	fun w( level: Int, tag: String, message: String) {
		if (Logger.debug && level <= Logger.logLevel) {
			Log.w("Ninja$tag", message)
		}
	}

	fun w( level: Int, tag: String, e: Exception) {
		if (Logger.debug && level <= Logger.logLevel) {
			Log.w("Ninja$tag", getErrorString(e))
		}
	}

	@JvmStatic
	fun e( level: Int, tag: String, message: String?) {
		if (Logger.debug && level <= Logger.logLevel) {
			Log.e("Ninja$tag", message ?: "")
		}
	}

	fun e( level: Int, tag: String, e: Exception) {
		if (Logger.debug && level <= Logger.logLevel) {
			Log.e("Ninja$tag", getErrorString(e))
		}
	}

	/**
	 * Goes back through e(message) under LOG_TAG, so debug and the level are checked again against
	 * BASIC.
	 */
	fun e( level: Int, e: Exception) {
		if (Logger.debug && level <= Logger.logLevel) {
			this.e(getErrorString(e))
		}
	}

    /**
     * Renders the full printed stack trace, including any causes, into one string.
     */
    fun getErrorString(e: Exception):String {
		val sw = StringWriter()
		val pw = PrintWriter(sw)
		e.printStackTrace(pw)
		return sw.toString()
	}
}
