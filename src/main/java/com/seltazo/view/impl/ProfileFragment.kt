/*
 * Account screen with one action button and a linked title text. The button notifies the account
 * listener's onDismiss. While resumed, the fragment also listens on the default EventBus for
 * SourceUrl events, which open the enquiry dialog. The host context becomes the listener in
 * onAttach.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TextButtonBinding
import com.seltazo.core.utilities.LinkClickMovementMethod
import com.seltazo.core.utilities.NavigatorProvider
import app.events.SourceUrl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NonConstantResourceId")
class ProfileFragment : AccountFragmentBase<TextButtonBinding>() {
    override fun getScreenName() =
        Screen("DeleteAccount", "myproperty24_user_profile_deleted")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TextButtonBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement AccountFragmentBase.Listener; attaching to any other context
        // throws.
        if (context !is AccountFragmentBase.Listener) {
            throw RuntimeException("Context must implement IProfileListener")
        }
        setListener(context)
    }

    @Subscribe
    fun onContactUsClicked(event: SourceUrl) {
        NavigatorProvider.navigator.showEnquiryDialog(requireContext())
    }

    private fun dismiss() {
        // The click listener is removed before notifying, so a second tap cannot send onDismiss
        // again.
        binding.actionButton.setOnClickListener(null)
        val listener = listenerRef?.get()
        listener?.onDismiss()
    }

    override fun onPause() {
        binding.actionButton.setOnClickListener(null)
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.actionButton.setOnClickListener { dismiss() }
        // Registered here and unregistered in onPause, so events are handled only while resumed.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.movementMethod = LinkClickMovementMethod.instance
    }
}
