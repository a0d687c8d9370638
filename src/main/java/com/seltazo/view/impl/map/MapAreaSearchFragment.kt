/*
 * Hosts a Google map where the user picks search areas. A map tap asks the view model for nearby
 * areas, and the area information it sends back through LiveData is drawn as clickable polygons,
 * stored in polygonMap under each search area. Clicking a polygon deselects its area in the view
 * model, erases its polygons and posts the change to the host activity through
 * FragmentInteractionListener. Camera moves come from view model LiveData (bounds, or a point and
 * zoom) and from the device location. The map arrives asynchronously after initMap, so map
 * operations do nothing until onMapReady has set map. Centre, zoom and selected areas are saved in
 * the state bundle, and the restored areas are handed to the view model at the next initMap.
 */
package com.seltazo.view.impl.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.seltazo.App
import com.seltazo.R
import com.seltazo.core.exceptions.ServiceException
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.AreaInformation
import com.seltazo.core.models.map.AreaInformationChanged
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.MapPreferences
import com.seltazo.core.utilities.ViewUtils
import com.seltazo.view.impl.BaseViewModelFragment2
import androidx.core.content.res.ResourcesCompat
import app.config.RemoteConfigProvider
import app.ui.binding.FragmentMapAreaSearchBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.ClearSearchAreasEvent
import app.events.LocationPermissionGrantedEvent
import viewmodel.ViewModelProviderFactory
import app.network.LocationService
import app.network.LocationSource
import app.logging.AppLogger
import resources.SuccessResource
import app.search3.SearchAreaMapViewModel

/**
 * The fragment is its own map-ready, click, camera-idle, camera-move and polygon-click listener.
 * onMapReady registers it for everything except map-ready, which is requested through getMapAsync
 * in initMap.
 */
@SuppressLint("NonConstantResourceId")
class MapAreaSearchFragment : BaseViewModelFragment2<SearchAreaMapViewModel, FragmentMapAreaSearchBinding>(), OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnPolygonClickListener {

    /**
     * Set in onAttach and cleared in onDetach. notifyAreaChanged uses a safe call, so a change
     * posted after detach is dropped, while onListChangedState uses !! and needs an attached host.
     */
    private var listener: FragmentInteractionListener? = null

    /**
     * Must be assigned before createViewModel runs, since reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Looked up among the child fragments in onCreateView; while it is null, initMap cannot
     * request the map.
     */
    private var mapFragment: SupportMapFragment? = null

    /**
     * Non-null from onMapReady until onDestroy; isMapReady is derived from it, so every guarded
     * camera or polygon call is a no-op outside that window.
     */
    private var map: GoogleMap? = null

    private var mapOverlayView: View? = null
    private var satelliteOverlayView: View? = null

    /**
     * savedCenter and savedZoom below are filled from this bundle only when it holds CENTER_POINT.
     */
    private var savedState: Bundle? = null
    private var savedZoom: Float = 0.toFloat()
    private var savedCenter: LatLng? = null
    /**
     * Last tapped map position. onCameraMove re-projects it so the touch marker follows the map,
     * updateTouchOverlay shows it, and hideTouchOverlay clears it.
     */
    private var pendingLatLng: LatLng? = null

    /**
     * Created in onCreateView and stopped and nulled in onDestroy; moveToLocation dereferences it
     * with !!, so it may only be called between those two callbacks.
     */
    private var locationProvider: LocationSource? = null

    /**
     * Selections restored from saved state. initMap passes them to the view model once and then
     * clears them, so a later initMap does not reapply stale areas.
     */
    private var pendingSearchAreas: ArrayList<SearchArea>? = null
    /**
     * Integer zoom recorded at the last camera idle; zooms of 14.3 and 14.9 both truncate to 14
     * and count as unchanged.
     */
    private var lastZoom: Int? = null

