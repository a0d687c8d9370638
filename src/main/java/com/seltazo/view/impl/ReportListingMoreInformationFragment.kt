/*
 * Collects the free-text details of a listing report, validates them and sends them through
 * ReportViewModel, keeping all report data in the listing model. setupReport builds that model
 * from the listing number, reason and reporter type, then calls populateCredentials, which fills
 * in the reason description and, for reason 28, shows a section where extra listing numbers can be
 * added. A ReportSubmitRequestEvent from EventBus runs validation, copies the form into the model
 * and calls submitListing, which shows a progress dialog before calling reportListing. bindListing
 * then replaces the progress dialog with a confirm dialog whose positive button submits the model
 * again. submitReport posts ReportCompletedEvent and shows a toast. The model is kept across
 * recreation as a Parcelable in the saved-state Bundle.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.ui.binding.MoreInformationBinding
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.seltazo.App
import com.seltazo.component.view.InputTextView
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.listing.ReportListing
import com.seltazo.core.restservice.model.enums.ReporterTypeEnum
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.ToastUtils
import app.events.ReportCompletedEvent
import app.events.ReportSubmitRequestEvent
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import app.ids.ResourceIds
import app.ids.StyleRes
import app.viewmodels.ReportViewModel
import java.util.Locale

/**
 * Report a listing - additional information about the listing
 */
@SuppressLint("NonConstantResourceId")
class ReportListingMoreInformationFragment : ReportBaseFragment() {
    companion object {
        /**
         * Key for the listing model
         */
        private var MODEL_KEY = "REPORT_LISTING_MORE_INFO_MODEL"

        /**
         * Key for the selected reason type
         */
        private var REASON_TYPE_KEY = "REPORT_LISTING_MORE_INFO_REASON_TYPE"

        /**
         * Handle the addition of the new InputField
         */
        private fun addGroupedInputField(f: ReportListingMoreInformationFragment, v: View) {
            // Each tap appends one more InputTextView, carrying the grouped-listing hint, at the
            // end of groupedInputs. collectGroupedListingNumbers and validateGroupedListingNumbers
            // later walk these children in order.
            val inputText = InputTextView(f.requireContext(), null).apply {
                setHint(App.instance.getResourceString(ResourceIds.groupedListingHint))
            }
            f.binding.groupedInputs.addView(inputText)
        }

        /**
         * Handle the submission of the confirm dialog
         */
        private fun confirmSubmit(
            f: ReportListingMoreInformationFragment,
            m: ReportListing,
            di: DialogInterface,
            i: Int
        ) {
            // Passes the model bound into the dialog to submitListing, which shows the progress
            // dialog and calls reportListing again.
            f.submitListing(m)
        }
    }

    /**
     * Model for listing properties
     */
    private var listing: ReportListing? = null

    /**
     * Collect the reference number of each entered [InputTextView], or null when there are none
     */
    private fun collectGroupedListingNumbers(): List<CharSequence>? {
        // Only reason 28 has grouped numbers; any other reason, or no model, returns null. For
        // example, inputs "123", "" and "456" give ["123", "456"], and inputs that are all empty
        // give null rather than an empty list.
        listing?.let {
            if (it.reportListingReason == 28) {
                val numbers = arrayListOf<CharSequence>()
                for (i in 0 until binding.groupedInputs.childCount) {
                    // Every child of groupedInputs must be an InputTextView, or this cast throws.
                    val inputText = binding.groupedInputs.getChildAt(i) as InputTextView
                    inputText.text?.let { number ->
                        if (number.isNotEmpty()) {
                            numbers.add(number)
                        }
                    }
                }
                return if (numbers.isNotEmpty()) numbers else null
            }
        }
        return null
    }

    /**
     * Submit API call for the listing
     */
    private fun submitListing(model: ReportListing?) {
        // A null model returns before the progress dialog is shown, so no dialog is opened for it.
        if (model == null) {
            return
        }
        showProgressDialog()
        (viewModel as ReportViewModel).reportListing(model)
    }

    /**
     * Validate listing and submit API call for the listing
     */
    private fun validateAndSubmitReport() {
        // Form values are copied into the model only after validation passes. On failure the model
        // keeps its earlier values and nothing is sent.
        if (validateForm()) {
            listing?.apply {
                comment = binding.comment.text
                name = binding.name.text
                emailAddress = binding.email.text
                // A null result from collectGroupedListingNumbers stays null here, so reports
                // without grouped numbers send none.
                groupedListingNumbers = collectGroupedListingNumbers()?.map { it.toString() }
            }
            submitListing(listing)
        }
    }

