/*
 * Shows a listing's media page in a WebView with JavaScript enabled, under a toolbar, and is
 * opened through start with an optional URL and heading. start puts both values into the intent
 * under the companion keys, and onCreate reads them back with the same keys. onCreate loads the
 * URL when it isn't blank and uses the heading as the toolbar title. VR tour links followed inside
 * the page go to an external ACTION_VIEW handler, and the WebView cache is cleared on destroy.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import app.analytics.Screen
import app.ids.ViewIds
import app.ui.binding.WebViewToolbarBinding
import com.seltazo.core.utilities.TextFormatter

@SuppressLint("NonConstantResourceId")
class ListingMediaActivity : BaseActivity<WebViewToolbarBinding>() {

    companion object {

        val headingExtraKey: String
            get() = intentHeadingKey


        val urlExtraKey: String
            get() = intentUrlKey


        private var intentHeadingKey = "INTENT_HEADING"


        private var intentUrlKey = "INTENT_URL"


        /**
         * Either argument may be null, and putExtra stores the null as is.
         */
        fun start(context: Context, mediaUrl: String?, mediaHeader: String?) {
            val intent = Intent(context, ListingMediaActivity::class.java)
            intent.putExtra(urlExtraKey, mediaUrl)
            intent.putExtra(headingExtraKey, mediaHeader)
            context.startActivity(intent)
        }
    }

    override val screen: Screen
        get() = Screen("ImageViewer", "listing_image_gallery")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent
        if (extras != null) {
            val mediaUrl = extras.getStringExtra(intentUrlKey)
            val mediaHeader = extras.getStringExtra(intentHeadingKey)

            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL itself. Any URL containing
                // the VR path, even inside a query string, matches the substring test, and every
                // other URL returns false and loads in place.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Matterport VR tours are handed to an external viewer
                    if (url.contains("matterport.com/vr/show")) {
                        val mapFullscreenIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(mapFullscreenIntent)
                        return true
                    }
                    return false
                }
            }
            if (!TextFormatter.isBlank(mediaUrl)) {

                binding.webView.loadUrl(mediaUrl!!)
            }
            if (!TextFormatter.isBlank(mediaHeader)) {
                // The title is set before setSupportActionBar hands the same toolbar to the action
                // bar.
                findViewById<Toolbar>(ViewIds.toolbar).title = mediaHeader
            }
            setSupportActionBar(findViewById<View>(ViewIds.toolbar) as Toolbar)
        }
    }

    override fun onContentReset() {

    }

    override fun onDestroy() {
        // Passing true also removes the cache files on disk.
        binding.webView.clearCache(true)
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): WebViewToolbarBinding {
        return WebViewToolbarBinding.inflate(inflater)
    }
}
