package com.seltazo.view.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.seltazo.core.utilities.LoadingWebViewClient

/**
 * Shows one web page, given by its url, inside the app.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // The page loads here; links tapped on it open outside the app (LoadingWebViewClient).
        webView.webViewClient = object : LoadingWebViewClient(this) {}
        webView.loadUrl(intent.getStringExtra(URL_KEY)!!)
    }

    companion object {
        private const val URL_KEY = "WebViewActivity.url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_KEY, url)
            context.startActivity(intent)
        }
    }
}
