/*
 * Shows one location as a red pin on a Google map with a silver style and a tile overlay, and lets
 * the user switch between normal and satellite map types. When remote config allows it, the screen
 * also plans travel-time routes from that location through waypoints the user enters. The location
 * comes from intent extras; if only a full address is given, it is geocoded through a WorkExecutor
 * before the pin and travel time are set up. TravelTimeViewModel LiveData streams drive the route
 * UI: refreshes rerun setupTravelTime, directions results draw a polyline with leg markers and fit
 * the camera, an unavailable route clears it, and loaded locations are copied into the waypoint
 * adapter. EventBus events from the waypoint rows and the leave-time picker feed changes back into
 * the view model, and the map type and results-pane state are kept across recreation in the saved
 * Bundle.
 */
package com.seltazo.view.impl

import app.adapters.TravelTimeLocationAdapter
import app.analytics.Screen
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.DataSetObserver
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.page.SearchCallbacks
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.seltazo.App
import com.seltazo.core.events.TravelTimeDestinationEvent
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.travelTime.Leg
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeSummary
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.Source
import com.seltazo.core.utilities.Status
import com.seltazo.core.utilities.StreetViewUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.map.TileOverlayFactory
import app.config.RemoteConfigProvider
import databinding.LocationActivityBinding
import events.LeaveTimeEvent
import app.data.WorkExecutor
import viewmodel.ViewModelProviderFactory
import kotlinx.coroutines.launch
import app.logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import res.R
import resources.Resource
import resources.SuccessResource
import app.search3.TravelTimeViewModel
import java.util.Locale

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate delivers the map to onMapReady.
 */
@SuppressLint("NonConstantResourceId")
class LocationActivity : BaseViewModelActivity<LocationActivityBinding, TravelTimeViewModel>(), OnMapReadyCallback {
    /**
     * Shown only while a full address is geocoded; kept so that showLoadingDialog and
     * dismissLoadingDialog act on the same dialog.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Used only as geocoder input when no coordinates extra was supplied.
     */
    private var fullAddress: String? = null
    /**
     * Toolbar title and start-location label; when no address extra is present, it holds the
     * not-disclosed message instead.
     */
    private var address: String? = null
    /**
     * Null until it is read from the extras or filled by a successful geocode; every map, camera
     * and travel-time step skips its work while this is null.
     */
    private var coordinates: Coordinates? = null

    /**
     * Null until onMapReady, so every drawing and camera helper returns early or uses a null-safe
     * call before then.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Restored from the saved state and applied by onMapReady, because the map does not exist yet
     * when the state is restored.
     */
    private var satelliteView = false

    /**
     * Restored from the saved pane visibility; setupTravelTime reopens the pane when this is true.
     */
    private var travelTimeResultsVisible = false
    /**
     * Set by showTravelTimeSummary and cleared by resetTravelTimeResults; onMapReady skips
     * centering on the pin only when this and travelTimeResultsVisible are both true.
     */
    private var travelTimeResultsHasData = false

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit property throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private var routePolyline: Polyline? = null
    /**
     * Collects every leg marker added by addLegMarker, so that clearRouteOverlays can take them
     * off the map.
     */
    private val markers: MutableList<Marker> = ArrayList()
    /**
     * Created only when travel time is supported; its rows are rendered by hand into
     * wayPointsContainer, not through an AdapterView.
     */
    private var waypointsAdapter: TravelTimeLocationAdapter? = null

    override val screen: Screen get() = Screen("ListingDetailsMapLocation", "listing_map")

    override fun inflateBinding(inflater: LayoutInflater): LocationActivityBinding {
        return LocationActivityBinding.inflate(inflater)
    }

    /**
     * Each stream's value is cast to the resource type its handler expects, and the observation is
     * bound to this activity's lifecycle.
     */
    override fun initViews() {
        val model = viewModel as TravelTimeViewModel
        model.refreshedData().observe(this) { observeAndRefresh(it as SuccessResource) }
        model.directionsData().observe(this) { observeTravelTimeSummary(it as Resource) }
        model.routeUnavailableData().observe(this) { observeTravelTimeReset(it as SuccessResource) }
        model.locationLoadedData().observe(this) { observeWayPointsUpdate(it as SuccessResource) }
    }

