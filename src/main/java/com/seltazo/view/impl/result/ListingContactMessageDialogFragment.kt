/*
 * Shows a contact form for a listing, development, show day or auction and sends what the user
 * enters through ListingContactViewModel. onCreateView reads the message from the fragment
 * arguments, picks a bind method by the message's runtime type, and prefills the contact fields
 * from AccountRepository and the session. Send and WhatsApp clicks are attached only between
 * onResume and onPause; a send copies the fields into the shared listingMessage, shows a progress
 * dialog and passes tracking params to the view model. The LiveData observers registered in
 * initViews dismiss that dialog and either mark fields invalid or show a result screen. EventBus
 * registration runs from onStart until onDestroy.
 */
package com.seltazo.view.impl.result

import app.analytics.Screen
import app.analytics.ListingTypeMapper
import app.analytics.TrackerGroup
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.seltazo.App
import com.seltazo.R
import com.seltazo.component.view.InputTextView
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ContactMessageResult
import com.seltazo.core.models.listing.ListingAttendAuctionMessage
import com.seltazo.core.models.listing.ListingAttendShowDayMessage
import com.seltazo.core.models.listing.ListingContactMessage
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.DialogHelper
import com.seltazo.core.utilities.EmailHelper
import com.seltazo.core.utilities.QuantityStrings
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.UrlHelper
import com.seltazo.view.impl.BaseViewModelFragment
import app.data.AppSessionObserver
import databinding.ListingContactMessageBinding
import viewmodel.ViewModelProviderFactory
import app.events.DebouncedClickListener
import app.events.ForgotPasswordEvent
import events.UserLoggedInEvent
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.account2.AccountRepository
import app.account2.SearchRepositoryImpl
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.UserRepository
import app.session.UserSession
import com.google.android.material.color.MaterialColors
import app.di.ListingContactViewModel

@SuppressLint("NonConstantResourceId")
open class ListingContactMessageDialogFragment : BaseViewModelFragment<ListingContactViewModel, ListingContactMessageBinding>() {

    /**
     * Created by showProgress before each send; both result paths dismiss it with !!, so they rely
     * on a send having shown it first.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Read from the arguments in onCreateView; copyFieldsToMessage writes the form into this same
     * object, which is then sent, resent from the retry dialog, and shown in the success screen.
     */
    private var listingMessage: BaseListingMessage? = null
    /**
     * Sent as the position_on_page param; sendMessage unwraps it with !!, so the arguments must
     * carry it, which newInstance always does.
     */
    private var positionOnPage: String? = null
    private var messageText: String? = null
    /**
     * Set only by bindListing, bindAuction and bindShowDay, so it stays null for developments and
     * buildParams then omits listing_type.
     */
    private var listingType: Int? = null
    private val navigationClickListener = View.OnClickListener { dismiss() }

    private val listingRepository: SearchRepository = ListingRepository()
    private val accountRepository: UserRepository = AccountRepository()
    /**
     * Taken once when the fragment is constructed; populateEmail reads its login state each time
     * it runs.
     */
    private val userSession: UserSession = AppSessionObserver.getInstance().userSession

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListingContactMessageBinding =
        ListingContactMessageBinding.inflate(inflater, container, false)

    override fun createViewModel(): ListingContactViewModel =
        ViewModelProvider(this@ListingContactMessageDialogFragment, viewModelProviderFactory)[ListingContactViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the flag the dialog keeps its default style.
        if (DeviceInfo.isPrimaryFlagEnabled()) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is used on the next line, so the base call has to have created it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(navigationClickListener)

        val args = arguments
        // With no arguments no bind method runs and positionOnPage stays null, so a later send
        // would fail at its !!.
        if (args != null) {
            listingMessage = args.getParcelable(LISTING_MESSAGE_KEY)
            positionOnPage = args.getString(POSITION_ON_PAGE_KEY)
            messageText = args.getString(MESSAGE_KEY)

            // Hide WhatsApp by default
            binding.whatsappButton.visibility = View.GONE

            // Any other subtype, or a null message, throws here, so newInstance callers must pass
            // one of these four types.
            when (val message = listingMessage) {
                is DevelopmentContactMessage -> {
                    // The WhatsApp button shows only for a development that carries a contact
                    // link.
                    if (message.whatsAppContactLink != null) {
                        binding.whatsappButton.visibility = View.VISIBLE
                    }
                    bindDevelopment(message)
                }
                is ListingContactMessage -> bindListing(message)
                is ListingAttendShowDayMessage -> bindShowDay(message)
                is ListingAttendAuctionMessage -> bindAuction(message)
                else -> throw RuntimeException("Unexpected value")
            }
        }

        // Prefilled from the details saveContactDetails stored on the last send.
        binding.nameField.setText(accountRepository.getUserName())
        populateEmail()
        binding.mobileField.setText(accountRepository.getPhone())
        binding.messageField.setInputTextListener(object : InputTextView.InputTextListener {
            override fun onInputChanged(sender: TextInputEditText, text: CharSequence?, start: Int, before: Int, count: Int) {
                updateCharacterCount(text)
            }
        })
        updateCharacterCount(binding.messageField.text)
        // Runs after the bind method, so caller-supplied text replaces the template text it set.
        if (!messageText.isNullOrEmpty()) {
            binding.messageField.setText(messageText)
        }

        return view
    }

