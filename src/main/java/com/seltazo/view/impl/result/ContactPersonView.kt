/*
 * Shows one contact person's card inside BaseContactCard. The init block inflates the layout,
 * hands the binding to the base class and registers the view as a lifecycle observer. setup stores
 * the listener, model and contacted flag, then bindContactButtons sets the name, photo container
 * and email button before the base class binds the rest. The overridden view properties give the
 * base class the matching widgets from this binding. Click listeners are attached in
 * onAttachedToWindow and cleared in doCleanup, and the photo is loaded separately through
 * loadPhoto.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.utilities.AppHelper
import app.ui.binding.ContactPersonViewBinding

class ContactPersonView(context: Context) : BaseContactCard(context) {

    init {
        // Inflating with attachToRoot true adds the layout as a child of this view; binding must
        // be stored before any getter below casts it.
        val binding = ContactPersonViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        AppHelper.registerLifecycleObserver(context, this)
    }

    private val contactBinding: ContactPersonViewBinding
        get() = binding as ContactPersonViewBinding

    private fun handleWhatsAppClick(view: View?) {
        notifyBottomContactCard()
    }

    private fun handleNumberClick(view: View?) {
        onContactViewed()
    }

    private fun handleEmailClick(view: View?) {
        sendEmail()
    }

    /** Passes the contact person's email address to the listener. */
    private fun sendEmail() {
        // Reads mModel once into a local so the null checks hold; nothing is sent when there is no
        // model or no email address.
        val contactPerson = mModel
        if (contactPerson != null) {
            val email = contactPerson.emailAddress
            if (email != null) {
                // The flag is true only when the model is marked private; a null model gives
                // false.
                mListener?.onEmailClicked(email, mModel?.isPrivate == true)
            }
        }
    }

    /**
     * Configures the view for display.
     */
    override fun bindContactButtons() {
        // Without a model nothing changes, and the base binding is skipped as well.
        if (mModel == null) {
            return
        }
        val layout = contactBinding
        // Private contacts hide both the name and the photo container; public ones show the name
        // and hide the container only when there is no image URL, otherwise leaving its visibility
        // unchanged.
        if (mModel?.isPrivate == true) {
            mName.visibility = GONE
            layout.photoContainer.visibility = GONE
        } else {
            mName.visibility = VISIBLE
            mName.text = mModel?.name
            if (mModel?.hasImageUrl() == false) {
                layout.photoContainer.visibility = GONE
            }
        }
        layout.emailButton.visibility = if (mModel?.hasEmailAddress() == true) VISIBLE else GONE
        // The base class binds after the visibility choices above are made.
        super.bindContactButtons()
    }

    override fun doCleanup() {
        val layout = contactBinding
        // Clears the three listeners set in onAttachedToWindow, so the lambdas that capture this
        // view are released.
        layout.listingContactPersonWhatsappButton.setOnClickListener(null)
        layout.numberButton.setOnClickListener(null)
        layout.emailButton.setOnClickListener(null)
        super.doCleanup()
    }

    override val mContactNumbers: LinearLayout get() {
        val viewBinding: ContactPersonViewBinding = contactBinding
        return viewBinding.listingContactNumbers
    }

    override val mName: TextView get() {
        val viewBinding: ContactPersonViewBinding = contactBinding
        return viewBinding.listingContactPersonName
    }

    override val mViewContactNumberButtonLayout: LinearLayout get() {
        val viewBinding: ContactPersonViewBinding = contactBinding
        return viewBinding.listingContactPersonViewNumberButtonLayout
    }

    override val mWhatsAppButton: Button get() {
        val viewBinding: ContactPersonViewBinding = contactBinding
        return viewBinding.listingContactPersonWhatsappButton
    }

    override val whatsAppButtonLayout: LinearLayout get() {
        val viewBinding: ContactPersonViewBinding = contactBinding
        return viewBinding.listingContactPersonWhatsappButtonLayout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layout = contactBinding
        // Runs on every attach and replaces any listeners set earlier.
        layout.listingContactPersonWhatsappButton.setOnClickListener { handleWhatsAppClick(it) }
        layout.numberButton.setOnClickListener { handleNumberClick(it) }
        layout.emailButton.setOnClickListener { handleEmailClick(it) }
    }

    val isPhotoLoaded: Boolean
        get() {
            val binding = contactBinding
            return binding.photoView.isImageLoaded()
        }

    fun loadPhoto() {
        val layout = contactBinding
        // With an image URL, the container and image view are shown, but an image is loaded only
        // if upperCropPhotoUrl is non-null; with no model or no URL, both are hidden.
        if (mModel?.hasImageUrl() == true) {
            layout.photoContainer.visibility = VISIBLE
            layout.photoView.visibility = VISIBLE
            mModel?.let {
                it.upperCropPhotoUrl?.let { it1 -> layout.photoView.loadImage(it1) }
            }
        } else {
            layout.photoContainer.visibility = GONE
            layout.photoView.visibility = GONE
        }
    }

    /**
     * Listener and model must be assigned before bindContactButtons runs, since it reads both
     * immediately.
     */
    fun setup(listener: ListingContactBarListener?, contactPerson: ContactPerson?, contactedBefore: Boolean) {
        mListener = listener
        mModel = contactPerson
        mContactViewed = contactedBefore
        bindContactButtons()
    }
}
