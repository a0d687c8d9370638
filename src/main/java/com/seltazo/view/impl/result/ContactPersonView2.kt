/*
 * A contact card view that inflates its own card layout, registers itself as a lifecycle observer
 * and hands the card's widgets to the base class through overridden properties. The caller
 * supplies the listener, person, viewed flag, button label and name through bind.
 * bindContactButtons later copies the label and name into the widgets and defers the rest to the
 * base class. The three button click listeners are attached when the view joins the window and are
 * removed in doCleanup before the base cleanup runs.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.utilities.AppHelper
import app.ui.binding.ContactPersonCardBinding

class ContactPersonView2 constructor(context: Context) :
    BaseContactCard(context) {
    private var contactButtonLabel: String? = null
    private var contactName: String? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast relies on init having stored a ContactPersonCardBinding, and every property
        // override below repeats the same cast.
        val binding: ContactPersonCardBinding = binding as ContactPersonCardBinding
        binding.listingContactPersonWhatsappButton.setOnClickListener { notifyBottomContactCard() }
        binding.listingContactPersonViewNumberButton.setOnClickListener { onContactViewed() }
        binding.contactButton.setOnClickListener { onContactCardClicked() }
    }

    override fun doCleanup() {
        val binding: ContactPersonCardBinding = binding as ContactPersonCardBinding
        binding.listingContactPersonWhatsappButton.setOnClickListener(null)
        binding.listingContactPersonViewNumberButton.setOnClickListener(null)
        binding.contactButton.setOnClickListener(null)
        super.doCleanup()
    }

    override fun bindContactButtons() {
        // With no person bound, the method returns before the base class binds anything, so the
        // widgets keep whatever they showed before.
        if (mModel == null) return
        mName.text = contactName
        (binding as ContactPersonCardBinding).contactButton.text = contactButtonLabel
        super.bindContactButtons()
    }

    override val mViewContactNumberButtonLayout: LinearLayout
        get() = (binding as ContactPersonCardBinding)
            .listingContactPersonViewNumberButtonLayout
    override val mWhatsAppButton: Button
        get() = (binding as ContactPersonCardBinding).listingContactPersonWhatsappButton
    override val whatsAppButtonLayout: LinearLayout
        get() = (binding as ContactPersonCardBinding).listingContactPersonWhatsappButtonLayout
    override val mName: TextView
        get() = (binding as ContactPersonCardBinding).listingContactPersonName
    override val mContactNumbers: LinearLayout
        get() = (binding as ContactPersonCardBinding).listingContactNumbers

    fun onContactCardClicked() {
        // The "bottom_contact_card" tag marks this card as the source of the send-message request;
        // with no listener bound, the click does nothing.
        mListener?.onSendMessageClicked("bottom_contact_card")
    }

    /**
     * bind only stores values and changes no widget; the stored label and name appear once
     * bindContactButtons runs.
     */
    fun bind(
        listener: DevelopmentPlanListener?, person: ContactPerson?, isContactViewed: Boolean,
        contactButtonLabel: String, contactName: String
    ) {
        super.mListener = listener
        super.mModel = person
        super.mContactViewed = isContactViewed
        this.contactButtonLabel = contactButtonLabel
        this.contactName = contactName
    }

    init {
        // Attaching on inflate makes the card layout this view's child, and binding must be set
        // here before any overridden widget property is read.
        binding = ContactPersonCardBinding.inflate(LayoutInflater.from(context), this, true)
        AppHelper.registerLifecycleObserver(context, this)
    }
}
