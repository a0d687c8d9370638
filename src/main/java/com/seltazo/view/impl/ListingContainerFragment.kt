/*
 * Hosts one property listing or one development inside a single child container, and can show a
 * search-results strip and paging bar below it. Construction arguments from the factory methods
 * are read in onCreate; the view model's LiveData streams, wired in observeViewModel, then drive
 * which child fragment replaces the container and how the contact bar and loading spinner are
 * shown. Event-bus handlers move to another listing or development and adjust the search header,
 * and they only fire between onResume and onPause, when the fragment is registered. A parent
 * fragment or the host activity receives readiness, title and back callbacks through the nested
 * listener interface.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.seltazo.R
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.utilities.QuantityStrings
import databinding.FragmentListingContainerBinding
import app.events.ListingClosedEvent
import app.events.MoveToDevelopmentState
import events.MoveToListingEvent
import events.PageLoadedEvent
import app.events.SearchAreaList
import app.events.SearchPageState
import viewmodel.ViewModelProviderFactory
import app.logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.page.ListingPageState
import resources.SuccessResource
import app.di.ListingDetailsViewModel

@SuppressLint("NonConstantResourceId")
class ListingContainerFragment : BaseViewModelFragment2<ListingDetailsViewModel, FragmentListingContainerBinding>() {
    /**
     * Listing to load by number when no preloaded model was passed in; onMoveToListing replaces
     * it.
     */
    private var listingNumber: String? = null
    private var developmentId = 0
    /**
     * Optional preloaded model; loadListing and loadDevelopment show it directly instead of asking
     * the view model to fetch anything.
     */
    private var listingModel: Parcelable? = null
    private var userId = 0

    /**
     * Set after the first SearchPageState event, so every later event switches the results area to
     * the fullscreen layout.
     */
    private var hasPopulated = false

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    /**
     * The error payload is ignored; any emission of the listing error state shows the same dialog.
     */
    private fun forwardListingError(d: SuccessResource) {
        showListingErrorDialog()
    }

    private var listingRequested = false

    /**
     * Must be assigned before createViewModel runs, or reading this lateinit property throws.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    private fun forwardSearchError(d: SuccessResource) {
        showSearchErrorDialog()
    }

    private fun onDevelopmentLoaded(development: Development) {
        showDevelopment(development)
    }

    private var listener: IListingContainerFragmentInteractionListener? = null

    /**
     * Child fragment references are kept so the contact bar can be re-attached on restore and
     * resume, and so title and fullscreen queries can reach the listing.
     */
    private var searchResultsFragment: SearchResultsFragment? = null
    private var currentFragment: Fragment? = null
    private var listingFragment: BaseListingFragment? = null
    private var developmentFragment: DevelopmentFragment? = null

    private var groupedListings: ArrayList<String>? = null
    /**
     * Passed through to the listing fragment; onMoveToListing takes a new value from the event.
     */
    private var promotedListingType = 0
    private var reportType = 0
    private var startImageIndex = 0
    private var hidePaging = false
    private var moveToUnits = false
    /**
     * Chosen by the factories: newListingInstance and its variants pass 1 and
     * newDevelopmentInstance passes 2; loadContent does nothing for any other value.
     */
    private var modelType = 0
    private fun onListingNotAvailable(available: ListingNotAvailable) {
        showListingNotAvailable(available)
    }

    private fun onListingLoaded(listing: Listing) {
        showListing(listing)
    }

    private fun onNoResultsRequested(d: SuccessResource) {
        showNoResults()
    }

    private fun onNoListingRequested(d: SuccessResource) {
        showNoListing()
    }

    /**
     * Only reveals the contact bar; the child fragments set its contents.
     */
    private fun showResultsContainer() {
        binding.contactBarContainer.contactBar.visibility = View.VISIBLE
    }

    private fun showNoResults() {
        val noResultsFragment = ListingNotFoundFragment()
        binding.contactBarContainer.contactBar.visibility = View.GONE
        binding.loadingLayout.progressView.visibility = View.GONE
        showChildFragment(noResultsFragment)
    }

    private fun showDevelopment(model: Development) {
        val areaModel: ListingPageState? = pageDetails
        val criteria: SearchCriteria? = searchCriteria

        // Both values come from the arguments or from a move event; without them no development
        // fragment is built and the spinner stays as it was.
        if (areaModel == null || criteria == null) return

        listingRequested = true

        // The contact bar is handed to the new fragment before it is committed, so it is ready to
        // use once the fragment is attached.
        developmentFragment = DevelopmentFragment.newInstance(model, moveToUnits, areaModel, criteria)
        (developmentFragment?.setContactBar(binding.contactBarContainer.contactBar))
        binding.loadingLayout.progressView.visibility = View.GONE
        binding.contactBarContainer.contactBar.visibility = View.VISIBLE
        developmentFragment?.setShowPaging(hidePaging)
        // The listener is reset before the new child replaces the old one, and told the
        // development is ready only after the replacement has been scheduled.
        listener?.onContentReset()
        developmentFragment?.let { showChildFragment(it) }
        listener?.onDevelopmentReady(model)

    }

    private fun showListingNotAvailable(model: ListingNotAvailable) {
        listingRequested = true
        // The unavailable page is committed first; the listener may then ask for related search
        // results below it.
        val fragment = ListingNotAvailableFragment.newInstance(model, model.getSearchCriteriaForListing())
        binding.loadingLayout.progressView.visibility = View.GONE
        binding.contactBarContainer.contactBar.visibility = View.GONE
        showChildFragment(fragment)
        val currentListener = listener
        // A listener returning false gets the search-results strip built from the listing's own
        // criteria; with no listener, or when it returns true, the search areas are broadcast and
        // the search header is hidden.
        if (currentListener != null && !currentListener.onListingUnavailable(model)) {
            showSearchResults(model.getSearchCriteriaForListing())
            return
        }
        EventBus.getDefault().post(SearchAreaList(model.searchAreas!!))
        binding.searchDescription.visibility = View.GONE
        binding.resultsHeader.visibility = View.GONE
    }

    private fun showNoListing() {
        val fragment = NoListingFragment()
        binding.contactBarContainer.contactBar.visibility = View.GONE
        binding.loadingLayout.progressView.visibility = View.GONE
        showChildFragment(fragment)
    }

    private fun showListing(model: Listing) {
        listingRequested = true
        val areaModel: ListingPageState? = pageDetails

        val criteria: SearchCriteria? = searchCriteria
        // Unlike showDevelopment, the early return comes after the request flag is set, so a
        // missing page state or criteria still marks the listing as requested.
        if (areaModel == null || criteria == null) return

        listingFragment = BaseListingFragment.newInstance(model, promotedListingType, startImageIndex, areaModel, criteria, groupedListings)
        (listingFragment?.setListingContactBar(binding.contactBarContainer.contactBar))
        (listingFragment?.setShowPaging(hidePaging))
        binding.contactBarContainer.contactBar.visibility = View.VISIBLE
        binding.loadingLayout.progressView.visibility = View.GONE
        showChildFragment(listingFragment!!)
        listener?.onListingReady(model)
    }

    /**
     * All child swaps in this class go through here except the search-results strip.
     */
    private fun showChildFragment(fragment: Fragment) {
        // A finishing or missing activity would make a fragment transaction fail, so the swap is
        // skipped and currentFragment keeps its old value.
        if (activity == null || requireActivity().isFinishing) return

        val baseActivity = requireActivity() as BaseActivity<*>
        if (!baseActivity.isActivityUnusable()) {
            // The tag is the child's class name; onCreateView finds restored children by the same
            // tag.
            childFragmentManager.beginTransaction().replace(R.id.listing_container, fragment, fragment.javaClass.name)
                    .commit()

            // Recorded only when the transaction was actually committed, so loadContent still runs
            // if a swap was skipped.
            currentFragment = fragment
        }
    }

    /**
     * Used after a configuration change, when the fragment manager has already re-created the
     * child and only this class's references and contact bar need rebuilding.
     */
    private fun restoreDevelopmentFragment(fragment: DevelopmentFragment) {
        currentFragment = fragment
        showResultsContainer()
        (fragment.setContactBar(binding.contactBarContainer.contactBar))
    }

    private fun restoreListingFragment(fragment: BaseListingFragment) {
        currentFragment = fragment
        showResultsContainer()
        listingFragment?.setListingContactBar(binding.contactBarContainer.contactBar)
    }

    private fun setTallLayoutParams(scale: Float) {
        // Height is the whole-number part of the density times 330 pixels; a density of 3.5 gives
        // 3 × 330 = 990 px.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (scale.toInt() * 330)
        )
        // Negative side margins widen the strip past the parent's padding; at density 3 the 15 dp
        // becomes -45 px.
        val px: Int = - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f,
                resources.displayMetrics
        ).toInt()
        params.setMargins(
                px,
                -12,
                px,
                0
        )
        binding.searchResultsContainer.layoutParams = params
    }

    private fun showSearchResults(searchCriteria: SearchCriteria) {
        // Also stops once isFinishingOrSaved reports true, because the transaction below uses
        // plain commit.
        if (activity == null || requireActivity().isFinishing || isFinishingOrSaved()) return

        // Clears any previous strip so only the newly created results fragment remains.
        binding.searchResultsContainer.removeAllViewsInLayout()
        val scale: Float = resources.displayMetrics.density

        // Resize the search results area for very dense or very tall screens
        if (scale >= 3f && (resources.displayMetrics.heightPixels < 2000)) {
            setTallLayoutParams(scale)
        } else if (scale < 3f && resources.displayMetrics.heightPixels > 2000) {
            binding.searchResultsContainer.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (scale.toInt() * 650)
                )
        }

        binding.searchResultsContainer.visibility = View.VISIBLE

        searchResultsFragment = SearchResultsFragment.newInstance(searchCriteria, false)
        binding.searchDescription.visibility = View.VISIBLE
        val fragment: SearchResultsFragment = searchResultsFragment!!
        childFragmentManager.beginTransaction().replace(R.id.search_results_container, fragment, fragment.javaClass.name).commit()
        // Removing the app bar shadow lets the results strip sit flush under it.
        requireActivity().findViewById<AppBarLayout>(R.id.app_bar_layout).elevation = 0f
    }

    override fun allowsScreenTracking(): Boolean {
        // Side effect before the normal check: a listing showing its media fragment is refreshed
        // and the screen is forced to portrait.
        if (isListingFullscreen()) {
            refreshListing()
            requireActivity().requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        return super.allowsScreenTracking()
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay active until the fragment
     * is destroyed rather than until its view is.
     */
    override fun observeViewModel() {
        // Content loading starts only when retryState emits, through onNoSearchPerformed and then
        // loadContent.
        viewModel.retryState.observe(this) { x -> this.onNoSearchPerformed(x) }
        viewModel.listingState.observe(this) { x -> this.onTitleChanged(x) }
        viewModel.listingErrorState.observe(this) { x -> this.forwardListingError(x) }
        viewModel.detailsErrorState.observe(this) { x -> this.forwardSearchError(x) }
        // The names do not match the payloads here: listingLoadedState delivers a Development and
        // numberLoadedState delivers a Listing.
        viewModel.listingLoadedState.observe(this) { x -> this.onDevelopmentLoaded(x) }
        viewModel.availableState.observe(this) { x -> this.onListingNotAvailable(x) }
        viewModel.numberLoadedState.observe(this) { x -> this.onListingLoaded(x) }
        viewModel.notFoundState.observe(this) { x -> this.onNoResultsRequested(x) }
        viewModel.notFoundByNumberState.observe(this) { x -> this.onNoListingRequested(x) }
    }

    fun refreshListing() {
        listingFragment?.let { it.refreshMediaFragment() }
    }

    @Subscribe
    fun nextPageLoaded(event: PageLoadedEvent) {
        val model: ListingPageState? = pageDetails
        model?.let {
            // Page 1 keeps the normal layout; any later page expands the results area to full
            // screen.
            if (it.currentPage > 1) {
                setFullscreenLayout()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins over the activity, so a nested container reports to the fragment
        // that embeds it.
        val parentFragment = parentFragment
        when {
            parentFragment is IListingContainerFragmentInteractionListener -> {
                listener = parentFragment
            }
            context is IListingContainerFragmentInteractionListener -> {
                listener = context
            }
            else -> throw RuntimeException(
                    context.toString() + " must implement IListingContainerFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys here must match those written in newInstance; a missing key reads as 0, false or
        // null.
        if (arguments != null) {
            modelType = requireArguments().getInt("ListingContainerFragment.modelType")
            listingNumber = requireArguments().getString("ListingContainerFragment.listingNumber")
            developmentId = requireArguments().getInt("ListingContainerFragment.DevelopmentId")
            listingModel = requireArguments().getParcelable("ListingContainerFragment.listingModel")
            promotedListingType = requireArguments().getInt("ListingContainerFragment.promotedListingType")
            reportType = requireArguments().getInt("ListingContainerFragment.reportType")
            userId = requireArguments().getInt("ListingContainerFragment.userID")
            startImageIndex = requireArguments().getInt("ListingContainerFragment.StartImageIndex")
            moveToUnits = requireArguments().getBoolean("ListingContainerFragment.moveToUnits")
            hidePaging = requireArguments().getBoolean("ListingContainerFragment.HidePaging")
            searchCriteria = requireArguments().getParcelable("SearchCriteria")
            pageDetails = requireArguments().getParcelable("PageDetails")
            groupedListings = requireArguments().getStringArrayList("ListingContainerFragment.GroupedListing")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        // On re-creation the fragment manager has already restored the children, so the listing is
        // looked up first and then the development; whichever is found is re-wired and keeps the
        // contact bar visible.
        if (savedInstanceState != null) {
            val baseFragment: BaseListingFragment? = BaseListingFragment::class.java.name.let { childFragmentManager.findFragmentByTag(it) as BaseListingFragment? }
            listingFragment = baseFragment

            if (baseFragment != null) {
                restoreListingFragment(baseFragment)
                return view
            }
            val develop: DevelopmentFragment? = DevelopmentFragment::class.java.name.let { childFragmentManager.findFragmentByTag(it) as DevelopmentFragment? }
            developmentFragment = develop

            if (develop != null) {
                restoreDevelopmentFragment(develop)
                return view
            }
        }
        // A fresh view, or a restored one with no listing or development child, starts with the
        // contact bar hidden until content is shown.
        binding.contactBarContainer.contactBar.visibility = View.GONE

        return view
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the binding is still reachable for cleanup.
        binding.pagingBar.buttonBar.doCleanup()
        currentFragment = null
        listingFragment = null
        searchResultsFragment = null
        requireActivity().invalidateOptionsMenu()
        // Other screens are told the listing closed and the options menu is rebuilt without this
        // fragment.
        EventBus.getDefault().post(ListingClosedEvent())
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @Subscribe
    fun onMoveToDevelopment(event: MoveToDevelopmentState) {
        // Image index and grouped listings are reset because they belonged to the previous item.
        val parameters = event.moveToDevelopmentParameters
        developmentId = parameters.developmentId
        pageDetails = parameters.pageDetails
        startImageIndex = 0
        groupedListings = null

        // With page state present, the activity result carries the new start index under the
        // PhoneListingActivity key so the caller can resync its list position.
        if (pageDetails != null) {
            val startIndex: Int = pageDetails!!.startIndex
            val coreData: Intent = Intent()
            coreData.putExtra("PhoneListingActivity.IntentNewStartIndex", startIndex)
            requireActivity().setResult(Activity.RESULT_OK, coreData)
        }

        // Requires searchCriteria to be set; the loaded development arrives later through
        // listingLoadedState and showDevelopment.
        viewModel.loadListingsByRegion(developmentId, searchCriteria!!.developmentType, userId)
    }

    @Subscribe
    fun onMoveToListing(event: MoveToListingEvent) {
        val parameters = event.moveToListingParameters
        listingNumber = parameters.listingNumber
        promotedListingType = parameters.promotedListingType
        pageDetails = parameters.pageDetails
        // Report type is reset to 0 for a listing reached by navigation, and the result reaches
        // showListing through numberLoadedState.
        reportType = 0
        startImageIndex = 0
        groupedListings = null

        if (pageDetails != null) {
            val startIndex: Int = pageDetails!!.startIndex
            val coreData: Intent = Intent()
            coreData.putExtra("PhoneListingActivity.IntentNewStartIndex", startIndex)
            requireActivity().setResult(Activity.RESULT_OK, coreData)
        }
        viewModel.loadListingByNumber(listingNumber!!, userId, reportType, promotedListingType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home goes to the listener's back handling only when a listener is attached;
                // otherwise the default handling runs.
                if (listener != null) {
                    listener?.onBackRequested()
                    return true
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Unregistering before the rest of onPause means no event handler can touch views while
        // the fragment is not in the foreground.
        EventBus.getDefault().unregister(this)
        super.onPause()
        binding.contactBarContainer.contactBar.visibility = View.GONE
        listingFragment?.onPause()
    }

    override fun onResume() {
        // Registering here pairs with the unregister in onPause, so each resume adds exactly one
        // registration.
        EventBus.getDefault().register(this)
        super.onResume()
        // Only a shown listing or development brings the contact bar back, because onPause always hides it.
        if (listingFragment != null || developmentFragment != null) {
            showResultsContainer()
        }
    }

    interface IListingContainerFragmentInteractionListener {
        fun onListingReady(modelOnListingNotFoundListener: Listing)
        fun onBackRequested()
        /**
         * Returning false asks this fragment to show related search results beneath the
         * unavailable listing.
         */
        fun onListingUnavailable(modelOnListingNotFoundListener: ListingNotAvailable): Boolean
        fun onContentReset()
        /**
         * Checked by searchResultsPopulated before the results header is shown.
         */
        val isSearchResultsVisible: Boolean
        fun setTitle(text: CharSequence?)
        fun onDevelopmentReady(development: Development)
    }

    companion object Factory {
        /**
         * Every construction path ends here, so all keys read in onCreate are always present in
         * the arguments bundle.
         */
        fun newInstance(modelType: Int, listingNumber: String?, developmentId: Int, listingModel: Parcelable?,
                        promotedListingType: Int, reportType: Int, userId: Int, startImageIndex: Int,
                        moveToUnits: Boolean, hidePaging: Boolean, pageDetails: ListingPageState,
                        searchCriteria: SearchCriteria?, groupedListings: ArrayList<String>?
        ): ListingContainerFragment {
            val fragment = ListingContainerFragment()
            val args = Bundle()

            args.putInt("ListingContainerFragment.modelType", modelType)
            args.putString("ListingContainerFragment.listingNumber", listingNumber)
            args.putInt("ListingContainerFragment.DevelopmentId", developmentId)
            args.putParcelable("ListingContainerFragment.listingModel", listingModel)
            args.putInt("ListingContainerFragment.promotedListingType", promotedListingType)
            args.putInt("ListingContainerFragment.reportType", reportType)
            args.putInt("ListingContainerFragment.userID", userId)
            args.putInt("ListingContainerFragment.StartImageIndex", startImageIndex)
            args.putBoolean("ListingContainerFragment.moveToUnits", moveToUnits)
            args.putStringArrayList("ListingContainerFragment.GroupedListing", groupedListings)
            args.putBoolean("ListingContainerFragment.HidePaging", hidePaging)
            args.putParcelable("SearchCriteria", searchCriteria)
            args.putParcelable("PageDetails", pageDetails)

            fragment.arguments = args
            return fragment
        }

        fun newDevelopmentInstance(developmentId: Int, moveToUnits: Boolean,
                                   pageDetails: ListingPageState, searchCriteria: SearchCriteria
        ): ListingContainerFragment {
            // Fixed modelType 2 with no listing number or model, so loadDevelopment fetches by
            // development id and criteria.
            return newInstance(2, null, developmentId, null, 0, 0, 0, 0,
                    moveToUnits, false, pageDetails, searchCriteria, null)
        }

        fun newListingInstance(listingNumber: String, promotedListingType: Int, reportType: Int,
                               startImageIndex: Int, pageDetails: ListingPageState,
                               searchCriteria: SearchCriteria, userId: Int, groupedListings: ArrayList<String>?
        ): ListingContainerFragment {
            // Fixed modelType 1 with no preloaded model, so loadListing fetches by listing number.
            return newInstance(1, listingNumber, 0, null, promotedListingType,
                    reportType, userId, startImageIndex, false, false, pageDetails, searchCriteria, groupedListings)
        }

        fun newGroupedListingInstance(listingNumber: String, reportType: Int, pageDetails: ListingPageState,
                                      searchCriteria: SearchCriteria, groupedListings: ArrayList<String>?
        ): ListingContainerFragment {
            // Like newListingInstance but with promoted type, user id and start image all 0.
            return newInstance(1, listingNumber, 0, null, 0, reportType, 0, 0,
                    false, false, pageDetails, searchCriteria, groupedListings)
        }

        fun newListingInstanceBasic(listingNumber: String, pageDetails: ListingPageState,
                               searchCriteria: SearchCriteria
        ): ListingContainerFragment {
            // Delegates with no promotion, report type, start image, user or grouping.
            return newListingInstance(listingNumber, 0, 0, 0, pageDetails,
                    searchCriteria, 0, null)
        }
    }

    private fun setFullscreenLayout() {
        binding.searchDescription.visibility = View.GONE
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The negative margin pulls the area 16 dp past each edge; at density 3 that is -48 px,
        // with a 105 px bottom margin for 35 dp.
        val marginPx: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -16F,
                resources.displayMetrics
        ).toInt()
        val bottomPx: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 35F,
                resources.displayMetrics
        ).toInt()
        params.setMargins(
                marginPx,
                marginPx,
                marginPx,
                bottomPx
        )
        binding.searchResultsContainer.layoutParams = params
    }

    private fun loadContent() {
        // Once a child is shown, further retry emissions do not reload or re-show the spinner.
        if (currentFragment == null) {
            showLoading()
            // 1 = listing, 2 = development
            if (modelType == 1) {
                loadListing()
            } else if (modelType == 2) {
                loadDevelopment()
            }
        }
    }

    override fun getScreenTitle(): String {
            val fragment = listingFragment
            if (fragment != null && fragment.isAdded) {
                fragment.getScreenTitle().let { return it }
            }
            return ""
        }

    override fun createViewModel(): ListingDetailsViewModel {
        val factory: ViewModelProviderFactory = viewModelProviderFactory
        val provider: ViewModelProvider = ViewModelProvider(this, factory)
        return provider.get(ListingDetailsViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListingContainerBinding {
        return FragmentListingContainerBinding.inflate(inflater, container, false)
    }

    private fun loadListing() {
        // A preloaded model takes precedence over the listing number; each branch is checked in
        // turn and only the first match runs.
        if (listingModel is Listing) {
            showListing(listingModel as Listing)
        } else if (listingModel is ListingNotAvailable) {
            showListingNotAvailable(listingModel as ListingNotAvailable)
        } else if (listingNumber != null) {
            viewModel.loadListingByNumber(listingNumber!!, userId, reportType, promotedListingType)
        } else {
            // Reached only when modelType is 1 yet neither a model nor a number was supplied.
            logMissingListingNumber()
        }
    }

    private fun loadDevelopment() {
        if (listingModel != null) {
            // For modelType 2 any preloaded model is treated as a Development; a model of another
            // type would make this cast throw.
            showDevelopment(listingModel as Development)
        } else if (searchCriteria != null) {
            viewModel.loadListingsByRegion(developmentId, searchCriteria!!.developmentType, userId)
        }
    }

    @Subscribe
    fun searchResultsPopulated(event: SearchPageState) {
        val context = context
        // The header only appears when the listener reports results visible and the host is not
        // the agency results screen; otherwise it and the description are hidden.
        if (listener != null && listener!!.isSearchResultsVisible && context !is AgencySearchResultsActivity) {
            binding.resultsHeader.visibility = View.VISIBLE
            binding.resultsCount.text = formatResultsCount(event.pageDetails!!.totalResults)

            binding.searchDescription.text = getString(R.string.search_description, event.searchCriteria!!.descriptionString)

            // The description shows only on the first page of results.
            binding.searchDescription.visibility = if (event.pageDetails!!.currentPage == 1) View.VISIBLE else View.GONE
            binding.pagingBar.buttonBar.setSearchCriteria(event.searchCriteria!!)

            // The first event keeps the normal layout; from the second event on the area goes
            // fullscreen.
            if (hasPopulated) {
                setFullscreenLayout()
            }
            hasPopulated = true
        } else {
            binding.resultsHeader.visibility = View.GONE
            binding.searchDescription.visibility = View.GONE
        }
    }

    private fun showSearchErrorDialog() {
        // Both dialog methods skip showing when there is no usable activity, since building a
        // dialog needs a live context.
        if (activity == null || requireActivity().isFinishing) return
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setTitle(R.string.error_title).setMessage(R.string.details_error_message).setPositiveButton(
                        R.string.ok
                ) { dialog, which ->
                    dismissSearchErrorDialog(dialog, which)
                }.show()
    }

    private fun dismissSearchErrorDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showListingErrorDialog() {
        if (activity == null || requireActivity().isFinishing) return
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setTitle(R.string.error_title).setMessage(R.string.listing_error_message).setPositiveButton(
                        R.string.ok
                ) { dialog, which ->
                    dismissListingErrorDialog(dialog, which)
                }.show()
    }

    private fun dismissListingErrorDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun showLoading() {
        binding.loadingLayout.progressView.visibility = View.VISIBLE
        binding.loadingLayout.progressView.showLoading()
    }

    /**
     * Records the construction state to help trace how a listing container got neither model nor
     * number.
     */
    private fun logMissingListingNumber() {
        AppLogger.instance.logWithContext(
                "mListingNumber should not be null here :\r\n(modelType = $modelType)\n\n(developmentId = $developmentId)" +
                        "\n\n(PromotedListingType = $promotedListingType)\n\n(LogListingViewsReportType = $reportType)" +
                        "has criteria = ${searchCriteria != null} ",
                ListingContainerFragment::class.java.name, requireContext()
        )
    }

    fun isListingFullscreen(): Boolean {
        // False when no listing fragment exists or it has no media fragment.
        return listingFragment?.hasMediaFragment() == true
    }

    private fun updateTitle(text: CharSequence) {
        if (listener != null) listener!!.setTitle(text)
    }

    private fun formatResultsCount(count: Int): String {
        // The plural form is chosen for the count and then filled with it; for a count of 1 the
        // singular form is used and 1 is formatted into it.
        val sResultsFmt = requireContext().let { QuantityStrings.getQuantityString(it, R.plurals.search_results_count, count) }
        return String.format(sResultsFmt, count)
    }

    /**
     * The payload is unused; the emission only triggers the initial load.
     */
    private fun onNoSearchPerformed(d: SuccessResource) {
        loadContent()
    }
    private fun onTitleChanged(sequence: CharSequence) {
        updateTitle(sequence)
    }
}