    override fun onLoadingShown() {
        binding.loadingView.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
    }

    override fun onLoadingHidden() {
        binding.loadingView.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
    }

    /**
     * Locks the screen to portrait when DeviceInfo.isPrimaryFlagEnabled is set; otherwise
     * orientation is left to the system.
     */
    override fun onContentReset() {
        requestedOrientation = if (DeviceInfo.isPrimaryFlagEnabled) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun createViewModel(): TravelTimeViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(
            TravelTimeViewModel::class.java
        )
    }

    // Hides the travel time button when the feature is off, otherwise selects this location as the start.
    fun setupTravelTime() {
        if (!RemoteConfigProvider.obtain().isTravelTimeSupported) {
            binding.travelTimeButton.visibility = View.GONE
            return
        }

        // Uses the address as the start label, or coordinates.toString() when the address is
        // blank.
        if (coordinates != null) {
            (viewModel as TravelTimeViewModel).loadTravelTime(
                TravelTimeLocation(
                    if (TextFormatter.isBlank(address)) coordinates.toString() else address,
                    coordinates
                )
            )
        }

        // A pane that was open before recreation is reopened without camera animation, and
        // setResultsVisible also requests a route refresh.
        if (travelTimeResultsVisible) {
            setResultsVisible(true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Attempt to get extras from intent passed in. If present and valid, use it.
        if (intent != null) {
            // createIntent stores exactly one of the address and the not-disclosed message, so the
            // second lookup fills the title when no address was given.
            address = intent.getStringExtra(EXTRA_ADDRESS)
            fullAddress = intent.getStringExtra(EXTRA_FULL_ADDRESS)

            if (address == null) {
                address = intent.getStringExtra(EXTRA_ADDRESS_NOT_DISCLOSED_MESSAGE)
            }

            (findViewById<View>(R.id.toolbar) as Toolbar).title = address
            // May be null; the geocode path below can fill it in later.
            coordinates = intent.getParcelableExtra(EXTRA_LOCATION)

            // Geocoding starts only when there are no coordinates and a non-blank full address;
            // with neither, the map opens without a pin.
            if (coordinates == null && !TextFormatter.isBlank(fullAddress)) {
                showLoadingDialog()
                loadCurrentLocation()
            }

            // The fragment is created and attached here, and getMapAsync later calls onMapReady
            // with the map.
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance()
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.maps_pane_container, mapFragment!!)
                    .commit()
            }

            mapFragment!!.getMapAsync(this)
        }

        // The adapter takes coordinates as they are now, which is null while a geocode is pending;
        // the geocode path passes the result later through setStartLocation.
        setupWayPointsAdapter()

        if (savedInstanceState != null) {
            satelliteView = savedInstanceState.getBoolean(SAVED_STATE_SATELLITE)
            travelTimeResultsVisible = savedInstanceState.getBoolean(SAVED_STATE_RESULTS_VISIBLE)
            travelTimeResultsHasData = savedInstanceState.getBoolean(SAVED_STATE_RESULTS_DATA_VISIBLE)
        }
    }

