package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

abstract class PopupValueView<VB : ViewBinding> constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BindingLinearLayout<VB>(context, attrs, defStyleAttr) {

    protected var mCustomValuePopup: RangeEntryPopup? = null

    // 1 = popup dismissed, 2 = popup shown
    protected var mState: Int = 1
    protected var mRangeType: Int = 1

    /**
     * Weak reference to the lifecycle owner this view is registered with as an observer.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    private fun refresh() {
        applyState()
    }

    private fun applyState() {
        if ( mState == 1 ) {
            dismissPopup()
        } else  {
            showPopup()
        }
    }

    fun ensurePopup() {
        if ( mCustomValuePopup == null ) {
            mCustomValuePopup = RangeEntryPopup(context, this).apply {
                isFocusable = true
                isOutsideTouchable = true
                // The width is read once, when the popup is first created, so later layout changes
                // do not resize it. A 300 px wide view gives a 350 px popup, and a view not yet
                // laid out gives 50.
                width = this@PopupValueView.width + 50
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    abstract fun formatValue(value: String): String?

    /**
     * Call ensurePopup() first. Until then mCustomValuePopup is null and the !! below throws.
     */
    open fun showPopup() {
        mState = 2
        mCustomValuePopup!!.showAsDropDown(this)
        mCustomValuePopup!!.update()
    }

    open fun dismissPopup() {
        // Before ensurePopup() has run this only sets mState back to 1.
        mCustomValuePopup?.dismiss()
        mState = 1
    }

    fun requestRefresh() {
        refresh()
    }

    /**
     * Only 1 dismisses. Any other value shows the popup.
     */
    fun updateState(newState: Int) {
        mState = newState
        applyState()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // tapping the view re-applies the current state
        setOnClickListener { requestRefresh() }
    }

    open fun setCustomValue(cleanedValue: String) {
        mCustomValuePopup?.dismiss()
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {

        // be sure to "clear" the callback to the old attached listener
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)

        // hold the owner only weakly
        lifecycleOwnerRef = WeakReference(owner)

        // register observer at the given lifecycle
        owner.lifecycle.addObserver(this)
    }
}
