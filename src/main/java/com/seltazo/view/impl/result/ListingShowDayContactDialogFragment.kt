/*
 * Runs the listing contact-message dialog for a show day, adding a show date, description, link
 * and location. newInstance packs these into the arguments together with the message model and a
 * fixed position value. onCreateView reads them back before the parent builds its view. After
 * sending, showMessageSent opens a result dialog built from the same fields and dismisses this
 * dialog.
 */
package com.seltazo.view.impl.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.listing.BaseListingMessage
import app.prefs.PreferenceSettings

class ListingShowDayContactDialogFragment : ListingContactMessageDialogFragment() {

    private var showDate: DateRange? = null
    private var description: String? = null
    private var link: String? = null
    private var location: String? = null
    private var state: PreferenceSettings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are reread on each view creation; any missing key leaves its field null.
        arguments?.let {
            showDate = it.getParcelable(ARG_SHOW_DATE)
            description = it.getString(ARG_DESCRIPTION)
            link = it.getString(ARG_LINK)
            location = it.getString(ARG_LOCATION)
        }
        state = PreferenceSettings()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showMessageSent() {
        // Any of the show-day fields may still be null here and is passed on as is.
        val dialog = ListingResultFragment.createAttendInstance(currentListingMessage, showDate, description, link, location)
        dialog.show(parentFragmentManager, "ListingShowDayContactMessageDialogFragment.messageSentDialog")
        // dismissAllowingStateLoss lets the dismissal go through even after the fragment state has
        // been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_DESCRIPTION = "LISTING_DESCRIPTION"
        private const val ARG_LINK = "LISTING_LINK"
        private const val ARG_LOCATION = "LISTING_LOCATION"
        private const val ARG_SHOW_DATE = "SHOW_DATE"

        fun newInstance(message: BaseListingMessage?, showTime: DateRange?, description: String?, link: String?, location: String?) =
                ListingShowDayContactDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The model and position are stored under
                        // ListingContactMessageDialogFragment keys rather than this class's
                        // constants, with the fixed position value attend_auction_card.
                        putParcelable("ListingContactMessageDialogFragment.model", message)
                        putParcelable(ARG_SHOW_DATE, showTime)
                        putString(ARG_DESCRIPTION, description)
                        putString(ARG_LINK, link)
                        putString(ARG_LOCATION, location)
                        putString("ListingContactMessageDialogFragment.position_on_page", "attend_auction_card")
                    }
                }
    }
}
