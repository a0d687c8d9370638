/*
 * Drives a bottom contact bar with a call button, a message button and an optional WhatsApp
 * button, and reports taps to a ListingContactBarListener. Callers feed it either a whole
 * ContactPerson via setContact or a raw number via setContactDetails; both funnel into
 * bindButtons, which stores the number and privacy flag and sets button text, enabled state and
 * WhatsApp visibility. The binding is attached in onFinishInflate, click listeners on attach, and
 * the listener is dropped on detach. Number, privacy flag and button labels survive recreation
 * through a Bundle that also wraps the superclass state.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import app.ui.binding.ContactBarBinding
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.WhatsappContact
import com.seltazo.view.impl.BaseBindingLayout

@SuppressLint("NonConstantResourceId")
class ListingBottomContactBarView : BaseBindingLayout,
    ListingContactBar {
    private var listener: ListingContactBarListener? = null
    private var contactNumber: String? = null
    private var isPrivate: Boolean = false
    private var contactPerson: ContactPerson? = null
    /**
     * Together with whatsappContact, decides whether the WhatsApp button shows; neither is saved
     * in instance state.
     */
    private var allowWhatsApp: Boolean = false
    private var whatsappContact: WhatsappContact? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        val b = ContactBarBinding.bind(this)
        binding = b
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(): Parcelable? {
        val result = Bundle()

        // The framework's own view state is nested under VIEW_STATE so it can be handed back to
        // the superclass on restore.
        result.putParcelable(VIEW_STATE, super.onSaveInstanceState())
        result.putString(CONTACT_NUMBER, contactNumber)
        result.putBoolean(IS_PRIVATE, isPrivate)

        // Button labels are saved only once the binding exists, so an early save restores null
        // labels.
        if (bindingIsSet) {
            result.putString(CALL_BUTTON_TEXT, (binding as ContactBarBinding).supportButton.text.toString())
            result.putString(MESSAGE_BUTTON_TEXT, (binding as ContactBarBinding).button.text.toString())
        }

        return result
    }

    @SuppressLint("MissingSuperCall")
    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as Bundle

        val superState = bundle.getParcelable<Parcelable>(VIEW_STATE)

        // bindButtons reads allowWhatsApp and whatsappContact as they currently stand, which after
        // recreation are their defaults, so the WhatsApp button comes back hidden until a setter
        // runs again.
        bindButtons(
            bundle.getString(CONTACT_NUMBER),
            bundle.getBoolean(IS_PRIVATE),
            bundle.getString(CALL_BUTTON_TEXT),
            bundle.getString(MESSAGE_BUTTON_TEXT)
        )

        super.onRestoreInstanceState(superState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (binding as ContactBarBinding).supportButton.setOnClickListener { callContactNumber() }
        (binding as ContactBarBinding).button.setOnClickListener { sendMessage() }
        (binding as ContactBarBinding).secondSupportButton.setOnClickListener { openWhatsapp() }
    }

    override fun onDetachedFromWindow() {
        // Clearing the listener makes every click handler a no-op while detached, since each
        // checks for a listener first.
        listener = null

        super.onDetachedFromWindow()
    }

    override fun doCleanup() {
        (binding as ContactBarBinding).supportButton.setOnClickListener(null)
        (binding as ContactBarBinding).button.setOnClickListener(null)
        (binding as ContactBarBinding).secondSupportButton.setOnClickListener(null)

        super.doCleanup()
    }

    /**
     * Set contact person with buttons text
     */
    override fun setContact(
        contact: ContactPerson?,
        callButtonText: String?,
        messageButtonText: String?
    ) {
        this.contactPerson = contact

        // WhatsApp is allowed only when the contact has a non-empty WhatsApp link.
        allowWhatsApp = !contact?.whatsappContact?.whatsappContactLink.isNullOrEmpty()

        whatsappContact = this.contactPerson?.whatsappContact

        if (contact != null) {
            // Assumes the contact has at least one number, since index 0 is read directly; only
            // that first number is used for calling.
            bindButtons(
                contact.contactNumbers[0].number,
                contact.isPrivate,
                callButtonText,
                messageButtonText
            )
        } else {
            bindButtons(null, false, callButtonText, messageButtonText)
        }
    }

    override fun setContactDetails(
        contactNumber: String?,
        callButtonText: String?,
        messageButtonText: String?,
        allowWhatsApp: Boolean,
        whatsappContact: WhatsappContact?
    ) {
        this.allowWhatsApp = allowWhatsApp
        this.whatsappContact = whatsappContact

        // Numbers set this way are always treated as non-private.
        bindButtons(
            contactNumber,
            false,
            callButtonText,
            messageButtonText
        )
    }

    override fun setListingContactBarListener(listener: ListingContactBarListener?) {
        this.listener = listener
    }

    override fun setVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindButtons(
        contactNumber: String?,
        isPrivate: Boolean,
        leftButtonText: String?,
        rightButtonText: String?
    ) {
        this.contactNumber = contactNumber
        this.isPrivate = isPrivate

        val b = binding as ContactBarBinding

        // set text for button
        b.supportButton.text = leftButtonText
        b.button.text = rightButtonText

        // The call button is enabled only for a non-empty number, so both null and an empty string
        // disable it.
        val enabled = contactNumber.isNullOrEmpty().not()

        b.supportButton.isEnabled = enabled
        b.supportButton.isClickable = enabled

        if (allowWhatsApp == true && whatsappContact != null) {
            b.secondSupportButton.visibility = View.VISIBLE
        } else b.secondSupportButton.visibility = View.GONE
    }

    private fun callContactNumber() {
        if (contactNumber != null && listener != null) {
            // The trailing true distinguishes calls from this bar, whereas the contact card passes
            // false.
            listener?.onCallClicked(contactNumber!!, isPrivate, true)
        }
    }

    private fun sendMessage() {
        if (listener != null) {
            // The position label "sticky_contact_card" is sent with both message and WhatsApp
            // taps; no contact is passed with WhatsApp taps.
            listener?.onSendMessageClicked("sticky_contact_card")
        }
    }

    private fun openWhatsapp() {
        if (listener != null) {
            listener?.onWhatsAppClicked("sticky_contact_card", null)
        }
    }

    companion object {
        private const val VIEW_STATE = "VIEW_STATE"
        private const val CONTACT_NUMBER = "CONTACT_NUMBER"
        private const val IS_PRIVATE = "IS_PRIVATE"
        private const val CALL_BUTTON_TEXT = "CALL_BUTTON_TEXT"
        private const val MESSAGE_BUTTON_TEXT = "MESSAGE_BUTTON_TEXT"
    }


}
