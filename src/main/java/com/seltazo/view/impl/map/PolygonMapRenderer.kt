/*
 * Extends the pin renderer with area polygon overlays, one area polygon, one standalone marker,
 * and map styling chosen by zoom. The base clearMarkers wipes the whole map. The override
 * therefore redraws the stored area polygons, reapplies the style and tile overlay, and forgets
 * drawnPolygon, so that the next render draws the area polygon again. The single marker lives
 * outside the base marker map, so both lookup methods fall back to it.
 */
package com.seltazo.view.impl.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.seltazo.App
import com.seltazo.core.models.Polygon
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.MapMarkerFactory
import androidx.core.content.ContextCompat
import app.ids.ColorRes
import app.ids.ResourceIdsEpsilon
import app.prefs.PreferenceSettings

class PolygonMapRenderer(map: GoogleMap) : MapPinRenderer(map) {

    /**
     * Kept out of the base marker map, so the cap and bounds pruning never touch it. Lookups check
     * it last.
     */
    private var singleMarker: Marker? = null
    private val strokeWidth = DeviceInfo.dpToPx(2f)
    /**
     * Overlays currently drawn for mapPolygons. They are tracked so they can be removed before a
     * redraw without duplicating them.
     */
    private val addedPolygons: MutableList<com.google.android.gms.maps.model.Polygon> =
        ArrayList<com.google.android.gms.maps.model.Polygon>()
    private val fillColor =
        ContextCompat.getColor(App.requireActivity(), ColorRes.area_polygon_fill)
    private val strokeColor =
        ContextCompat.getColor(App.requireActivity(), ColorRes.area_polygon_stroke)
    /**
     * Set only by setPolygon, and only when latLngs is non-null. It drives isInPolygonArea and
     * redrawAreaPolygon.
     */
    private var areaPolygon: Polygon? = null
    /**
     * The source shapes are kept so their overlays can be rebuilt after the map is cleared.
     */
    private val mapPolygons = ArrayList<LatLngList>()
    private val preferencesManager = PreferenceSettings()
    /**
     * The overlay for areaPolygon. Null means it is not on the map, which lets redrawAreaPolygon
     * draw it again.
     */
    private var drawnPolygon: com.google.android.gms.maps.model.Polygon? = null

    init {
        applyMapStyle()
    }

    private fun addPolygonOverlay(pts: List<LatLng>) {
        val polygonOptions = PolygonOptions()
        // Uses a fixed stroke of 6, unlike drawPolygon, which uses strokeWidth converted from dp.
        polygonOptions.addAll(pts).strokeWidth(6f).strokeColor(strokeColor).fillColor(fillColor)
        val polygon = this.getMap().addPolygon(polygonOptions)
        addedPolygons.add(polygon)
    }

    private fun redrawPolygons() {
        removePolygonOverlays()
        mapPolygons.forEach {
            addPolygonOverlay(it.latLngs)
        }
    }

    fun showSingleMarker(pin: IListingMapPin?) {
        removeSingleMarker()
        singleMarker = createMarker(pin!!)
    }

    /**
     * Draws the polygon at once and remembers it so that later redraws include it.
     */
    fun addMapPolygon(mapPolygon: LatLngList) {
        addPolygonOverlay(mapPolygon.latLngs)
        mapPolygons.add(mapPolygon)
    }

    override fun isInPolygonArea(pin: IListingMapPin?): Boolean {
        // Once a valid area polygon is set, every pin counts as inside, so getPinIcon gives the
        // cluster icon to every pin without a higher-priority icon.
        return pin!!.inAreas || hasValidPolygon()
    }

