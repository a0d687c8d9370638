/*
 * A prompt card whose buttons both post a dismiss event, and the positive one also opens the
 * privacy policy. The button labels come through App.getString, and the question comes from the
 * view's own resources.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import com.seltazo.App
import com.seltazo.core.utilities.NavigatorProvider
import app.ids.ResourceIds

class QuestionDialogView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PromptCardView(context, attrs, defStyleAttr, false) {

    override val negativeButtonText: String
        get() = App.getString(ResourceIds.questionNegativeButton)

    override val positiveButtonText: String
        get() = App.getString(ResourceIds.questionPositiveButton)

    override val question: String
        get() = resources.getString(ResourceIds.questionText)

    override fun onNegativeClick() {
        postDismissEvent()
    }

    override fun onPositiveClick() {
        postDismissEvent()
        NavigatorProvider.getNavigator().navigateToPrivacyPolicy(context)
    }

}
