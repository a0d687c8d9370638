/*
 * Shows one agency's image, name and about text, and lets the user expand or collapse that text.
 * The base class injects the factory, creates the view model and then calls observeViewModel.
 * After that, view-model emissions drive the screen: a state emission loads listings for the
 * agency id taken from the arguments, and a details emission binds the agency. After binding, the
 * text's line count is checked on a posted runnable to decide whether the toggle button shows, and
 * the description starts collapsed. The toggle listener is attached only between onResume and
 * onPause.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ids.IntegerIds
import app.ids.ResourceIds
import app.listing.details.ListingDetailsViewModel
import app.ui.binding.ImageActionItemBinding
import com.seltazo.App
import com.seltazo.core.models.agency.Agency
import viewmodel.ViewModelProviderFactory
import javax.inject.Inject

@SuppressLint("NonConstantResourceId")
class AgencyDetailFragment : BaseViewModelFragment2<ListingDetailsViewModel, ImageActionItemBinding>() {

    /**
     * Set by the injection in the base onCreate, which runs before createViewModel reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory
    /**
     * Stays 0 when the fragment was created without the AGENCY_ID argument.
     */
    private var agencyId = 0

    /**
     * Presently does not support save state on screen rotation
     */
    private var descriptionExpanded: Boolean = false
    /**
     * Null until the first bindAgency, so getScreenTitle returns an empty string before details
     * arrive.
     */
    private var agencyName: String? = null
    /**
     * Read once when the fragment is constructed. It serves both as the threshold for showing the
     * toggle and as the collapsed line cap.
     */
    private var collapsedMaxLines = App.getInt(IntegerIds.descriptionMaxLines)

    override fun createViewModel(): ListingDetailsViewModel {
        return ViewModelProvider(this, viewModelFactory)[ListingDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes.
        agencyId = arguments?.getInt("AGENCY_ID") ?: 0
        // Opting in makes onCreateOptionsMenu run, where any inherited items are cleared.
        setHasOptionsMenu(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ImageActionItemBinding {
        return ImageActionItemBinding.inflate(inflater, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear() //no menu
    }

    override fun onPause() {
        super.onPause()
        binding.actionButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.actionButton.setOnClickListener { toggleDescription() }
    }


    companion object {

        /**
         * The id passed here is stored under AGENCY_ID and read back in onCreate.
         */
        fun newInstance(accountId: Int): AgencyDetailFragment {
            val fragment = AgencyDetailFragment()
            val args = Bundle()
            args.putInt("AGENCY_ID", accountId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun loadAgencyListings() =
        viewModel.loadListing(agencyId)


    private fun bindAgency(agency: Agency) {
        agencyName = agency.name
        requireActivity().title = agencyName

        binding.subtitleText.text =
            "About $agencyName"

        binding.image.loadImage(agency.agencyImageUrl)
        binding.titleText.text = agency.aboutUs

        // Posting defers the check until the TextView has laid out the new text, so lineCount
        // reflects the real wrapped lines. For example, with a cap of 4, text wrapping to 6 lines
        // shows the button, while 3 lines hides it. The check runs before
        // setDescriptionExpanded(false) reapplies the cap.
        binding.titleText.post {
            binding.apply {
                actionButton.isVisible = titleText.lineCount > collapsedMaxLines
            }
            setDescriptionExpanded(false)
        }
    }

    /**
     * Changes state of description textview and button text. Shows all description text or collapse it
     *
     * @param expand - expands description if true
     */
    private fun setDescriptionExpanded(expand: Boolean) {
        // Expanded means unlimited lines with no ellipsis. Collapsed means collapsedMaxLines lines
        // ending in an ellipsis. The button label always names the opposite action.
        binding.apply {
            if (expand) {
                actionButton.setText(ResourceIds.collapseDescriptionLabel)
                titleText.maxLines = Integer.MAX_VALUE
                titleText.ellipsize = null
            } else {
                actionButton.setText(ResourceIds.expandDescriptionLabel)
                titleText.maxLines = collapsedMaxLines
                titleText.ellipsize = TextUtils.TruncateAt.END
            }
            descriptionExpanded = expand
        }
    }

    private fun toggleDescription() = setDescriptionExpanded(!descriptionExpanded)

    override fun getScreenTitle(): String {
        return agencyName ?: ""
    }

    override fun observeViewModel() {
        viewModel.emptyLiveData.observe(this) { showLoading() }
        viewModel.stateLiveData.observe(this) { loadAgencyListings() }
        // A null details emission throws at the !! here.
        viewModel.detailsLiveData.observe(this) { bindAgency(it!!) }
    }

    override fun showLoading() {
    }
}