    /**
     * A logged-in user's email is fixed to the session username and locked; otherwise the saved
     * email is editable. Rerun when UserLoggedInEvent arrives.
     */
    private fun populateEmail() {
        if (userSession.isLoggedIn) {
            val credentials = userSession.credentials
            binding.emailField.setText(credentials?.username)
            binding.emailField.isEnabled = false
        } else {
            binding.emailField.setText(accountRepository.getEmail())
            binding.emailField.isEnabled = true
        }
    }

    /**
     * Clearing the listeners means no send can start while the fragment is paused.
     */
    override fun onPause() {
        binding.sendButton.setOnClickListener(null)
        binding.whatsappButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume because onPause clears them.
        binding.sendButton.setOnClickListener(DebouncedClickListener { sendIfValid() })
        binding.whatsappButton.setOnClickListener(DebouncedClickListener { sendWhatsappLead() })
    }

    override fun initViews() {
        // A failed send: onSendSuccess shows the failure result (createEmptyInstance, IS_SUCCESSFUL
        // false) or, for a development, the retry dialog.
        viewModel.errorLiveData.observe(this) { listingContactResults ->
            onSendSuccess()
        }
        viewModel.resultLiveData.observe(this) { handleResult(it) }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times while unregistering happens only in onDestroy, so the
        // check avoids a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Returns early when the activity is gone, so neither the progress dialog nor the result
     * dialog is touched.
     */
    private fun onSendSuccess() {
        if (isActivityUnavailable(activity)) return
        progressDialog!!.dismiss()
        showResultDialog()
    }

    private fun sendIfValid() {
        if (validateForm()) {
            saveContactDetails()
        }
    }

    /**
     * Must run before sendMessage so the message carries the current form values rather than those
     * from onCreateView.
     */
    private fun copyFieldsToMessage() {
        listingMessage!!.emailAddress = binding.emailField.text
        listingMessage!!.message = binding.messageField.text
        listingMessage!!.mobileNumber = binding.mobileField.text
        listingMessage!!.name = binding.nameField.text
    }

    /**
     * A second send while the dialog is showing reuses it instead of stacking another.
     */
    private fun showProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }

