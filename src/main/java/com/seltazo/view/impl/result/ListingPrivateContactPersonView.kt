/*
 * Shows a contact card for a listing's private contact person, built on the shared contact-person
 * base view. `setup` only stores the listener, model, viewed flag, button label and name.
 * `updateContactButtons` later copies the stored name and label into the views and then hands off
 * to the base implementation. Click listeners for the WhatsApp, view-number and contact-card
 * buttons are set on attach and removed in `doCleanup`.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.seltazo.core.models.ContactPerson
import hc.ViewHelper
import com.seltazo.view.impl.result.ListingContactBarListener
import databinding.ListingPrivateContactPersonBinding

@SuppressLint("NonConstantResourceId")
class ListingPrivateContactPersonView(context: Context) : BaseContactPersonView<ListingPrivateContactPersonBinding>(context) {

    private var contactButtonLabel: String? = null
    private var contactName: String? = null

    init {
        // Passing this view as the parent with attach set to true makes the inflated layout a
        // child of this view.
        binding = ListingPrivateContactPersonBinding.inflate(LayoutInflater.from(context), this, true)
        ViewHelper.register(context, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are set again on each attach, so views that are detached and reattached keep
        // working after `doCleanup` has cleared them.
        binding.listingContactPersonWhatsappButton.setOnClickListener { openWhatsappLink() }
        binding.viewContactNumberButton.setOnClickListener { onViewContactClicked() }
        binding.contactPerson.setOnClickListener { notifyContactCardClicked() }
    }

    override fun doCleanup() {
        binding.listingContactPersonWhatsappButton.setOnClickListener(null)
        binding.viewContactNumberButton.setOnClickListener(null)
        binding.contactPerson.setOnClickListener(null)
        // The listeners are cleared before the base cleanup runs.
        super.doCleanup()
    }

    override val mContactNumbers: LinearLayout get() = binding.listingContactNumbers

    override val mWhatsAppButton: Button get() = binding.listingContactPersonWhatsappButton

    override val mName: TextView get() = binding.listingContactPersonName

    override val whatsAppButtonLayout: LinearLayout get() = binding.listingContactPersonWhatsappButtonLayout

    override val mViewContactNumberButtonLayout: LinearLayout get() =
        binding.listingContactPersonViewNumberButtonLayout

    override fun updateContactButtons() {
        // Without a model, the name, label and base buttons are left as they are.
        if (mModel == null) {
            return
        }

        mName.text = contactName
        binding.contactPerson.text = contactButtonLabel
        super.updateContactButtons()
    }

    fun notifyContactCardClicked() {
        // Does nothing when no listener was given to `setup`.
        mListener?.onSendMessageClicked("bottom_contact_card")
    }

    fun setup(
        contactListener: ListingContactBarListener?,
        person: ContactPerson?,
        isViewed: Boolean,
        contactButtonLabel: String,
        contactName: String
    ) {
        // Only stores values, and no view is refreshed here; texts appear once
        // `updateContactButtons` runs.
        this.mListener = contactListener
        this.mModel = person
        this.mContactViewed = isViewed
        this.contactButtonLabel = contactButtonLabel
        this.contactName = contactName
    }
}
