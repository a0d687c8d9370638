/*
 * WebView that accepts third-party cookies from the moment it is built. It also lets a caller hook
 * each single-argument loadUrl call through cookieSetter.
 */
package com.solrarel.clm.clm_android_ninja_base.webview

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebView
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

class NinjaWebView : WebView {

	/**
	 * Receives the URL on every loadUrl(String) call before loading starts. Null means no hook
	 * runs.
	 */
	var cookieSetter: ((String) -> Unit)? = null

	/**
	 * The four-argument WebView constructor exists only from API 21, hence the annotation.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	constructor (context: Context, attrs:AttributeSet?, defStyle:Int, defStyleRes:Int) : super(context, attrs, defStyle, defStyleRes) {
		enableThirdPartyCookies()
	}

	constructor (context: Context, attrs:AttributeSet?, defStyle:Int ) : super(context, attrs, defStyle) {
		enableThirdPartyCookies()
	}

	constructor (context: Context, attrs:AttributeSet?) : super(context, attrs) {
		enableThirdPartyCookies()
	}

	constructor (context: Context) : super(context) {
		enableThirdPartyCookies()
	}

	/**
	 * setAcceptThirdPartyCookies applies per WebView, so every constructor calls it to cover each
	 * instance.
	 */
	private fun enableThirdPartyCookies() {
		val cookieManager = CookieManager.getInstance()
		cookieManager.setAcceptThirdPartyCookies(this, true)
	}

	override fun loadUrl(url: String) {
		Logger.d("NinjaWebView", "Invoking NinjaWebView loadUrl with url $url")

		// Runs before super.loadUrl so whatever the hook sets is in place when the request starts.
		cookieSetter?.invoke(url)

		super.loadUrl(url)
	}
}
