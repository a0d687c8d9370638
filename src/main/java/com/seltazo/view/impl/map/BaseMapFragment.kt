package com.seltazo.view.impl.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.R
import com.appolica.interactiveinfowindow.InfoWindow
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.VisibleRegion
import com.seltazo.App
import com.seltazo.AppPrefs
import com.seltazo.core.exceptions.ServiceException
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.Polygon
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapPinCluster
import com.seltazo.core.models.map.ListingMapPinDetail
import com.seltazo.core.models.map.MapBounds
import com.seltazo.core.models.map.MapMarkerResult
import com.seltazo.core.models.map.SearchPolygon
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.MapMarkerFactory
import com.seltazo.core.utilities.MapPreferences
import com.seltazo.core.utilities.MarkerInfoWindow
import com.seltazo.core.utilities.MarkerOffset
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.view.impl.BaseViewModelFragment2
import com.seltazo.view.impl.DevelopmentInfoWindowFragment
import com.seltazo.view.impl.GroupListingInfoWindowFragment
import com.seltazo.view.impl.ListingInfoWindowFragment
import com.seltazo.view.impl.savedScreen.TabSavedActivity
import app.config.RemoteConfigProvider
import databinding.FragmentMapBinding
import app.events.FavouriteState
import events.LocationPermissionEvent
import app.events.LogoutEvent
import app.events.MapMarkerState
import app.events.MapRefreshEvent
import app.events.SearchAreaList
import app.events.SearchCriteriaState
import viewmodel.ViewModelProviderFactory
import app.page.SearchScreenState
import app.listeners.ListingPinMap
import app.listeners.MapHost
import app.search.loaders.AreaSource
import app.search.loaders.SearchAreaLocator
import app.network.LocationService
import app.network.LocationSource
import app.logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.search3.BaseSearchViewModel

