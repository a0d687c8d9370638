/*
 * Base for account screens that report user actions to one listener held through a weak reference,
 * so the fragment does not keep it alive. setListener must run before any notify method, since
 * each one dereferences listenerRef with !! and throws while it is still null; once the listener
 * has been collected, notifications are dropped.
 */
package com.seltazo.view.impl

import androidx.viewbinding.ViewBinding
import com.seltazo.core.models.user.UserDetails
import java.lang.ref.WeakReference

abstract class AccountFragmentBase<VB : ViewBinding> : ViewBindingFragment<VB>() {

    interface Listener {
        fun onUserDetailsChanged(userDetails: UserDetails?)
        fun onPasswordChanged(currentPassword: String?, newPassword: String?, repeatNewPassword: String?)
        fun onCancel()
        fun onDismiss()
        fun onRetry()
        fun onRefresh()
    }

    protected var listenerRef: WeakReference<Listener>? = null
        private set

    fun setListener(listener: Listener) {
        listenerRef = WeakReference(listener)
    }

    protected fun notifyCancel() {
        listenerRef!!.get()?.onCancel()
    }

    protected fun notifyRefresh() {
        listenerRef!!.get()?.onRefresh()
    }

    protected fun notifyUserDetails(userDetails: UserDetails) {
        listenerRef!!.get()?.onUserDetailsChanged(userDetails)
    }

    /**
     * Password fields are turned into Strings before they reach the listener.
     */
    protected fun notifyPasswordChanged(
        currentPassword: CharSequence,
        newPassword: CharSequence,
        repeatNewPassword: CharSequence
    ) {
        listenerRef!!.get()?.onPasswordChanged(
            currentPassword.toString(),
            newPassword.toString(),
            repeatNewPassword.toString()
        )
    }
}
