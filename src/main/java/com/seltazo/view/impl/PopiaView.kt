/*
 * Shows two links, one opening edit help and one the privacy notice, through the shared navigator.
 * Listeners are set when the view attaches to a window and removed in doCleanup. In one
 * remote-config flavor the first link and the info container are hidden.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.RemoteConfigProvider
import app.ui.binding.PopiaBinding
import debounce.Debouncer
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.NavigatorProvider

@SuppressLint("NonConstantResourceId")
class PopiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingLinearLayout<PopiaBinding>(context, attrs, defStyleAttr) {
    /**
     * Both links share this debouncer, so their taps are throttled together.
     */
    private var clickThrottler = Debouncer(100L)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to children that already exist, so the binding is ready only after inflation
        // finishes.
        binding = PopiaBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            if (RemoteConfigProvider.getInstance().isFlavorThree) {
                binding.infoContainer.visibility = View.GONE
                binding.firstLink.visibility = View.GONE
            }

            binding.firstLink.setOnClickListener { onFirstLinkClick() }
            binding.secondLink.setOnClickListener { onSecondLinkClick() }
        }
    }

    private fun onFirstLinkClick() {
        clickThrottler.throttle { openFirstLink() }
    }

    private fun onSecondLinkClick() {
        clickThrottler.throttle { openSecondLink() }
    }

    private fun openFirstLink() {
        NavigatorProvider.getNavigator().showEditHelp(context)
    }

    private fun openSecondLink() {
        NavigatorProvider.getNavigator().showPrivacyNotice(context)
    }

    /**
     * Clears both listeners and unregisters this view as a lifecycle observer before the base
     * cleanup.
     */
    override fun doCleanup() {
        binding.firstLink.setOnClickListener(null)
        binding.secondLink.setOnClickListener(null)
        AppHelper.unregisterLifecycleObserver(context, this)
        super.doCleanup()
    }
}
