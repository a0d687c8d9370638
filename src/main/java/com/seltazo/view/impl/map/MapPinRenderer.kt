/*
 * Keeps a set of Google Map markers for listing pins, stored by pin key, and picks and caches an
 * icon for each one. render drives the work. It drops the identifier index and sets the
 * cluster-mode flag. When the whole-number zoom changes, it wipes the map and the cached icons and
 * records the zoom as the new icon size. It then removes markers that lie outside the visible
 * region and adds new pins up to a cap. findMarker first tries a hashed group key, then falls back
 * to an identifier index that it builds lazily. Subclasses decide which pins count as inside a
 * polygon area.
 */
package com.seltazo.view.impl.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapPinCluster
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.MapMarkerFactory
import com.seltazo.core.utilities.PricePoint
import app.config.RemoteConfigProvider
import app.data.WorkExecutor
import app.ids.DrawableRes
import app.page.SearchCallbacks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Renders map pins onto a Google map
 */
abstract class MapPinRenderer(private val map: GoogleMap) {

    /**
     * Set from MapMarkerFactory.isClusterMode in render. While it is false, shouldShow returns
     * false, so the favourite, enquired and viewed icons are never chosen.
     */
    private var showPins = false
    /**
     * The zoom level the cached icons were built for. clearMarkers resets it to 0 so that the next
     * render counts the zoom as changed.
     */
    private var iconSize = 0f

    /**
     * Each icon is built lazily at the current size and reused until clearIcons sets it back to
     * null.
     */
    private var defaultIcon: BitmapDescriptor? = null
    private var clusterIcon: BitmapDescriptor? = null
    private var developmentIcon: BitmapDescriptor? = null
    private var selectedIcon: BitmapDescriptor? = null
    private var enquiredIcon: BitmapDescriptor? = null
    private var viewedIcon: BitmapDescriptor? = null
    private var favouriteIcon: BitmapDescriptor? = null

    /**
     * A null value means the index is stale. render and clearMarkers drop it, and findMarker
     * rebuilds it on demand.
     */
    private var cachedIdentifiers: Map<String, Marker>? = null
    /**
     * When true, the enquired, favourite and selected icons use a fixed size of 20 instead of
     * iconSize.
     */
    private var smallIcons = false
    /**
     * A concurrent map, because removeMarkersOutside iterates over it and removes entries from
     * inside callbacks of a task handed to WorkExecutor.
     */
    private val markers: ConcurrentMap<Int, MarkerWithPosition> = ConcurrentHashMap()

    /**
     * Only the integer parts are compared. For example, 14.2 against 14.9 is unchanged, while 14.9
     * against 15.0 is changed.
     */
    fun isZoomChanged(zoom: Float): Boolean = zoom.toInt() != this.iconSize.toInt()

    protected abstract fun isInPolygonArea(pin: IListingMapPin?): Boolean

    private fun addPinMarker(pin: IListingMapPin) {
        val marker: Marker = createMarker(pin)
        // The position is captured at creation so that removeMarkersOutside can test bounds
        // without reading the marker itself.
        markers[pin.key] = MarkerWithPosition(marker, marker.getPosition())
    }

    /**
     * A null list throws. Pins whose key is already present are skipped.
     */
    protected fun addPins(pins: List<IListingMapPin>?) {
        for (mapPin in pins!!) {
            // The size is checked before each add, so the map can reach MAX_MARKERS + 1 entries:
            // at a size of exactly MAX_MARKERS one more marker is still added.
            if (markers.size > Companion.MAX_MARKERS) {
                break
            }
            if (!markers.containsKey(mapPin.key)) {
                addPinMarker(mapPin)
            }
        }
    }

    /**
     * Maps every identifier of the pin tagged on the marker to that marker. Markers without a tag
     * are skipped. When two pins share an identifier, whichever is indexed later wins.
     */
    private fun indexByIdentifiers(marker: Marker?, identifiers: MutableMap<String, Marker>) {
        val pin = marker!!.tag as IListingMapPin?
        if (pin != null) {
            for (identifier in pin.identifiers!!) {
                identifiers[identifier] = marker
            }
        }
    }

    open fun clearMarkers() {
        // GoogleMap.clear removes every marker, polygon and overlay, not only the markers tracked
        // here.
        map.clear()
        markers.clear()
        clearIdentifierIndex()
        clearIcons()
        // No markers are left for any zoom, so the next search counts the zoom as changed.
        iconSize = 0f
    }

