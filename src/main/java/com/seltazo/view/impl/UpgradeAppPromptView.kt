/*
 * A prompt card asking the user to upgrade, with a question that includes the remaining days. The
 * negative button hides the card and the positive one calls AppNavigator2.openPlayStore.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.ids.ResourceIds
import com.seltazo.App
import com.seltazo.core.utilities.AppNavigator2
import android.view.View

@SuppressLint("NonConstantResourceId")
class UpgradeAppPromptView : PromptCardView {

    private val daysLeft: Int

    /**
     * JvmOverloads makes a (context, attrs) form available for XML inflation, which leaves
     * daysLeft at 0 and isEmbedded true.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int = 0,
        isEmbedded: Boolean = true, daysLeft: Int = 0
    ) : super(context, attrs, defStyle, isEmbedded) {
        this.daysLeft = daysLeft
    }

    constructor(context: Context, isEmbedded: Boolean, daysLeft: Int) : this(
        context,
        null,
        0,
        isEmbedded,
        daysLeft
    )

    override val negativeButtonText: String
        get() = App.getString(ResourceIds.upgradePromptNegative)

    override val positiveButtonText: String
        get() = App.getString(ResourceIds.upgradePromptPositive)

    /**
     * Formats the daysLeft field as a string argument of the question resource.
     */
    override val question: String
        get() = resources.getString(ResourceIds.upgradeDaysLeftQuestion, daysLeft.toString())

    override fun onNegativeClick() {
        visibility = View.GONE
    }

    override fun onPositiveClick() {
        AppNavigator2.openPlayStore(context)
    }

    /**
     * Pushes new text through setQuestion without changing the daysLeft field, so the question
     * getter still uses the constructor value.
     */
    fun setDaysLeft(daysLeft: Int) {
        val question = String.format(App.getString(ResourceIds.upgradeDaysLeftQuestion), daysLeft)
        setQuestion(question)
    }

}
