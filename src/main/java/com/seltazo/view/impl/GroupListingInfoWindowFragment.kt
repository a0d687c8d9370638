/*
 * Shows a map pin's group of listings in a panel with a progress view, a property-count title and
 * a RecyclerView of info-window details. newInstance packs the pin as JSON, plus the count and the
 * search state, into arguments. setArguments decodes the pin back through a type-aware Gson
 * deserializer, and the same path runs when the view model emits a new bundle. onCreateView
 * restores pin, listings and count from saved state, builds the title and then the list, which
 * starts with one placeholder row per pin identifier until details arrive. Closing, by button or
 * on error, is reported through the MapReadyListener.
 */
package com.seltazo.view.impl

import app.adapters.MapResultsAdapter
import app.analytics.Screen
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.DevelopmentMapPinDetail
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.ListingMapInfoWindowDetail
import com.seltazo.core.models.map.ListingMapPin
import com.seltazo.core.models.map.ListingMapPinCluster
import com.seltazo.core.models.map.ListingMapPinDetail
import androidx.core.content.ContextCompat
import databinding.ChildDialogPresenter
import viewmodel.ViewModelProviderFactory
import app.listeners.MapHost
import app.logging.AppLogger
import app.page.ListingPageState
import res.R
import app.map.viewmodel.GroupListingInfoViewModel
import java.lang.reflect.Type

@SuppressLint("NonConstantResourceId")
class GroupListingInfoWindowFragment : BaseViewModelFragment2<GroupListingInfoViewModel, ChildDialogPresenter>(), MapHost {

