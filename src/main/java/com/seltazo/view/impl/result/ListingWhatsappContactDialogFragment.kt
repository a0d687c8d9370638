/*
 * Collects email, phone and name for a listing and sends them as a WhatsApp lead through
 * ContactMessageViewModel. setupViews reads the listing message and page position from the
 * arguments that newInstance packs. setupListeners then sets the message text and wires the
 * WhatsApp button, and each tap validates the inputs and sends. onMessageSent records tracking,
 * may count the lead, shows the result dialog and closes this one.
 */
package com.seltazo.view.impl.result

import android.os.Bundle
import app.account2.SearchRepositoryImpl
import app.analytics.ListingTypeMapper
import app.analytics.TrackerGroup
import app.events.DebouncedClickListener
import app.ids.ResourceIds
import app.ui.binding.ContactFormBinding
import app.viewmodels.ContactMessageViewModel
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ListingContactMessage

class ListingWhatsappContactDialogFragment : BaseContactFragment<ContactMessageViewModel, ContactFormBinding>() {

    /**
     * Set in setupViews from the arguments; buildTrackingParams and getScreenTitle use !! on it,
     * so setupViews must have run first.
     */
    private var listingContactMessage: ListingContactMessage? = null

    /**
     * Copies the three inputs into the model and sends only when both toolbarTitle, which holds
     * the position on page, and the message are present; showProgress runs either way. The cast
     * means any other BaseListingMessage subtype would throw.
     */
    private fun sendMessage(message: BaseListingMessage?) {
        message?.run {
            emailAddress = binding.emailInput.text
            mobileNumber = binding.phoneInput.text
            name = binding.nameInput.text
        }

        val positionOnPage = toolbarTitle
        if (positionOnPage != null && message != null) {
            viewModel.sendListingMessage(message as ListingContactMessage, buildTrackingParams(positionOnPage))
        }

        showProgress()
    }

    /**
     * A listing type that ListingTypeMapper maps to null is sent as an empty string, so the map
     * always carries both keys.
     */
    override fun buildTrackingParams(positionOnPage: String): Map<String, String> {
        val requestData = listingContactMessage!!
        val listingTypeAnalyticValue = ListingTypeMapper.map(
            requestData.listingType
        )
        return mapOf(
            "position_on_page" to positionOnPage,
            "listing_type" to (listingTypeAnalyticValue.orEmpty())
        )
    }

    /**
     * Private listings with listingType 1 get their own title, other private listings get a shared
     * private title, and non-private listings get the general WhatsApp title.
     */
    override fun getScreenTitle(): String {
        val requestData = listingContactMessage!!
        return when {
            requestData.isPrivateListing -> {
                when (requestData.listingType) {
                    1 -> getString(ResourceIds.whatsappPrivateTitleType1)
                    else -> getString(ResourceIds.whatsappPrivateTitle)
                }
            }
            else -> getString(ResourceIds.whatsappTitle)
        }
    }

    /**
     * The daily lead limit is increased only when the listing has a number. The result dialog is
     * shown on the parent manager before dismiss closes this fragment.
     */
    override fun onMessageSent() {
        TrackerGroup.sharedInstance().onWhatsAppCompleted()
        if (listingContactMessage?.listingNumber != null) {
            SearchRepositoryImpl().addAgentToDailyLeadLimit()
        }

        listingContactMessage?.run {
            ListingResultFragment.createContactInstance(this, true)
                .show(parentFragmentManager, "ListingWhatsappContactDialogFragment.messageSentDialog")
        }
        dismiss()
    }

    override fun setupViews() {
        arguments?.run {
            listingContactMessage = getParcelable(KEY_MODEL)
            // toolbarTitle carries the position on page, which sendMessage later passes to
            // buildTrackingParams.
            toolbarTitle = getString(KEY_POSITION_ON_PAGE)
        }
    }

    override fun setupListeners() {
        binding.whatsappButton.setOnClickListener(DebouncedClickListener { onRetryRequested() })

        // Runs after setupViews has loaded the model; the text is formatted with the listing
        // number and title, and nothing is set when the model is missing.
        listingContactMessage?.message = getString(
            ResourceIds.whatsappListingMessage,
            listingContactMessage?.listingNumber,
            listingContactMessage?.listingTitle
        )
    }

    /**
     * The lead is marked as WhatsApp only after validateInputs passes; nothing happens without a
     * model.
     */
    override fun onRetryRequested() {
        listingContactMessage?.run {
            if (validateInputs()) {
                isWhatsAppLead = true
                sendMessage(this)
            }
        }
    }

    companion object {
        private const val KEY_MODEL = "ListingWhatsappContactDialogFragment.model"
        private const val KEY_POSITION_ON_PAGE = "ListingWhatsappContactDialogFragment.positionOnPage"

        /**
         * Packs both values into the arguments Bundle, which setupViews reads back under the same
         * keys.
         */
        fun newInstance(
            positionOnPage: String,
            model: ListingContactMessage
        ) = ListingWhatsappContactDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_MODEL, model)
                    putString(KEY_POSITION_ON_PAGE, positionOnPage)
                }
            }
    }
}
