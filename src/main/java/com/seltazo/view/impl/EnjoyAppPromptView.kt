/*
 * A prompt card, shown embedded or as a popup, that asks whether the user enjoys the app. Its
 * labels and question come from string resources. Either answer reports a rating event to
 * NotificationRuleManager and hides the card. It posts a dismiss event only when the card is not a
 * popup, then opens a follow-up popup through the navigator.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import com.seltazo.App
import com.seltazo.core.utilities.NavigatorProvider
import app.data.NotificationRuleManager
import app.ids.ResourceIds

class EnjoyAppPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isEmbedded: Boolean = true
) : PromptCardView(context, attrs, defStyleAttr, isEmbedded) {

    protected override val negativeButtonText: String
        get() = App.getStringResource( ResourceIds.enjoyAppNegativeButton)

    protected override val positiveButtonText: String
        get() = App.getStringResource( ResourceIds.enjoyAppPositiveButton)

    protected override val question: String get() {
        // The enjoyAppQuestion template is formatted with the subject string as its single
        // argument.
        return resources.getString( ResourceIds.enjoyAppQuestion, App.getStringResource( ResourceIds.enjoyAppQuestionSubject))
    }

    override fun onPositiveClick() {
        NotificationRuleManager.getInstance().handleRatingEvent("user_enjoying_android_app")
        visibility = GONE
        if (!isPopup()) {
            postDismissEvent()
        }
        NavigatorProvider.getNavigator().showPromoPopup(context)
    }

    override fun onNegativeClick() {
        NotificationRuleManager.getInstance().handleRatingEvent("user_dislikes_android_app")
        visibility = GONE
        if (!isPopup()) {
            postDismissEvent()
        }
        NavigatorProvider.getNavigator().showBlankPopup(context)
    }

    /**
     * Only an embedded card records a rating event on dismissal; a popup dismissal goes straight
     * to the base behaviour.
     */
    override fun dismiss() {
        if (!isPopup()) {
            NotificationRuleManager.getInstance().handleRatingEvent("user_submitted_popupDismissedfromembed_android_app")
        }
        super.dismiss()
    }

    constructor(context: Context, isEmbedded: Boolean) : this(
        context,
        null as AttributeSet?,
        0,
        isEmbedded
    )
}
