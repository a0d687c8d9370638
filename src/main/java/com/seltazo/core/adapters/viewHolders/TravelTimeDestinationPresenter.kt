/*
 * Drives the travel-time destination input. Typing shows Places suggestions from a
 * PlaceSuggestionAdapter. Picking one fetches that place's ID, display name and location using the
 * adapter's session token. The result is written into the bound TravelTimeLocation, echoed into
 * the input, and announced with an Updated TravelTimeDestinationEvent. bind must run before a pick
 * can update any location, and the edit button and destination view report back through the
 * listener given to setListener.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.view.View
import android.widget.AdapterView
import autocomplete.PlaceSuggestionAdapter
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.seltazo.component.view.TravelTimeDestinationView
import com.seltazo.core.events.TravelTimeDestinationEvent
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.travelTime.TravelTimeLocation
import app.config.RemoteConfigProvider
import databinding.TravelTimeBinding
import app.logging.AppLogger
import org.greenrobot.eventbus.EventBus

class TravelTimeDestinationPresenter(
    context: Context,
    private val binding: TravelTimeBinding,
    coordinates: Coordinates?
) {
    /**
     * Used only as the log tag when a place fetch fails.
     */
    private val tag = TravelTimeDestinationPresenter::class.java.name
    private val adapter: PlaceSuggestionAdapter =
        PlaceSuggestionAdapter(context, android.R.layout.simple_list_item_1)

    /**
     * Set by bind and changed in place by updateLocation. Before bind it is null, so a resolved
     * place only changes the input text and posts the event.
     */
    private var location: TravelTimeLocation? = null

    private var listener: TravelTimeDestinationListener? = null

    private val placesClient: PlacesClient

    init {
        adapter.setCoordinates(coordinates)
        // Places is initialized with the key from remote config before a client is created. Every
        // new presenter repeats this.
        Places.initialize(context, RemoteConfigProvider.obtain().googleApiId)
        placesClient = Places.createClient(context)
        // The adapter shares this client, so suggestion queries and detail fetches use the same
        // one.
        adapter.setPlacesClient(placesClient)
    }

    fun bind(location: TravelTimeLocation, isClearButtonVisible: Boolean) {
        this.location = location

        binding.destinationInput.setText(location.name)
        binding.destinationInput.setAdapter(adapter)
        binding.destinationInput.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                val selectedItem = adapter.getItem(position)
                // A null item at the clicked position starts no fetch.
                if (selectedItem != null) {
                    fetchPlaceDetails(selectedItem.placeId)
                }
            }

        // Reset to INVISIBLE on each bind, which keeps the button's layout space, and shown only
        // when asked.
        binding.clearButton.visibility = View.INVISIBLE
        if (isClearButtonVisible) {
            binding.clearButton.visibility = View.VISIBLE
        }

        // Reports the currently bound location, which may be null if bind has not run.
        binding.editButton.setOnClickListener { notifyLocationSelected() }
    }

    fun setListener(listener: TravelTimeDestinationListener?) {
        this.listener = listener
        binding.destinationView.setTravelTimeDestinationViewListener(object :
            TravelTimeDestinationView.Listener {
            override fun isAddVisible(): Boolean {
                // With no listener set, the add control is treated as visible (true).
                return this@TravelTimeDestinationPresenter.listener?.onBackPressed() ?: true
            }
        })
    }

    private fun notifyLocationSelected() {
        listener?.onLocationSelected(location)
    }

    private fun fetchPlaceDetails(placeId: String) {
        // Only these three fields are requested, so other Place fields are not available in
        // onPlaceFetched.
        val placeFields: MutableList<Place.Field> = ArrayList()
        placeFields.add(Place.Field.ID)
        placeFields.add(Place.Field.DISPLAY_NAME)
        placeFields.add(Place.Field.LOCATION)

        // Reusing the adapter's session token groups this fetch with the autocomplete requests of
        // the same session.
        val request =
            FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(
                adapter.getSessionToken()
            ).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse -> onPlaceFetched(response) }
            .addOnFailureListener { exception: Exception -> onPlaceError(exception) }
    }

    private fun onPlaceFetched(response: FetchPlaceResponse) {
        val place: Place = response.place
        val name: String? = place.displayName
        // A place without a location is stored as 0.0, 0.0. For example, a missing location yields
        // Coordinates(0.0, 0.0).
        val lat: Double = place.location?.latitude ?: 0.0
        val lng: Double = place.location?.longitude ?: 0.0
        updateLocation(name, lat, lng)

        // The adapter is told the place was resolved only after the location and input have been
        // updated.
        adapter.onPlaceResolved()
    }

    private fun onPlaceError(exception: Exception) {
        // On failure the error is only logged, and the location, input text and event are left
        // unchanged.
        AppLogger.instance.logError(tag, exception)
    }

    private fun updateLocation(name: String?, lat: Double, lng: Double) {
        location?.name = name
        location?.location = Coordinates(lat, lng)
        // Passing false sets the text without filtering, so writing the chosen name does not
        // reopen the suggestion list.
        binding.destinationInput.setText(name, false)
        // The event is posted even when no location is bound.
        EventBus.getDefault().post(
            TravelTimeDestinationEvent(
                TravelTimeDestinationEvent.Status.Updated
            )
        )
    }

    /**
     * Implemented by the owner to receive the edited location and to decide, through
     * onBackPressed, whether the add control is visible.
     */
    interface TravelTimeDestinationListener {
        fun onLocationSelected(location: TravelTimeLocation?)

        fun onBackPressed(): Boolean
    }
}