        progressDialog = DialogHelper.createProgressDialog(context, null, getString(R.string.sending_message_msg))
        progressDialog?.show()
    }

    private fun saveContactDetails() {
        copyFieldsToMessage()
        sendMessage(listingMessage)
        // Saved right after the send is requested, whatever its result, using the values just
        // copied.
        accountRepository.saveSession(listingMessage!!.name, listingMessage!!.emailAddress, listingMessage!!.mobileNumber)
    }

    private fun sendMessage(message: BaseListingMessage?) {
        showProgress()
        viewModel.sendContactMessage(message, buildParams(positionOnPage!!))
    }

    private fun handleResult(contactMessageResults: ContactMessageResult) {
        if (isActivityUnavailable(activity)) return
        if (activity != null && !requireActivity().isFinishing) {
            progressDialog!!.dismiss()
        }
        // 0: sent, 1: mobile rejected, 2: email rejected, 3: error shown in a simple dialog, 4: error shown in the result dialog
        val contactMessageResultType = contactMessageResults.contactMessageResultType
        // For example type 0 tracks the send, refreshes contacted listings when the listing number
        // is not blank, then calls showMessageSent; types 1 and 2 only flag a field; a type
        // outside 0 to 4 leaves just the dismissed progress dialog.
        if (contactMessageResultType == 0) {
            TrackerGroup.getInstance().trackContactSent()
            if (!TextFormatter.isBlank(listingMessage!!.listingNumber)) {
                SearchRepositoryImpl().updateContactedListings()
            }
            showMessageSent()
        } else if (contactMessageResultType == 1) {
            binding.mobileField.applyValidation(true, R.string.validation_mobile_error)
        } else if (contactMessageResultType == 2) {
            binding.emailField.applyValidation(true, R.string.validation_email_error)
        } else if (contactMessageResultType == 3) {
            val navigator = NavigatorProvider.getNavigator()
            navigator.showSimpleDialog(childFragmentManager, contactMessageResults.errorMessage)
        } else if (contactMessageResultType == 4) {
            ListingResultFragment.createValidationErrorInstance(contactMessageResults.errorMessage)
                .show(parentFragmentManager, RESULT_FRAGMENT_TAG)
        }
    }

    /**
     * The label shows "length / limit"; with a null text it reads as zero. Text longer than the
     * message_length limit turns the label red, while validateForm blocks the send.
     */
    private fun updateCharacterCount(text: CharSequence?) {
        val length = text?.length ?: 0
        binding.characterCount.text = String.format(Locale.getDefault(), "%1\$d / %2\$d", text?.length ?: 0, App.getIntegerRes(R.integer.message_length))
        binding.characterCount.setTextColor(
            if (length > App.getIntegerRes(R.integer.message_length))
                MaterialColors.getColor(binding.characterCount, R.attr.redPrimaryText)
            else
                MaterialColors.getColor(binding.characterCount, R.attr.blackSecondaryText)
        )
    }

    private fun showResultDialog() {
        // A development gets a dialog whose positive button sends the same message again and whose
        // negative button closes the form; other types show the empty result fragment and close.
        if (listingMessage is DevelopmentContactMessage) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.success_heading)
                .setMessage(R.string.success_message)
                .setPositiveButton(R.string.validation_prompt_ok) { _, _ ->
                    sendMessage(listingMessage)
                }
                .setNegativeButton(R.string.error_validation_failed_dialog_button_title) { _, _ ->
                    dismiss()
                }.show()
        } else {
            ListingResultFragment.createEmptyInstance().show(parentFragmentManager, RESULT_FRAGMENT_TAG)
            closeFragment()
        }
    }

    /**
     * For example a position of "top" with listingType 2 gives position_on_page "top" plus
     * listing_type set to ListingTypeMapper's value for 2.
     */
    private fun buildParams(positionOnPageParameter: String): Map<String, String?> {
        val params = mutableMapOf<String, String?>("position_on_page" to positionOnPageParameter)
        listingType?.let { params["listing_type"] = ListingTypeMapper.map(it) }
        return params
    }

    /**
     * Lets subclasses read the message the form is editing.
     */
    protected val currentListingMessage: BaseListingMessage?
        get() = listingMessage

    /**
     * The infix and evaluates every operand, so each field gets its applyValidation call and can
     * show its error at once; inside the email and message groups && skips the second check when
     * the first returns false.
     */
    protected fun validateForm() =
        binding.nameField.applyValidation(binding.nameField.text.isNullOrEmpty(), R.string.error_name) and
        binding.mobileField.applyValidation(binding.mobileField.text.isNullOrEmpty(), R.string.error_mobile) and
        (binding.emailField.applyValidation(TextFormatter.isBlank(binding.emailField.text), R.string.error_email) &&
            binding.emailField.applyValidation(!EmailHelper.isValidEmail(binding.emailField.text), R.string.validation_email_error)) and
        (binding.messageField.applyValidation(binding.messageField.text.isNullOrEmpty(), R.string.error_message) &&
            binding.messageField.applyValidation(
                (binding.messageField.text?.length ?: 0) > App.getIntegerRes(R.integer.message_length),
                R.string.error_message_length
            ))

    private fun openWhatsapp(link: String) {
        UrlHelper.openInBrowser(requireContext(), link)
    }

    /**
     * Requires a development message and a valid form; the lead is flagged and sent through the
     * normal path before WhatsApp opens.
     */
    private fun sendWhatsappLead() {
        val contactMessage = listingMessage
        if (contactMessage != null && contactMessage is DevelopmentContactMessage && validateForm()) {
            contactMessage.isWhatsAppLead = true
            copyFieldsToMessage()
            sendMessage(listingMessage)
            val publicLink = contactMessage.whatsAppContactLink!!.whatsappContactLink
            // Takes everything after the first "text=" and replaces it with the encoded message: a
            // link ending in "text=Hello" ends in "text=" plus the encoded message. A link without
            // "text=" makes the [1] index throw.
            val messageParam = contactMessage.whatsAppContactLink!!.whatsappContactLink.split("text=")[1]
            openWhatsapp(publicLink.replace(messageParam, Uri.encode(listingMessage!!.message.toString())))
        }
    }

    /**
     * The heading is pluralised by contactCount. A message already on the model is kept; otherwise
     * a template with the title and listing number is used.
     */
    private fun bindDevelopment(message: DevelopmentContactMessage) {
        binding.toolbar.title = getString(
            R.string.contact_heading,
            QuantityStrings.getQuantityString(requireContext(), R.plurals.contact_count, message.contactCount)
        )
        if (listingMessage?.message != null) {
            binding.messageField.setText(listingMessage?.message)
        } else {
            binding.messageField.setText(
                getString(R.string.message_msg, message.title, message.listingNumber)
            )
        }
    }

    private fun bindAuction(message: ListingAttendAuctionMessage) {
        binding.toolbar.setTitle(R.string.attend_auction)
        binding.messageField.setText(getString(R.string.attend_auction_message_msg, message.dateString))
        listingType = message.listingType
    }

    private fun bindListing(message: ListingContactMessage) {
        val heading: String?
        if (message.isPrivateListing) {
            // Private listings with listingType 1 use the agent_name plural for one, other private
            // listings the contact_agent plural; non-private listings pluralise contact_agents by
            // contactCount.
            heading = if (message.listingType == 1) {
                QuantityStrings.getQuantityString(requireContext(), R.plurals.agent_name, 1)
            } else {
                QuantityStrings.getQuantityString(requireContext(), R.plurals.contact_agent, 1)
            }
        } else {
            heading = QuantityStrings.getQuantityString(requireContext(), R.plurals.contact_agents, message.contactCount)
        }
        binding.toolbar.title = getString(R.string.contact_heading, heading)
        binding.messageField.setText(getString(R.string.contact_agent_message))
        listingType = message.listingType
    }

    private fun bindShowDay(message: ListingAttendShowDayMessage) {
        binding.toolbar.setTitle(R.string.attend_showday)
        var text = getString(R.string.attend_showday_message_msg, message.dateString)
        // Show days without a street address get an extra note after the date text.
        if (!message.hasStreetAddress) {
            text += getString(R.string.no_showday_streetaddress)
        }
        binding.messageField.setText(text)
        listingType = message.listingType
    }

    @Subscribe
    fun userLoggedIn(event: UserLoggedInEvent) {
        populateEmail()
    }

    @Subscribe
    fun forgotPasswordSubmitted(event: ForgotPasswordEvent) {
        dismiss()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Open so subclasses can change what follows a successful send; this version shows the contact
     * result screen and closes the form.
     */
    protected open fun showMessageSent() {
        ListingResultFragment.createContactInstance(listingMessage!!).show(parentFragmentManager, RESULT_FRAGMENT_TAG)
        closeFragment()
    }

    override fun trackScreen(screen: Screen, listingType: Int?) {
        // Reads the type from the arguments rather than the listingType field, and only
        // ListingContactMessage and ListingAttendShowDayMessage pass a listing type; auctions and
        // developments are tracked with null.
        val parcelable = arguments?.getParcelable<BaseListingMessage>(LISTING_MESSAGE_KEY)
        if (parcelable is ListingContactMessage) {
            super.trackScreen(screen, parcelable.listingType)
        } else if (parcelable is ListingAttendShowDayMessage) {
            super.trackScreen(screen, parcelable.listingType)
        } else {
            super.trackScreen(screen, null)
        }
    }

    override val screen get() = Screen("MessageAgent", "listing_contact_message")

    companion object {

        private const val LISTING_MESSAGE_KEY = "ListingContactMessageDialogFragment.model"
        private const val MESSAGE_KEY = "ListingContactMessageDialogFragment.message"
        private const val POSITION_ON_PAGE_KEY = "ListingContactMessageDialogFragment.position_on_page"
        private const val RESULT_FRAGMENT_TAG = "ListingContactMessageDialogFragment.messageSentDialog"

        // A null messageText leaves MESSAGE_KEY unset, so onCreateView reads null and keeps the
        // bind method's template.
        fun newInstance(message: BaseListingMessage?, positionOnPageParameter: String, messageText: String? = null): ListingContactMessageDialogFragment {
            val fragment = ListingContactMessageDialogFragment()
            val args = Bundle()
            args.putParcelable(LISTING_MESSAGE_KEY, message)
            args.putString(POSITION_ON_PAGE_KEY, positionOnPageParameter)
            if (messageText != null) {
                args.putString(MESSAGE_KEY, messageText)
            }
            fragment.setArguments(args)
            return fragment
        }
    }
}