    fun applyMapStyle() {
        // At or below the cluster zoom threshold the first style is used. Above it, the second
        // style is used.
        if (this.getMap().getCameraPosition().zoom <= MapMarkerFactory.clusterZoomThreshold) {
            this.getMap()
                .setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        App.getContext(),
                        ResourceIdsEpsilon.firstResourceId
                    )
                )
        } else {
            this.getMap()
                .setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        App.getContext(),
                        ResourceIdsEpsilon.secondResourceId
                    )
                )
        }
        // Adds a tile overlay from the shared TileOverlayFactory after setting the style.
        this.getMap().addTileOverlay(
            TileOverlayOptions().tileProvider(TileOverlayFactory.getInstance().createTileProvider())
        )
    }


    fun removePolygonOverlays() {
        for (polygonOverlay in addedPolygons) {
            polygonOverlay.remove()
        }
        addedPolygons.clear()
    }

    fun clearPolygon() {
        // Runs the override, which also redraws the map polygons and restyles the map, before
        // forgetting the area polygon.
        this.clearMarkers()
        areaPolygon = null
        drawnPolygon.let {
            it?.remove()
        }
        drawnPolygon = null
    }

    /**
     * Clears only the list. Overlays already drawn stay on the map until removePolygonOverlays or
     * clearMarkers.
     */
    fun clearMapPolygons() {
        mapPolygons.clear()
    }

    fun getPolygon(): Polygon? = areaPolygon

    /**
     * Returns false when no area polygon is set.
     */
    fun hasValidPolygon(): Boolean = areaPolygon?.isValid ?: false

    fun hasDrawnPolygon(): Boolean = hasValidPolygon() && drawnPolygon != null

    fun removeSingleMarker() {
        singleMarker?.remove()
        singleMarker = null
    }

    fun drawPolygon(context: Context, mapPolygon: ArrayList<LatLng>) {
        drawnPolygon = getMap().addPolygon(
            PolygonOptions()
                .addAll(mapPolygon)
                .strokeColor(ContextCompat.getColor(context, ColorRes.drawn_polygon_stroke))
                .strokeWidth(strokeWidth)
                .fillColor(ContextCompat.getColor(context, ColorRes.drawn_polygon_fill))
        )
    }

    fun setPolygon(localAreaPolygon: Polygon?) {
        // Clears the previous polygon and markers first. A polygon whose latLngs is null leaves
        // areaPolygon null.
        clearPolygon()
        localAreaPolygon?.let { polygon ->
            polygon.latLngs?.let { _ ->
                areaPolygon = polygon
            }
        }
    }

    fun redrawAreaPolygon(context: Context) {
        // Drawing only when nothing is drawn keeps repeated renders from stacking copies of the
        // area polygon.
        if (drawnPolygon == null) {
            areaPolygon?.let { it ->
                (it.latLngs)?.let { polygon ->
                    drawPolygon(context, polygon)
                }
            }
        }
    }

    override fun clearMarkers() {
        // super wipes the whole map, so the polygons, style and tile overlay must be restored
        // afterwards. drawnPolygon is nulled because that overlay was removed too.
        super.clearMarkers()
        redrawPolygons()
        applyMapStyle()
        drawnPolygon = null
    }

    public override fun render(context: Context, markerResult: MapMarkerResult, zoom: Float) {
        super.render(context, markerResult, zoom)
        redrawAreaPolygon(context)
    }

    override fun findMarkerByKey(key: Int): Marker? {
        // The base findMarker calls this method, so the single marker is also matched by a hashed
        // group key.
        return super.findMarkerByKey(key) ?: findSingleMarkerByKey(key)
    }

    private fun findSingleMarkerByKey(key: Int): Marker? {
        val pin = singleMarker?.tag as IListingMapPin?
        if (pin != null && pin.key == key) {
            return singleMarker
        }
        return null
    }

    override fun findMarker(identifiers: List<String>): Marker? {
        return super.findMarker(identifiers) ?: findSingleMarkerByIdentifiers(identifiers)
    }

    /**
     * Matches when any of the given identifiers is among the single marker's pin identifiers.
     */
    private fun findSingleMarkerByIdentifiers(identifiers: List<String>): Marker? {
        val pin = singleMarker?.tag as IListingMapPin?
        if (pin != null) {
            for (identifier in identifiers) {
                if (pin.identifiers!!.contains(identifier)) {
                    return singleMarker
                }
            }
        }
        return null
    }
}
