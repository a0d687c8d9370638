/*
 * Shows the result of a listing contact or attend request inside a fragment and, for show days and
 * auctions, adds the event to the device calendar. The factory functions pack the outcome and the
 * message into the arguments. onCreateView reads them back and picks a screen from IS_SUCCESSFUL
 * and from the message's runtime type, and it fills fields that later steps read. For attend
 * messages the primary button asks for calendar permission, and once it is granted an event is
 * inserted into a visible calendar. If the insert throws, a dialog offers to try again or to
 * dismiss.
 */
package com.seltazo.view.impl.result

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.seltazo.App
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.WhatsappContact
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ListingAttendAuctionMessage
import com.seltazo.core.models.listing.ListingAttendShowDayMessage
import com.seltazo.core.models.listing.ListingContactMessage
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.core.utilities.UrlHelper
import com.seltazo.view.impl.BindingFragment
import app.ui.binding.ToolbarActionsBinding
import app.network.PermissionManager
import app.network.SettingsPermissionRequest
import app.ids.ColorRes
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.ids.StyleRes
import java.util.Calendar

class ListingResultFragment : BindingFragment<ToolbarActionsBinding>() {
    /**
     * Every factory sets IS_SUCCESSFUL. CONTACT_Details and the show keys only matter when that
     * flag is true.
     */
    companion object Factory {

        /**
         * IS_WHATSAPP_FORM chooses the WhatsApp wording, and opening the WhatsApp link, over the
         * plain contact text.
         */
        fun createContactInstance(contact: BaseListingMessage, isWhatsAppForm: Boolean = false): ListingResultFragment {
            return ListingResultFragment().apply {
                arguments = bundleOf(
                    Pair("IS_WHATSAPP_FORM", isWhatsAppForm),
                    Pair("CONTACT_Details", contact),
                    Pair("IS_SUCCESSFUL", true)
                )
            }
        }

        /**
         * A null or blank message later falls back to the generic contact-failed text in
         * showValidationError.
         */
        fun createValidationErrorInstance(message: String?): ListingResultFragment {
            return ListingResultFragment().apply {
                arguments = bundleOf(
                    Pair("IS_SUCCESSFUL", false),
                    Pair("VALIDATION_MESSAGE", message)
                )
            }
        }

        /**
         * No VALIDATION_MESSAGE is stored, so the error screen always shows the default text.
         */
        fun createEmptyInstance(): ListingResultFragment {
            val args = bundleOf(Pair("IS_SUCCESSFUL", false))
            return ListingResultFragment().apply {
                arguments = args
            }
        }

        /**
         * The runtime type of the model picks between the show day and auction branches.
         * listingDescription must not be null for those branches, because it is unwrapped with !!
         * when the event title is built.
         */
        fun createAttendInstance(
            model: BaseListingMessage?,
            showDate: DateRange?,
            listingDescription: String?,
            listingUrl: String?,
            listingLocation: String?,
        ): ListingResultFragment {
            val args = bundleOf(
                Pair("CONTACT_Details", model),
                Pair("SHOW_DATE", showDate),
                Pair("LISTING_DESCRIPTION", listingDescription),
                Pair("LISTING_LINK", listingUrl),
                Pair("LISTING_LOCATION", listingLocation),
                Pair("IS_SUCCESSFUL", true)
            )
            return ListingResultFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * This must be read from the arguments before any show* method runs, because those methods
     * branch on it.
     */
    private var isWhatsappForm: Boolean = false

    /**
     * These five fields are filled only in the attend branches of onCreateView. addEventToCalendar
     * and showCalendarDialog read them later.
     */
    private var eventTitle: String? = null
    private var dialogMessage: String? = null
    private var dialogTitle: String? = null
    private var successMessage: String? = null
    private var contactDetails: BaseListingMessage? = null
    private var listingDescription: String? = null
    private var showDate: DateRange? = null
    private var listingLink: String? = null
    private var listingLocation: String? = null
    /**
     * Overwritten on every getCalendarId call; 0 means no matching calendar was found.
     */
    private var calendarId: Int = 0

    private val navigationClickListener =
        View.OnClickListener { view -> onNavigationClick(view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog theme is applied only when this flag is on; otherwise the default style is
        // kept.
        if (DeviceInfo.isPrimaryFlagEnabled()) {
            setStyle(STYLE_NORMAL, StyleRes.dialogTheme)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarActionsBinding {
        return ToolbarActionsBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The toolbar's navigation button and the secondary button both lead to dismiss.
        binding.also { b ->
            b.toolbar.setNavigationOnClickListener(navigationClickListener)
            b.secondaryButton.setOnClickListener { view -> onCancelClick(view) }
        }

        // CONTACT_Details is read before the success check, so the when block below can switch on
        // it.
        arguments?.also { args ->
            contactDetails = arguments?.getParcelable("CONTACT_Details")
            isWhatsappForm = args.getBoolean("IS_WHATSAPP_FORM", false)
            // A missing IS_SUCCESSFUL key reads as false, so such a bundle goes to the validation
            // error screen.
            if (args.getBoolean("IS_SUCCESSFUL")) {
                // Any other message type throws, so a new message subclass needs its own branch
                // here.
                when (val details = contactDetails) {
                    is ListingContactMessage -> showListingContact(details)
                    is DevelopmentContactMessage -> showDeveloperContact(details)
                    is ListingAttendShowDayMessage -> {
                        // The date, link and location are not shown on screen. They are kept for
                        // addEventToCalendar, which runs after a later button tap.
                        showDate = args.getParcelable("SHOW_DATE")
                        listingDescription = args.getString("LISTING_DESCRIPTION")
                        listingLink = args.getString("LISTING_LINK")
                        listingLocation = args.getString("LISTING_LOCATION")
                        showShowDayListing(details)

                        successMessage = App.getStringRes(ResourceIds.showDayAddedMessage)
                        dialogMessage = App.getStringRes(ResourceIds.showDayCalendarErrorMessage)
                        dialogTitle = App.getStringRes(ResourceIds.showDayCalendarErrorTitle)
                        // Throws if LISTING_DESCRIPTION is missing, because the value is unwrapped
                        // with !!.
                        eventTitle = getString(ResourceIds.showDayEventTitle, listingDescription!!)
                    }
                    is ListingAttendAuctionMessage -> {
                        showDate = args.getParcelable("SHOW_DATE")
                        listingDescription = args.getString("LISTING_DESCRIPTION")
                        listingLink = args.getString("LISTING_LINK")
                        listingLocation = args.getString("LISTING_LOCATION")
                        showAuctionListing(details)

                        successMessage = App.getStringRes(ResourceIds.auctionAddedMessage)
                        dialogMessage = App.getStringRes(ResourceIds.auctionCalendarErrorMessage)
                        dialogTitle = App.getStringRes(ResourceIds.auctionCalendarErrorTitle)
                        eventTitle = getString(ResourceIds.auctionEventTitle, listingDescription!!)
                    }
                    else -> throw java.lang.RuntimeException("Unexpected value")
                }
            } else {
                showValidationError(args.getString("VALIDATION_MESSAGE"))
            }
        }

        return view
    }

    private fun showListingContact(model: ListingContactMessage) {
        binding.also { b ->
            b.toolbar.title = getString(ResourceIds.contactTitle, model.firstContactPerson?.contactType)
            showContactDetails(
                model.firstContactPerson,
                model.agencyName,
                model.listingType
            )
        }
    }

    private fun showShowDayListing(showDetails: ListingAttendShowDayMessage) {
        binding.also { b ->
            b.toolbar.setTitle(ResourceIds.attendShowDayTitle)
            b.primaryButton.visibility = View.VISIBLE
            b.primaryButton.setOnClickListener(View.OnClickListener { view ->
                onShowDayButtonClick(
                    view
                )
            })
            // The literal label is passed as the format argument of the addToCalendar string.
            b.primaryButton.text = getString(ResourceIds.addToCalendar, "Show Day")
            showContactDetails(
                showDetails.firstContactPerson,
                showDetails.agencyName,
                showDetails.listingType
            )
        }
    }

    private fun showAuctionListing(auctionDetails: ListingAttendAuctionMessage) {
        binding.also { b ->
            b.toolbar.setTitle(ResourceIds.attendAuctionTitle)
            b.primaryButton.visibility = View.VISIBLE
            b.primaryButton.setOnClickListener(View.OnClickListener { view ->
                onAuctionButtonClick(
                    view
                )
            })
            b.primaryButton.text = getString(ResourceIds.addToCalendar, "Auction")
            showContactDetails(
                auctionDetails.firstContactPerson,
                auctionDetails.agencyName,
                auctionDetails.listingType
            )
        }
    }

    private fun onShowDayButtonClick(view: View) {
        // Both the show day and the auction buttons go through the same permission request and the
        // same calendar insert. Only the texts set in onCreateView differ.
        requestCalendarPermission()
    }

    private fun onAuctionButtonClick(view: View) {
        requestCalendarPermission()
    }

    private fun showDeveloperContact(model: DevelopmentContactMessage) {
        binding.also { b ->
            b.toolbar.title = getString(ResourceIds.developmentContactTitle)
            b.titleText.text = getString(ResourceIds.developmentContactMessage, model.developerName)
            if (isWhatsappForm) {
                b.titleText.text = getString(ResourceIds.whatsappContactMessage, model.developerName)
                openWhatsappLink(model.whatsAppContactLink)
            }
        }
    }

    /**
     * The WhatsApp form replaces the normal contact text with the WhatsApp message and opens the
     * link as soon as the view is created.
     */
    private fun showContactDetails(contactPerson: ContactPerson?, agencyName: String?, listingType: Int) {
        if (isWhatsappForm) {
            showWhatsappContact(contactPerson, listingType)
        } else {
            setContactText(contactPerson, agencyName, listingType)
        }
    }

    private fun showWhatsappContact(contactPerson: ContactPerson?, listingType: Int) {
        binding.also { b ->
            if (contactPerson?.isPrivate == true) {
                // For a private contact, listingType 1 gives "seller" and any other value gives
                // "landlord", so listingType 2 gives "landlord".
                val messageType = if (listingType == 1) "seller" else "landlord"
                b.titleText.text = getString(ResourceIds.whatsappContactMessage, messageType)
            } else {
                b.titleText.text = getString(ResourceIds.whatsappContactMessage, contactPerson?.name)
            }
            // The link opens only when the contact has a WhatsappContact; a null contact or link
            // does nothing.
            openWhatsappLink(contactPerson?.whatsappContact)
        }
    }

    private fun setContactText(contactPerson: ContactPerson?, agencyName: String?, listingType: Int) {
        binding.also { b ->
            b.titleText.text = if (contactPerson?.isPrivate == true) {
                val messageType = if (listingType == 1) "seller" else "landlord"
                getString(ResourceIds.privateContactMessage, messageType)
            } else {
                // The agency message is parsed as HTML so that markup in the string resource
                // renders.
                HtmlCompat.fromHtml(
                    getString(
                        ResourceIds.agencyContactMessage,
                        agencyName,
                        contactPerson?.contactTypeWithIndefiniteArticle()
                    ),
                    63
                )
            }
        }
    }

    private fun openWhatsappLink(whatsappContact: WhatsappContact?) {
        whatsappContact?.also { whatsapp ->
            openWhatsapp(whatsapp.whatsappContactLink)
        }
    }

    private fun showValidationError(validationMessage: String?) {
        // Switches to error styling: empty toolbar title, error icon, subtitle and button in the
        // error colour, and the title text hidden.
        binding.also { b ->
            b.toolbar.title = ""
            b.iconImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    DrawableRes.errorIcon,
                    requireContext().theme
                )
            )
            // A message of "  " is blank, so the contactFailedMessage resource is shown instead.
            b.subtitleText.text = validationMessage?.takeIf { it.isNotBlank() }
                ?: getString(ResourceIds.contactFailedMessage)
            b.subtitleText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes.error,
                    requireContext().theme
                )
            )
            b.secondaryButton.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes.error,
                    requireContext().theme
                )
            )
            b.titleText.visibility = View.GONE
        }
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun openWhatsapp(whatsappContactLink: String) {
        UrlHelper.openInBrowser(requireContext(), whatsappContactLink)
    }

