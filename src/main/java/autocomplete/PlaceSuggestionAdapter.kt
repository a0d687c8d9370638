package autocomplete

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.seltazo.core.models.Coordinates

/**
 * Place suggestions for an AutoCompleteTextView: the typed text is looked up with the Places
 * client, near the given coordinates, within one autocomplete session until a place is resolved.
 */
class PlaceSuggestionAdapter(context: Context, resource: Int) :
    ArrayAdapter<AutocompletePrediction>(context, resource) {
    private var coordinates: Coordinates? = null
    private var placesClient: PlacesClient? = null
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    fun setCoordinates(coordinates: Coordinates?) {
        this.coordinates = coordinates
    }

    fun setPlacesClient(placesClient: PlacesClient) {
        this.placesClient = placesClient
    }

    fun getSessionToken(): AutocompleteSessionToken = sessionToken

    /** Fetching the chosen place ends the session, so the next query starts a new one. */
    fun onPlaceResolved() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.text = getItem(position)?.getFullText(null)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        // Runs on the filter's worker thread, so the lookup may block there.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val client = placesClient
            if (constraint.isNullOrEmpty() || client == null) return results
            val builder = FindAutocompletePredictionsRequest.builder()
                .setQuery(constraint.toString())
                .setSessionToken(sessionToken)
            coordinates?.let { builder.setOrigin(LatLng(it.latitude, it.longitude)) }
            // A failed lookup shows no suggestions.
            val predictions = try {
                Tasks.await(client.findAutocompletePredictions(builder.build())).autocompletePredictions
            } catch (e: Exception) {
                emptyList<AutocompletePrediction>()
            }
            results.values = predictions
            results.count = predictions.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<AutocompletePrediction>)?.let { addAll(it) }
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? AutocompletePrediction)?.getFullText(null) ?: ""
    }
}
