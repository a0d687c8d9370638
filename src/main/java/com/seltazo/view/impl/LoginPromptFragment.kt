/*
 * A login prompt that shows a message from its arguments, with a sign-in button, a second action
 * button and a toolbar back action, each of which leads away from the prompt or closes it. Click
 * listeners live only between onResume and onPause. The EventBus registration spans onStart to
 * onDestroy, so ForgotPasswordEvent and SessionLoggedOutEvent dismiss the prompt even while it is
 * stopped.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.LoggerProvider
import com.seltazo.core.utilities.NavigatorProvider
import app.events.ForgotPasswordEvent
import app.events.SessionLoggedOutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import layouts.LoginPromptBinding
import app.ids.StyleRes

/**
 *  Display a message with a Sign In button and a second action button
 */

@SuppressLint("NonConstantResourceId")
class LoginPromptFragment : BindingFragment<LoginPromptBinding>(){

    private var message: String? = null
    /**
     * Held as one instance so that the same listener object is installed on the toolbar each time
     * the view is created.
     */
    private val navigationClickListener = View.OnClickListener { view: View -> onNavigationClicked(view) }

    private fun launchActivity() {
        // Builds the intent with requireContext, which throws if the fragment is detached, then
        // starts it through the nullable context.
        LoggerProvider.getLogger().createHomeIntent(requireContext()).let {
            context?.startActivity(it)
        }
    }

    private fun onFirstActionClicked(view: View) {
        performAction()
    }

    private fun onSecondActionClicked(view: View) {
        launchActivity()
    }

    private fun performAction() {
        NavigatorProvider.getNavigator().openAuthentication(requireContext())
    }

    private fun onNavigationClicked(view: View) {
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : LoginPromptBinding {
        return LoginPromptBinding.inflate(inflater,container, false)
    }

    @Subscribe
    fun forgotPasswordSubmitted(event: ForgotPasswordEvent?) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the flag, the default dialog style is kept.
        if(DeviceInfo.isPrimaryFlagEnabled())
            setStyle(STYLE_NORMAL, StyleRes.dialogTheme)
        // A missing argument bundle leaves message null, which shows as empty text in
        // onCreateView.
        arguments?.let { message = it.getString(ARG_TEXT) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.messageText.text = message
        binding.toolbar.setNavigationOnClickListener(navigationClickListener)
        return view
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Clearing the listeners here means taps while paused do nothing; onResume reattaches both
        // handlers.
        binding.signInButton.setOnClickListener(null)
        binding.secondActionButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.signInButton.setOnClickListener(::onFirstActionClicked)
        binding.secondActionButton.setOnClickListener(::onSecondActionClicked)
    }

    override fun onStart() {
        super.onStart()
        // Guarded because EventBus throws when the same subscriber registers twice, which would
        // otherwise happen on every restart after onStop, since unregistering only happens in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe
    fun userLoggedIn(event: SessionLoggedOutEvent?) {
        dismiss()
    }

    companion object {
        private const val ARG_TEXT = "text"

        fun newInstance(text: String?): LoginPromptFragment = LoginPromptFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TEXT, text)
            }
        }
    }
}
