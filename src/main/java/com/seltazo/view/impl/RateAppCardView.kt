/*
 * Prompt card asking the user to rate the app, with its texts read from string resources on each
 * access. A negative answer just hides the card. A positive one records a rating event, hides the
 * card, then requests an in-app review.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.data.NotificationRuleManager
import app.ids.ResourceIds
import com.seltazo.App
import com.seltazo.core.utilities.AppNavigator2

class RateAppCardView(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    PromptCardView(
        context, attrs,
        defStyleAttr, false
    ) {
    override val negativeButtonText: String
        get ()= App.getString(ResourceIds.rateAppNegativeButton)
    override val positiveButtonText: String
        get () = App.getString(ResourceIds.rateAppPositiveButton)
    override val question: String
        get() = App.getString(ResourceIds.rateAppQuestion)

    override fun onNegativeClick() {
        this.visibility = View.GONE
    }

    override fun onPositiveClick() {
        // The event is recorded before the card hides and the review is requested.
        NotificationRuleManager.getInstance().handleRatingEvent("user_rated_on_playstore_android_app")
        this.visibility = View.GONE
        AppNavigator2.requestInAppReview(context)
    }
}
