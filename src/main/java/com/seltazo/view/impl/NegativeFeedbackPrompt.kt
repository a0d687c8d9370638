/*
 * A prompt card whose button labels and question are read from string resources on every access.
 * Declining hides the card. Accepting records a rating event, then opens the enquiry dialog, or
 * sends the default contact when the remote feedback-screen flag is off.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import app.ids.ResourceIds
import app.data.NotificationRuleManager
import com.seltazo.App
import com.seltazo.core.utilities.ListingEnquirySender
import com.seltazo.core.utilities.NavigatorProvider
import app.config.RemoteConfigProvider

class NegativeFeedbackPrompt(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PromptCardView(context, attrs, defStyleAttr, false) {
    override val negativeButtonText: String get() {
        return App.getStringResource(ResourceIds.feedbackNegativeButton)
    }

    override val positiveButtonText: String get() {
        return App.getStringResource(ResourceIds.feedbackPositiveButton)
    }

    override val question: String get() {
        return App.getStringResource(ResourceIds.feedbackQuestion)
    }

    override fun onNegativeClick() {
        visibility = GONE
    }

    override fun onPositiveClick() {
        // The rating event is recorded before the branch, so it is sent whichever way the remote
        // flag points.
        NotificationRuleManager.getInstance().handleRatingEvent("user_submitted_negativefeedback_android_app")

        if (RemoteConfigProvider.getInstance().isFeedbackScreenEnabled()) {
            NavigatorProvider.getNavigator().showEnquiryDialog(context)
        } else {
            ListingEnquirySender.sendDefaultContact(context)
        }
    }
}
