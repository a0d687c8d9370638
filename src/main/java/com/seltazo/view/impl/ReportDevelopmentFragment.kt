/*
 * Collects a report about one development, asks for confirmation and sends it through
 * ReportViewModel. setDevelopmentId creates the model, and a ReportSubmitRequestEvent from
 * EventBus triggers validation and submission. bindDevelopment and submitReport close the progress
 * dialog and continue the flow. The model survives recreation through the saved-state bundle under
 * MODEL_KEY.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.events.ReportCompletedEvent
import app.events.ReportSubmitRequestEvent
import app.ids.ResourceIds
import app.ids.StyleRes
import app.viewmodels.ReportViewModel
import app.R
import app.ui.binding.MoreInformationBinding
import com.seltazo.App
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.listing.ReportListing
import com.seltazo.core.utilities.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class ReportDevelopmentFragment : ReportBaseFragment() {

    companion object {

        private val MODEL_KEY = "REPORT_DEVELOPMENT_MODEL";
    }

    /**
     * Null until setDevelopmentId runs or saved state is restored; while it is null, submitting
     * does nothing.
     */
    private var developmentModel: ReportDevelopment? = null

    /**
     * A null model returns before the progress dialog is shown, so no dialog is left open.
     * viewModel is cast to ReportViewModel, and any other type throws ClassCastException.
     */
    private fun sendReport(model: ReportDevelopment?) {
        if (model == null) {
            return
        }

        showProgressDialog()
        (viewModel as ReportViewModel).reportDevelopment(model)
    }

    /**
     * Fields are copied only after validateForm passes. A null email text becomes an empty string,
     * while comment and name keep whatever the inputs return.
     */
    private fun collectAndSubmit() {
        if (validateForm()) {
            developmentModel?.comment = binding.commentInput.text
            developmentModel?.name = binding.nameInput.text
            developmentModel?.emailAddress = binding.emailInput.text ?: ("")
            sendReport(developmentModel)
        }
    }

    /**
     * Confirm sends the given model through sendReport, which opens a new progress dialog; Cancel
     * just closes the dialog.
     */
    private fun showConfirmDialog(model: ReportDevelopment) {
        AlertDialog.Builder(requireContext(), StyleRes.alertDialogTheme)
                .setTitle(ResourceIds.reportDialogTitle)
                .setMessage(ResourceIds.reportDialogMessage)
                .setPositiveButton(ResourceIds.confirmLabel) { it, which -> onConfirmClicked(this, model, it, which) }
                .setNegativeButton(ResourceIds.cancelLabel, null)
                .show()
    }

    override fun bindDevelopment(reportDevelopment: ReportDevelopment) {
        // Returns without touching dialogs once the host activity is gone. progressDialog is
        // dismissed only if showProgressDialog has run in this fragment.
        if (context is AppCompatActivity && isActivityGone(context as AppCompatActivity)) {
            return
        }

        getProgressDialog()?.dismiss()
        showConfirmDialog(reportDevelopment)
    }

    override fun bindListing(reportListing: ReportListing) {

    }

    /**
     * Uses the same host check as bindDevelopment, then closes the progress dialog, announces
     * completion on EventBus and shows a short toast.
     */
    override fun submitReport() {
        if (context is AppCompatActivity && isActivityGone(context as AppCompatActivity)) {
            return
        }

        getProgressDialog()?.dismiss()
        EventBus.getDefault().post(ReportCompletedEvent())
        ToastUtils.showShortToast(context, App.getString(ResourceIds.reportSubmittedMessage))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // On recreation the saved model replaces the current one; it is null if null was saved.
        if (savedInstanceState != null) {
            developmentModel = savedInstanceState.getParcelable(MODEL_KEY)
            populateCredentials()
        }

        // The extra section is hidden on every view creation, whether or not state was restored.
        binding.extraSection.visibility = View.GONE

        return view
    }

    @Subscribe
    fun onReportListingSubmitEvent(event: ReportSubmitRequestEvent) {
        collectAndSubmit()
    }

    private fun onConfirmClicked(fragment: ReportDevelopmentFragment, development: ReportDevelopment, di: DialogInterface, i: Int) {

        fragment.sendReport(development)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(MODEL_KEY, developmentModel)
    }

    fun setDevelopmentId(developmentId: Int?) {
        // Only the development id is set here; the other fields stay null or empty until
        // collectAndSubmit fills them.
        developmentModel = ReportDevelopment(null, "", developmentId, null)
        populateCredentials()
    }

}

// The report form's views under the names this screen reads them by (MoreInformationBinding's names,
// and the extra section of the same layout).
private val MoreInformationBinding.commentInput get() = descriptionInput
private val MoreInformationBinding.emailInput get() = usernameInput
/**
 * Looked up by id on every access rather than cached.
 */
private val MoreInformationBinding.extraSection: View get() = root.findViewById(R.id.extraSection)
