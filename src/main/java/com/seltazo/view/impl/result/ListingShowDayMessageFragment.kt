/*
 * Extends the listing contact-message dialog for a show-day enquiry, carrying the show's date
 * range, description, link and location alongside the message model. newInstance stores these in
 * the arguments, writing the model and a fixed "attend_show_day_card" position under the parent
 * dialog's own argument keys. onCreateView copies the show-day values into fields before the
 * parent builds its view. Once the message is sent, showMessageSent opens an attend-result dialog
 * built from those fields and the current message, then closes this dialog.
 */
package com.seltazo.view.impl.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.prefs.PreferenceSettings
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.listing.BaseListingMessage

class ListingShowDayMessageFragment : ListingContactMessageDialogFragment() {

    private var dateRange: DateRange? = null
    private var description: String? = null
    private var link: String? = null
    private var location: String? = null
    private var preferenceSettings: PreferenceSettings? = null

    companion object {
        private const val SHOW_DATE_RANGE = "SHOW_DATE"
        private const val LISTING_DESCRIPTION = "LISTING_DESCRIPTION"
        private const val LISTING_LINK = "LISTING_LINK"
        private const val LISTING_LOCATION = "LISTING_LOCATION"

        fun newInstance(
                model: BaseListingMessage?,
                dateRange: DateRange?,
                description: String?,
                link: String?,
                location: String?
        ): ListingShowDayMessageFragment {
            val fragment = ListingShowDayMessageFragment()
            val args = Bundle()
            // These two keys are the parent dialog's argument names, so the strings must match
            // what it reads.
            args.putParcelable("ListingContactMessageDialogFragment.model", model)
            args.putParcelable(SHOW_DATE_RANGE, dateRange)
            args.putString(LISTING_DESCRIPTION, description)
            args.putString(LISTING_LINK, link)
            args.putString(LISTING_LOCATION, location)
            args.putString("ListingContactMessageDialogFragment.position_on_page", "attend_show_day_card")
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val bundle = arguments
        // The fields stay null if no arguments were set, and the result dialog then receives
        // nulls.
        if (bundle != null) {
            this.dateRange = bundle.getParcelable(SHOW_DATE_RANGE)
            this.description = bundle.getString(LISTING_DESCRIPTION)
            this.link = bundle.getString(LISTING_LINK)
            this.location = bundle.getString(LISTING_LOCATION)
        }

        preferenceSettings = PreferenceSettings()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showMessageSent() {
        // The result dialog is shown on the parent fragment manager before this dialog closes, so
        // it outlives this one.
        ListingResultFragment.Factory.createAttendInstance(currentListingMessage,
                dateRange,
                description,
                link,
                location)
                .show(parentFragmentManager, "ListingShowDayContactMessageDialogFragment.messageSentDialog")

        closeIfActive()
    }

}
