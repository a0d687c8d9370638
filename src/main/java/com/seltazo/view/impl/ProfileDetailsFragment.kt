/*
 * Shows and edits a user's profile, held in one UserDetails object. On first creation that object
 * comes from the newInstance arguments, and after recreation it comes from the saved state.
 * onCreateView fills the fields from it and from the stored credentials. The save button validates
 * both names, writes the edited values back into the same object and hands it to
 * notifyUserDetails. The other buttons reach the hosting listener or notifyRefresh, and none of
 * them is wired outside onResume to onPause. The host context must implement Listener, or
 * attaching throws.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Screen
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.session.CredentialsManagerImpl
import bindings.ProfileDetailsBinding
import com.seltazo.core.models.user.UserDetails

@SuppressLint("NonConstantResourceId")
class ProfileDetailsFragment : AccountFragmentBase<ProfileDetailsBinding>() {


    /** The actual user details object this instance is modifying. */
    private var userDetails: UserDetails? = null

    /**
     * Supplies the stored credentials whose username bindDetails shows. The username is not part
     * of userDetails.
     */
    private val credentials = CredentialsManagerImpl()

    override fun getScreenName(): Screen
        = Screen("UpdateProfileDetails", "myproperty24_user_settings")

    /**
     * Uses the listener set in onAttach and does nothing when no listener is held.
     */
    private fun notifyListener() {
        listenerRef?.get()?.onRetry()
    }

    private fun bindDetails() {

        // display user details
        binding.firstName.setText(userDetails?.firstName)
        binding.lastName.setText(userDetails?.lastName)
        binding.mobileNumber.setText(userDetails?.mobileNumber)


        // If no credentials are stored, the username field is given null.
        val userCredentials = credentials.getCredentials()
        binding.username.setText(userCredentials?.username)
        // Requires userDetails to have been set in onCreate from the arguments or the saved state.
        binding.passwordButton.visibility =
            if ( userDetails!!.isHasPassword ) View.VISIBLE
            else View.GONE

        // verification method 2 locks the mobile number field and shows the notice
        if ( userDetails!!.twoStepVerificationMethod == 2 ) {
            binding.mobileNumber.setInputEnabled(false)
            binding.twoStepNotice.visibility = View.VISIBLE
        } else {
            binding.mobileNumber.setInputEnabled(true)
            binding.twoStepNotice.visibility = View.GONE
        }

        // This only ever hides the retry button. Otherwise the button keeps the visibility the
        // layout gives it.
        if ( RemoteConfigProvider.obtain().isFlavorTwo )
            binding.retryButton.visibility = View.GONE

    }

    private fun closeSelf() = notifyRefresh()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ProfileDetailsBinding {
        return ProfileDetailsBinding.inflate(inflater, container, false)
    }

    fun saveProfile() {

        val firstName = binding.firstName.text.toString()
        val lastName = binding.lastName.text.toString()
        val mobile = binding.mobileNumber.text

        // Validation is called with true when a field is empty. Because && stops at the first
        // false result, the last name is not validated in a pass where the first name fails.
        if ( binding.firstName.applyValidation((binding.firstName.text.isNullOrEmpty()), ResourceIds.firstNameError) &&
            binding.lastName.applyValidation((binding.lastName.text.isNullOrEmpty()), ResourceIds.lastNameError) ) {


            // The edits go into the object held in userDetails, so onSaveInstanceState also stores
            // them, whatever the listener does with them.
            val details = this.userDetails!!

            details.firstName = firstName
            details.lastName = lastName
            // A null text stays a null number rather than becoming the string "null".
            details.mobileNumber = mobile?.toString()

            notifyUserDetails(details)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching fails at once unless the host context implements Listener; it then becomes the
        // listener.
        if ( context !is Listener )
            throw RuntimeException("Context must implement IProfileListener")

        setListener(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over arguments, so edits survive recreation. With neither
        // present, userDetails stays null.
        if ( savedInstanceState != null ) {

            // load save state
            userDetails = savedInstanceState.getParcelable(USER_DETAILS)

        } else if ( arguments != null ) {

            // first time creation - grab args
            userDetails = requireArguments().getParcelable(USER_DETAILS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        bindDetails()

        return view
    }

    override fun onPause() {
        // Listeners are removed before super.onPause and reinstalled in onResume, so no button
        // acts while the fragment is paused.
        binding.passwordButton.setOnClickListener(null)
        binding.saveButton.setOnClickListener(null)
        binding.retryButton.setOnClickListener(null)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.passwordButton.setOnClickListener { closeSelf() }
        binding.saveButton.setOnClickListener { saveProfile() }
        binding.retryButton.setOnClickListener { notifyListener() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the possibly edited object, which onCreate reads back first.
        outState.putParcelable(USER_DETAILS, userDetails)
        super.onSaveInstanceState(outState)
    }


    /**
     * Static construction entry point.
     */
    companion object Factory {

        /** Key under which the user details are stored. */
        private const val USER_DETAILS = "USER_DETAILS"

        /**
         * Creates a new instance of an [ProfileDetailsFragment].
         */
        fun newInstance(details: UserDetails): ProfileDetailsFragment {
            // The details travel in the arguments under USER_DETAILS, so they are still available
            // when the system recreates the fragment.
            return ProfileDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER_DETAILS, details)
                }
            }
        }
    }
}
