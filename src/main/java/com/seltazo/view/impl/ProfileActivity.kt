/*
 * Hosts the profile screens: a fragment container whose content the account fragments' listener
 * callbacks swap, plus a form container and a success container that the view model toggles.
 * initViews subscribes to the view model's LiveData streams. Each non-string stream is cast to
 * SuccessResource and routed through a pair of companion helpers: the observe helper hands a
 * lambda to handleResource, and the on helper calls one activity method. Fragment callbacks flow
 * the other way, forwarding edits, password changes and account deletion to the view model.
 * viewModelProviderFactory must be set before createViewModel runs.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.AccountViewModel
import app.events.UserLoggedOutEvent
import app.ids.ResourceIds
import app.ids.ViewIds
import databinding.ProfileBinding
import app.viewmodel2.ProfileViewModel
import viewmodel.ViewModelProviderFactory
import com.seltazo.core.models.user.UserDetails
import com.seltazo.core.utilities.ToastUtils
import org.greenrobot.eventbus.Subscribe
import resources.SuccessResource

@SuppressLint("NonConstantResourceId")
open class ProfileActivity : BaseViewModelActivity<ProfileBinding, ProfileViewModel>(), AccountFragmentBase.Listener {

    /**
     * Has no initializer, so reading it in createViewModel before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    override fun createViewModel(): ProfileViewModel {
        // Scoped to this activity's ViewModelStore, so repeated calls return the same
        // ProfileViewModel instance while that store lives.
        return ViewModelProvider(this, viewModelProviderFactory).get(ProfileViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ProfileBinding {
        return ProfileBinding.inflate(inflater)
    }

    /**
     * Every observer uses this activity as its LifecycleOwner, so callbacks stop when the activity
     * is destroyed. The profile-updated stream shows the profileUpdatedMessage toast through
     * showErrorToast. The account-deleted stream ends in AccountViewModel.logout through
     * dismissDialog.
     */
    override fun initViews() {
        viewModel.getLoadingState().observe(this, Observer { observeEnsureFragment(this, it as SuccessResource) })
        viewModel.getProfileUpdated().observe(this, Observer { observeShowErrorToast(this, it as SuccessResource) })
        viewModel.getProfileConflict().observe(this, Observer { observeShowWarningToast(this, it as SuccessResource) })
        viewModel.getPasswordUpdated().observe(this, Observer { observeShowInfoToast(this, it as SuccessResource) })
        // Password errors arrive as a nullable String rather than a SuccessResource, and a null
        // value shows nothing.
        viewModel.getPasswordError().observe(this, Observer { onShowMessage(this, it as String?) })
        // With two arguments this call selects the companion's onUserDetailsChanged, which shows
        // the details fragment. It is not the one-argument listener override below, which sends
        // details to the view model.
        viewModel.getProfileDetails().observe(this, Observer { onUserDetailsChanged(this, it as UserDetails) })
        viewModel.getSettingsSaved().observe(this, Observer { observeShowSuccess(this, it as SuccessResource) })
        viewModel.getSettingsLoading().observe(this, Observer { observeShowContent(this, it as SuccessResource) })
        viewModel.getAccountDeleted().observe(this, Observer { observeShowFinish(this, it as SuccessResource) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read right after super.onCreate, so the base class must have inflated it by
        // then.
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Shows the logged-out toast, then leaves the screen as if Back were pressed; it runs only
     * while this object is registered with EventBus.
     */
    @Subscribe
    fun userLoggedOut(event: UserLoggedOutEvent) {
        ToastUtils.showLongToastResource(this, ResourceIds.loggedOutMessage)
        this.onBackPressed()
    }

    /**
     * Account deletion confirmed by a fragment; the result comes back through getAccountDeleted,
     * whose handler logs out.
     */
    override fun onDismiss() {
        viewModel.deleteAccount()
    }

    /**
     * Resets the header to the account texts and reloads settings; settings-loading events then
     * show the form container. ensureDefaultFragment also ends up here.
     */
    override fun onCancel() {
        binding.titleText.text = getString(ResourceIds.accountTitle)
        binding.subtitleText.text = getString(ResourceIds.accountSubtitle)
        viewModel.loadUserSettings()
    }

    override fun onRetry() {
        binding.titleText.text = getString(ResourceIds.profileTitle)
        binding.subtitleText.text = getString(ResourceIds.profileSubtitle)
        showFragment(ProfileFragment(), ProfileFragment::class.java.name)
    }

    override fun onRefresh() {
        binding.titleText.text = getString(ResourceIds.passwordTitle)
        binding.subtitleText.text = getString(ResourceIds.passwordSubtitle)
        showFragment(UpdatePasswordFragment(), ProfileDetailsFragment::class.java.name)
    }

    override fun onPasswordChanged(currentPassword: String?, newPassword: String?, repeatNewPassword: String?) {
        viewModel.updatePassword(currentPassword, newPassword, repeatNewPassword)
    }

    /**
     * Forwards the edited details to the view model unchanged, including null.
     */
    override fun onUserDetailsChanged(mUserDetails: UserDetails?) {
        viewModel.updateProfileDetails(mUserDetails)
    }

    /**
     * Runs for each loading-state event. When the container holds no fragment it falls back to
     * onCancel, which changes the header and loads settings but adds no fragment itself.
     */
    fun ensureDefaultFragment() {
        // Fall back to the default screen when no fragment is attached
        if (supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) == null) {
            onCancel()
        }
    }

    /**
     * The form and success containers are kept mutually exclusive: each of these two methods shows
     * one and sets the other to GONE.
     */
    fun showFormContainer() {
        binding.formContainer.visibility = View.VISIBLE
        binding.successContainer.visibility = View.GONE
    }

    fun showSuccessContainer() {
        binding.formContainer.visibility = View.GONE
        binding.successContainer.visibility = View.VISIBLE
    }

    fun dismissDialog() {
        AccountViewModel.logout()
    }

    fun showToast(message: String) {
        ToastUtils.showLongToast(this, message)
    }

    fun showInfoToast() {
        ToastUtils.showLongToast(this, getString(ResourceIds.passwordUpdatedMessage))
    }

    fun showWarningToast() {
        ToastUtils.showLongToast(this, getString(ResourceIds.profileConflictMessage))
    }

    fun showErrorToast() {
        ToastUtils.showLongToast(this, getString(ResourceIds.profileUpdatedMessage))
    }

    /**
     * Returns early when the activity is finishing or isActivityUnusable reports it unusable, so
     * no transaction starts on a dying activity. replace drops whatever fragment is in the
     * container, and the tag lets findFragmentByTag locate the new one.
     */
    private fun showFragment(fragment: AccountFragmentBase<*>, tag: String?) {
        if (isFinishing || isActivityUnusable()) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(ViewIds.fragmentContainer, fragment, tag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    fun showUserDetailsFragment(userDetails: UserDetails) {
        val fragment = ProfileDetailsFragment.newInstance(userDetails)
        showFragment(fragment, ProfileDetailsFragment::class.java.name)
    }


    companion object {
        /**
         * Starts the screen with a bare intent and no extras, so all state comes from the view
         * model.
         */
        fun start(context: Context) {
            val intent = Intent(context, ProfileActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Each observe helper passes handleResource a lambda that casts the payload to Boolean;
         * when the lambda is invoked, a non-Boolean payload throws ClassCastException. The
         * Boolean's value is then ignored, and the matching on helper always calls its activity
         * method.
         */
        private fun observeEnsureFragment(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onEnsureFragment(activity, s as Boolean) }
        }

        private fun onEnsureFragment(activity: ProfileActivity, b1: Boolean) {

            activity.ensureDefaultFragment()
        }

        private fun onUserDetailsChanged(activity: ProfileActivity, userDetails: UserDetails) {

            activity.showUserDetailsFragment(userDetails)
        }

        private fun observeShowSuccess(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onShowSuccess(activity, s as Boolean) }
        }

        private fun onShowSuccess(activity: ProfileActivity, b1: Boolean) {

            activity.showSuccessContainer()
        }

        private fun observeShowContent(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onShowContent(activity, s as Boolean) }
        }

        private fun onShowContent(activity: ProfileActivity, b1: Boolean) {

            activity.showFormContainer()
        }

        private fun observeShowFinish(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onFinishRequested(activity, s as Boolean) }
        }

        private fun onFinishRequested(activity: ProfileActivity, b1: Boolean) {

            activity.dismissDialog()
        }

        private fun observeShowErrorToast(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onShowErrorToast(activity, s as Boolean) }
        }

        private fun onShowErrorToast(activity: ProfileActivity, b1: Boolean) {

            activity.showErrorToast()
        }

        private fun observeShowWarningToast(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onShowWarningToast(activity, s as Boolean) }
        }

        private fun onShowWarningToast(activity: ProfileActivity, b1: Boolean) {

            activity.showWarningToast()
        }

        private fun observeShowInfoToast(activity: ProfileActivity, d: SuccessResource) {

            activity.handleResource(d) { s -> onShowInfoToast(activity, s as Boolean) }
        }

        private fun onShowInfoToast(activity: ProfileActivity, b1: Boolean) {

            activity.showInfoToast()
        }

        /**
         * Only null is skipped; an empty string still produces a toast.
         */
        private fun onShowMessage(activity: ProfileActivity, s: String?) {
            s?.let { activity.showToast(it) }
        }
    }
}
