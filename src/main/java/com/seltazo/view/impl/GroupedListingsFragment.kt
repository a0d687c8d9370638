/*
 * A fragment that shows a group of listings, identified by a list of listing numbers and a group
 * id, in a vertical list. The numbers and id come from arguments, from the host activity's intent
 * or from saved state. Once the view exists, they are added to the group in FavouritesManager and
 * passed to GroupedListingsViewModel for loading. The view model's analytics LiveData delivers the
 * results, which set the title and fill the list adapter, while its listings LiveData only opens a
 * confirmation dialog. The back button posts a GroupedBackEvent over EventBus, and stopping the
 * fragment makes FavouritesManager reload its listings.
 */
package com.seltazo.view.impl

import app.adapters.ListingResultsAdapter
import app.analytics.Screen
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListWithButtonBinding
import com.seltazo.App
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.view.impl.savedScreen.SavedScreenActivity
import com.seltazo.view.impl.savedScreen.TabSavedActivity
import app.data.FavouritesManager
import app.events.GroupedBackEvent
import app.events.TitleHolder
import viewmodel.ViewModelProviderFactory
import org.greenrobot.eventbus.EventBus
import app.ids.ResourceIds
import app.ids.StyleRes
import app.page.ListingPageState
import app.page.SearchFragmentHost
import resources.SuccessResource
import app.viewmodels.GroupedListingsViewModel