    /**
     * Clears the map before adding the style, tile overlay, restored map type and pin, so a
     * delivered map starts without earlier drawings.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.clear()
        applyMapStyle()
        this.googleMap?.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(TileOverlayFactory.getInstance().createTileProvider())
        )

        if (satelliteView) {
            showSatelliteMap()
        } else {
            showNormalMap()
        }

        if (coordinates != null) {
            val coordinatesMirror = LatLng(coordinates!!.latitude, coordinates!!.longitude)
            val options = MarkerOptions()
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pin_red))
            options.position(coordinatesMirror)
            googleMap.addMarker(options)

            // When restored results with data are showing, the camera is left alone; otherwise it
            // jumps to the pin at ZOOM_LEVEL without animation.
            if (!travelTimeResultsVisible || !travelTimeResultsHasData) {
                moveCamera(coordinatesMirror, false)
            }
        }
    }

    /**
     * Every menu item, including the toolbar home button, acts as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Listeners are removed here and set again in onResume, so the buttons respond only while the
     * activity is resumed.
     */
    override fun onPause() {
        binding.buttonNormal.setOnClickListener(null)
        binding.buttonSatellite.setOnClickListener(null)
        binding.travelTimeButton.setOnClickListener(null)
        binding.streetViewButton.setOnClickListener(null)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.buttonNormal.setOnClickListener { onNormalMapClicked() }
        binding.buttonSatellite.setOnClickListener { onSatelliteMapClicked() }
        binding.travelTimeButton.setOnClickListener { onToggleButtonClicked() }

        // The street-view button always gets a click handler here, but it becomes visible only
        // when the coroutine's fetchStreetView returns Status.OK.
        if (RemoteConfigProvider.obtain().isStreetViewEnabled) {
            binding.streetViewButton.setOnClickListener { openDirections() }

            if (coordinates != null) {
                val coordinatesMirror = LatLng(coordinates!!.latitude, coordinates!!.longitude)
                // The lookup runs in lifecycleScope, which is cancelled when the activity is
                // destroyed; each onResume starts a new lookup.
                lifecycleScope.launch {
                    val streetViewState = StreetViewUtils.fetchStreetView(
                        coordinatesMirror,
                        getString(R.string.google_api_key),
                        Source.DEFAULT,
                        100
                    )
                    if (streetViewState == Status.OK) {
                        binding.streetViewButton.visibility = View.VISIBLE
                    }
                }

            }
        } else {
            binding.streetViewButton.visibility = View.GONE
        }
    }

    /**
     * Saves the pane's actual visibility instead of the restored field, so toggles made since
     * creation are kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_SATELLITE, satelliteView)
        outState.putBoolean(SAVED_STATE_RESULTS_VISIBLE, isResultsVisible)
        outState.putBoolean(SAVED_STATE_RESULTS_DATA_VISIBLE, travelTimeResultsHasData)
    }

    /**
     * Reads visibility straight from the view, so the pane itself is the source of truth for the
     * toggle.
     */
    private val isResultsVisible: Boolean
        get() = binding.resultsPane.visibility == View.VISIBLE

    /**
     * The results pane and the waypoint container are shown or hidden together, with the
     * travel-time button always in the opposite state; showing the pane also asks the view model
     * to refresh the route.
     */
    private fun setResultsVisible(resultsVisible: Boolean, animateCamera: Boolean) {
        binding.resultsPane.visibility = if (resultsVisible) View.VISIBLE else View.GONE
        binding.wayPointsContainer.visibility = if (resultsVisible) View.VISIBLE else View.GONE
        binding.travelTimeButton.visibility = if (resultsVisible) View.GONE else View.VISIBLE

        if (resultsVisible) {
            (viewModel as TravelTimeViewModel).refreshRoute(false, animateCamera)
        }
    }

    /**
     * Does nothing before the map is ready; otherwise it centers on the position at ZOOM_LEVEL 15,
     * animated over 1000 ms when asked.
     */
    private fun moveCamera(position: LatLng, animate: Boolean) {
        if (googleMap == null) {
            return
        }
        val cu = CameraUpdateFactory.newLatLngZoom(position, ZOOM_LEVEL.toFloat())
        if (animate) {
            googleMap?.animateCamera(cu, 1000, null)
        } else {
            googleMap?.moveCamera(cu)
        }
    }

    private fun onToggleButtonClicked() {
        toggleResultsVisibility()
    }

    private fun onSatelliteMapClicked() {
        showSatelliteMap()
    }

    private fun onNormalMapClicked() {
        showNormalMap()
    }

    /**
     * Passes the application context and the current coordinates and address, either of which may
     * be null, to the navigator.
     */
    private fun openDirections() {
        NavigatorProvider.getNavigator().trackMapDirections(
            App.instance, coordinates, address
        )
    }

    /**
     * The buttons and the flag are updated even without a map, and onMapReady applies the
     * remembered type later.
     */
    private fun showSatelliteMap() {
        binding.buttonSatellite.visibility = View.GONE
        binding.buttonNormal.visibility = View.VISIBLE
        if (googleMap != null) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
        satelliteView = true
    }

