/*
 * Presents a listing's contact person as a card whose concrete subclasses supply the number list,
 * the reveal-number button, the WhatsApp button and name views through abstract properties. When
 * the card attaches, bindContactButtons decides what shows from the model, the mContactViewed flag
 * and whether the device's SIM is ready. Tapping a number either posts a ContactEnquiryEvent
 * carrying the contact id (no SIM) or asks mListener to place a call. The model, listener and flag
 * are protected state that subclasses must set before attachment for the bind to reflect them.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import app.events.ContactEnquiryEvent
import app.ids.ColorRes
import app.ids.DimenResources
import app.ids.DrawableRes
import app.ids.ResourceIds
import com.seltazo.App
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.utilities.ListingEnquirySender
import com.seltazo.view.impl.BindingLinearLayout
import androidx.viewbinding.ViewBinding

abstract class BaseContactCard(context: Context) :
        BindingLinearLayout<ViewBinding>(context) {

    /**
     * Contact shown by the card; while null, no number rows are built and the reveal button stays
     * hidden.
     */
    protected var mModel: ContactPerson? = null

    protected var mListener: ListingContactBarListener? = null
    /**
     * Whether the numbers have already been revealed; only then can bindContactButtons render them
     * inline instead of showing the reveal button.
     */
    protected var mContactViewed: Boolean = false

    abstract val mContactNumbers: LinearLayout

    abstract val mViewContactNumberButtonLayout: LinearLayout

    abstract val mWhatsAppButton: Button

    abstract val whatsAppButtonLayout: LinearLayout

    abstract val mName: TextView

    /**
     * Without a ready SIM a call cannot be placed, so an enquiry event for the contact is posted
     * instead; the trailing false passed to onCallClicked differs from the bottom bar, which
     * passes true for the same callback.
     */
    private fun onNumberClicked(number: String) {
        if (!ListingEnquirySender.isPhoneSimReady(context)) {
            if (mModel != null) {
                EventBus.getDefault().post(ContactEnquiryEvent(mModel!!.contactId))
            }
        } else {
            if (mListener != null) {
                mListener!!.onCallClicked(number, mModel?.isPrivate == true, false)
            }
        }
    }

    /**
     * Rebuilds the number list from scratch, so repeated calls never duplicate rows; with no model
     * or no numbers the container ends up empty but is still made visible.
     */
    private fun addContactNumberViews() {
        mContactNumbers.removeAllViews()
        if (mModel != null) {
            if (mModel!!.contactNumbers != null) {
                for (number in mModel!!.contactNumbers) {

                    val contactNumber = TextView(App.instance)
                    val displayNumber = number.displayNumber
                    contactNumber.text = displayNumber

                    // Type 1 gets the cell icon, types 2 and 3 the telephone icon, and any other
                    // type is shown with no icon.
                    when (number.contactNumberType) {
                        1 -> contactNumber
                                .setCompoundDrawablesWithIntrinsicBounds(DrawableRes.cellIcon, 0, 0, 0)
                        2, 3 -> contactNumber
                                .setCompoundDrawablesWithIntrinsicBounds(DrawableRes.telephoneIcon, 0, 0, 0)
                    }

                    val layoutParams = LinearLayout
                            .LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    // Margins are raw pixels (50 left and right), not density-scaled dimensions.
                    layoutParams.setMargins(
                            50,
                            0,
                            50,
                            0
                    )
                    contactNumber.layoutParams = layoutParams
                    contactNumber.gravity = Gravity.CENTER

                    contactNumber.compoundDrawablePadding = context
                            .resources
                            .getDimension(DimenResources.contactNumberDrawablePadding).toInt()

                    contactNumber.setTextColor(ContextCompat.getColor(context, ColorRes.contactNumberText))
                    contactNumber.setOnClickListener {
                        // A row whose number is null still shows its display text but does nothing
                        // when tapped.
                        if (number.number != null) {
                            onNumberClicked(number.number!!)
                        }
                    }

                    mContactNumbers.addView(contactNumber)
                }
            }
        }
        mContactNumbers.visibility = View.VISIBLE
    }

    /**
     * Runs on every attach, so it recomputes visibility from current state rather than toggling
     * it.
     */
    protected open fun bindContactButtons() {

        whatsAppButtonLayout.visibility =
                if (mModel?.whatsappContact != null) View.VISIBLE else View.GONE

        // Only a viewed contact on a device without a ready SIM shows numbers inline; with a SIM
        // the reveal button stays, so tapping it routes through onContactViewed and the listener.
        if (mContactViewed && mModel != null && mModel!!.hasAnyContactNumber()) {

            if (!ListingEnquirySender.isPhoneSimReady(context)) {
                mViewContactNumberButtonLayout.visibility = View.GONE
                // Add views
                addContactNumberViews()
            } else {
                // The model check here is always true inside this branch, so the button is simply
                // shown.
                mViewContactNumberButtonLayout.visibility = if (mModel != null && mModel!!.hasAnyContactNumber()) View.VISIBLE else View.GONE
            }
        } else {
            mViewContactNumberButtonLayout.visibility = if (mModel != null && mModel!!.hasAnyContactNumber()) View.VISIBLE else View.GONE
        }

        // The WhatsApp label is formatted from contactType, which may be null when there is no
        // model.
        mWhatsAppButton.text = context.getString(ResourceIds.whatsAppButtonFormat, mModel?.contactType)
    }

    /**
     * Reveals the numbers and, unlike onContactNumbersShown, tells the listener a reveal happened,
     * passing whether the contact is private.
     */
    fun onContactViewed() {
        addContactNumberViews()
        mViewContactNumberButtonLayout.visibility = View.GONE

        if (mListener != null) {
            mListener!!.onShowNumberClicked(mModel?.isPrivate == true)
        }
    }

    fun onContactNumbersShown() {
        addContactNumberViews()
        mViewContactNumberButtonLayout.visibility = View.GONE
    }

    protected fun notifyBottomContactCard() {
        if (mListener != null) {
            mListener!!.onWhatsAppClicked("bottom_contact_card", mModel)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindContactButtons()
    }
}