    /**
     * Each search area maps to every Polygon drawn for it; keys are nullable because
     * AreaInformation.searchArea is read as nullable. addAreaPolygons skips keys already present,
     * so an entry must be removed before its area can be drawn again.
     */
    private val polygonMap = ArrayMap<SearchArea?, List<Polygon>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapAreaSearchBinding
        = FragmentMapAreaSearchBinding.inflate(inflater, container, false)

    /**
     * The provider is scoped to this fragment, so the same SearchAreaMapViewModel instance is
     * returned for as long as the fragment's ViewModelStore lives.
     */
    override fun createViewModel() = ViewModelProvider(this, viewModelProviderFactory).get(SearchAreaMapViewModel::class.java)

    /**
     * Reached from the search and area-loading observers. Restored areas are applied first so the
     * view model knows them before the map exists; getMapAsync then ends in onMapReady, which
     * calls viewModel.refresh.
     */
    fun initMap() {
        pendingSearchAreas?.also {
            viewModel.setSelectedAreas(it)
            pendingSearchAreas = null
        }
        if (!isMapReady) {
            mapFragment?.getMapAsync(this)
        }
    }

    val isMapReady: Boolean
        get() = (map != null)

    /**
     * If the coordinates change, this tells the map / viewport to move to this position.
     *
     * @param lat the Latitude to move to.
     * @param lon the Longitude to move to.
     * @param zoom the zoom level to zoom to
     */
    fun moveCameraTo(lat: Double, lon: Double, zoom: Float, animate: Boolean) {
        // Before the map is ready the request is dropped, not queued; animated moves last
        // ANIMATION_LONG, 2000 ms.
        if (isMapReady) {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom)
            moveOrAnimateCamera(cameraUpdate, animate, ANIMATION_LONG)
        }
    }

    /**
     * If the boundaries to a map change this recalculates and plots the positioning of the map
     *
     * @param bounds The bound list of coordinates.
     */
    fun fitBounds(bounds: List<Coordinates>, animate: Boolean) {
        // Uses the default padding of 90, which fitBoundsWithPadding treats as dp.
        if (!isMapReady || CollectionUtils.isNullOrEmpty(bounds)) return
        fitBoundsWithPadding(bounds, animate, GOOGLE_MAP_PADDING)
    }

    /**
     * Builds the smallest LatLngBounds holding every coordinate: for instance (10, 20) and (12,
     * 18) give south-west (10, 18) and north-east (12, 20). The padding is converted from dp to
     * pixels with DeviceInfo.dpToPx.
     */
    fun fitBoundsWithPadding(bounds: List<Coordinates>, animate: Boolean, pPadding: Int) {
        if (!isMapReady || CollectionUtils.isNullOrEmpty(bounds)) return
        val builder = LatLngBounds.Builder()
        for (coord in bounds) {
            builder.include(LatLng(coord.latitude, coord.longitude))
        }
        val latLngBounds = builder.build()
        val padding = DeviceInfo.dpToPx(pPadding.toFloat()).toInt()
        // The update is built from the container's measured size. If the container has not been
        // laid out yet, it is not used; fitBoundsWhenLoaded rebuilds it from the laid-out size
        // once the map has loaded.
        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, binding.mapContainer.measuredWidth, binding.mapContainer.measuredHeight, padding)
        try {
            if (isLayoutReady) {
                moveOrAnimateCamera(cameraUpdate, animate, null)
            } else {
                fitBoundsWhenLoaded(latLngBounds)
            }
        } catch (e: IllegalStateException) {
            // Fall back to the current location when the camera cannot be moved to the bounds
            moveToLocation(false)
        }

    }

    /**
     * Width stays 0 until the first layout pass, which is how fitBoundsWithPadding decides whether
     * to defer.
     */
    private val isLayoutReady: Boolean
        get() = binding.mapContainer.width != 0

    /**
     * A null duration becomes ANIMATION_LONG. Only non-animated moves are capped: a result above
     * 16.5 (say 18 for a tiny area) is reset to 16, while 16.4 is left as it is; animated moves
     * keep whatever zoom they reach.
     */
    private fun moveOrAnimateCamera(cameraUpdate: CameraUpdate, animate: Boolean, animateDuration: Int?) {
        if (animate) map?.animateCamera(cameraUpdate, animateDuration ?: ANIMATION_LONG, null)
        else {
            map?.moveCamera(cameraUpdate)
            // Zoom back out when the move left the camera closer than the bounds limit
            if (getZoom() > DEFAULT_ZOOM_BOUNDS) {
                val resultCameraUpdate = CameraUpdateFactory.zoomTo(BOUNDS_ZOOM)
                map?.moveCamera(resultCameraUpdate)
            }
        }
    }

    /**
     * The map holds a single loaded callback, so a second deferred fit replaces the first and only
     * the latest bounds is applied.
     */
    private fun fitBoundsWhenLoaded(latLngBounds: LatLngBounds) {
        map?.setOnMapLoadedCallback {
            fitBoundsNow(this, latLngBounds)
        }
    }

    /**
     * Returns without moving when the provider has no location yet; the zoom is DEFAULT_ZOOM from
     * remote config.
     */
    fun moveToLocation(animate: Boolean) {
        val location = locationProvider!!.location ?: return
        moveCameraTo(location.latitude, location.longitude, DEFAULT_ZOOM, animate)
    }

    private fun moveToCurrentLocation() {
        moveToLocation(true)
    }

    /**
     * Asks the view model to show the given search areas on the map.
     */
    fun requestSearchAreas(searchAreas: List<SearchArea>, animate: Boolean) {
        viewModel.showAreas(searchAreas, animate)
    }

    /**
     * A removal erases the area's polygons; any other change type draws them, which does nothing
     * for an area already in polygonMap. Only changes made on the map reach the host, posted to
     * the main looper so the listener runs after the current callback has returned.
     */
    fun onAreaInformationChanged(pAreaInformation: AreaInformation, changeType: Int, listHasChanged: Boolean, moveToArea: Boolean, changeViaMap: Boolean) {

        if (changeType == SELECTED_SEARCH_AREA_REMOVED) {
            removePolygonsFor(polygonMap, pAreaInformation.searchArea)
        } else {
            addAreaPolygons(pAreaInformation)
        }

        if (changeViaMap) {
            Handler(Looper.getMainLooper()).post { notifyAreaChanged(this, pAreaInformation, changeType, listHasChanged) }
        }

    }

    /**
     * Returns true only when a non-empty polygon list was erased; an entry holding an empty list
     * stays in the map and yields false.
     */
    private fun removePolygonsFor(polygonMap: ArrayMap<SearchArea?, List<Polygon>>, pKey: SearchArea?): Boolean {
        val polygons = polygonMap[pKey]

        if (!polygons.isNullOrEmpty()) {
            removePolygons(polygons)
            polygonMap.remove(pKey)
            return true
        }

        return false
    }

    /**
     * Each LiveData goes to a companion handler that casts its payload, so a payload of another
     * type throws ClassCastException. SuccessResource payloads are first passed through
     * handleResource.
     */
    override fun observeViewModel() {
        viewModel.getSearchLiveData().observe(this) { observeAreaChanges(this, it as SuccessResource) }
        viewModel.errorLiveData1.observe(this) { showMapError(this, it as Pair<*, *>) }
        viewModel.getLoadingState().observe(this) { observeMapLoaded(this, it as SuccessResource) }
        viewModel.refreshingLiveData.observe(this) { observeZoomState(this, it as SuccessResource) }
        viewModel.getShowAreasLiveData().observe(this) { onMovementPair(this, it as Pair<*, *>) }
        viewModel.getLocationLiveData().observe(this) { onMovementTriple(this, it as Triple<*, *, *>) }
        viewModel.getRefreshLiveData().observe(this) { onLocationChanged(this, it as Boolean?) }
        viewModel.getAreaInformationChangedLiveData().observe(this) { handleAreaInformationChanged(this, it as AreaInformationChanged) }
        viewModel.searchAreasChangedLiveData1.observe(this) { onListChangedFlag(this, it as Boolean?) }
        viewModel.getAreaInformationSelectLiveData().observe(this) { addPolygonsForList(this, it as List<AreaInformation>) }
        viewModel.getAreaInformationLoadingLiveData().observe(this) { observeMapMode(this, it as SuccessResource) }
    }

    private fun addPolygonsForList(fragment: MapAreaSearchFragment, areaInformationList: List<AreaInformation>) {
        fragment.addAreaInformationList(areaInformationList)
    }

    /**
     * Forwards to the host through !!, so it must run while the fragment is attached.
     */
    fun onListChangedState(listChanged: Boolean) {
        listener!!.onListChangedState(listChanged)
    }

    /**
     * The touch overlay is hidden first, whatever happens next. A recoverable ServiceException
     * shows its own error instead of the dialog; otherwise an alert with messageId is shown, but
     * only while neither activity is finishing.
     */
    fun showError(messageId: Int, error: Throwable) {
        hideTouchOverlayLater()
        val activity = App.requireActivity()
        if (this.activity == null || !this.requireActivity().isFinishing) {
            if (!(activity as Activity).isFinishing) {
                if (error is ServiceException && error.isRecoverable()) {
                    error.showError(requireContext())
                    return
                }
                AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle(R.string.errorTitle).setMessage(messageId)
                        .setPositiveButton(R.string.okButton, null)
                        .show()
            }
        }
    }

    /**
     * Fails fast: a host that does not implement FragmentInteractionListener makes attaching
     * throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    //map callback when the map changes the zoom level - i.e. finished changing the map view.
    override fun onCameraIdle() {
        // Only a change of whole zoom level updates lastZoom; moving from 14.2 to 14.8 returns
        // early.
        if (isMapReady) {
            val lastZoom = lastZoom
            if (lastZoom != null && lastZoom == getZoom().toInt()) return
            this.lastZoom = getZoom().toInt()
        }
    }

    override fun onCameraMove() {
        // Runs on every camera frame, so the marker stays pinned to the tapped LatLng; with no
        // pending tap or a hidden marker, nothing happens.
        pendingLatLng?.let { latLng ->
            map?.projection?.let { projection ->
                if (binding.touchOverlayLayer.isTouchPointVisible) {
                    binding.touchOverlayLayer.updateTouchPoint(projection.toScreenLocation(latLng))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when an already registered subscriber registers again, and onStart
        // registers too, hence the check here and there.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // Falls back to SearchCriteria(1) when no criteria argument was passed.
        viewModel.setSearchCriteria(arguments?.getParcelable(ARG_CRITERIA) ?: SearchCriteria(1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        locationProvider = LocationService(requireActivity())
        mapOverlayView = inflater.inflate(R.layout.map_overlay, null)
        satelliteOverlayView = inflater.inflate(R.layout.satellite_overlay, null)
        savedState = savedInstanceState

        // CENTER_POINT exists only if onSaveInstanceState ran while the map was ready, so a bundle
        // saved before then restores nothing.
        savedState?.takeIf { it.containsKey(CENTER_POINT) }?.also {
            savedCenter = it.getParcelable(CENTER_POINT)
            savedZoom = it.getFloat(ZOOM)
            pendingSearchAreas = it.getParcelableArrayList(SEARCH_AREAS)
        }

        //get the map
        if (mapFragment == null) {
            mapFragment = childFragmentManager
                    .findFragmentById(R.id.map_fragment) as SupportMapFragment?
        }
        return view
    }

    /**
     * Only the camera-idle listener is detached; setting map to null makes isMapReady false, so
     * any later observer callbacks do nothing.
     */
    override fun onDestroy() {
        locationProvider?.stop()
        locationProvider = null
        map?.let {
            it.setOnCameraIdleListener(null)
            map = null
        }
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @Subscribe
    fun onLocationPermissionGrantedEvent(pEvent: LocationPermissionGrantedEvent) {
        // Animates to the device location once permission is granted; if the provider has no
        // location yet, the camera stays put.
        moveToLocation(true)
    }

    /**
     * Stores the tap for the touch marker before asking the view model for areas near it at the
     * current zoom.
     */
    override fun onMapClick(pLatLng: LatLng) {
        pendingLatLng = pLatLng

        viewModel.fetchNearbyAreas(pLatLng.latitude, pLatLng.longitude, getZoom().toDouble())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        ViewUtils.hideKeyboard(requireContext(), view)

        // The map type comes from MapPreferences, with normal as the fallback; the branch below
        // relies on it being set first.
        googleMap.setMapType(MapPreferences.getMapTypeId(GoogleMap.MAP_TYPE_NORMAL))

        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.getInstance(), R.raw.base_map_style))

        // Tiles come from TileOverlayFactory and are drawn above the styled base map.
        val tileProvider = TileOverlayFactory.getInstance().createTileProvider()
        googleMap.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))

        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setOnPolygonClickListener(this)

        // Keeps the stored map type and shows the toggle button that switches away from it.
        if (googleMap.mapType == GoogleMap.MAP_TYPE_SATELLITE) showSatelliteMap() else showNormalMap()

        viewModel.refresh()
    }

    /**
     * Button listeners are cleared here and set again in onResume, so the buttons react only while
     * the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()

        binding.currentLocationButton.setOnClickListener(null)
        binding.normalMapButton.setOnClickListener(null)
        binding.satelliteMapButton.setOnClickListener(null)

    }

    override fun onPolygonClick(polygon: Polygon) {
        // The tag is the AreaInformation set in addAreaPolygons. The polygons are erased and the
        // host is told only when the view model reports the area as deselected; changeViaMap is
        // true, so the notification is posted.
        val remove = viewModel.deselectArea((polygon.tag as AreaInformation?)?.searchArea)
        if (remove) {
            onAreaInformationChanged((polygon.tag as AreaInformation?)!!, SELECTED_SEARCH_AREA_REMOVED, true, false, true)
        }
    }

    override fun onResume() {
        super.onResume()

        binding.currentLocationButton.setOnClickListener({ onCurrentLocationClick(this, it) })
        binding.normalMapButton.setOnClickListener({ onNormalMapClick(this, it) })
        binding.satelliteMapButton.setOnClickListener { onSatelliteMapClick(this, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before the map is ready, which also stops onCreateView from restoring
        // state.
        if (isMapReady && map?.cameraPosition?.target != null) {
            outState.putParcelable(CENTER_POINT, map?.cameraPosition?.target)
            outState.putFloat(ZOOM, getZoom())
            outState.putParcelableArrayList(SEARCH_AREAS, viewModel.getSelectedAreas())
        }
    }

    @Subscribe
    fun onSearchAreasClearedEvent(pEvent: ClearSearchAreasEvent) {
        clearPolygons(polygonMap)
        viewModel.clearSelectedAreas()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Unregisters whichever registration is active, including the one made in onCreate, so events
     * between onStop and the next onStart are not delivered.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * Only the first list element is used, so an empty list throws IndexOutOfBoundsException. Any
     * changeType other than SEARCH_AREA_SELECTED counts as a removal.
     */
    fun handleSearchAreasChanged(searchAreas: List<SearchArea>, changeType: Int, moveToSearchArea: Boolean) {
        if (changeType == SEARCH_AREA_SELECTED) {
            val searchArea = searchAreas[0]
            // Area information is loaded only when selectArea returns true; the camera moves
            // regardless when moveToSearchArea is set.
            if (viewModel.selectArea(searchArea)) {
                viewModel.loadAreaInformation(searchArea)
            }

            if (moveToSearchArea) {
                requestSearchAreas(searchAreas, true)
            }
        } else {
            removeSearchArea(searchAreas[0])
        }
    }

    /**
     * Unlike onPolygonClick, this path does not notify the host.
     */
    private fun removeSearchArea(pSearchArea: SearchArea) {
        val removed = viewModel.deselectArea(pSearchArea)
        if (removed) {
            removePolygonsFor(polygonMap, pSearchArea)
        }
    }

    /**
     * Each toggle hides its own button and shows the one that switches back.
     */
    private fun showNormalMap() {
        binding.normalMapButton.visibility = View.GONE
        binding.satelliteMapButton.visibility = View.VISIBLE
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    private fun showSatelliteMap() {

        binding.satelliteMapButton.visibility = View.GONE
        binding.normalMapButton.visibility = View.VISIBLE

        map?.mapType = GoogleMap.MAP_TYPE_SATELLITE
    }

    private fun removePolygons(polygons: List<Polygon>) {
        for (p in polygons) {
            p.remove()
        }
    }

    /**
     * Erases every polygon from the map, then empties the index so the same areas can be drawn
     * again.
     */
    private fun clearPolygons(polygonMap: ArrayMap<SearchArea?, List<Polygon>>) {
        for (p in polygonMap.values) {
            removePolygons(p)
        }
        polygonMap.clear()
    }

    fun addAreaInformationList(pAreaInformationList: List<AreaInformation>) {
        if (!CollectionUtils.isNullOrEmpty(pAreaInformationList)) {
            for (areaInformation in pAreaInformationList) {
                addAreaPolygons(areaInformation)
            }
        }
    }

    /**
     * Skipped before the map is ready and for areas already drawn. Each polygon gets its outline
     * and its holes; an area without polygons still records an empty list, which marks it as
     * drawn.
     */
    private fun addAreaPolygons(areaInformation: AreaInformation) {
        if (map == null || polygonMap.containsKey(areaInformation.searchArea)) return
        val polyList = ArrayList<Polygon>()
        if (!CollectionUtils.isNullOrEmpty(areaInformation.polygons)) {
            for (polygon in areaInformation.polygons!!) {

                val polygonOptions = PolygonOptions()
                        .addAll(polygon.latLngs!!)
                        .strokeWidth(POLYGON_STROKE_WIDTH)
                        .strokeColor(ResourcesCompat.getColor(resources, R.color.polygon_stroke, context?.theme))
                        .clickable(true)
                        .fillColor(ResourcesCompat.getColor(resources, R.color.polygon_fill, context?.theme))

                for (holes in polygon.holes) {
                    polygonOptions.addHole(holes.latLngs!!)
                }
                // An addPolygon failure is reported with the area name and its points, and logged;
                // the area's other polygons are still added.
                try {
                    val poly = map?.addPolygon(polygonOptions)
                    poly?.tag = areaInformation
                    poly?.let {
                        polyList.add(it)
                    }
                } catch (e: NullPointerException) {
                    notifyActivity(POLYGON_UI_ACTION_TYPE, "Search Area - ${areaInformation.searchArea?.fullName()} : Polygon - ${polygon.latLngs}")
                    AppLogger.getInstance().logException(e)
                }
            }
        }
        polygonMap[areaInformation.searchArea] = polyList
    }

    fun getSearchAreas(): List<SearchArea> = viewModel.getSelectedAreas()

    /**
     * Falls back to DEFAULT_ZOOM while there is no map or camera position.
     */
    fun getZoom(): Float {
        var zoom = DEFAULT_ZOOM
        val position = map?.cameraPosition
        position?.let { zoom = it.zoom }
        return zoom
    }

    /**
     * Does nothing when throttle is null; the update runs later, so updateTouchOverlay checks
     * hasBinding.
     */
    fun scheduleTouchOverlayUpdate() {
        throttle?.submit({ updateTouchOverlay(this) })
    }

    fun hideTouchOverlayLater() {
        throttle?.submit({ hideTouchOverlay(this) })
    }

    /**
     * Implemented by the host activity, which receives map-made area changes and list-changed
     * flags.
     */
    interface FragmentInteractionListener {

        fun onSearchAreaChanged(pSearchArea: SearchArea?, pAction: Int, pListChanged: Boolean)

        fun onListChangedState(pListChanged: Boolean)
    }

    /**
     * Bundle keys, change type codes and camera tuning values shared by the fragment and its
     * handlers.
     */
    companion object FragmentFactory {

        private const val ARG_CRITERIA = "SearchCriteria"
        private const val CENTER_POINT = "SearchAreasActivity.CENTER_POINT"
        private const val ZOOM = "SearchAreasActivity.ZOOM"
        private const val SEARCH_AREAS = "SearchAreasActivity.SEARCH_AREAS"

        /**
         * Change types: 1 selects an area, 2 removes one; handleSearchAreasChanged treats any
         * other value as a removal.
         */
        private const val SEARCH_AREA_SELECTED = 1
        private const val SELECTED_SEARCH_AREA_REMOVED = 2

        /**
         * Given in dp and converted in fitBoundsWithPadding.
         */
        private const val GOOGLE_MAP_PADDING = 90
        private const val POLYGON_STROKE_WIDTH = 6.0f
        private const val POLYGON_UI_ACTION_TYPE = "AREA_POLYGON"
        private const val ANIMATION_LONG = 2000
        /**
         * Non-animated moves ending above 16.5 are pulled back to BOUNDS_ZOOM, 16.
         */
        private const val DEFAULT_ZOOM_BOUNDS = 16.5f
        private const val BOUNDS_ZOOM = 16.0f

        /**
         * Read once from remote config when the companion is initialised.
         */
        private val DEFAULT_ZOOM = RemoteConfigProvider.obtain().defaultZoom

        /**
         * Passes the criteria as an argument; onCreate reads it back under ARG_CRITERIA.
         */
        fun createInstance(pSearchCriteria: SearchCriteria): MapAreaSearchFragment {
            val args = Bundle()
            args.putParcelable(ARG_CRITERIA, pSearchCriteria)
            val fragment = MapAreaSearchFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The unwrapped value is ignored; any delivered success just leads to initMap.
         */
        private fun observeAreaChanges(fragment: MapAreaSearchFragment, resource: SuccessResource)
                = fragment.handleResource(resource) { onMapReadyAction(fragment, it as Boolean?) }

        private fun onMapReadyAction(fragment: MapAreaSearchFragment, ready: Boolean?) {
            fragment.initMap()
        }

        /**
         * A null value is ignored; otherwise the Boolean is used as the animate flag.
         */
        private fun onLocationChanged(fragment: MapAreaSearchFragment, refresh: Boolean?)
                = refresh?.let { fragment.moveToLocation(it) } ?: Unit

        private fun handleAreaInformationChanged(fragment: MapAreaSearchFragment, areaInformationChanged: AreaInformationChanged)
                = fragment.onAreaInformationChanged(areaInformationChanged.areaInformation, areaInformationChanged.changeType, areaInformationChanged.listHasChanged, areaInformationChanged.moveToArea, areaInformationChanged.changeViaMap)


        private fun onListChangedFlag(fragment: MapAreaSearchFragment, listChanged: Boolean?)
                = listChanged?.also { fragment.onListChangedState(it) } ?: Unit

        /**
         * Like observeAreaChanges, the unwrapped value only triggers initMap.
         */
        private fun observeMapMode(fragment: MapAreaSearchFragment, resource: SuccessResource)
                = fragment.handleResource(resource) { onMapModeChanged(fragment, it as Boolean?) }

        private fun onMapModeChanged(fragment: MapAreaSearchFragment, loadComplete: Boolean?) {
            fragment.initMap()
        }

        /**
         * The pair holds the message resource id as a Number and the Throwable behind it.
         */
        private fun showMapError(fragment: MapAreaSearchFragment, pObjects: Pair<*, *>) {
            fragment.showError((pObjects.first as Number).toInt(), pObjects.second as Throwable)
        }

        /**
         * A delivered success hides the loading and touch overlays.
         */
        private fun observeMapLoaded(fragment: MapAreaSearchFragment, resource: SuccessResource)
                = fragment.handleResource(resource) { onMapLoadedAction(fragment, it as Boolean?) }

        private fun onMapLoadedAction(fragment: MapAreaSearchFragment, finish: Boolean?) {
            fragment.hideTouchOverlayLater();
        }

        /**
         * A delivered success schedules the overlay to show the marker and the loading layer.
         */
        private fun observeZoomState(fragment: MapAreaSearchFragment, resource: SuccessResource)
                = fragment.handleResource(resource) { onTouchOverlayRequested(fragment, it as Boolean?) }

        private fun onTouchOverlayRequested(fragment: MapAreaSearchFragment, allowTouch: Boolean?) {
            fragment.scheduleTouchOverlayUpdate();
        }

        /**
         * The pair holds the coordinate list to fit and the animate flag.
         */
        private fun onMovementPair(fragment: MapAreaSearchFragment, areas: Pair<*, *>)
                = fragment.fitBounds(areas.first as List<Coordinates>, areas.second as Boolean)

        /**
         * The triple holds the target coordinates, the zoom as a Number and the animate flag.
         */
        private fun onMovementTriple(fragment: MapAreaSearchFragment, locData: Triple<*, *, *>)
                = (locData.first as Coordinates).let { fragment.moveCameraTo(it.latitude, it.longitude, (locData.second as Number).toFloat(), locData.third as Boolean) }

        /**
         * Shows the marker at the tap's screen position when both a tap and a projection exist;
         * the loading layer is shown in any case.
         */
        private fun updateTouchOverlay(fragment: MapAreaSearchFragment) {
            if (fragment.hasBinding()) {
                fragment.pendingLatLng?.also { pendingLatLng ->
                    fragment.map?.projection?.also { projection ->
                        fragment.binding.touchOverlayLayer.showTouchPoint(projection.toScreenLocation(pendingLatLng))
                    }
                }
                fragment.binding.loadingOverlay.visibility = View.VISIBLE
            }
        }

        /**
         * pendingLatLng is cleared even without a binding, so onCameraMove stops tracking the old
         * tap.
         */
        private fun hideTouchOverlay(fragment: MapAreaSearchFragment) {
            if (fragment.hasBinding()) {
                fragment.binding.loadingOverlay.visibility = View.GONE
                fragment.binding.touchOverlayLayer.hideTouchPoint()
            }
            fragment.pendingLatLng = null
        }

        /**
         * Runs from the loaded callback, so the laid-out size is used; here the padding is a raw
         * 200 pixels and the move always animates for 2000 ms.
         */
        private fun fitBoundsNow(fragment: MapAreaSearchFragment, latLngBounds: LatLngBounds) {
            if (fragment.hasBinding()) {
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, fragment.binding.mapContainer.width, fragment.binding.mapContainer.height, 200)
                fragment.moveOrAnimateCamera(cameraUpdate, true, ANIMATION_LONG)
            }
        }

        private fun onCurrentLocationClick(fragment: MapAreaSearchFragment, v: View)
                = fragment.moveToCurrentLocation()

        private fun onNormalMapClick(fragment: MapAreaSearchFragment, v: View)
                = fragment.showNormalMap()

        private fun onSatelliteMapClick(fragment: MapAreaSearchFragment, v: View)
                = fragment.showSatelliteMap()

        /**
         * The host gets the search area, change type and list flag; nothing is sent once the
         * listener has been cleared in onDetach.
         */
        private fun notifyAreaChanged(fragment: MapAreaSearchFragment, areaInformation: AreaInformation, changeType: Int, listHasChanged: Boolean)
                = fragment.listener?.onSearchAreaChanged(areaInformation.searchArea, changeType, listHasChanged)

    }
}