    private fun showNormalMap() {
        binding.buttonNormal.visibility = View.GONE
        binding.buttonSatellite.visibility = View.VISIBLE
        if (googleMap != null) {
            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        satelliteView = false
    }

    /**
     * Clearing travelTimeResultsHasData makes a later onMapReady center on the pin again, and this
     * method also animates the camera back to it.
     */
    private fun resetTravelTimeResults() {
        travelTimeResultsHasData = false
        binding.summaryContainer.visibility = View.GONE
        binding.routeDescription.setText(R.string.travel_time_empty_view_text)
        clearRouteOverlays()

        if (coordinates != null) {
            moveCamera(LatLng(coordinates!!.latitude, coordinates!!.longitude), true)
        }
    }

    /**
     * Removes overlays from the map only; drawRoute calls this first, so only one route is shown
     * at a time.
     */
    private fun clearRouteOverlays() {
        if (routePolyline != null) {
            routePolyline!!.remove()
        }

        for (marker in markers) {
            marker.remove()
        }
    }

    private fun applyMapStyle() {
        if (googleMap != null) {
            googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.instance, R.raw.map_style_silver))
        }
    }

    /**
     * The observer rebuilds the container on every change, removing all rows and creating a new
     * view per item with no reuse; for example, three locations produce three child views.
     */
    private fun setupWayPointsAdapter() {
        if (!RemoteConfigProvider.obtain().isTravelTimeSupported) {
            return
        }
        waypointsAdapter = TravelTimeLocationAdapter(this, coordinates)
        waypointsAdapter!!.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()

                binding.wayPointsContainer.removeAllViews()

                if (waypointsAdapter!!.count > 0) {
                    for (i in 0 until waypointsAdapter!!.count) {
                        binding.wayPointsContainer.addView(
                            waypointsAdapter!!.getView(
                                i,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * The Boolean payload is cast but ignored, and any refresh simply reruns setupTravelTime.
     */
    private fun observeAndRefresh(resource: SuccessResource) {
        handleResource(resource) {
            onRefreshRequested(it as Boolean)
        }
    }

    private fun onRefreshRequested(requested: Boolean) {
        setupTravelTime()
    }

    private fun observeTravelTimeSummary(resource: Resource) {
        handleResource(resource) {
            onTravelTimeSummaryLoaded(
                resource,
                it as Pair<TravelTimeSummary, Boolean>
            )
        }
    }

    /**
     * Reads the pair again from resource.data instead of the summary argument; the second element
     * is passed on as the animate-camera flag.
     */
    private fun onTravelTimeSummaryLoaded(
        resource: Resource,
        summary: Pair<TravelTimeSummary, Boolean>
    ) {
        showTravelTimeSummary(
            (resource.data!! as Pair<*, *>).first as TravelTimeSummary,
            (resource.data!! as Pair<*, *>).second as Boolean
        )
    }

    private fun observeTravelTimeReset(resource: SuccessResource) {
        handleResource(resource) { onTravelTimeReset(it as Boolean) }
    }

    private fun onTravelTimeReset(status: Boolean) {
        resetTravelTimeResults()
    }

    private fun observeWayPointsUpdate(resource: SuccessResource) {
        handleResource(resource) { onWayPointsUpdated(it as Boolean) }
    }

    private fun onWayPointsUpdated(status: Boolean) {
        syncWayPoints()
    }

    /**
     * Added appends an empty TravelTimeLocation row, Removed and Updated push the adapter's list
     * to the view model and refresh the route, and any other status toggles the results pane.
     */
    @Subscribe
    fun travelTimeDestinationEvent(event: TravelTimeDestinationEvent) {
        when (event.status) {
            TravelTimeDestinationEvent.Status.Added -> waypointsAdapter!!.addLocation(
                TravelTimeLocation(
                    null,
                    null
                )
            )
            TravelTimeDestinationEvent.Status.Removed, TravelTimeDestinationEvent.Status.Updated -> updateTravelTimeModel()
            else -> toggleResultsVisibility()
        }
    }

    @Subscribe
    fun travelTimeLeaveTimeEvent(event: LeaveTimeEvent) {
        (viewModel as TravelTimeViewModel).setDepartureHour(event.leaveTime)
    }

    /**
     * A user toggle always animates the camera when the pane opens.
     */
    private fun toggleResultsVisibility() {
        setResultsVisible(!isResultsVisible, true)
    }

    /**
     * Acts only when the model exists and the adapter is empty: it copies the model's waypoints,
     * or adds one empty row if there are none. For example, two model waypoints with count 0 add
     * two rows, while an adapter that already has one row is left unchanged.
     */
    private fun syncWayPoints() {
        val model = (viewModel as TravelTimeViewModel).travelTimeModel()
        if (model != null && waypointsAdapter!!.count <= 0) {
            if (model.hasWayPoints()) {
                val travelTimeModel = (viewModel as TravelTimeViewModel).travelTimeModel()
                if (travelTimeModel != null) {
                    val wayPoints: List<TravelTimeLocation>? = travelTimeModel.wayPoints
                    if (wayPoints != null && waypointsAdapter != null) {
                        waypointsAdapter!!.addLocations(wayPoints.toMutableList())
                        return
                    }
                }
            } else if (waypointsAdapter!!.count == 0 && waypointsAdapter != null) {
                waypointsAdapter!!.addLocation(TravelTimeLocation(null, null))
            }
        }
    }

    /**
     * The adapter's current list is handed to the view model first, then a route refresh is
     * requested with both flags true.
     */
    private fun updateTravelTimeModel() {
        (viewModel as TravelTimeViewModel).setTravelLocations(waypointsAdapter!!.getLocationList())
        (viewModel as TravelTimeViewModel).refreshRoute(true, true)
    }

    /**
     * For example, a distance of "12 km" is shown as "(12 km)", and the description gets a "via "
     * prefix and a trailing CRLF.
     */
    private fun showTravelTimeSummary(travelTimeSummary: TravelTimeSummary, animateCamera: Boolean) {
        travelTimeResultsHasData = true
        binding.summaryContainer.visibility = View.VISIBLE
        binding.rideTime.text = travelTimeSummary.durationUserFriendly
        binding.rideDistance.text = String.format("(%s)", travelTimeSummary.distanceUserFriendly)
        binding.routeDescription.text = String.format("via %s\r\n", travelTimeSummary.routeDescription)
        drawRoute(travelTimeSummary.polyline, animateCamera)
        // Must follow drawRoute, because drawRoute clears all existing markers before drawing; the
        // reverse order would erase the new leg markers.
        addStepMarkers(travelTimeSummary.legs)

        AppNavigator2.hideKeyboardForActivity(this)
    }

    /**
     * Old overlays are cleared before the empty check, so an empty result leaves no stale route on
     * the map.
     */
    private fun drawRoute(points: List<Coordinates>?, animateCamera: Boolean) {
        if (googleMap == null) {
            return
        }

        clearRouteOverlays()

        if (points == null || points.isEmpty()) {
            return
        }

        val options = PolylineOptions()
            .clickable(false)

        // When the start location is valid, it is added first so the line begins at that point and
        // not at the first decoded point.
        val start = toLatLng((viewModel as TravelTimeViewModel).travelTimeModel()!!.startLocation)
        if (start != null) {
            options.add(start)
        }

        for (coordinate in points) {
            options.add(coordinate.toLatLngV3())
        }

        options.color(
            ResourcesCompat.getColor(
                resources,
                R.color.travel_time_polyline_color,
                App.instance.theme
            )
        )

        routePolyline = googleMap?.addPolyline(options)
        // The camera is fitted to the polyline's points, which include the added start point.
        val latLngs: List<LatLng> = routePolyline!!.points
        fitRouteBounds(latLngs, animateCamera)
    }

    /**
     * Builds bounds around all points and passes the map container's pixel width and height with a
     * 100 dp padding converted to pixels; a null or empty list, or a missing map, leaves the
     * camera unchanged.
     */
    fun fitRouteBounds(points: List<LatLng>, animateCamera: Boolean) {
        if (googleMap == null || CollectionUtils.isNullOrEmpty(points)) {
            return
        }

        val builder = LatLngBounds.Builder()
        for (latLng in points) {
            builder.include(latLng)
        }

        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(
            bounds,
            binding.mapContainer.width,
            binding.mapContainer.height,
            DeviceInfo.dpToPx(100f).toInt()
        )

        if (animateCamera) {
            googleMap!!.animateCamera(cu, 1000, null)
        } else {
            googleMap!!.moveCamera(cu)
        }
    }

    /**
     * Marks each leg at the component2 location of its last step and skips legs with no steps. For
     * example, with three legs, legs 0 and 1 get blue markers and the final leg gets the default
     * marker.
     */
    private fun addStepMarkers(legs: List<Leg>?) {
        if (googleMap == null || CollectionUtils.isNullOrEmpty(legs)) {
            return
        }

        for (i in legs!!.indices) {
            val legSteps = legs[i].component3()
            if (CollectionUtils.isNullOrEmpty(legSteps)) {
                continue
            }

            val end = legSteps!![legSteps.size - 1].component2().toLatLngV3()
            val isFinalLeg = i == legs.size - 1
            addLegMarker(end, isFinalLeg)
        }
    }

    /**
     * A null location adds nothing; only non-final legs get a blue icon.
     */
    private fun addLegMarker(markerLocation: LatLng?, useDefaultMarker: Boolean) {
        if (markerLocation == null) {
            return
        }

        val options = MarkerOptions()
        options.position(markerLocation)
        if (!useDefaultMarker) {
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
        }
        markers.add(googleMap?.addMarker(options)!!)
    }

    /**
     * Returns null for a missing or invalid location, so drawRoute then starts the line at the
     * first decoded point.
     */
    private fun toLatLng(location: TravelTimeLocation?): LatLng? {
        return if (location == null || !location.isValid) {
            null
        } else location.location!!.toLatLngV3()
    }

    /**
     * onSearchSucceeded is the only callback that assigns coordinates from the geocode, and
     * onSearchStarted acts only when coordinates are non-null, so the pin and travel time appear
     * only if it runs after a successful lookup.
     */
    private fun loadCurrentLocation() {
        val executor = WorkExecutor()
        executor.execute(object : SearchCallbacks {
            override fun onSearchStarted() {
                // Skips dismissing the dialog when the activity is already finishing.
                if (!isFinishing) {
                    dismissLoadingDialog()
                }
                if (coordinates != null) {
                    if (RemoteConfigProvider.obtain().isTravelTimeSupported) {
                        (viewModel as TravelTimeViewModel).loadTravelTime(
                            TravelTimeLocation(
                                if (TextFormatter.isBlank(address)) coordinates.toString() else address,
                                coordinates
                            )
                        )
                        // The adapter was created before the coordinates were known, so the start
                        // location is passed to it here before the waypoints are synced.
                        waypointsAdapter!!.setStartLocation(coordinates!!)
                        syncWayPoints()
                    }
                    showCoordinatesOnMap()
                }
            }

            override fun onSearchSucceeded() {
                // This local address is the geocoder result and hides the address field inside
                // this callback.
                val address = geocodeAddress()
                if (address != null) {
                    coordinates = Coordinates(address.latitude, address.longitude)
                }
            }

            override fun onSearchFailed() {}
        })
    }

    /**
     * Returns before the map is ready; in that case onMapReady adds the pin itself, because
     * coordinates are already set.
     */
    private fun showCoordinatesOnMap() {
        if (googleMap == null) {
            return
        }

        val coordinatesMirror = LatLng(coordinates!!.latitude, coordinates!!.longitude)
        val options = MarkerOptions()
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pin_red))
        options.position(coordinatesMirror)

        if (googleMap != null) {
            googleMap!!.addMarker(options)
        }
        moveCamera(coordinatesMirror, false)
    }

    /**
     * Asks for at most one match and returns it, or null when there is no full address, no match,
     * or an exception.
     */
    private fun geocodeAddress(): Address? {
        var results: List<Address?>? = null

        try {
            if (fullAddress.isNullOrEmpty()) {
                return null
            }
            // Look up coordinates for the full address
            val geocoder = Geocoder(this, Locale.getDefault())
            results = geocoder.getFromLocationName(fullAddress!!, 1)
            // The dialog is dismissed on the UI thread even when the lookup finds no match.
            runOnUiThread {
                dismissDialogOnGeocode()
            }
        } catch (e: Exception) {
            // Any geocoder exception is logged, and the screen is then closed through
            // onGeocodeFailed on the UI thread.
            AppLogger.instance.logException(e)

            runOnUiThread {
                onGeocodeFailed()
            }
        }
        return if (results != null && results.size > 0) {
            results[0]
        } else null
    }

    private fun dismissDialogOnGeocode() {
        dismissLoadingDialog()
    }

    /**
     * The toast uses the application context, so it can still show after the back press ends this
     * screen.
     */
    private fun onGeocodeFailed() {
        dismissLoadingDialog()
        onBackPressed()
        Toast.makeText(applicationContext, "Location not found", Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns early when a dialog is already showing, so repeated calls never stack dialogs.
     */
    private fun showLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        loadingDialog = DialogUtils.showProgressDialog(this, null, getString(R.string.loading_please_wait))
    }

    private fun dismissLoadingDialog() {
        // Skips the dismissal when the activity is unusable.
        if (isActivityUnusable) {
            return
        }

        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    companion object {
        /**
         * Zoom used for the pin and for reset camera moves; route display uses bounds instead.
         */
        private const val ZOOM_LEVEL = 15

        // Intent extras
        private const val EXTRA_LOCATION = "LocationActivity.location"
        /**
         * The address and the not-disclosed message are alternatives; createIntent sets only one
         * of them.
         */
        private const val EXTRA_ADDRESS = "LocationActivity.address"
        private const val EXTRA_FULL_ADDRESS = "LocationActivity.fullAddress"
        private const val EXTRA_ADDRESS_NOT_DISCLOSED_MESSAGE =
            "LocationActivity.address_not_disclosed_message"
        /**
         * Saved-state keys restored in onCreate.
         */
        private const val SAVED_STATE_SATELLITE = "LocationActivity.isSatelliteView"
        private const val SAVED_STATE_RESULTS_VISIBLE = "LocationActivity.travelTimeResultsVisible"
        private const val SAVED_STATE_RESULTS_DATA_VISIBLE = "LocationActivity.travelTimeResultsHasData"

        /**
         * Coordinates may be null; a blank address stores the not-disclosed message under its own
         * key instead.
         */
        fun createIntent(
            context: Context?,
            coordinates: Coordinates?,
            address: String?,
            addressNotDisclosedMessage: String?
        ): Intent {
            val intent = Intent(context, LocationActivity::class.java)
            intent.putExtra(EXTRA_LOCATION, coordinates)

            if (!TextFormatter.isBlank(address)) {
                intent.putExtra(EXTRA_ADDRESS, address)
            } else {
                intent.putExtra(EXTRA_ADDRESS_NOT_DISCLOSED_MESSAGE, addressNotDisclosedMessage)
            }
            return intent
        }

        /**
         * Adds the full address, which onCreate geocodes only when the coordinates are null.
         */
        fun createIntentWithFullAddress(
            context: Context?,
            coordinates: Coordinates?,
            address: String?,
            fullAddress: String?,
            addressNotDisclosedMessage: String?
        ): Intent {
            val intent = createIntent(context, coordinates, address, addressNotDisclosedMessage)
            intent.putExtra(EXTRA_FULL_ADDRESS, fullAddress)
            return intent
        }

        /**
         * Starts the screen with all extras, including the full address.
         */
        fun start(
            context: Context,
            coordinates: Coordinates?,
            address: String?,
            fullAddress: String?,
            addressNotDisclosedMessage: String?
        ) {
            context.startActivity(
                createIntentWithFullAddress(
                    context,
                    coordinates,
                    address,
                    fullAddress,
                    addressNotDisclosedMessage
                )
            )
        }
    }
}