    /**
     * Show a confirm dialog, before making the API call
     */
    private fun showConfirmDialog(model: ReportListing) {
        // Cancel only closes the dialog; only the positive button leads to another submitListing
        // call.
        AlertDialog.Builder(requireContext(), StyleRes.dialogTheme)
            .setTitle(ResourceIds.reportConfirmTitle)
            .setMessage(ResourceIds.reportConfirmMessage)
            .setPositiveButton(ResourceIds.confirmButton) { di, i ->
                confirmSubmit(
                    this@ReportListingMoreInformationFragment,
                    model,
                    di, i
                )
            }
            .setNegativeButton(ResourceIds.cancelButton, null)
            .show()
    }

    /**
     * Validate the reference number
     */
    private fun isListingNumberValid(listingNumber: String?): Boolean {
        // A null or empty number counts as valid, so blank grouped inputs pass. Any other text
        // must satisfy TextFormatter.isDigits after going through TextFormatter.removeWebPrefix.
        return listingNumber.isNullOrEmpty() ||
                TextFormatter.run {
                    isDigits(removeWebPrefix(listingNumber))
                }
    }

    /**
     * Validate all the reference numbers entered
     */
    private fun validateGroupedListingNumbers(): Boolean {
        var valid = true
        for (i in 0 until binding.groupedInputs.childCount) {
            val inputText = binding.groupedInputs.getChildAt(i) as InputTextView
            // applyValidation is evaluated before the valid check, so every input gets its error
            // state updated even after an earlier input failed. Its first argument is true when
            // the field is in error, the same as in validateDescription.
            if (!inputText.applyValidation(
                    !isListingNumberValid(inputText.text),
                    ResourceIds.invalidListingNumberError
                ) || !valid
            ) {
                valid = false
            }
        }
        return valid
    }

    override fun bindDevelopment(reportDevelopment: ReportDevelopment) {
    }

    override fun bindListing(reportListing: ReportListing) {
        // Returns without touching any dialog when the context is an AppCompatActivity that
        // isActivityGone reports as gone.
        if (context is AppCompatActivity && isActivityGone(context as AppCompatActivity)) {
            return
        }
        getProgressDialog()?.dismiss()
        showConfirmDialog(reportListing)
    }

    override fun populateCredentials() {
        val generalRepository: GeneralRepository = SearchRepositoryImpl()
        super.populateCredentials()
        binding.reasonDescription.apply {
            // Reason 31 hides the description. Because the text is set only while visible, its old
            // text then stays as it was.
            visibility = if (listing!!.reportListingReason == 31) View.GONE else View.VISIBLE
            // getReportReasons must not return null here. The first entry whose reasonTypeId
            // equals the model's reason supplies the description, formatted with a leading space
            // as " Issue: " followed by it.
            generalRepository.getReportReasons()!!.let {
                val reason = it.firstOrNull { i -> i?.reasonTypeId == listing!!.reportListingReason }
                var description = reason?.let { r ->
                    String.format(Locale.getDefault(), " Issue: %s", r.description)
                } ?: ""
                if (visibility == View.VISIBLE) {
                    // The fallback applies only when no entry matched: reason 18 gives "Issue:
                    // Media is incorrect", reason 20 gives "Issue: Property details", and any
                    // other reason leaves the text empty.
                    if (description.isEmpty()) {
                        // fallback text when no matching reason was found
                        description = when (listing!!.reportListingReason) {
                            18 -> {
                                "Issue: Media is incorrect"
                            }

                            20 -> {
                                "Issue: Property details"
                            }

                            else -> {
                                ""
                            }
                        }
                    }
                    text = description
                }
            }
        }
        // Reason 28 shows the grouped section, switches the comment label and sets the add
        // button's listener. Any other reason hides the section and restores the normal label, so
        // calling this again after a reason change updates the view both ways.
        if (listing?.reportListingReason == 28) {
            binding.groupedSection.visibility = View.VISIBLE
            binding.comment.setLabel(App.instance.getResourceString(ResourceIds.groupedCommentLabel))
            binding.addGroupedInputButton.setOnClickListener {
                addGroupedInputField(this@ReportListingMoreInformationFragment, it)
            }
        } else {
            binding.groupedSection.visibility = View.GONE
            binding.comment.setLabel(App.instance.getResourceString(ResourceIds.commentLabel))
        }
    }

