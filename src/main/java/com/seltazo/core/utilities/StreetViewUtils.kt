package com.seltazo.core.utilities

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the Street View metadata service whether a panorama exists near a point.
 */
object StreetViewUtils {
    private val client = OkHttpClient()

    /**
     * Returns the service's status for the point, radius in metres; a failed request gives
     * UNKNOWN_ERROR.
     */
    suspend fun fetchStreetView(latLng: LatLng, apiKey: String, source: Source, radius: Int): Status =
        withContext(Dispatchers.IO) {
            val url = "https://maps.googleapis.com/maps/api/streetview/metadata" +
                    "?location=${latLng.latitude},${latLng.longitude}&radius=$radius" +
                    "&source=${source.value}&key=$apiKey"
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body?.string() ?: return@withContext Status.UNKNOWN_ERROR
                    Gson().fromJson(body, ResponseStreetView::class.java)?.status ?: Status.UNKNOWN_ERROR
                }
            } catch (e: Exception) {
                Status.UNKNOWN_ERROR
            }
        }
}
