/*
 * Row holder whose single button opens the app's notification settings through AppNavigator2.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import com.seltazo.core.utilities.AppNavigator2
import app.ui.binding.ButtonRowBinding

class ListingActionViewHolder(itemView: ButtonRowBinding) :
    ViewBindingViewHolder(itemView) {

    /**
     * The given context is captured by the click listener and used when the button is pressed.
     */
    fun bindClickListener(context: Context) {
        (getBinding() as ButtonRowBinding).button.setOnClickListener { openNotificationSettings(context) }
    }

    private fun openNotificationSettings(context: Context) {
        AppNavigator2.openAppNotificationSettings(context)
    }
}