    override fun submitReport() {
        // Same guard as bindListing. When it passes, the progress dialog closes,
        // ReportCompletedEvent is posted and a short toast confirms the submission.
        if (context is AppCompatActivity && isActivityGone(context as AppCompatActivity)) {
            return
        }
        getProgressDialog()?.dismiss()
        org.greenrobot.eventbus.EventBus.getDefault().post(ReportCompletedEvent())
        ToastUtils.showShortToast(context, App.instance.getResourceString(ResourceIds.reportSubmittedMessage))
    }

    /**
     * Validates the listing model before registering for an API call
     */
    override fun validateForm(): Boolean {
        // super.validateForm runs first. For reason 28 the grouped numbers are still validated
        // when super failed, because validateGroupedListingNumbers is evaluated before !valid. For
        // other reasons super's result is returned unchanged.
        var valid = super.validateForm()
        listing?.let {
            if (it.reportListingReason == 28 && (!validateGroupedListingNumbers() || !valid)) {
                valid = false
            }
        }
        return valid
    }

    override fun validateDescription(): Boolean {
        // The first argument is the error flag. Reasons 7 and 27 never flag the comment, so it is
        // optional for them, while every other reason needs a non-empty comment. listing must be
        // set before this runs.
        return binding.comment.applyValidation(
            when (listing!!.reportListingReason) {
                7 -> {
                    false
                }

                27 -> {
                    false
                }

                else -> {
                    val comment = binding.comment.text
                    comment.isNullOrEmpty()
                }
            },
            ResourceIds.commentRequiredError
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Only a non-null saved model is restored, and populateCredentials then rebuilds the
        // description and the grouped section from it.
        savedInstanceState?.apply {
            if (getParcelable<ReportListing>(MODEL_KEY) != null) {
                listing = getParcelable(MODEL_KEY)
                populateCredentials()
            }
        }
        return view
    }

    /**
     * Submit the report when a submit request event arrives
     */
    @org.greenrobot.eventbus.Subscribe
    fun onReportListingSubmitEvent(event: ReportSubmitRequestEvent) {
        // Runs whenever EventBus delivers a ReportSubmitRequestEvent to this object; the event's
        // contents are not read.
        validateAndSubmitReport()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null model is stored as null, and onCreateView then skips restoring it.
        outState.putParcelable(MODEL_KEY, listing)
    }

    /**
     * Initialise the model and trigger data population in report fragment
     * @param listingNumber the currently reported listing
     * @param reasonType the currently reported reason of the listing
     * @param reporterType the currently reported user type
     */
    fun setupReport(
        listingNumber: String?,
        reasonType: Int?,
        reporterType: ReporterTypeEnum?
    ) {
        // A null reasonType or reporterType leaves whatever ReportListing(listingNumber) set for
        // that field.
        listing = ReportListing(listingNumber).apply {
            reasonType?.also {
                reportListingReason = it
            }
            reporterType?.also {
                this.reporterType = it
            }
        }
        // populateCredentials dereferences listing with !!, and the assignment above guarantees it
        // is non-null.
        populateCredentials()
    }
}

// The report form's views under the names this screen reads them by: the base form's inputs
// (MoreInformationBinding's names) and the grouped-listing views of the same layout.
private val MoreInformationBinding.comment get() = descriptionInput
private val MoreInformationBinding.name get() = nameInput
private val MoreInformationBinding.email get() = usernameInput
/**
 * Each of these four properties calls findViewById on root at every read, so loops that read
 * groupedInputs repeat the lookup on each step.
 */
private val MoreInformationBinding.reasonDescription: TextView get() = root.findViewById(R.id.reasonDescription)
private val MoreInformationBinding.groupedSection: View get() = root.findViewById(R.id.groupedSection)
private val MoreInformationBinding.groupedInputs: LinearLayout get() = root.findViewById(R.id.groupedInputs)
private val MoreInformationBinding.addGroupedInputButton: View get() = root.findViewById(R.id.addGroupedInputButton)
