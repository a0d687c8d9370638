/*
 * Shows a loading container and label at once, but reveals the progress indicator only after a
 * 7000 ms delay if hideLoading has not been called in the meantime.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.seltazo.App
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.SortPanelBinding

class ProgressView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<SortPanelBinding>(context, attrs) {

    /**
     * Set by hideLoading and cleared by showLoading. While it is set, a pending delayed show does nothing.
     */
    private var loadingCancelled = false

    fun hideLoading() {
        binding.loadingContainer.visibility = View.GONE
        binding.loadingLabel.visibility = View.GONE
        binding.progressIndicator.visibility = View.GONE
        loadingCancelled = true
    }

    private fun onLoadingDelayElapsed(view: ProgressView) {
        view.scheduleProgressOnUi()
    }

    private fun scheduleProgressOnUi() {
        // Casts the current activity to FragmentActivity before checking the flag, so the cast
        // happens even when the show is cancelled.
        val activity: FragmentActivity = App.getCurrentActivity() as FragmentActivity
        if (!loadingCancelled) {
            activity.runOnUiThread { showProgressIndicator(this) }
        }
    }

    private fun showProgressIndicator(view: ProgressView) {
        // Checks that the binding exists, because the delayed callback can fire after the view's
        // binding has gone away.
        if (view.bindingIsSet) {
            view.binding.progressIndicator.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        binding.loadingContainer.visibility = View.VISIBLE
        binding.loadingLabel.visibility = View.VISIBLE
        binding.progressIndicator.visibility = View.GONE
        loadingCancelled = false
        // Only one flag guards every pending callback. With showLoading at 0 s, hideLoading at 2 s
        // and showLoading again at 5 s, the first callback still fires at 7 s and shows the
        // indicator 2 s after the second call.
        postDelayed({ onLoadingDelayElapsed(this) }, 7000L)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val binding = SortPanelBinding.bind(this)
        this.binding = binding

        // The indicator starts hidden, so it appears only through the delayed path in showLoading.
        binding.progressIndicator.visibility = View.GONE
    }
}
