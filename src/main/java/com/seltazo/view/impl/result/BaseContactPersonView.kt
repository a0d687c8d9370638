/*
 * A base view for one contact person that shows their phone numbers and a WhatsApp button, with
 * each subclass supplying the actual widgets through the abstract properties. On attach,
 * updateContactButtons chooses between the reveal button and the number list. onViewContactClicked
 * shows the numbers and reports to mListener. Tapping a number row goes through dialNumber, which
 * posts a ContactRequestEvent on the default EventBus when ListingEnquirySender.isPhoneSimReady is
 * false, and otherwise passes the number to mListener. mModel must be set before the view is
 * attached, because most methods dereference it with !!.
 */
package com.seltazo.view.impl.result

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.seltazo.App
import com.seltazo.R
import com.seltazo.core.models.ContactNumber
import com.seltazo.core.models.ContactPerson
import com.seltazo.view.impl.LifecycleAwareLinearLayout
import events.ContactRequestEvent
import com.seltazo.view.impl.result.ListingContactBarListener
import org.greenrobot.eventbus.EventBus
import com.seltazo.core.utilities.ListingEnquirySender

@SuppressLint("NonConstantResourceId")
abstract class BaseContactPersonView<VB : ViewBinding>(
    context: Context
) : LifecycleAwareLinearLayout<VB>(context) {
    /**
     * Optional for dialing, where a null listener skips the call, but onViewContactClicked
     * dereferences it with !! and needs it set.
     */
    protected var mListener: ListingContactBarListener? = null
    abstract val mViewContactNumberButtonLayout: LinearLayout
    abstract val mWhatsAppButton: Button
    abstract val mContactNumbers: LinearLayout
    abstract val mName: TextView
    protected var mModel: ContactPerson? = null
    abstract val whatsAppButtonLayout: LinearLayout
    /**
     * Set by subclasses; only affects the layout when updateContactButtons runs, normally on
     * attach.
     */
    protected var mContactViewed = false

    protected open fun updateContactButtons() {
        // Example: viewed, two numbers and isPhoneSimReady false gives the first branch, so the
        // numbers are shown straight away; if no SIM check fails, the reveal button is visible
        // only when the model has at least one number.
        if (mContactViewed && mModel!!.hasAnyContactNumber() && !ListingEnquirySender.isPhoneSimReady(context)) {
            // For guests, show the numbers directly once the contact has been viewed
            mViewContactNumberButtonLayout.visibility = GONE
            showContactNumbers()
        } else {
            mViewContactNumberButtonLayout.visibility =
                if (mModel!!.hasAnyContactNumber()) VISIBLE else GONE
        }

        // The contact type is formatted into the contact_type_button string whichever branch ran
        // above.
        mWhatsAppButton.setText(context.getString(R.string.contact_type_button, mModel?.contactType))
    }

    fun dialNumber(number: String) {
        // With no usable SIM, nothing is dialed; the contact id is posted instead for whatever
        // subscriber handles contact requests.
        if (!ListingEnquirySender.isPhoneSimReady(context)) {
            EventBus.getDefault().post(ContactRequestEvent(mModel!!.contactId))
        } else {
            mListener?.onCallClicked(number, mModel!!.isPrivate, false)
        }
    }

    fun showContactNumbers() {
        // Each call clears mContactNumbers and then adds one row per number.
        mContactNumbers.removeAllViews()
        // An empty number list leaves the container empty but still visible, and still updates the
        // WhatsApp layout.
        for (number in mModel!!.contactNumbers) {
            val view = TextView(App.getAppContext())
            view.text = number.displayNumber

            // Type 1 gets the ic_mobile icon, types 2 and 3 get ic_phone, and any other type gets
            // no icon.
            when (number.contactNumberType) {
                1 -> view.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_mobile,
                    0,
                    0,
                    0
                )

                2, 3 -> view.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_phone,
                    0,
                    0,
                    0
                )

                else -> {}
            }

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes raw pixels, so these margins do not scale with screen density.
            params.setMargins(50, 10, 50, 0)
            view.layoutParams = params

            view.gravity = Gravity.CENTER

            view.compoundDrawablePadding =
                context.resources.getDimension(R.dimen.contact_number_padding).toInt()

            view.setTextColor(ContextCompat.getColor(context, R.color.contact_number_text))

            // The row captures its own ContactNumber, so every row dials the number it displays.
            view.setOnClickListener { v -> onContactNumberClicked(this, number, v) }

            mContactNumbers.addView(view)
        }

        mContactNumbers.visibility = VISIBLE

        // The WhatsApp layout is only updated here, so it stays in its layout-defined state until
        // the numbers are shown.
        whatsAppButtonLayout.visibility = if ((mModel?.whatsappContact == null)) GONE else VISIBLE
    }

    fun onViewContactClicked() {
        showContactNumbers()
        mViewContactNumberButtonLayout.visibility = GONE

        // The reveal button is hidden after the rows exist, so the number list replaces it.
        mListener!!.onShowNumberClicked(mModel!!.isPrivate)
    }

    protected fun openWhatsappLink() {
        val contact = mModel?.whatsappContact
        // This throws when the model has no whatsappContact; the listener receives the whole model
        // with a fixed source tag, not the contact itself.
        contact!!.let { mListener?.onWhatsAppClicked("bottom_contact_card", mModel) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, so a reused view is refreshed from its current mModel and
        // mContactViewed.
        updateContactButtons()
    }

    companion object {
        private fun onContactNumberClicked(
            self: BaseContactPersonView<*>,
            contactNumber: ContactNumber,
            v: View
        ) {
            // Requires a non-null raw number; the displayed text comes from displayNumber instead.
            self.dialNumber(contactNumber.number!!)
        }
    }
}