@SuppressLint("NonConstantResourceId")
class GroupedListingsFragment :
    BaseViewModelFragment2<GroupedListingsViewModel, ListWithButtonBinding>(), SearchFragmentHost {
    private var listingNumbers: ArrayList<String>? = null
    private var groupId = 0
    private var isFavouritesActivity = false
    private var showSponsored = false
    /**
     * This must be set before the view model is first created, or createViewModel throws because
     * the property is uninitialised.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    /**
     * Both lateinit fields are set only in setArguments, and only when the bundle holds them;
     * reading them otherwise throws.
     */
    private lateinit var searchCriteria: SearchCriteria
    private lateinit var pageDetails: ListingPageState
    private var resultLauncher: ActivityResultLauncher<android.content.Intent>? = null
    override fun createViewModel(): GroupedListingsViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(
            GroupedListingsViewModel::class.java
        )
    }

    override fun getSearchCriteria(): SearchCriteria {
        return searchCriteria
    }

    override fun getPageState(): ListingPageState {
        return pageDetails
    }

    override fun getActivityResultLauncher(): ActivityResultLauncher<android.content.Intent>? {
        return resultLauncher
    }

    /**
     * True when the current activity from App is either saved-listings screen; showResults then
     * uses the saved title instead of the count.
     */
    private fun isSavedScreen(): Boolean {
        val activity = App.requireActivity()
        return activity is SavedScreenActivity || activity is TabSavedActivity
    }

    override fun onSearchResultClicked(result: BaseSearchResult, isLastItem: Boolean?) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        binding.itemsList.setLayoutManager(LinearLayoutManager(getContext()))
        // Saved state wins only when it holds both the list and the id under the fragment's own
        // keys, as written by onSaveInstanceState.
        if (savedInstanceState != null
            && savedInstanceState.containsKey("GroupedListingsFragment.listingNumbers")
            && savedInstanceState.containsKey("GroupedListingsFragment.groupId")
        ) {
            listingNumbers =
                savedInstanceState.getStringArrayList("GroupedListingsFragment.listingNumbers")
            groupId = savedInstanceState.getInt("GroupedListingsFragment.groupId")
            isFavouritesActivity =
                savedInstanceState.getBoolean("GroupedListingsFragment.isFavouritesActivity")
            showSponsored =
                savedInstanceState.getBoolean("GroupedListingsFragment.showSponsored")
        } else {
            val intentListingNumbers =
                requireActivity().intent.getStringArrayListExtra("GroupedListingsActivity.listingNumbers")
            val intentGroupId = requireActivity().intent.getIntExtra(
                "GroupedListingsActivity.groupId", 0
            )
            // Intent values replace those from the arguments only as a pair: a missing list or a
            // group id of 0 or less keeps the current fields. showSponsored is not read from the
            // intent in this branch.
            if (intentListingNumbers != null && intentGroupId > 0) {
                listingNumbers = intentListingNumbers
                groupId = intentGroupId
            }
            isFavouritesActivity =
                requireActivity().intent.getBooleanExtra(
                    "GroupedListingsActivity.is_favourites_activity",
                    false
                )
        }
        // The title area stays hidden until showResults fills it, unless the primary flag sends
        // the title to the activity instead.
        binding.contentLayout.setVisibility(View.GONE)
        val backButton = binding.actionButton
        // Enlarges the back button's touch area by 50 without changing its drawn size.
        TouchTargetUtils.expandClickAreaBy(backButton, 50)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has settled listingNumbers and groupId, and before the load
        // starts.
        FavouritesManager.getInstance().addListingsToGroup(listingNumbers, groupId)
        refreshListings(listingNumbers, showSponsored)
    }

    override fun observeViewModel() {
        // Both observers are bound to the fragment's lifecycle and cast the LiveData value to the
        // expected type; a value of another type throws ClassCastException.
        viewModel.listingsLiveData.observe(
            this,
            Observer { given: Any? ->
                onGivenEvent(
                    given as SuccessResource?
                )
            }
        )
        viewModel.analyticsLiveData.observe(
            this,
            Observer { given: Any? ->
                onResultsEvent(
                    given as ResponseWithGoogleAnalytics<*>?
                )
            }
        )
    }

    override fun onPause() {
        // The listener is attached only between onResume and onPause, so taps while the fragment
        // is not resumed do nothing.
        binding.actionButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.actionButton.setOnClickListener(View.OnClickListener { v: View? -> onBackButtonClick() })
    }

    private fun onBackButtonClick() {
        goBack()
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListWithButtonBinding {
        return ListWithButtonBinding.inflate(inflater, container, false)
    }

    /**
     * Runs both from newInstance and from GroupedListingsActivity.onAttachFragment. It overwrites
     * listingNumbers and groupId even when the bundle lacks them, leaving null and 0.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            listingNumbers = args.getStringArrayList("GroupedListingsActivity.listingNumbers")
            groupId = args.getInt("GroupedListingsActivity.groupId", 0)
            isFavouritesActivity =
                args.getBoolean("GroupedListingsActivity.is_favourites_activity", false)
            // requireArguments returns the bundle just stored by super.setArguments, so it reads
            // the same args.
            if (requireArguments().getParcelable<SearchCriteria>("SearchCriteria") != null) searchCriteria =
                requireArguments().getParcelable<SearchCriteria>("SearchCriteria")!!
            if (requireArguments().getParcelable<PageDetails>("PageDetails") != null) pageDetails =
                requireArguments().getParcelable<ListingPageState>("PageDetails")!!
            showSponsored =
                args.getBoolean("GroupedListingsActivity.showSponsored", false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys use the GroupedListingsFragment prefix, unlike the arguments, and onCreateView
        // checks for the first two before restoring.
        outState.putStringArrayList(
            "GroupedListingsFragment.listingNumbers",
            listingNumbers
        )
        outState.putInt("GroupedListingsFragment.groupId", groupId)
        outState.putBoolean(
            "GroupedListingsFragment.isFavouritesActivity",
            isFavouritesActivity
        )
        outState.putBoolean(
            "GroupedListingsFragment.showSponsored",
            showSponsored
        )
    }

    override fun onStop() {
        super.onStop()
        // Reloads FavouritesManager's listings each time the fragment stops.
        FavouritesManager.getInstance().reloadListings()
    }

    private fun refreshListings(
        groupListingNumbers: ArrayList<String>?,
        showSponsored: Boolean
    ) {
        // The spinner shown here is hidden at the end of showResults.
        binding.tilesBinding.loadingView.showLoading()
        // The list is passed as ArrayList<Any>?; a null list is passed through unchanged.
        viewModel.loadGroupedListings(groupListingNumbers as ArrayList<Any>?, showSponsored)
    }

    private fun goBack() {
        // Taps are debounced through throttle; when throttle is null, no back event is posted.
        throttle?.debounce { this.postBackEvent() }
    }

    private fun postBackEvent() {
        // Handling of the back navigation is left to whatever subscribes to GroupedBackEvent.
        EventBus.getDefault().post(GroupedBackEvent())
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(requireContext(), StyleRes.alertDialogTheme)
            .setTitle( ResourceIds.groupedListingsDialogTitle)
            .setMessage( ResourceIds.groupedListingsDialogMessage)
            .setPositiveButton( ResourceIds.dialogPositiveButton,
                 DialogInterface.OnClickListener { dialog, which ->
                    onDialogConfirmed(
                        dialog,
                        which
                    )
                })
            .show()
    }

    private fun onDialogConfirmed(dialog: DialogInterface?, which: Int) {}
    private fun showResults(results: ResponseWithGoogleAnalytics<*>?) {
        if (!isActivityGone(getActivity())) {
            val title: String
            // Example: with three results outside a saved screen, the title is
            // groupedListingsCountTitle formatted with 3; on a saved screen or in favourites, the
            // count is not shown.
            title = if (isSavedScreen() == true || isFavouritesActivity) {
                App.requireActivity().getString( ResourceIds.groupedListingsSavedTitle)
            } else {
                App.requireActivity().getString(
                     ResourceIds.groupedListingsCountTitle,
                    (results!!.value as List<BaseSearchResult?>?)!!.size
                )
            }
            // With the primary flag on, the title goes to the host through EventBus, where
            // GroupedListingsActivity sets its toolbar; otherwise it is shown in the fragment's
            // own title row.
            if (DeviceInfo.isPrimaryFlagEnabled) {
                EventBus.getDefault().post(TitleHolder(title))
            } else {
                binding.titleText.setText(title)
                binding.contentLayout.setVisibility(View.VISIBLE)
            }

            // Each result is given the whole group's listing numbers before the adapter is built.
            for (baseResult in results!!.value as List<ListingSearchResult>)  {
                baseResult.setGroupedListingNumbers(listingNumbers)
            }
            binding.itemsList.setAdapter(ListingResultsAdapter(results.value as List<BaseSearchResult>, this))
        }
        // Loading is hidden even when the activity is gone and nothing was shown.
        binding.tilesBinding.loadingView.hideLoading()
    }

    override fun getScreenName(): Screen {
        return Screen("GroupedListings", "results_grouped_listings")
    }

    private fun onGivenEvent(resource: SuccessResource?) {
        // A listings event only opens the confirmation dialog; the resource itself is not read.
        if (!isActivityGone(activity)) {
            showConfirmDialog()
        }
    }

    private fun onResultsEvent(results: ResponseWithGoogleAnalytics<*>?) {
        showResults(results)
    }

    companion object {
        /**
         * Arguments use the activity-prefixed keys that setArguments reads; showSponsored defaults
         * to false.
         */
        fun newInstance(
                listingNumbers: ArrayList<String>?,
                groupId: Int,
                isFavouritesActivity: Boolean,
                pageDetails: ListingPageState,
                searchCriteria: SearchCriteria,
                showSponsored: Boolean = false
        ): GroupedListingsFragment {
            val fragment = GroupedListingsFragment()
            val args = Bundle()
            args.putStringArrayList(
                "GroupedListingsActivity.listingNumbers",
                listingNumbers
            )
            args.putInt("GroupedListingsActivity.groupId", groupId)
            args.putBoolean(
                "GroupedListingsActivity.is_favourites_activity",
                isFavouritesActivity
            )
            args.putParcelable("SearchCriteria", searchCriteria)
            args.putParcelable("PageDetails", pageDetails)
            args.putBoolean("GroupedListingsActivity.showSponsored", showSponsored)
            fragment.setArguments(args)
            return fragment
        }
    }
}
