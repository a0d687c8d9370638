/*
 * Builds a Google Maps URL tile provider from a tile URL template that is read from preferences
 * once, at construction. A lazily created shared instance uses the default PreferenceSettings. For
 * each requested tile, the zoom, x and y values replace their placeholders in the template.
 */
package com.seltazo.view.impl.map

import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.UrlTileProvider
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager

class TileOverlayFactory constructor(sharedPreferencesManager: SharedPreferencesManager) {
    private val tileUrl: String?

    companion object {
        // Created on first getInstance call, so the preference is read at that moment.
        private val sharedInstance by lazy {
            TileOverlayFactory()
        }

        @Synchronized
        fun getInstance(): TileOverlayFactory {
            return sharedInstance
        }
    }

    constructor() : this(PreferenceSettings())

    init {
        // Read once. Later preference changes are not seen by this instance.
        tileUrl = sharedPreferencesManager.getMapTileUrl()
    }

    fun createTileProvider(): TileProvider =
        object : UrlTileProvider(512, 512) {
            @Synchronized
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                // For example, the template "tiles/{levelOfDetail:int}/{x:int}/{y:int}" with zoom
                // 3, x 5 and y 2 becomes "tiles/3/5/2".
                val url = UrlBuilder(this@TileOverlayFactory.tileUrl)
                    .replaceParam("{levelOfDetail:int}", zoom)
                    .replaceParam("{x:int}", x)
                    .replaceParam("{y:int}", y)
                    .getUrl()

                try {
                    return URL(url)
                } catch (e: MalformedURLException) {
                    // A malformed result raises an AssertionError instead of returning null.
                    throw AssertionError(e)
                }
            }
        }

    private inner class UrlBuilder constructor(private var urlTemplate: String?) {

        fun replaceParam(urlParam: String, i: Int): UrlBuilder {
            // The UK locale keeps the digits ASCII whatever the device locale is. A null template
            // throws on the next line.
            val paramValue = String.format(Locale.UK, "%d", i)
            val str = this.urlTemplate!!
            urlTemplate = str.replace(urlParam, paramValue)
            return this
        }

        fun getUrl(): String? = this.urlTemplate
    }
}