    private fun clearIcons() {
        defaultIcon = null
        clusterIcon = null
        developmentIcon = null
        selectedIcon = null
        viewedIcon = null
        favouriteIcon = null
        enquiredIcon = null
    }

    private fun buildIdentifierIndex(): Map<String, Marker> {
        val identifiers: MutableMap<String, Marker> = HashMap()
        for (markerNumber in markers.keys) {
            // The entry can vanish between reading keys and get because the map is concurrent,
            // which is why null is checked.
            val markerWrapper = markers[markerNumber]
            if (markerWrapper != null) {
                indexByIdentifiers(markerWrapper.marker, identifiers)
            }
        }

        return identifiers
    }

    private fun clearIdentifierIndex() {
        cachedIdentifiers = null
    }

    protected fun createMarker(listingMapPin: IListingMapPin): Marker {
        // New markers always get the unselected icon. The pin is stored as the tag so that lookups
        // and refreshMarkerIcon can read it back.
        val iconToSet = getPinIcon(false, listingMapPin)
        val markerOptions: MarkerOptions =
            MarkerOptions().icon(iconToSet).position(listingMapPin.latLong!!)
        val marker = map.addMarker(markerOptions)
        if (marker != null) {
            marker.tag = listingMapPin
        }
        // The call throws if the map returned no marker.
        return marker!!
    }

    /**
     * onSearchSucceeded collects the markers outside the bounds and drops them from the key map.
     * onSearchStarted removes from GoogleMap whatever has been collected by then.
     */
    private fun removeMarkersOutside(bounds: LatLngBounds) {
        val removedMarkers: MutableList<Marker> = ArrayList()
        val task = object : SearchCallbacks {
            override fun onSearchSucceeded() {
                for (pin in markers.keys) {
                    val wrapper = markers[pin]
                    if (wrapper != null && !bounds.contains(wrapper.position)) {
                        removedMarkers.add(wrapper.marker)
                        markers.remove(pin)
                    }
                }
            }

            override fun onSearchStarted() {
                for (wrapper in removedMarkers) {
                    wrapper.remove()
                }
            }

            override fun onSearchFailed() {
            }
        }
        WorkExecutor().execute(task)
    }

    /**
     * Steps run in this order: invalidate the index, set cluster mode, reset on a zoom change,
     * prune to the view, then add. For example, a previous size of 12.3 and a zoom of 13.1 clears
     * everything and sets iconSize to 13.1, so the icons are rebuilt at the new size.
     */
    protected open fun render(context: Context, updateResult: MapMarkerResult, zoom: Float) {
        val listings = updateResult.listings
        String.format(
            "Rendering %s markers, zoom (%s), total visible (%s)",
            listings!!.size,
            zoom,
            markers.size
        )
        clearIdentifierIndex()
        val region = map.getProjection().getVisibleRegion().latLngBounds
        showPins = MapMarkerFactory.isClusterMode(zoom)
        if (isZoomChanged(zoom)) {
            clearMarkers()
            this.iconSize = zoom
        }
        removeMarkersOutside(region)
        addPins(updateResult.listings)
    }

    /**
     * Each icon getter builds its descriptor on first use from a PricePoint with its own first
     * argument and the current size, then returns the cached value until clearIcons runs.
     */
    private fun getEnquiredIcon(): BitmapDescriptor? {
        if (enquiredIcon == null) {
            enquiredIcon = MapMarkerFactory.getMarkerDescriptor(
                PricePoint(6, if (smallIcons) 20f else iconSize, DrawableRes.ic_enquired_pin)
            )
        }
        return enquiredIcon
    }

    private fun getFavouriteIcon(): BitmapDescriptor? {
        if (favouriteIcon == null) {
            favouriteIcon = MapMarkerFactory.getMarkerDescriptor(
                PricePoint(3, if (smallIcons) 20f else iconSize, DrawableRes.ic_favourite_pin)
            )
        }
        return favouriteIcon
    }

    /**
     * The development, default, cluster and viewed icons ignore smallIcons and always use
     * iconSize.
     */
    protected fun getDevelopmentIcon(): BitmapDescriptor? {
        if (developmentIcon == null) {
            developmentIcon = MapMarkerFactory.getMarkerDescriptor(PricePoint(5, iconSize))
        }
        return developmentIcon
    }