@SuppressLint("NonConstantResourceId")
abstract class BaseMapFragment<VM : BaseSearchViewModel> : BaseViewModelFragment2<VM, FragmentMapBinding>(),
    ListingPinMap, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, InfoWindowManager.WindowShowListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener,
    PolygonDrawnListener, DrawSearchButton.StateToggleListener {

    private var pendingPin: IListingMapPin? = null
    private var listener: MapFragmentListener? = null
    private var selectedMarker: Marker? = null

    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    private var overlayContainer: ViewGroup? = null
    private var mapFragment: SupportMapFragment? = null
    private var centerPoint: LatLng? = null
    private var savedZoom: Float = 0f
    private var googleMap: GoogleMap? = null
    private var mapManager: PolygonMapRenderer? = null
    private var infoWindowManager: InfoWindowManager? = null
    private var savedMapState: Bundle? = null
    private var currentInfoWindow: InfoWindow? = null
    private var lastVisibleRegion: VisibleRegion? = null
    private var lastCameraPosition: CameraPosition? = null
    private var locationTracker: LocationSource? = null
    private var cameraPending = true
    private var pendingAction: Runnable? = null

    init {
        pendingAction = Runnable { this.resetMapState() }
    }

    /**
     * Animates the Google Map camera or moves it directly based on the animate parameter.
     *
     * @param cameraUpdate The camera update to animate or move.
     * @param animate A boolean indicating whether to animate the camera update or not.
     * @param animateDuration An integer specifying the duration of the animation in milliseconds.
     * If the provided duration is not valid, default value of 2000 ms is used.
     *
     * When the camera is moved without animation and the zoom level ends up above 16.5,
     * the camera is zoomed out to a level of 16.
     */
    private fun animateCameraUpdate(cameraUpdate: CameraUpdate, animate: Boolean, animateDuration: Int?) {
        if (animate) {
            if (googleMap != null) {
                var duration = 2000
                if (isValidDuration(animateDuration)) {
                    duration = animateDuration!!
                }
                googleMap!!.animateCamera(cameraUpdate, duration, null)
            }
        } else {
            googleMap?.moveCamera(cameraUpdate)
            // Only the non-animated path caps the zoom. A camera update that lands above 16.5 is
            // reset to 16, which matters for example when fitting bounds around a single point. An
            // animated update keeps whatever zoom it reaches.
            if (this.currentZoom > 16.5f) {
                //If zoomed in too much zoom out a bit
                val zoomOut: CameraUpdate = CameraUpdateFactory.zoomTo(16f)
                googleMap?.moveCamera(zoomOut)
            }
        }
    }

    private fun moveCameraWhenLoaded(latLngBounds: LatLngBounds, animate: Boolean) {
        if (googleMap != null) {
            googleMap!!.setOnMapLoadedCallback {
                this.animateToBoundsWhenLaidOut(
                    this,
                    latLngBounds,
                    animate
                )
            }
        }
    }

    private fun animateToBoundsWhenLaidOut(
        fragment: BaseMapFragment<*>,
        bounds: LatLngBounds,
        animate: Boolean
    ) {
        if (fragment.mapFragment != null) {
            val view = fragment.mapFragment!!.requireView()

            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                bounds,
                view.width,
                view.height,
                50
            )

            // A duration of 0 fails isValidDuration, so an animated fit here always takes the 2000
            // ms default.
            fragment.animateCameraUpdate(cameraUpdate, animate, 0)
        }
    }

    fun focusOnPin(mapPin: IListingMapPin) {
        setPendingPin(mapPin)
        // latLong!! throws for a pin without a position. The pin is stored first, so it is still
        // selected once the results arrive.
        val latLong = mapPin.latLong!!
        this.moveCamera(latLong.latitude, latLong.longitude, 16f, true)
    }

    /**
     * Fits the map camera to the provided bounds.
     *
     * @param bounds List of coordinates to include in the bounds.
     * @param animate Whether to animate the camera movement.
     *
     * If the map is ready and the bounds are not empty, this method calculates the camera update
     * to fit the provided bounds within the dimensions of the map fragment's view. If the map
     * is laid out, the camera is immediately updated to these bounds. If the map is not laid out,
     * the camera update is applied once the map is loaded. If an IllegalStateException is thrown,
     * the method logs the error and moves the camera to the current location without animation.
     */
    open fun fitBounds(bounds: List<Coordinates>, animate: Boolean) {
        if (!this.isMapReady || CollectionUtils.isNullOrEmpty(bounds)) {
            return
        }

        val latLngBuilder = LatLngBounds.Builder()

        for (coord in bounds) {
            latLngBuilder.include(LatLng(coord.latitude, coord.longitude))
        }

        val latLngBounds = latLngBuilder.build()

        val width = mapFragment?.requireView()!!.measuredWidth
        val height = mapFragment?.requireView()!!.measuredHeight

        val hp = DeviceInfo.dpToPx(50f)
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, hp.toInt())

        try {
            if (this.isMapLaidOut) {
                this.animateCameraUpdate(cameraUpdate, animate, null)
            } else {
                // This passes the bounds rather than the update built above, so the update is
                // rebuilt from the view's size once the map has loaded, with a padding of 50.
                this.moveCameraWhenLoaded(latLngBounds, animate)
            }
        } catch (e: IllegalStateException) {
            AppLogger.instance.logError(TAG, e)
            this.moveCameraToCurrentLocation(false, defaultZoom)
        }
    }

    override fun onWindowShown(infoWindow: InfoWindow) {
    }

    /**
     * Called when a polygon is drawn.
     * @param points List of screen points of the polygon.
     */
    override fun onPolygonDrawn(points: ArrayList<PointF>) {
        // Convert the provided points to lat/lng coordinates
        val coordinates = projectPointsToLatLng(points)

        // If the polygon is not valid, return without further processing
        if (!validatePolygon(coordinates)) return

        // Update the drawn polygon with the new points
        mapManager?.setPolygon(Polygon(coordinates))
        mapManager?.redrawAreaPolygon(requireContext())

        // Update the view model with the new search criteria and points
        viewModel.searchCriteria.searchTitle = null
        // The order matters. Drawing stops, the button shows the drawn state (2), and only then
        // does the refresh run against the new polygon.
        binding.polygonView.clearPolygon()
        binding.drawButton.state = 2
        viewModel.onRefresh()

        // The view model gets its own Coordinates copies rather than the map's LatLng list.
        val coords = ArrayList<Coordinates>()
        coordinates.forEach {
            coords.add(Coordinates(it.latitude, it.longitude))
        }
        viewModel.pendingAreas = coords
    }

    /**
     * Moves the camera to the restored position and zoom level, or runs the first loader that is ready.
     */
    fun restoreCamera() {
        // Check if there is a saved center point
        if (centerPoint != null) {
            // Move the camera to the saved position and zoom level
            this.moveCamera(centerPoint!!.latitude, centerPoint!!.longitude, savedZoom, false)
            // Restore the selected pin
            viewModel.selectPin(pendingPin)
            return
        }

        // If there is no saved center point, run the first loader that is ready
        for (loader in pinList) {
            if (loader.hasAreas()) {
                loader.run()
                break
            }
        }
    }

    /**
     * Moves the map camera to the user's current location.
     */
    fun requestLocation() {
        this.moveCameraToCurrentLocation(true, defaultZoom)
    }

    /**
     * Checks if the camera position needs to be updated.
     * @return true if the map camera needs to be updated, false otherwise.
     */
    open fun needsCameraUpdate(): Boolean {
        return if (this.hasPins()) {
            // With a drawn polygon, an update is skipped only when the polygon is valid and the
            // zoom hasn't changed since it was drawn.
            !(mapManager != null && mapManager!!.hasValidPolygon() && !mapManager!!.isZoomChanged(
                this.currentZoom
            ))
        } else if (lastCameraPosition != null && lastCameraPosition == googleMap?.cameraPosition) {
            // no camera movement since the last search
            false
        } else {
            true
        }
    }

    /**
     * Clears the map selection and hides the loading state.
     */
    fun resetMapState() {
        this.resetMapSelection()
        viewModel.setLoading(false)
    }

    /**
     * Called when a pin is selected on the map. This method shows the corresponding pin detail fragment.
     * If the selected pin has multiple identifiers, it loads the cluster fragment.
     *
     * @param listingMapPin the selected map pin or null
     */
    open fun showPinDetail(listingMapPin: IListingMapPin?) {
        if (listingMapPin == null) {
            return
        }

        // If the listener handles the map pin, exit the method.
        if (listener != null && listener!!.handleMapPin(listingMapPin)) {
            return
        }
        // Build the appropriate fragment for the selected pin.
        val infoFrag = this.buildPinFragment(listingMapPin)

        // If the fragment couldn't be built or the fragment is finishing or has been saved, exit the method.
        if (infoFrag == null || isFinishingOrSaved()) {
            return
        }

        // Dismiss the info window when the fragment reports back.
        infoFrag.setOnMapReadyListener(object : MapHost.MapReadyListener {
            // The info window is dismissed when the fragment signals through onMapReady.
            override fun onMapReady() {
                this@BaseMapFragment.dismissInfoWindow()
            }
        })

        // Show the info window for the selected pin with the constructed fragment.
        this.showInfoWindowForPin(listingMapPin.key, infoFrag as Fragment)
    }

    /**
     * Checks if a polygon is currently drawn on the map.
     * @return `true` if there is a drawn polygon, `false` otherwise.
     */
    override fun hasPins(): Boolean {
        return mapManager != null && mapManager!!.hasDrawnPolygon()
    }

    /**
     * Posts the finished marker result and selects the pending pin, if any.
     */
    protected fun finishMapResult(result: MapMarkerResult?) {
        this.postSearchEvent(MapMarkerState(result!!))

        this.selectPendingPin()

        this.cameraPending = true
    }

    open fun showErrorDialog(messageId: Int, e: Throwable) {
        this.hideLoadingIndicator()
        this.dismissInfoWindow()

        val activity = App.requireActivity()
        // Overlays are cleared unless the host activity is finishing.
        if (getActivity() == null || !requireActivity().isFinishing) {
            if (mapManager != null) {
                mapManager?.redrawAreaPolygon(activity)
            }

            // The dialog uses App.currentActivity, which is cast to Activity here and may not be
            // this fragment's host.
            if (!(activity as Activity).isFinishing) {
                // A recoverable service error shows its own message and skips both the generic
                // dialog and the map clear.
                if (e is ServiceException && e.isRecoverable()) {
                    val context = this.requireContext()
                    e.showError(context)
                    return
                }
                AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                    .setTitle(R.string.error_title)
                    .setMessage(messageId)
                    .setPositiveButton(R.string.okay, null)
                    .show()
            }
        }
    }

    protected fun onBeforeResult(result: MapMarkerResult) {
    }

    /**
     * Shows the loading indicator.
     */
    open fun showLoadingIndicator() {
        this.showProgress()
    }

    /**
     * Clears the drawn polygon search, if there is one.
     */
    open fun clearResults() {
        // Nothing changes unless a polygon is drawn, so loading state and criteria are left
        // untouched otherwise.
        if (mapManager != null && this.hasPins()) {
            this.clearCameraState()
            mapManager?.clearPolygon()
            binding.polygonView.clearPolygon()
            viewModel.clearSearchFilters()
            // Back to the idle draw state (0).
            binding.drawButton.state = 0
            viewModel.pendingAreas = null
        }
    }

    /**
     * Updates the selection status of the specified marker on the map.
     *
     * @param marker The marker to update the selection status for.
     */
    fun updateMarkerSelection(marker: Marker?) {
        if (mapManager == null) return
        // The icon is drawn selected only when this exact marker object is the selected one.
        mapManager!!.refreshMarkerIcon(marker, selectedMarker === marker)
    }

    /**
     * Displays the progress view while something is loading on the map.
     */
    private fun showProgress() {
        if (hasBinding()) {
            binding.progress.visibility = View.VISIBLE
        }
    }

    /**
     * Clears all markers and map polygons from the map.
     */
    open fun clearMapOverlays() {
        mapManager?.clearMarkers()
        mapManager?.clearMapPolygons()
    }

    /**
     * Clears the selected marker on the map.
     */
    fun clearSelectedMarker() {
        val marker = selectedMarker
        if (marker != null) {
            mapManager?.refreshMarkerIcon(marker, false)
        }
        selectedMarker = null
    }

    /* Syncs the viewModel info with the contained search criteria
     * @param searchCriteria the SearchCriteria data to apply
     */
    protected open fun applySearchCriteria(searchCriteria: SearchCriteria) {
        this.dismissInfoWindow()
        viewModel.updateSearchCriteria(searchCriteria)
    }

    override fun observeViewModel() {
        viewModel.zoomEvent.observe(this) { handleResource(it as resources.Resource) { applyMapStyle() } }
        viewModel.clearEvent.observe(this) { handleResource(it as resources.Resource) { clearMapOverlays() } }
        viewModel.criteriaChangedEvent.observe(this) { handleResource(it!!) { clearMapOverlays() } }
        viewModel.mapReadyEvent.observe(this) { handleResource(it as resources.Resource) { selectPendingPin() } }
        viewModel.progressEvent.observe(this) { handleResource(it as resources.Resource) { resetMapSelection() } }
        viewModel.resetEvent.observe(this) { handleResource(it as resources.Resource) { resetAll() } }
        viewModel.refreshEvent.observe(this) { handleResource(it as resources.Resource) { clearResults() } }
        viewModel.pageEvent.observe(this) { handleResource(it as resources.Resource) { initMapAsync() } }
        viewModel.showLoadingEvent.observe(this) { handleResource(it as resources.Resource) { showLoadingIndicator() } }
        viewModel.hideLoadingEvent.observe(this) { handleResource(it!!) { hideLoadingIndicator() } }
        viewModel.searchAreaEvent.observe(this) { showMapPolygon(it as LatLngList) }
        viewModel.searchPolygonEvent.observe(this) { applySearchPolygon(it!!) }
        viewModel.failureEvent.observe(this) { (it as Pair<*, *>).let { p -> fitBounds(p.first as List<Coordinates>, p.second as Boolean) } }
        viewModel.moveCameraEvent.observe(this) {
            moveCamera(it.first.latitude, it.first.longitude, it.second, it.third)
        }
        viewModel.limitEvent.observe(this) {
            if (it != null) {
                moveCameraToCurrentLocation(it as Boolean, defaultZoom)
            }
        }
        viewModel.mapMarkersEvent.observe(this) { showMapMarkers(it!!) }
        viewModel.viewedPinEvent.observe(this) { showPinDetail(it as IListingMapPin?) }
        viewModel.errorEvent.observe(this) { showErrorDialog(it.first, it.second) }
        viewModel.visibleBoundsRequest.observe(this) {
            val bounds = getVisibleBounds()
            // With no bounds the request gets no reply at all.
            if (bounds != null) {
                observeResource(it!!, bounds)
            }
        }
        viewModel.zoomRequest.observe(this) { observeResource(it!!, currentZoom) }
        viewModel.searchPolygonRequest.observe(this) { observeResource(it!!, getSearchPolygon()) }
        viewModel.searchEnabledRequest.observe(this) { observeResource(it!!, needsCameraUpdate()) }
        viewModel.polygonSearchRequest.observe(this) { observeResource(it!!, hasPins()) }
        viewModel.drawnPolygonRequest.observe(this) { observeResource(it!!, getListingPins()) }
        viewModel.canSearchRequest.observe(this) { observeResource(it!!, isMapReady) }
        // A pending pin is reported through isFollowingLocation, which is true exactly while
        // pendingPin is set.
        viewModel.enableEvent.observe(this) { observeResource(it as resources.DelegatingResource, isFollowingLocation()) }
    }

    /**
     * Clears the cached camera state, the selected marker and the marker selection of the map.
     */
    open fun resetMapSelection() {
        this.clearCameraState()
        this.clearSelectedMarker()
        mapManager?.removeSingleMarker()
    }

    /**
     * Slides the location and draw buttons in or out of view.
     */
    fun setMapButtonsVisible(visible: Boolean) {
        // Hidden buttons slide right by 1.5 times their width, so a 48 px button moves 72 px and
        // ends fully off its edge.
        binding.locationButton.animate()
            .translationX(if (visible) 0f else binding.locationButton.width * 1.5f)
        binding.drawButton.animate()
            .translationX(if (!visible) binding.drawButton.width * 1.5f else 0f)
    }

    /**
     * Starts a search at the current camera position, or shows the pending pin when a drawn
     * polygon search doesn't need a new one.
     */
    fun resetToCurrentCamera() {
        if (this.isMapReady) {
            if (this.hasPins()) {
                if (mapManager == null || !mapManager!!.isZoomChanged(this.currentZoom)) {
                    // This records the camera position that needsCameraUpdate and getSearchPolygon
                    // compare against on the next search.
                    lastCameraPosition = googleMap?.cameraPosition
                    this.selectPendingPin()
                    return
                }
            }
            viewModel.setLoading(false)
            lastCameraPosition = googleMap?.cameraPosition
            // isMapReady guarantees a map here, so the camera position just read is non-null.
            viewModel.validateLocation(
                lastCameraPosition!!.target.latitude,
                lastCameraPosition!!.target.longitude,
                lastCameraPosition!!.zoom
            )
            if (selectedMarker == null) {
                pendingAction = Runnable { this.resetMapState() }
            }
        }
    }

    /**
     * Opens the pending pin: clicks its marker if it is on the map, otherwise adds it and selects it.
     */
    open fun selectPendingPin() {
        if (pendingPin != null) {
            this.dismissInfoWindow()
            // identifiers!! throws if the pending pin has no identifiers.
            val marker = mapManager?.findMarker(pendingPin!!.identifiers!!)
            if (marker != null) {
                this.onMarkerClick(marker)
            } else {
                // If the pin isn't among the current markers, it is added to the map before being
                // selected.
                mapManager?.showSingleMarker(pendingPin)
                viewModel.selectPin(pendingPin)
            }
            // The pending pin is consumed once. Afterwards isFollowingLocation returns false and
            // getSelectedPin throws.
            pendingPin = null
        }
    }

    open fun showMapMarkers(result: MapMarkerResult) {
        if (mapManager != null) {
            this.onBeforeResult(result)
            mapManager?.render(this.requireContext(), result, this.currentZoom)
            this.finishMapResult(result)
        }
    }

    open fun showMapPolygon(mapPolygon: LatLngList) {
        mapManager?.addMapPolygon(mapPolygon)
    }

    open fun applyMapStyle() {
        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.getContext(), R.raw.map_style))
    }

    /**
     * Opens the search results for the current search areas, without a search polygon.
     */
    protected open fun launchViewAll() {
        val areas = viewModel.searchAreas
        if (areas != null && areas.isNotEmpty()) {
            // The criteria are cloned, so the search polygon and recents flag set below don't
            // change this map's own criteria.
            val criteria = viewModel.searchCriteria.clone() as SearchCriteria
            criteria.searchAreas = areas.toMutableList()
            criteria.searchPolygon = null
            criteria.excludeFromRecents = true
            val navigator = NavigatorProvider.getNavigator()
            navigator.showSearchResults(requireActivity(), criteria)
            return
        }
        // A toast is the only feedback when there are no search areas.
        ToastUtils.showShortToast(activity, App.getString(R.string.no_search_areas))
    }

    override fun onStateToggled(currentState: Int) {
        if (mapManager == null) return
        // State 0 (idle) clears the map only while a polygon is drawn. Without a polygon, state 0
        // does nothing.
        if (this.hasPins() && currentState == 0) {
            // A drawn polygon is showing, reset the map
            this.clearResults()
            viewModel.setLoading(false)

            // This fragment subscribes to SearchCriteriaState as well, so whether the criteria are
            // reapplied here depends on the event's search flag.
            EventBus.getDefault().post(SearchCriteriaState(viewModel.searchCriteria))
            return
        }
        if (currentState == 1) {
            // Start drawing
            binding.polygonView.startDrawing()
            this.showFirstTimeHint()
            return
        }
        // State 2 only stops drawing and shows instructions. The polygon itself arrives through
        // onPolygonDrawn.
        if (currentState == 2) {
            ToastUtils.showLongToast(this.context, this.getString(R.string.map_user_instructions))
            binding.polygonView.clearPolygon()
        }
    }

    /**
     * Gets the current zoom level of the Google Map or returns the default zoom if the map is null.
     */
    open val currentZoom: Float
        get() {
            val cameraPosition = googleMap?.cameraPosition
            // Before the map exists, the configured default zoom stands in, so zoom comparisons
            // still get a number.
            return cameraPosition?.zoom ?: defaultZoom
        }

    /**
     * Clears the drawn search and loads the specified search areas.
     * @param searchAreas list of search areas to search in
     */
    protected fun searchInAreas(searchAreas: List<*>?) {
        this.clearResults()
        // The drawn polygon is cleared even when the area list is null or empty.
        if (searchAreas.isNullOrEmpty()) return
        val locator = SearchAreaLocator(
            this,
            viewModel,
            searchAreas as List<SearchArea>,
            true,
            viewModel.searchRepository,
            app.util.scheduler.AppSchedulerProvider.getInstance(),
            viewModel.searchCriteria
        )
        // The locator runs only if it reports that it can. Otherwise the areas are set, but
        // nothing is loaded.
        if (locator.hasAreas()) {
            locator.run()
        }
    }

    /**
     * Handles the event of permission to use the device's location being granted by the user.
     */
    @Subscribe
    fun locationPermissionGranted(event: LocationPermissionEvent?) {
        this.moveCameraToCurrentLocation(true, defaultZoom)
        this.enableMyLocation()
    }

    /**
     * Dismisses any currently displayed info window.
     * If the listener is busy, this method returns immediately.
     */
    open fun dismissInfoWindow() {
        // While the listener is busy the window stays open, and the viewed pin is kept.
        if (listener != null && listener!!.isBusy()) {
            return
        }
        // If no window is tracked, the viewed pin is left as it is.
        currentInfoWindow?.let {
            infoWindowManager?.hide(it, false)
            viewModel.clearViewedPin()
        }
    }

    open fun hideLoadingIndicator() {
        if (hasBinding()) {
            this.hideProgress()
        }
    }

    fun hideOverlay() {
        binding.loading.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MapFragmentListener. Later code such as inflateCustomLayout
        // dereferences listener with !! and relies on this check.
        if (context is MapFragmentListener) {
            listener = context
        } else {
            throw UnsupportedOperationException("context must implement IMapFragmentListener")
        }
    }

    /**
     * Triggered when the camera movement has completed.
     */
    override fun onCameraIdle() {
        if (listener != null) {
            listener!!.onCameraIdle()
        }
    }

    /**
     * Triggered when the camera movement starts.
     */
    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures close the info window. Programmatic moves such as focusOnPin keep it
        // open.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            this.dismissInfoWindow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Criteria from the host are applied only when the host supplies them. Otherwise the view
        // model keeps its own.
        val activity = activity
        if (activity is SearchScreenState) {
            val searchCriteria = activity.searchCriteria
            if (searchCriteria != null) {
                viewModel.initSearchCriteria(searchCriteria)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        inflateCustomLayout(inflater, v!!)

        // This keeps the fragment instance across configuration changes, so fields like pendingPin
        // and mapManager survive unless they are overwritten.
        this.retainInstance = true
        savedMapState = savedInstanceState
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        locationTracker = LocationService(this.requireActivity())

        binding.polygonView.setPolygonCreatedListener(this)
        binding.drawButton.setStateToggleClickListener(this)

        overlayContainer = v.findViewById(R.id.overlay_container)

        val point = Point()
        this.requireActivity().windowManager
            .defaultDisplay.getSize(point)

        // The arguments are cleared after the pin is read, so a recreated view doesn't select the
        // same pin again.
        arguments?.let {
            this.setPendingPin(it.getParcelable<Parcelable>("MapSearchFragment.MARKER_HOLDER") as IListingMapPin?)
            it.clear()
        }

        if (App.currentActivity is TabSavedActivity) {
            binding.loading.visibility = View.GONE
        }

        EventBus.getDefault().register(this)
        return v
    }

    override fun onDestroyView() {
        locationTracker?.stop()
        locationTracker = null
        infoWindowManager = null
        // Clearing the map makes isMapReady false, so camera and search calls become no-ops until
        // the map is ready again.
        googleMap = null
        this.clearCameraState()

        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        if (infoWindowManager == null) {
            this.setupInfoWindowManager()
        }
        infoWindowManager?.onMapReady(googleMap)

        // The map is assigned before restoreCamera runs. moveCamera checks isMapReady and would
        // otherwise do nothing.
        this.googleMap = googleMap
        googleMap.uiSettings?.isMapToolbarEnabled = false // disable map toolbar

        this.googleMap?.mapType = MapPreferences.getMapTypeId(GoogleMap.MAP_TYPE_NORMAL)

        this.googleMap?.uiSettings?.isRotateGesturesEnabled = false
        this.googleMap?.setOnMarkerClickListener(this)

        mapManager = this.googleMap?.let { PolygonMapRenderer(it) }

        // Markers and state are reset before the camera is restored, so the restored position
        // triggers a fresh load rather than showing stale pins.
        viewModel.onCleanup()
        mapManager?.setSmallIcons(viewModel.supportsPolygons())
        this.restoreCamera()

        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.enableMyLocation()
        this.googleMap?.setOnMyLocationClickListener {
            // Tapping the location dot animates to zoom 18.
            this.moveCameraToCurrentLocation(true, 18f)
        }

        if (this.googleMap?.mapType == GoogleMap.MAP_TYPE_SATELLITE) this.showSatelliteMap() else this.showNormalMap()

        // In the saved tab a search starts at the initial camera without waiting for user
        // movement.
        if (isInSavedTab) {
            this.resetToCurrentCamera()
        }
    }

    /**
     * Handles a click on a map marker. A marker other than the selected one is only handled at
     * zoom levels that show pin details; it then selects the pin in the view model.
     *
     * @param marker The marker that was clicked on the map.
     *
     * @return `false` to let the map handle the click, `true` otherwise.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Clicking the marker that is already selected is consumed without any action. Below the
        // detail zoom, false is returned so the map applies its own default click handling and no
        // pin is selected.
        if (selectedMarker == null || marker != selectedMarker) {
            if (!MapMarkerFactory.isDetailZoom(this.currentZoom)) {
                return false
            }
            val pin = marker.tag as IListingMapPin?
            viewModel.selectPin(pin)
            // The marker is kept in pendingAction, and handleMarkerClick can later replay the
            // click.
            pendingAction = Runnable { this.handleMarkerClick(marker) }
        }
        return true
    }

    override fun onPause() {
        super.onPause()

        binding.locationButton.setOnClickListener(null)
        binding.normalButton.setOnClickListener(null)
        binding.satelliteButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        this.updateControlVisibility()

        binding.locationButton.setOnClickListener {
            requestLocation()
        }
        binding.normalButton.setOnClickListener { v: View? -> this.showNormalMap() }
        binding.satelliteButton.setOnClickListener { v: View? -> this.showSatelliteMap() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until the map is ready. onViewStateRestored then finds no center key
        // and keeps the current fields.
        if (isMapReady) {
            val center = googleMap?.cameraPosition?.target
            outState.putParcelable("MapSearchFragment.CENTER_POINT", center)
            outState.putParcelable("MapSearchFragment.SEARCH_CRITERIA", viewModel.searchCriteria)
            outState.putFloat("MapSearchFragment.ZOOM", currentZoom)
            outState.putParcelable("MapSearchFragment.MARKER_HOLDER", viewModel.viewedPinEvent.value as Parcelable?)
        }
    }

    /**
     * Called when the search criteria has changed. The new criteria are applied only if the
     * event's search flag is not set, and not when they are this map's own criteria stored by the
     * search inside its drawn area (applying them would clear that area).
     *
     * @param event the SearchCriteriaState object containing the new search criteria and its search state
     */
    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        if (!event.agencyFlag && !(event.searchCriteria === viewModel.searchCriteria && this.hasPins())) {
            this.applySearchCriteria(event.searchCriteria)
        }
    }

    /**
     * Called when the user's ID has been reset. Resets the map state.
     */
    @Subscribe
    fun onUserIdReset(event: LogoutEvent?) {
        this.resetMapState()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) return
        // Zoom and pending pin are restored only together with a center point, because they are
        // all written together.
        if (savedInstanceState.containsKey("MapSearchFragment.CENTER_POINT")) {
            centerPoint = savedInstanceState.getParcelable<LatLng>("MapSearchFragment.CENTER_POINT")
            savedZoom = savedInstanceState.getFloat("MapSearchFragment.ZOOM")
            pendingPin = savedInstanceState.getParcelable<Parcelable>("MapSearchFragment.MARKER_HOLDER") as IListingMapPin?
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, container, false)
    }

    /**
     * Called when the info window is hidden; no info window is shown any more.
     *
     * @param infoWindow the InfoWindow object that was hidden
     */
    override fun onWindowHidden(infoWindow: InfoWindow) {
        // Clearing this makes a later dismissInfoWindow a no-op until another window is shown.
        currentInfoWindow = null
    }

    /**
     * Sets up the InfoWindowManager if needed and requests the map if it isn't ready yet.
     */
    open fun initMapAsync() {
        // The map is requested only when it isn't ready yet. The info window manager is created at
        // most once per view.
        if (infoWindowManager == null) {
            this.setupInfoWindowManager()
        }
        if (!this.isMapReady) {
            mapFragment?.getMapAsync(this)
        }
    }

    /**
     * Returns true if there is a pending pin to show.
     */
    override fun isFollowingLocation(): Boolean {
        return pendingPin != null
    }

    open fun applySearchPolygon(polygon: Polygon) {
        val sr = viewModel.searchCriteria
        val latLngs = polygon.latLngs
        // If the polygon has no points, the criteria keep their previous search polygon.
        if (latLngs != null) {
            val coords = ArrayList<Coordinates>()
            latLngs.forEach {
                coords.add(Coordinates(it.latitude, it.longitude))
            }
            sr.searchPolygon = coords
        }

        // apply search polygon to our map
        if (sr.mapPolygon != null) {
            mapManager?.setPolygon(sr.mapPolygon)
        } else { // no polygon saved, clear the map
            mapManager?.clearPolygon()
        }

        // Criteria are reapplied, and the button marked drawn, only when a drawn polygon ends up
        // on the map.
        if (this.hasPins()) {
            viewModel.updateSearchCriteria(sr)
            binding.drawButton.state = 2
        }
    }

    /**
     * Calls launchViewAll() when a MapRefreshEvent is received.
     */
    @Subscribe
    fun showViewAll(event: MapRefreshEvent?) {
        this.launchViewAll()
    }

    override fun getSelectedPin(): IListingMapPin {
        // This throws when there is no pending pin, including after selectPendingPin has consumed
        // it.
        return pendingPin!!
    }

    /**
     * Validates the polygon with the given points.
     *
     * A valid polygon has more than 3 points.
     * If the polygon is not valid, a toast message is displayed and drawing is stopped and started again.
     *
     * @param points An array list of LatLng points representing the polygon's coordinates.
     * @return Returns true if the polygon is valid, false otherwise.
     */
    fun validatePolygon(points: ArrayList<LatLng>?): Boolean {
        // A shape needs at least 4 points after simplification, so a drawn triangle of exactly 3
        // points is rejected.
        if (points != null && points.size > 3) {
            return true
        }

        ToastUtils.showShortToastResource(this.context, R.string.map_invalid_polygon)

        // Drawing restarts so the user can try again straight away.
        binding.polygonView.clearPolygon()
        binding.polygonView.startDrawing()
        return false
    }

    /**
     * Returns the coordinates of the drawn polygon, or null if there is none.
     */
    override fun getListingPins(): List<*>? {
            if (mapManager != null) {
                val polygon = mapManager!!.getPolygon()
                if (polygon != null) {
                    return polygon.coordinates
                }
            }
            return null
        }

    open val isMapReady: Boolean
        /**
         * Checks if the map is ready to use.
         *
         * @return True if the map is ready, false otherwise.
         */
        get() {
            return googleMap != null
        }

    /**
     * Resets all map state, including the selection, loading state, style and markers.
     */
    open fun resetAll() {
        this.resetMapSelection()
        this.hideLoadingIndicator()
        this.applyMapStyle()
        this.postSearchEvent(MapMarkerState(MapMarkerResult()))
        if (mapManager != null) {
            mapManager?.redrawAreaPolygon(this.requireContext())
        }
    }

    /**
     * Move the Google Map camera to the specified location.
     *
     * @param latitude the latitude of the new camera position.
     * @param longitude the longitude of the new camera position.
     * @param zoom the zoom level of the new camera position.
     * @param animate whether to animate the camera movement.
     */
    open fun moveCamera(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        // Before the map is ready the move is dropped, not queued.
        if (this.isMapReady) {
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
            this.animateCameraUpdate(
                cameraUpdate,
                animate,
                calculateAnimationDuration(latitude, longitude)
            )
        }
    }

    /**
     * Sets up the InfoWindowManager to manage InfoWindows on the Google Map.
     */
    private fun setupInfoWindowManager() {
        infoWindowManager = InfoWindowManager(childFragmentManager)
        // The state captured in onCreateView is handed over so the manager can restore its
        // windows.
        infoWindowManager!!.onParentViewCreated(binding.mapContainer, savedMapState)
        infoWindowManager?.setWindowShowListener(this)
        infoWindowManager?.setOnCameraIdleListener(this)
        infoWindowManager?.setOnCameraMoveStartedListener(this)
    }

    private fun showNormalMap() {
        binding.normalButton.visibility = View.GONE
        binding.satelliteButton.visibility = View.VISIBLE
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    private fun showSatelliteMap() {
        binding.satelliteButton.visibility = View.GONE
        binding.normalButton.visibility = View.VISIBLE
        googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
    }

    /* displays a drawing tip the first time the user starts drawing
     */
    private fun showFirstTimeHint() {
        val key = getString(R.string.pref_draw_hint_shown)
        // The hint shows once per install. The flag is set below, and apply() writes it
        // asynchronously.
        if (!(AppPrefs.getPreference(key, false, Boolean::class.javaPrimitiveType) as Boolean)) {
            ToastUtils.showLongToast(this.context, getString(R.string.map_first_time_hint))
            val prefKey = getString(R.string.pref_draw_hint_shown)
            val value = true
            val editor = AppPrefs.sharedPreferences.edit()
            // store the value with the editor method that fits its type
            when (val type = Boolean::class) {
                Boolean::class -> editor.putBoolean(prefKey, value)
                Int::class -> editor.putInt(prefKey, value as Int)
                Long::class -> editor.putLong(prefKey, value as Long)
                Float::class -> editor.putFloat(prefKey, value as Float)
                String::class -> editor.putString(prefKey, value as String)
                Double::class -> editor.putLong(prefKey, java.lang.Double.doubleToRawLongBits(value as Double))
                else -> throw RuntimeException("${type.simpleName} is not supported by the App.pref method")
            }
            editor.apply()
        }
    }

    /**
     * Hides or shows the loading overlay depending on the search type and posts the event.
     *
     * @param event - the event to be posted
     */
    private fun postSearchEvent(event: MapMarkerState) {
        // Only search type 3 hides the loading overlay. Every other type shows it before the event
        // goes out.
        if (viewModel.searchCriteria.searchType == 3) {
            this.hideOverlay()
        } else {
            this.showOverlay()
        }
        EventBus.getDefault().post(event)
    }

    /**
     * Sets the pending pin that the map will navigate to.
     * @param mapPin The pin to be selected.
     */
    private fun setPendingPin(mapPin: IListingMapPin?) {
        pendingPin = mapPin
    }

    /**
     * Selects a map marker by its key.
     * @param mapPinKey The key of the marker to be selected.
     */
    fun selectMarkerByKey(mapPinKey: Int) {
        if (mapManager != null) {
            // An unknown key leaves the current selection unchanged.
            val mrk = mapManager?.findMarkerByKey(mapPinKey)
            if (mrk != null) {
                this.selectMarker(mrk)
            }
        }
    }

    /**
     * Enables the user's location on the Google Map if the map is ready and the location permission is granted.
     */
    fun enableMyLocation() {
        if (this.isMapReady && androidx.core.content.ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    /**
     * Sets the given marker as the selected marker on the map.
     *
     * @param marker The marker to be selected.
     */
    fun selectMarker(marker: Marker) {
        // The previously selected marker's icon is reset before the new marker replaces it, so at
        // most one marker is drawn as selected.
        if (selectedMarker != null && selectedMarker != marker) {
            mapManager?.refreshMarkerIcon(selectedMarker, false)
        }
        //update the current marker
        selectedMarker = marker
        this.updateMarkerSelection(marker)
    }

    /**
     * Selects a map marker by its identifiers.
     *
     * @param identifiers The list of identifiers of the marker to be selected.
     */
    fun selectMarkerByIdentifiers(identifiers: List<*>) {
        if (mapManager != null) {
            val mrk = mapManager?.findMarker(identifiers as List<String>)
            if (mrk != null) {
                this.selectMarker(mrk)
            }
        }
    }

    override fun onWindowHideStarted(infoWindow: InfoWindow) {
        // Only marker windows have a marker whose icon and highlight need resetting.
        if (infoWindow !is MarkerInfoWindow) return

        val marker = infoWindow.marker
        if (mapManager != null) {
            mapManager?.refreshMarkerIcon(marker, false)
            mapManager?.removeSingleMarker()
        }
    }

    /**
     * Builds the info window fragment for the type of pin clicked: a listing or development
     * fragment for a single pin, a group fragment for a cluster. Returns null for other pin types.
     *
     * @param listingMapPin the pin to build a fragment for.
     */
    fun buildPinFragment(listingMapPin: IListingMapPin?): MapHost? {
        if (listingMapPin is ListingMapPinDetail) {
            return this.buildListingPinFragment(listingMapPin)
        }
        if (listingMapPin is DevelopmentMapPinDetail) {
            return this.buildDevelopmentPinFragment(listingMapPin)
        }
        return if (listingMapPin is ListingMapPinCluster) {
            // This throws if a cluster has no identifiers.
            val identifiers = listingMapPin.identifiers!!
            this.buildClusterFragment(listingMapPin, identifiers)
        } else null
    }

    protected abstract val pinList: List<AreaSource>

    /**
     * Returns the bounds of the drawn polygon, or the visible bounds of the map if no polygon is drawn.
     */
    open fun getVisibleBounds(): MapBounds? {
        if (this.isMapReady) {
            if (this.hasPins()) {
                // With a drawn polygon, the polygon's bounds are returned, or null if it has no
                // coordinates. There is no fallback to the visible region.
                val coordinates = mapManager?.getPolygon()?.coordinates
                return if (coordinates != null) {
                    MapBounds(coordinates)
                } else {
                    null
                }
            }

            val projection = googleMap?.projection
            val latLngX = projection?.visibleRegion?.latLngBounds

            if (latLngX != null) {
                return MapBounds.fromLatLngCollection(latLngX, false)
            }
        }
        return null
    }

    /**
     * Event handler for when a favourite is updated. Finds the marker associated with the favourite
     * and updates its selection in the map.
     *
     * @param event The event containing the updated favourite object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favouriteUpdated(event: FavouriteState) {
        if (event.result != null) {
            // findMarker takes a list of identifiers, so the single favourite result is wrapped in
            // one.
            val identifiers = ArrayList<Any?>()
            identifiers.add(event.result)
            // A null marker is passed on when the favourite isn't on the map.
            this.updateMarkerSelection(mapManager?.findMarker(identifiers as List<String>))
        }
    }

    /**
     * Sets the search areas of the event as the search criteria's areas, clears the search
     * filters and the map selection, and loads the areas.
     *
     * @param areaList The event containing the list of search areas to navigate to.
     */
    @Subscribe
    fun goToSearchArea(areaList: SearchAreaList) {
        // The areas are copied into the criteria before the filters are cleared and the areas
        // loaded.
        viewModel.searchCriteria.searchAreas = (areaList.searchAreas as List<SearchArea>).toMutableList()
        viewModel.clearSearchFilters()

        this.resetMapSelection()
        this.searchInAreas(areaList.searchAreas)
    }

    /**
     * Called when an info window is shown. Keeps it in currentInfoWindow for reference.
     * @param infoWindow the InfoWindow that was shown.
     */
    override fun onWindowShowStarted(infoWindow: InfoWindow) {
        currentInfoWindow = infoWindow
    }

    val searchAreas: List<*>?
        /**
         * Returns the search areas of the view model.
         */
        get() = viewModel.searchAreas

    /**
     * @return [SearchPolygon] that contains either polygon or bounding box
     */
    open fun getSearchPolygon(): SearchPolygon? {
        if (this.isMapReady) {
            if (this.hasPins()) {
                val polygon = mapManager?.getPolygon()
                // A drawn polygon always wins over the visible region here. Both !! calls throw if
                // it has no points.
                return SearchPolygon(polygon!!.latLngs!!)
            }
            val projection = googleMap?.projection
            val visibleRegion = projection?.visibleRegion

            // When the zoom hasn't changed since the last recorded camera position, the search
            // polygon is built from both the previous and the current visible region. After a zoom
            // change, or with no recorded position, only the current region is used. Either way
            // the current region becomes the new previous one.
            val polygon = if (lastCameraPosition == null || lastVisibleRegion == null || lastCameraPosition!!.zoom != this.currentZoom) {
                SearchPolygon(visibleRegion!!).also { lastVisibleRegion = visibleRegion }
            } else {
                SearchPolygon(lastVisibleRegion!!, visibleRegion!!).also { lastVisibleRegion = visibleRegion }
            }
            return polygon
        }
        return null
    }

    /**
     * Displays the loading overlay on the map fragment.
     */
    fun showOverlay() {
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * Clears the cached camera position and visible region.
     */
    private fun clearCameraState() {
        lastCameraPosition = null
        lastVisibleRegion = null
    }

    /**
     * Clears the selected marker, clicks the given marker again and then resets the map state.
     *
     * @param target the marker that was clicked on the map
     */
    private fun handleMarkerClick(target: Marker) {
        // selectedMarker must be cleared first. Otherwise the replayed click would match the
        // selected marker and be ignored.
        selectedMarker = null
        this.onMarkerClick(target)
        pendingAction = Runnable { this.resetMapState() }
    }

    /**
     * Hides the progress view.
     */
    private fun hideProgress() {
        if (hasBinding()) {
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Updates the visibility of various UI elements depending on the state of the view model.
     */
    private fun updateControlVisibility() {
        binding.drawButton.visibility = if (viewModel.supportsDraw()) View.VISIBLE else View.GONE
        binding.locationButton.visibility = if (viewModel.supportsLocation()) View.VISIBLE else View.GONE

        // The overlay container may be absent from the layout.
        if (overlayContainer != null) {
            overlayContainer!!.visibility = if (viewModel.supportsPolygons()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Creates a [MapHost] for a listing pin; a pin of several listings gets the cluster fragment.
     * @param listingMapPinDetail A [ListingMapPinDetail] representing the pin.
     */
    private fun buildListingPinFragment(listingMapPinDetail: ListingMapPinDetail): MapHost {
        // A listing pin that holds several listings gets the group fragment, not the
        // single-listing one.
        if (listingMapPinDetail.isMultiple) {
            return this.buildClusterFragment(
                listingMapPinDetail,
                listingMapPinDetail.identifiers
            )
        }

        return ListingInfoWindowFragment.newInstance(
            listingMapPinDetail, viewModel.searchCriteria, PageDetails()
        )
    }

    /**
     * Creates a [MapHost] for a development pin.
     * @param detailMapPinDetail A [DevelopmentMapPinDetail] representing the pin.
     */
    private fun buildDevelopmentPinFragment(detailMapPinDetail: DevelopmentMapPinDetail): MapHost {
        return DevelopmentInfoWindowFragment.newInstance(
            detailMapPinDetail, viewModel.searchCriteria,
            PageDetails()
        )
    }

    /**
     * Creates a [MapHost] for a cluster of properties.
     * @param listingMapPin the group pin.
     * @param identifiers The property identifiers to include in the cluster info window.
     */
    private fun buildClusterFragment(listingMapPin: IListingMapPin, identifiers: ArrayList<String>?): MapHost {
        return GroupListingInfoWindowFragment.newInstance(listingMapPin, identifiers!!,
        viewModel.searchCriteria, PageDetails())
    }

    /**
     * Simplifies the drawn screen points and converts them to LatLng points.
     * @param points The list of PointF points to be converted.
     * @return The list of LatLng points.
     */
    private fun projectPointsToLatLng(points: ArrayList<PointF>): ArrayList<LatLng> {
        val coords = ArrayList<LatLng>()
        // The points are screen coordinates, so the tolerance of 2.0 is in screen pixels. Nearly
        // collinear strokes collapse into fewer vertices before the point count is checked.
        val simplified = MapMarkerFactory.simplifyPolyline(points, 2.0)
        val projection = googleMap?.projection
        for (item in simplified!!) {
            val tp = item as PointF
            val projected =
                projection?.fromScreenLocation(Point(tp.x.toInt(), tp.y.toInt()))
            // Without a map there is no projection, so the list comes back empty and
            // validatePolygon rejects it.
            if (projected != null) {
                coords.add(projected)
            }
        }
        return coords
    }

    /**
     * Inflates the listener's custom layout into its container, or hides the container if there is none.
     */
    private fun inflateCustomLayout(inflater: LayoutInflater, view: View) {
        val layoutResId = listener!!.getLayoutResId()
        val container = view.findViewById<ViewGroup>(R.id.custom_layout_container)
        // A layout id of 0 or less means there is no custom layout, and the container is hidden.
        if (layoutResId > 0) {
            inflater.inflate(listener!!.getLayoutResId(), container)
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * Moves the camera to the user's current location if a location tracker is available.
     *
     * @param animate whether or not to animate the camera movement
     * @param zoom the zoom level to move to
     */
    override fun moveCameraToCurrentLocation(animate: Boolean, zoom: Float) {
        val current = locationTracker?.location
        if (current != null) {
            this.moveCamera(current.latitude, current.longitude, zoom, animate)
        }
    }

    private val isInSavedTab: Boolean
        /**
         * Checks if the current activity is the saved tab.
         */
        get() = App.currentActivity is TabSavedActivity

    /**
     * Determine if the map view has been laid out and its dimensions have been calculated.
     * @return true if the map view has been laid out, false otherwise
     */
    private val isMapLaidOut: Boolean
        get() {
            val view = mapFragment?.requireView()
            // A missing view counts as laid out. A width of 0 means the view hasn't been measured
            // yet, so an update built from its size would fit the bounds into an empty box.
            return !(view != null && view.width == 0)
        }

    /**
     * Calculates the duration of the animation to use when animating the camera to a new location.
     * @param endLatitude The latitude of the end point.
     * @param endLongitude The longitude of the end point.
     * @return The distance to the end point in meters, limited to 500..2000, or 2000 without a previous position.
     */
    private fun calculateAnimationDuration(endLatitude: Double, endLongitude: Double): Int {
        // With no previous camera position, for example after clearCameraState, the longest
        // duration of 2000 ms is used.
        if (lastCameraPosition != null && googleMap != null) {
            val results = FloatArray(1)
            Location.distanceBetween(
                lastCameraPosition!!.target.latitude, lastCameraPosition!!.target.longitude,
                endLatitude, endLongitude, results
            )
            // The distance in metres is used directly as the duration in milliseconds, clamped to
            // 500..2000. For example, a 120 m jump animates for 500 ms, a 1,500 m jump for 1500
            // ms, and a 10 km jump for 2000 ms.
            return Math.max(Math.min(results[0], 2000f), 500f).toInt()
        }
        return 2000
    }

    /**
     * Returns whether or not the provided animate duration is valid.
     *
     * @param animateDuration the animate duration to check.
     * @return true if the animate duration is valid, false otherwise.
     */
    private fun isValidDuration(animateDuration: Int?): Boolean {
        // Null, zero and negative durations are all rejected, and the caller then falls back to
        // 2000 ms.
        return animateDuration != null && animateDuration > 0
    }

    /**
     * Selects the marker of the given pin and shows the info window fragment at it.
     */
    private fun showInfoWindowForPin(mapPinKey: Int, infoWindowFragment: Fragment) {
        val marker = mapManager?.findMarkerByKey(mapPinKey)
        // If the pin's marker isn't on the map, nothing is selected and no window is shown.
        if (marker != null) {
            this.selectMarker(marker)
            val specification = InfoWindow.MarkerSpecification(
                0,
                MapMarkerFactory.getInfoWindowOffset(MarkerOffset(0, this.currentZoom, 0))
            )
            val infoWindow = MarkerInfoWindow(marker, specification, infoWindowFragment)
            infoWindowManager?.show(infoWindow, true)
        }
    }

    interface MapFragmentListener {
        fun getLayoutResId(): Int

        fun handleMapPin(mapPin: IListingMapPin?): Boolean

        fun isBusy(): Boolean

        fun onCameraIdle()
    }

    companion object {
        /**
         * This is read once, when the class is initialised. Later changes to the remote value
         * don't apply until the process restarts.
         */
        val defaultZoom: Float = RemoteConfigProvider.obtain().defaultZoom
        private val TAG: String = BaseMapFragment::class.java.name
    }
}
