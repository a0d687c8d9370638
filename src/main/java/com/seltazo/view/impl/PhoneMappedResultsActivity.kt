/*
 * Shows search results on a map with a card list under it, fed by a view model. The criteria
 * travel as a Parcelable extra under "SearchCriteria", are read in onCreate and copied into the
 * map fragment's arguments in onAttachFragment. Tapping a pin moves the camera, selects its
 * marker, loads that pin's detail into the list and sets pendingFetch, so the next camera idle
 * runs a search whose results are appended to the list. Scrolling the list selects the matching
 * marker and records the item as recent, and isBusy clears the selection, list and paging state.
 */
package com.seltazo.view.impl

import app.adapters.SearchResultsAdapter
import app.analytics.Screen
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.Subscribe
import com.seltazo.core.managers.LinearLayoutManagerWithSmoothScroller
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.map.BaseMapFragment
import com.seltazo.view.impl.map.MappedResultsFragment
import app.data.RecentListings
import app.ui.binding.RecyclerAppBarBinding
import app.events.FavouriteState
import app.events.SearchCriteriaState
import viewmodel.ViewModelProviderFactory
import app.page.SearchScreenState
import paging.PaginationScrollListener
import app.ids.DrawableRes
import app.ids.ResourceIdsGamma
import app.ids.ViewIds
import app.search3.PhoneMapResultsViewModel