    private fun requestCalendarPermission() {
        // Asks for both calendar read and write. The trailing lambda runs only when the permission
        // is granted.
        PermissionManager.instance.requestPermission(
            requireActivity(),
            SettingsPermissionRequest(
                arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                ),
                137,
                ResourceIds.calendarPermissionTitle,
                ResourceIds.calendarPermissionMessage
            )
        ) {
            onCalendarPermissionGranted()
        }
    }

    private fun onCalendarPermissionGranted() {
        addEventToCalendar()
    }

    private fun showCalendarDialog() {
        // Try again calls addEventToCalendar again, and may show this dialog again if it fails.
        // Cancel dismisses the whole fragment, not just the dialog.
        AlertDialog.Builder(requireContext(), StyleRes.alertDialogTheme)
            .setTitle(dialogTitle)
            .setMessage(dialogMessage)
            .setPositiveButton(ResourceIds.tryAgain) { dialogInterface, which ->
                onDialogAddClick(dialogInterface, which)
            }
            .setNegativeButton(ResourceIds.cancel) { dialogInterface, which ->
                onDialogCancelClick(
                    dialogInterface,
                    which
                )
            }
            .show()
    }

    private fun onDialogAddClick(dialogInterface: DialogInterface, which: Int) {
        addEventToCalendar()
    }

    private fun onDialogCancelClick(dialogInterface: DialogInterface, which: Int) {
        dismiss()
    }

    /**
     * Needs showDate to be set, which happens only in the attend branches. The start comes from
     * fromDate. The end comes from toDate, or when toDate is null from a DURATION of "PT1H", which
     * is one hour in the RFC 5545 format used by the calendar provider.
     */
    private fun addEventToCalendar() {
        val event = ContentValues().apply {
            val beginTime = Calendar.getInstance()
            beginTime.time = showDate!!.fromDate
            put(CalendarContract.Events.DTSTART, beginTime.timeInMillis)

            val endDate = showDate!!.toDate
            if (endDate != null) {
                val endTime = Calendar.getInstance()
                endTime.time = endDate
                put(CalendarContract.Events.DTEND, endTime.timeInMillis)
            } else {
                put(CalendarContract.Events.DURATION, "PT1H")
            }

            put(CalendarContract.Events.HAS_ALARM, 1)
            // Queries the provider while the values are built; if no visible calendar exists, 0 is
            // stored as the id.
            put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().timeZone.id)
            put(CalendarContract.Events.TITLE, eventTitle)
            put(CalendarContract.Events.DESCRIPTION, listingLink)
            put(CalendarContract.Events.EVENT_LOCATION, listingLocation)
        }

        // Any exception thrown while inserting opens the retry dialog. The success toast appears
        // only after insert returns without throwing.
        try {
            val context = requireContext()
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)

            ToastUtils.showLongToast(context, successMessage)
        } catch (e: Exception) {
            showCalendarDialog()
        }
    }

    // Prefers the primary visible calendar, falling back to any visible one
    private fun getCalendarId(): Int {
        // The selection strings use the provider's raw column names. A primary visible calendar is
        // looked for first, then any visible one.
        calendarId = queryCalendarId("visible = 1 AND isPrimary = 1")
        if (calendarId == 0) {
            calendarId = queryCalendarId("visible = 1")
        }
        return calendarId
    }

    /**
     * Returns the _ID of the first row as an Int, or 0 when the cursor is null or empty. use
     * closes the cursor even on the early return.
     */
    private fun queryCalendarId(selection: String): Int {
        val cr: ContentResolver = requireContext().contentResolver
        val uri: Uri = Uri.parse("content://com.android.calendar/calendars")
        cr.query(uri, null, selection, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID)).toInt()
            }
        }
        return 0
    }
}