    /**
     * Set from arguments or saved state; it is null when the JSON type is unrecognised, and
     * requireListingMapPin then throws.
     */
    private var listingMapPin: IListingMapPin? = null
    private var listings: List<Parcelable>? = null
    /**
     * Built once from propertyCount; while it is null, onCreateView takes the count from saved
     * state.
     */
    private var propertyCountText: String? = null
    private var listAdapter: MapResultsAdapter? = null
    private var mapReadyListener: MapHost.MapReadyListener? = null
    /**
     * Kept across view rebuilds and reused by the next RecyclerView; onDestroyView detaches it
     * first.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var propertyCount = 0

    // One placeholder detail per identifier of the pin
    private fun buildUrlDetails(): ArrayList<ListingMapInfoWindowDetail> {
        val listingMapInfoWindowUrlDetails = ArrayList<ListingMapInfoWindowDetail>()
        val identifiers = listingMapPin?.identifiers
        if (identifiers != null) {
            for (identifier in identifiers) {
                listingMapInfoWindowUrlDetails.add(ListingMapInfoWindowDetail())
            }
        }
        return listingMapInfoWindowUrlDetails
    }

    /**
     * Must be assigned before createViewModel runs, since reading a lateinit property earlier
     * throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    override fun getScreenName(): Screen =
        Screen("GroupListingInfo", "")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChildDialogPresenter {
        return ChildDialogPresenter.inflate(inflater, container, false)
    }

    override fun createViewModel(): GroupListingInfoViewModel {
        return ViewModelProvider(this, viewModelProviderFactory)[GroupListingInfoViewModel::class.java]
    }

    fun closeFromButton() {
        // Both the close button and notifyClosed report closing as onMapReady to the listener.
        mapReadyListener?.onMapReady()
    }

    override fun observeViewModel() {
        // Details replace the placeholder rows; while the adapter is still null they are only
        // stored.
        viewModel.detailLiveData.observe(this) { listings ->
            setListings(listings as List<Parcelable>?)
        }
        // The success state shows the progress view and the loading state hides it; an error
        // closes the panel through the listener.
        viewModel.successState.observe(this) { event ->
            handleResource(event) { show() }
        }
        viewModel.loadingState.observe(this) { event ->
            handleResource(event) { hide() }
        }
        viewModel.errorState.observe(this) { event ->
            handleResource(event) { notifyClosed() }
        }
        // A new bundle goes through the same decoding as the arguments, so it must use the same
        // keys.
        viewModel.itemsLiveData.observe(this) { bundle ->
            setArguments(bundle)
        }
        // The view model hands over a callback that receives the current pin; it throws if no pin
        // has been decoded.
        viewModel.pinClickLiveData.observe(this) { callback ->
            callback(requireListingMapPin())
        }
    }

    fun show() {
        binding.progressView.visibility = View.VISIBLE
    }

    fun hide() {
        binding.progressView.visibility = View.GONE
    }

    fun requireListingMapPin(): IListingMapPin {
        return listingMapPin!!
    }

    private fun setupRecyclerView() {
        // Both SearchCriteria and PageDetails must be in the arguments, as newInstance puts them;
        // a missing one throws here.
        listAdapter = MapResultsAdapter(requireContext(), requireArguments().getParcelable("SearchCriteria")!!, requireArguments().getParcelable("PageDetails")!!)
        binding.recyclerView.adapter = listAdapter
        if (layoutManager != null) {
            binding.recyclerView.layoutManager = layoutManager
        } else {
            layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
        }
        // With no off-screen view cache, every row scrolled back into view is rebound by the
        // adapter.
        binding.recyclerView.setItemViewCacheSize(0)
        listAdapter?.setItems(buildUrlDetails())
        // With two identifiers or fewer, or none at all, the container wraps its rows instead of
        // keeping its layout height; for example, 2 identifiers wrap and 3 keep the layout height.
        if ((listingMapPin?.identifiers?.size ?: 0) <= 2) {
            val params = binding.listContainer.layoutParams
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.listContainer.layoutParams = params
            }
        }
        binding.titleText.text = propertyCountText
        updateCloseIcon()
    }

    fun notifyClosed() {
        mapReadyListener?.onMapReady()
    }

    private fun updateCloseIcon() {
        binding.closeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
    }

    override fun setOnMapReadyListener(closeListener: MapHost.MapReadyListener) {
        mapReadyListener = closeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val toReturn = super.onCreateView(inflater, container, savedInstanceState)
        if (savedInstanceState != null) {
            listings = savedInstanceState.getParcelableArrayList("ListingsInstanceSate")
            listingMapPin = savedInstanceState.getParcelable("GroupListingInfoWindowFragment.LISTING_MAP_PIN")
        }
        // The saved count replaces the one from the arguments only while the title text has not
        // been built yet.
        if (propertyCountText == null && savedInstanceState != null) {
            propertyCount = savedInstanceState.getInt("PropertyCount")
        }
        // For example, a count of 5 is formatted into the property_count string as 5.
        if (propertyCountText == null) {
            propertyCountText = App.getInstance().getString(R.string.property_count, propertyCount)
        }
        setupRecyclerView()
        return toReturn
    }

    override fun onDestroyView() {
        // Detached from the old list, so the kept manager can be set on the next view's list.
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The close listener exists only while resumed, so a tap cannot close the panel while
        // paused.
        binding.closeButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.closeButton.setOnClickListener { closeFromButton() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same keys onCreateView reads; the pin must be Parcelable at runtime for
        // the cast to succeed.
        if (listings != null) {
            outState.putParcelableArrayList("ListingsInstanceSate", ArrayList(listings!!))
        }
        if (listingMapPin != null) {
            outState.putParcelable("GroupListingInfoWindowFragment.LISTING_MAP_PIN", listingMapPin as Parcelable)
        }
        // The count is saved only once the title text has been built.
        if (propertyCountText != null) {
            outState.putInt("PropertyCount", propertyCount)
        }
    }

    fun setListings(mListings: List<Parcelable>?) {
        this.listings = mListings
        // The unchecked cast passes the list on as MapInfoWindowDetail items; elements are only
        // checked when the adapter uses them.
        listAdapter?.setItems(mListings as List<com.seltazo.core.models.map.MapInfoWindowDetail>?)
    }

    override fun setArguments(args: Bundle?) {
        // The registered deserializer chooses the concrete pin class from the JSON type field.
        val gson: Gson = GsonBuilder().registerTypeAdapter(
                ListingMapPin::class.java,
                ListingMapPinDeserializer()
        ).create()
        // A null bundle is ignored, leaving the current arguments and pin unchanged.
        args?.let {
            listingMapPin = gson.fromJson(
                    it.getString("GroupListingInfoWindowFragment.LISTING_MAP_PIN"),
                    ListingMapPin::class.java
            )
            propertyCount = it.getInt("PropertyCount")
            // Stored only after decoding, so requireArguments later returns this bundle with its
            // SearchCriteria and PageDetails.
            super.setArguments(it)
        }
    }

    // Picks the concrete pin class from the "type" field of the JSON
    private inner class ListingMapPinDeserializer : JsonDeserializer<ListingMapPin?> {
        override fun deserialize(
                json: JsonElement, typeOfT: Type,
                context: JsonDeserializationContext
        ): ListingMapPin? {
            val jsonObject = json.asJsonObject
            // Every pin JSON needs a string type field holding a fully qualified class name,
            // compared with the class names below.
            val typeIndicator = jsonObject["type"].asString
            if (typeIndicator == ListingMapPinDetail::class.java.name) {
                // Detail pins decode with a plain Gson, so any nested ListingMapPin fields get no
                // type dispatch.
                return Gson()
                        .fromJson(json.toString(), ListingMapPinDetail::class.java) as ListingMapPin
            } else if (typeIndicator == DevelopmentMapPinDetail::class.java.name) {
                return Gson()
                        .fromJson(json.toString(), DevelopmentMapPinDetail::class.java) as ListingMapPin
            } else if (typeIndicator == ListingMapPinCluster::class.java.name) {
                // A cluster decodes with this deserializer registered again, so ListingMapPin
                // values nested inside it are also resolved by their type field.
                return GsonBuilder().registerTypeAdapter(
                        ListingMapPin::class.java,
                        ListingMapPinDeserializer()
                ).create()
                        .fromJson(json.toString(), ListingMapPinCluster::class.java) as ListingMapPin
            } else {
                // Unknown types are logged and yield null rather than throwing.
                AppLogger.getLogger().logError(
                        GroupListingInfoWindowFragment::class.java.name,
                        Exception("No JsonDeserializer registered for " + typeOfT.javaClass.name)
                )
                return null
            }
        }
    }

    companion object {
        fun newInstance(
                pin: IListingMapPin?,
                identifiers: ArrayList<*>,
                searchCriteria: SearchCriteria,
                pageDetails: ListingPageState
        ): GroupListingInfoWindowFragment {
            val fragment = GroupListingInfoWindowFragment()
            val bundle = Bundle()
            // The pin is written with a plain Gson; setArguments reads it back with the type-aware
            // deserializer.
            bundle.putString("GroupListingInfoWindowFragment.LISTING_MAP_PIN", Gson().toJson(pin))
            // The count is the size of the identifiers passed in, not of the pin's own identifier
            // list.
            bundle.putInt("PropertyCount", identifiers.size)
            bundle.putParcelable("SearchCriteria", searchCriteria)
            bundle.putParcelable("PageDetails", pageDetails)
            // This goes through the overridden setArguments, so the pin and count are decoded
            // right away.
            fragment.arguments = bundle
            return fragment
        }
    }
}
