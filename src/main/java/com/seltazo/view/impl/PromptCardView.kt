/*
 * Card that asks one question with positive, negative and close controls, inflating an embedded or
 * a dialog layout picked by the embedded constructor flag. The private accessors reach the same
 * four views in whichever layout was inflated. Answer taps run the subclass handler and then
 * feedbackListener.onFinished; the close control instead hides the card, posts
 * PromptDismissedEvent and then calls onFinished. Listeners are set on each attach and cleared on
 * detach.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import databinding.ViewPromptDialogBinding
import databinding.ViewPromptEmbeddedBinding
import events.PromptDismissedEvent
import org.greenrobot.eventbus.EventBus
import androidx.viewbinding.ViewBinding

abstract class PromptCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val embedded: Boolean
) : CardView(context, attrs, defStyle) {

    lateinit var binding: ViewBinding
    private var popup: Boolean = false
    var feedbackListener: FeedbackListener? = null

    /**
     * Any binding that is not the embedded one is cast as the dialog binding; both layouts expose
     * closeImage, negativeButton, positiveButton and questionLabel.
     */
    private val cancelButton: ImageView
        get() = if (binding is ViewPromptEmbeddedBinding) {
            (binding as ViewPromptEmbeddedBinding).closeImage
        } else {
            (binding as ViewPromptDialogBinding).closeImage
        }

    private val negativeButton: Button
        get() = if (binding is ViewPromptEmbeddedBinding) {
            (binding as ViewPromptEmbeddedBinding).negativeButton
        } else {
            (binding as ViewPromptDialogBinding).negativeButton
        }

    private val positiveButton: Button
        get() = if (binding is ViewPromptEmbeddedBinding) {
            (binding as ViewPromptEmbeddedBinding).positiveButton
        } else {
            (binding as ViewPromptDialogBinding).positiveButton
        }

    private val questionText: TextView
        get() = if (binding is ViewPromptEmbeddedBinding) {
            (binding as ViewPromptEmbeddedBinding).questionLabel
        } else {
            (binding as ViewPromptDialogBinding).questionLabel
        }

    /**
     * Read on every attach, so a subclass can change what the next attach shows.
     */
    protected abstract val question: String
    protected abstract val positiveButtonText: String
    protected abstract val negativeButtonText: String

    abstract fun onPositiveClick()
    abstract fun onNegativeClick()

    private fun onPositiveButtonClick(v: View) {
        firePositive()
    }

    private fun onNegativeButtonClick(v: View) {
        fireNegative()
    }

    private fun onCancelButtonClick(v: View) {
        dismiss()
    }

    /**
     * The order is hide, post the event, then notify the listener; an override that skips super
     * loses the event and the callback.
     */
    open fun dismiss() {
        visibility = View.GONE
        postDismissEvent()
        feedbackListener?.onFinished()
    }

    fun postDismissEvent() {
        EventBus.getDefault().post(PromptDismissedEvent())
    }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the isPopup()
     * function below; both return popup.
     */
    @get:JvmName("getPopup")
    val isPopup: Boolean
        get() = popup

    fun isPopup(): Boolean = popup

    /**
     * Unlike dismiss, this leaves visibility alone and posts no event.
     */
    fun fireNegative() {
        onNegativeClick()
        feedbackListener?.onFinished()
    }

    fun firePositive() {
        onPositiveClick()
        feedbackListener?.onFinished()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The binding is created on the first attach, and embedded picks the layout. Before the first
        // attach, binding and every accessor (including setQuestion) throw.
        if (!this::binding.isInitialized) {
            binding = if (embedded) {
                ViewPromptEmbeddedBinding.inflate(LayoutInflater.from(this.context), this, true)
            } else {
                ViewPromptDialogBinding.inflate(LayoutInflater.from(this.context), this, true)
            }
        }
        // Texts are reloaded from the abstract properties on each attach, so text set through
        // setQuestion is replaced when the card attaches again.
        questionText.text = question
        positiveButton.text = positiveButtonText
        negativeButton.text = negativeButtonText
        positiveButton.setOnClickListener { onPositiveButtonClick(it) }
        negativeButton.setOnClickListener { onNegativeButtonClick(it) }
        cancelButton.setOnClickListener { onCancelButtonClick(it) }
    }

    override fun onDetachedFromWindow() {
        positiveButton.setOnClickListener(null)
        negativeButton.setOnClickListener(null)
        cancelButton.setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Only stores the flag; nothing in this class acts on it.
     */
    fun setPopup(popup: Boolean) {
        this.popup = popup
    }

    protected fun setQuestion(question: String) {
        questionText.text = question
    }

    public interface FeedbackListener {
        fun onFinished()
    }
}