    protected fun getDefaultIcon(): BitmapDescriptor? {
        if (defaultIcon == null) {
            defaultIcon = MapMarkerFactory.getMarkerDescriptor(PricePoint(0, this.iconSize))
        }
        return defaultIcon
    }

    protected fun getClusterIcon(): BitmapDescriptor? {
        if (clusterIcon == null) {
            clusterIcon = MapMarkerFactory.getMarkerDescriptor(PricePoint(4, this.iconSize))
        }
        return clusterIcon
    }

    protected fun getMap(): GoogleMap = this.map

    protected fun getMarkers(): MutableMap<Int, MarkerWithPosition> = this.markers

    open fun findMarkerByKey(key: Int): Marker? {
        val wrapper = markers[key]
        return wrapper?.marker
    }

    /**
     * First looks up the key hashed from the whole identifier list, as for a grouped pin.
     * Otherwise it returns the marker for the first identifier, in list order, that the index
     * holds, or null if none.
     */
    open fun findMarker(identifiers: List<String>): Marker? {
        var marker = findMarkerByKey(MapMarkerFactory.hashGroupedListingNumbers(identifiers))
        if (marker == null) {
            if (cachedIdentifiers == null) {
                cachedIdentifiers = buildIdentifierIndex()
            }
            for (identifier in identifiers) {
                marker = cachedIdentifiers!![identifier]
                if (marker != null) {
                    break
                }
            }
        }
        return marker
    }

    /**
     * The icons are chosen in this priority: selected, favourite, enquired, viewed, development
     * pin, cluster made only of developments, in polygon area, default. For example, a favourited
     * development pin with showPins false gets the development icon.
     */
    private fun getPinIcon(isSelected: Boolean, pin: IListingMapPin?): BitmapDescriptor? {
        return if (isSelected) {
            getSelectedIcon()
        } else {
            val mapPin = pin!!
            if (shouldShow(mapPin.isFavourited)) {
                getFavouriteIcon()
            } else if (mapPin.isEnquiredListing().let { it != null && shouldShow(it) }) {
                getEnquiredIcon()
            } else if (shouldShow(mapPin.isViewed)) {
                getViewedIcon()
            } else if (mapPin is DevelopmentMapPinDetail) {
                getDevelopmentIcon()
            } else if (mapPin is ListingMapPinCluster && mapPin.isAllDevelopments()) {
                getDevelopmentIcon()
            } else if (isInPolygonArea(mapPin)) {
                getClusterIcon()
            } else {
                getDefaultIcon()
            }
        }
    }

    protected fun getSelectedIcon(): BitmapDescriptor? {
        if (selectedIcon == null) {
            selectedIcon = MapMarkerFactory.getMarkerDescriptor(
                PricePoint(
                    1, if (smallIcons) 20f else iconSize,
                    if (DeviceInfo.isPrimaryFlagEnabled) DrawableRes.ic_love_none_28 else null
                )
            )
        }
        return selectedIcon
    }

    /**
     * Markers without a pin tag are ignored. setIsViewed runs before the icon is chosen, so the
     * choice sees the pin's state after that call.
     */
    fun refreshMarkerIcon(marker: Marker?, isSelected: Boolean) {
        if (marker != null && marker.tag != null) {
            val pin = marker.tag as IListingMapPin?
            pin!!.setIsViewed()
            val iconToSet = getPinIcon(isSelected, pin)
            marker.setIcon(iconToSet)
        }
    }

    protected fun shouldShow(visible: Boolean): Boolean {
        return if (showPins) visible else false
    }

    protected fun getViewedIcon(): BitmapDescriptor? {
        if (viewedIcon == null) {
            viewedIcon = MapMarkerFactory.getMarkerDescriptor(PricePoint(2, iconSize))
        }
        return viewedIcon
    }

    /**
     * This applies only to icons built after the call. Cached icons keep their size until
     * clearMarkers.
     */
    fun setSmallIcons(smallIcons: Boolean) {
        this.smallIcons = smallIcons
    }

    companion object {
        private val className = javaClass.name
        /**
         * Read once from remote config when the class is initialised.
         */
        private val MAX_MARKERS: Int = RemoteConfigProvider.obtain().pageSize
    }
}
