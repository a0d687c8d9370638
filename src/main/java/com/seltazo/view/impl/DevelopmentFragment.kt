/*
 * Shows one development. initViews binds the development, page state and criteria from the
 * arguments into DevelopmentViewModel, and onViewCreated observes the view model's name, address,
 * description, units and developer contacts to fill the binding. setContactBar stores a sticky
 * contact bar and makes this fragment its listener, so taps on the bar become the view model's
 * phone, e-mail and listing calls or contact dialogs. When newInstance asks for it, the units
 * section is scrolled into view once, after the units first arrive.
 */
package com.seltazo.view.impl

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.Screen
import app.page.ListingPageState
import app.ui.binding.FragmentDevelopmentBinding
import app.viewmodels.DevelopmentViewModel
import com.seltazo.R
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.result.DevelopmentUnitSectionView
import com.seltazo.view.impl.result.ListingContactBar
import com.seltazo.view.impl.result.ListingContactBarListener
import com.seltazo.view.impl.result.ListingContactMessageDialogFragment
import com.seltazo.view.impl.result.ListingContactPersonView
import com.seltazo.view.impl.result.WhatsAppContactDialogFragment
import viewmodel.ViewModelProviderFactory

/**
 * Details of one development, shown by ListingContainerFragment beside the listing screen. The
 * development, page state and criteria are mandatory arguments.
 */
