/*
 * Runs a contact form dialog that sends a development enquiry marked as a WhatsApp lead. The
 * arguments give the message model and the page position. setupListeners wires the submit button
 * and prefills the message text from the title and listing number. Submit and retry both validate
 * the form, copy email, mobile and name into the model and ask the view model to send it with
 * tracking parameters. onMessageSent tracks the submission, opens a result dialog and dismisses
 * this one.
 */
package com.seltazo.view.impl.result

import app.analytics.ListingTypeMapper
import app.analytics.TrackerGroup
import android.os.Bundle
import android.view.View
import com.seltazo.core.models.development.DevelopmentContactMessage
import app.ui.binding.ContactFormBinding
import app.events.DebouncedClickListener
import ids.StringRes
import app.account2.SearchRepositoryImpl
import app.viewmodels.ContactMessageViewModel

class WhatsAppContactDialogFragment : BaseContactFragment<ContactMessageViewModel, ContactFormBinding>() {

    private var message: DevelopmentContactMessage? = null

    override fun setupViews() {
        arguments?.let {
            message = it.getParcelable(ARG_MESSAGE)
            positionOnPage = it.getString(ARG_POSITION_ON_PAGE)
        }
    }

    override fun setupListeners() {
        with(binding.submitButton) {
            setOnClickListener(DebouncedClickListener { onSubmitClick(it) })
        }

        message?.let {
            // Overwrites any text the model carried, and relies on setupViews having read the
            // model first.
            it.message = getString(StringRes.L2WhatsApp, it.title, it.listingNumber)
        }

        with(binding.submitButton) {
            text = getString(StringRes.whatsapp_contact_title)
        }
    }

    override fun getScreenTitle() = getString(StringRes.whatsapp_contact_title)

    private fun onSubmitClick(v: View) {
        onRetryRequested()
    }

    override fun onRetryRequested() {
        // Without a model, or when validateInputs fails, nothing is sent.
        message?.let {
            if (validateInputs()) {
                it.isWhatsAppLead = true
                sendMessage(it)
            }
        }
    }

    private fun sendMessage(message: DevelopmentContactMessage?) {
        message?.let {
            it.emailAddress = binding.emailField.text
            it.mobileNumber = binding.mobileField.text
            it.name = binding.nameField.text
        }

        val position = positionOnPage

        // The message is sent only when both position and message exist, but showProgress runs
        // either way.
        if (position != null && message != null)
            viewModel.sendDevelopmentMessage(message, buildTrackingParams(position))

        showProgress()
    }

    override fun onMessageSent() {
        TrackerGroup.instance.trackFormSubmit()
        // Contacted listings are refreshed only for messages with a listing number.
        if (message?.listingNumber != null) {
            SearchRepositoryImpl().updateContactedListings()
        }

        message?.let { it1 ->
            ListingResultFragment.createContactInstance(it1, true)
                .show(parentFragmentManager, "DevelopmentWhatsAppContactDialogFragment.messageSentDialog")
        }

        dismiss()
    }

    override fun buildTrackingParams(positionOnPage: String) =
        mapOf("position_on_page" to positionOnPage,
                "listing_type" to (message?.let { ListingTypeMapper.map(it.developmentType) } ?: "")
        )

    companion object {
        private const val ARG_MESSAGE = "DevelopmentWhatsAppContactDialogFragment.model"
        private const val ARG_POSITION_ON_PAGE = "DevelopmentWhatsAppContactDialogFragment.positionOnPage"

        // Both values are non-null here, though setupViews reads them back as nullable.
        fun newInstance(positionOnPage: String, model: DevelopmentContactMessage) =
            WhatsAppContactDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MESSAGE, model)
                    putString(ARG_POSITION_ON_PAGE, positionOnPage)
                }
            }
    }
}