@SuppressLint("NonConstantResourceId")
class PhoneMappedResultsActivity : BaseViewModelActivity<RecyclerAppBarBinding, PhoneMapResultsViewModel>(),
	BaseMapFragment.MapFragmentListener, PaginationScrollListener.PaginationListener, SearchScreenState {

	/**
	 * Looked up again on every access, so it is null until the fragment is attached; callers using
	 * !! throw in that window.
	 */
	private val mapFragment: MappedResultsFragment?
		get() = supportFragmentManager.findFragmentById(ViewIds.mapFragment) as MappedResultsFragment?

	lateinit var viewModelProviderFactory: ViewModelProviderFactory

	private var adapter: SearchResultsAdapter? = null
	private var scrollListener: PaginationScrollListener? = null
	// Set when a pin is selected so the next camera idle triggers a search
	private var pendingFetch = false
	private var restored = false

	private var criteria: SearchCriteria? = null

	private fun setupRecyclerView() {
		val linearLayoutManager = LinearLayoutManagerWithSmoothScroller(this, 0, false)
		scrollListener = PaginationScrollListener(linearLayoutManager, this)
		adapter = SearchResultsAdapter(context = this, searchCriteria = getSearchCriteria())
		binding.recyclerView.layoutManager = linearLayoutManager
		binding.recyclerView.adapter = adapter
		// Hidden until a pin is tapped in handleMapPin, and hidden again by isBusy.
		binding.recyclerView.visibility = View.GONE
		// The same listener drives onLoadMore paging and is reset in isBusy.
		binding.recyclerView.addOnScrollListener(scrollListener!!)
	}

	/**
	 * Null when the map reports no visible bounds; the search-request observer then skips
	 * handleSuccess.
	 */
	fun getVisiblePoints(): List<*>? {
		return mapFragment!!.getVisibleBounds()?.points
	}

	override fun isSearchEnabled(): Boolean = false

	override fun inflateBinding(inflater: LayoutInflater): RecyclerAppBarBinding {
		return RecyclerAppBarBinding.inflateDefault(inflater)
	}

	override fun getNavigationBarId(): Int {
		return -0x3
	}

	override fun createViewModel(): PhoneMapResultsViewModel {
		val viewModelProvider = ViewModelProvider(this, viewModelProviderFactory)
		return viewModelProvider[PhoneMapResultsViewModel::class.java]
	}

	override val screen: Screen get() {
		return Screen("PhoneMappedResultsActivity", "results_map")
	}

	/**
	 * Null or empty pages are ignored; other pages are appended after the existing results.
	 */
	fun addListings(listings: List<*>?) {
		if (listings != null && listings.isNotEmpty()) {
			adapter!!.addResults(listings as List<BaseSearchResult?>)
		}
	}

	/**
	 * Replaces the list contents with the single tapped pin's detail rather than appending.
	 */
	fun addResult(result: BaseSearchResult?) {
		if (result != null) {
			adapter!!.resetToResult(result)
		}
	}

	/**
	 * Builds the identifiers to highlight on the map. For example, a listing with groupId "3"
	 * selects all its grouped listing numbers, while groupId "0" or null selects only its own
	 * number. Only the listing's own number is stored in recent listings, even for a group.
	 */
	override fun onPositionChanged(position: Int) {
		val item = adapter!!.getResultAt(position)
		if (item != null) {
			val ids = ArrayList<String>()
			if (item is ListingSearchResult) {
				val listingSearchResult = item
				if (listingSearchResult.groupId != null) {
					if (listingSearchResult.groupId!!.toInt() > 0) {
						ids.addAll(listingSearchResult.groupedListingNumbers!!)
					} else {
						ids.add(listingSearchResult.listingNumber)
					}
				} else {
					ids.add(listingSearchResult.listingNumber)
				}
				RecentListings.instance.add(listingSearchResult.listingNumber)
			} else if (item is DevelopmentSearchResult) {
				val result = item
				ids.add(result.developmentId.toString())
				RecentListings.instance.addId(result.developmentId)
			}
			// Markers are selected only when the fragment exists and isInLayout is true.
			if (mapFragment != null) {
				if (mapFragment!!.isInLayout) {
					mapFragment!!.selectMarkerByIdentifiers(ids)
				}
			}
		}
	}

	fun clearMapPins() {
		mapFragment!!.showLoadingIndicator()
	}

	fun resetMapView() {
		mapFragment!!.resetMapState()
	}

	override fun getLayoutResId(): Int =
		ResourceIdsGamma.phoneMappedResults

	/**
	 * Throws if read before onCreate has set criteria.
	 */
	override fun getSearchCriteria(): SearchCriteria = criteria!!

	override fun onLoadMore() {
		viewModel.search(getSearchCriteria())
	}

	/**
	 * Keeps the current zoom and animates to the pin. The search is deferred through pendingFetch
	 * until the camera settles. The view model is reset before the pin detail loads so the list
	 * shows only the new pin's results. Always reports the pin as handled.
	 */
	override fun handleMapPin(listingMapPin: IListingMapPin?): Boolean {
		val fragment = mapFragment!!
		fragment.moveCamera(
			listingMapPin!!.latLong!!.latitude, listingMapPin.latLong!!.longitude,
			fragment.currentZoom, true
		)
		fragment.selectMarkerByKey(listingMapPin.key)
		pendingFetch = true
		viewModel.reset()
		viewModel.loadPinDetails(listingMapPin, getSearchCriteria().searchType)
		binding.recyclerView.visibility = View.VISIBLE
		fragment.setMapButtonsVisible(false)
		return true
	}

	override fun isMapVisible(): Boolean = false

	/**
	 * Acts as a reset of the pin selection rather than a busy check: it restores the map buttons,
	 * empties and hides the list, and always returns true.
	 */
	override fun isBusy(): Boolean {
		if (mapFragment != null) {
			mapFragment!!.clearSelectedMarker()
			mapFragment!!.setMapButtonsVisible(true)
		}
		adapter!!.clearResults()
		scrollListener!!.reset()
		binding.recyclerView.visibility = View.GONE
		viewModel.reset()
		return true
	}

	override fun onAttachFragment(fragment: Fragment) {
		if (fragment is MappedResultsFragment) {
			val arguments = Bundle()
			// Passes the criteria from the launching intent unchanged; throws if the intent has no
			// extras.
			arguments.putParcelable(
				"SearchCriteria",
				intent.extras!!.getParcelable<Parcelable>("SearchCriteria")
			)
			fragment.setArguments(arguments)
		}
		super.onAttachFragment(fragment)
	}

	/**
	 * The map is re-synced on every idle, but at most one search runs per pin tap because the flag
	 * is cleared first.
	 */
	override fun onCameraIdle() {
		mapFragment!!.resetToCurrentCamera()
		if (pendingFetch) {
			pendingFetch = false
			onLoadMore()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Read before super.onCreate so that getSearchCriteria works in anything the base class
		// calls during its own onCreate.
		criteria =
			intent.extras!!.getParcelable<Parcelable>("SearchCriteria")!! as SearchCriteria
		super.onCreate(savedInstanceState)
		restored = savedInstanceState != null
		setSupportActionBar(binding.statusSection.toolbar)
		binding.statusSection.toolbar.setNavigationIcon(DrawableRes.navigationIcon)
		binding.statusSection.toolbarAction.visibility = View.GONE
		setupRecyclerView()
		viewModel.setSearchCriteria(getSearchCriteria())
	}

	override fun onPause() {
		super.onPause()
		// The save button reacts to clicks only while the activity is resumed.
		binding.statusSection.saveSearchButton.setOnClickListener(null)
	}

	override fun onResume() {
		super.onResume()
		// Refreshes the description text from the current criteria each time the screen resumes.
		onSearchCriteriaChanged(SearchCriteriaState(getSearchCriteria()))
		binding.statusSection.saveSearchButton.setOnClickListener { v: View -> onSaveSearchClicked(v) }
	}

	fun onSaveSearchClicked(v: View?) {
		NavigatorProvider.getNavigator().showSearchTitleDialog(
			this, getSearchCriteria(), SearchCriteriaView(this, getSearchCriteria()), v!!
		)
	}

	@Subscribe
	fun onSearchCriteriaChanged(event: SearchCriteriaState) {
		setSearchDescription(event.searchCriteria)
	}

	override fun onStart() {
		super.onStart()
		binding.appBarLayout.setExpanded(true)
		// Throws if the manager returns null.
		val canSavedSearch = SearchManager.instance.hasSearchableCriteria(getSearchCriteria())!!
		setSaveButtonVisibility(canSavedSearch)
	}

	override fun onItemVisible(position: Int) {
		binding.recyclerView.smoothScrollToPosition(position)
	}

	override fun initViews() {
		// Result pages append, pin details replace, both loading states go through handleResource
		// with their own callbacks, and search requests are handled only when visible map points
		// exist.
		viewModel.getResults().observe(this) { results -> addListings(results as List<*>?) }
		viewModel.getPinDetail().observe(this) { baseSearchResult -> addResult(baseSearchResult as BaseSearchResult?) }
		viewModel.getSearchLoading().observe(this) { resource -> handleResource(resource!! as resources.Resource) { resetMapView() } }
		viewModel.getLoadingPinState().observe(this) { resource -> handleResource(resource!! as resources.Resource) { clearMapPins() } }
		viewModel.getSearchRequest().observe(this) { listingMapPins ->
			val mapPoints = getVisiblePoints()
			if (mapPoints != null) {
				handleSuccess(listingMapPins!! as resources.DelegatingResource, mapPoints)
			}
		}
	}

	@Subscribe
	fun onFavouriteUpdatedEvent(state: FavouriteState?) {
		// Any favourite change redraws the whole list.
		adapter!!.notifyDataSetChanged()
	}

	private fun setSaveButtonVisibility(canSavedSearch: Boolean) {
		if (canSavedSearch) {
			binding.statusSection.saveSearchButton.visibility = View.VISIBLE
		} else {
			binding.statusSection.saveSearchButton.visibility = View.GONE
		}
	}

	private fun setSearchDescription(searchCriteria: SearchCriteria) {
		binding.emptyText.text = searchCriteria.descriptionString
	}

	companion object {
		fun start(context: Context, searchCriteria: SearchCriteria) {

			// Uses the same extra key that onCreate and onAttachFragment read back.
			val intent = Intent(context, PhoneMappedResultsActivity::class.java)
			intent.putExtra("SearchCriteria", searchCriteria as Parcelable)
			context.startActivity(intent)
		}
	}
}