class DevelopmentFragment : BaseViewModelFragment<DevelopmentViewModel, FragmentDevelopmentBinding>(),
    ListingContactBarListener {

    /**
     * lateinit, so it must be set before createViewModel runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory

    /**
     * Null until setContactBar is called. Every use goes through ?., so with no bar those steps
     * are skipped.
     */
    private var contactBar: ListingContactBar? = null
    private var isPagingShown = false
    /**
     * Makes the scroll to the units happen at most once per fragment instance, even though units
     * are emitted again on later resumes.
     */
    private var isMovedToUnits = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDevelopmentBinding {
        return FragmentDevelopmentBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment's ViewModelStore, so the same view model is returned for as long as
     * the fragment's store lives.
     */
    override fun createViewModel(): DevelopmentViewModel {
        return ViewModelProvider(this, viewModelFactory).get(DevelopmentViewModel::class.java)
    }

    override fun initViews() {
        // requireArguments throws IllegalStateException when no Bundle was set. newInstance always
        // sets one holding all three parcelables.
        val args = requireArguments()
        // A missing parcelable throws RuntimeException naming the argument, so a fragment built
        // without these keys fails here.
        viewModel.bindModel(
            args.getParcelable(MODEL_KEY) ?: throw RuntimeException("Model not provided"),
            args.getParcelable(PAGE_DETAILS) ?: throw RuntimeException("pageDetails not provided"),
            args.getParcelable(SEARCH_CRITERIA) ?: throw RuntimeException("searchCriteria not provided")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows a bar that setContactBar stored earlier; if none has been set yet, nothing
        // happens.
        contactBar?.setVisible(true)
        // The view model fills these on every resume (onPrepare).
        viewModel.name.observe(viewLifecycleOwner) { binding.developmentName.text = it }
        viewModel.address.observe(viewLifecycleOwner) { binding.developmentAddress.text = it.address }
        // The description arrives as a pair whose second part is the text; a null pair clears the
        // text.
        viewModel.description.observe(viewLifecycleOwner) { binding.descriptionText.text = it?.second }
        // units is a pair of a list and the development id. Only DevelopmentUnit items are kept,
        // and a missing id becomes 0: a list of three items, two of them units, gives a section
        // built from those two.
        viewModel.units.observe(viewLifecycleOwner) { units ->
            showUnits(units?.first?.filterIsInstance<DevelopmentUnit>(), units?.second ?: 0)
            // Runs after showUnits, so the container already holds the new section when the scroll
            // is posted.
            moveToUnitsIfRequested()
        }
        viewModel.developerContacts.observe(viewLifecycleOwner) {
            binding.developerName.text = it.developerName
            // The developer's contact people, as on a listing: their number and e-mail reach this fragment's listener.
            binding.developerContacts.removeAllViews()
            it.contacts?.forEach { person -> binding.developerContacts.addView(ListingContactPersonView(requireContext()).apply { bind(this@DevelopmentFragment, person, false) }) }
            // The call and message labels come from this fragment's strings; the number and
            // WhatsApp settings come from the developer contacts.
            contactBar?.setContactDetails(it.contactNumber, getString(R.string.development_call),
                getString(R.string.development_message), it.allowWhatsApp, it.whatsAppContact)
        }
        binding.reportButton.setOnClickListener {
            NavigatorProvider.getNavigator().navigateToFragmentById(childFragmentManager, viewModel.developmentId2)
        }
    }

    /**
     * The count passed to the section is the size of the units list, or null when the list is
     * null.
     */
    private fun showUnits(units: List<DevelopmentUnit>?, developmentId: Int) {
        // Cleared first, so each units emission leaves exactly one section in the container.
        binding.unitsContainer.removeAllViews()
        // pageDetails is cast to PageDetails, so any other ListingPageState held by the view model
        // throws ClassCastException here.
        binding.unitsContainer.addView(
            DevelopmentUnitSectionView.UnitSectionFactory(requireContext()).createSection(
                units, units?.size, developmentId, false, viewModel.pageDetails as PageDetails, viewModel.searchCriteria
            )
        )
    }

    private fun moveToUnitsIfRequested() {
        // Returns when the scroll already ran, or when MOVE_TO_UNITS is false or absent
        // (getBoolean then gives false).
        if (isMovedToUnits || !requireArguments().getBoolean(MOVE_TO_UNITS)) return
        // Set before posting, so a second units emission cannot queue another scroll.
        isMovedToUnits = true
        val container = binding.unitsContainer
        // Posted so it runs after layout, when width and height are measured. The rectangle spans
        // the whole container, and the request asks its parents to scroll it on screen.
        container.post { container.requestRectangleOnScreen(Rect(0, 0, container.width, container.height)) }
    }

    /**
     * A null argument clears the stored bar without changing the listener on any earlier bar.
     */
    fun setContactBar(view: ListingContactBar?) {
        contactBar = view
        view?.setListingContactBarListener(this)
    }

    override fun onCallClicked(contactNumber: String, isPrivate: Boolean, sendLead: Boolean) {
        // The map tags the tap as sticky_contact_card, while the e-mail and show-number paths send
        // bottom_contact_card. SCREEN names the screen for tracking.
        viewModel.contactByPhone(requireContext(), contactNumber, viewModel.developmentId2.toString(), true, false, 0,
            viewModel.searchCriteria.developmentType, sendLead, mapOf("position_on_page" to "sticky_contact_card"), SCREEN)
    }

    override fun onEmailClicked(emailAddress: String, isPrivate: Boolean) {
        // Same arguments as the call path apart from the address, the position label and the
        // missing sendLead flag.
        viewModel.contactByEmail(requireContext(), emailAddress, viewModel.developmentId2.toString(), true, false, 0,
            viewModel.searchCriteria.developmentType, mapOf("position_on_page" to "bottom_contact_card"), SCREEN)
    }

    override fun onShowNumberClicked(isPrivate: Boolean) {
        viewModel.openListingWithAnalytics(false, mapOf("position_on_page" to "bottom_contact_card"))
    }

    /** The contact bar's WhatsApp button opens the development's WhatsApp form. */
    override fun onWhatsAppClicked(positionOnPage: String, contactPerson: ContactPerson?) {
        // The form is filled from createContactMessage at tap time and shown in the child fragment
        // manager under a fixed tag.
        WhatsAppContactDialogFragment.newInstance(positionOnPage, viewModel.createContactMessage())
            .show(childFragmentManager, "DevelopmentFragment.whatsAppDialog")
    }

    override fun onSendMessageClicked(positionOnPage: String, messageText: String?) {
        // messageText may be null (the listener's default) and is passed on to the dialog as it
        // is.
        ListingContactMessageDialogFragment.newInstance(viewModel.createContactMessage(), positionOnPage, messageText)
            .show(childFragmentManager, "DevelopmentFragment.contactMessageDialog")
    }

    /** Must be called before the view is created, like BaseListingFragment.setShowPaging. */
    fun setShowPaging(showPaging: Boolean) {
        isPagingShown = showPaging
    }

    companion object {
        /**
         * Argument keys: newInstance writes them, and initViews and moveToUnitsIfRequested read
         * them.
         */
        private const val MODEL_KEY = "DevelopmentFragment.model"
        private const val MOVE_TO_UNITS = "DevelopmentFragment.moveToUnits"
        private const val PAGE_DETAILS = "PageDetails"
        private const val SEARCH_CRITERIA = "SearchCriteria"
        /**
         * Passed with the phone and e-mail contact calls.
         */
        private val SCREEN = Screen("DevelopmentListingDetails", "newdevelopments_newdevelopment_newdevelopment")

        fun newInstance(
            development: Development,
            moveToUnits: Boolean,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria
        ): DevelopmentFragment {
            // Use this rather than the constructor, since initViews throws unless all three
            // parcelables are present.
            val fragment = DevelopmentFragment()
            val bundle = Bundle()
            bundle.putParcelable(MODEL_KEY, development)
            // true makes moveToUnitsIfRequested scroll to the units once they first arrive.
            bundle.putBoolean(MOVE_TO_UNITS, moveToUnits)
            bundle.putParcelable(PAGE_DETAILS, pageDetails)
            bundle.putParcelable(SEARCH_CRITERIA, searchCriteria)
            fragment.arguments = bundle
            return fragment
        }
    }
}
