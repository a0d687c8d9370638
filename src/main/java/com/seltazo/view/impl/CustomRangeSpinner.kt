/*
 * Abstract layout that shows a CustomValuePopup as a dropdown under itself; mState 1 means hidden
 * and any other value means shown. A click runs toggle, which re-applies the current mState
 * through applyState, while showDropdown, hideDropdown and setStateAndRefresh change it.
 * ensurePopup must run before showing, since showDropdown dereferences the popup with !!.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import androidx.viewbinding.ViewBinding

@SuppressLint("NonConstantResourceId")
abstract class CustomRangeSpinner<VB : ViewBinding>(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LifecycleAwareLinearLayout<VB>(context, attrs, defStyle) {

    protected var mCustomValuePopup: CustomValuePopup? = null

    protected var mRangeType = 1
    protected var mState = 1

    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    private fun applyState() {
        if (mState == 1) {
            hideDropdown()
        } else {
            showDropdown()
        }
    }

    private fun refresh() {
        applyState()
    }

    /**
     * Builds the popup once; its width is this view's width plus 50 px at the first call, so a 200
     * px view gives 250.
     */
    fun ensurePopup() {
        if (mCustomValuePopup == null) {
            mCustomValuePopup = CustomValuePopup(context, this).apply {
                this.isFocusable = true
                this.isOutsideTouchable = true
                width = this@CustomRangeSpinner.width + 50
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    open fun showDropdown() {
        mState = 2
        mCustomValuePopup!!.showAsDropDown(this)
        mCustomValuePopup!!.update()
    }

    open fun hideDropdown() {
        if (mCustomValuePopup != null) {
            mCustomValuePopup!!.dismiss()
        }
        mState = 1
    }

    fun toggle() {
        refresh()
    }

    abstract fun formatCustomValue(cleanedValue: String) : String

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener {
            toggle()
        }
    }

    fun setStateAndRefresh(newState: Int) {
        mState = newState
        applyState()
    }

    /**
     * Only closes the popup; mState keeps its value, so with mState 2 the next click reopens it.
     */
    open fun setCustomValue(cleanedValue: String) {
        if (mCustomValuePopup != null) {
            mCustomValuePopup!!.dismiss()
        }
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Detaches from the previous owner first so this view observes one lifecycle; an owner
        // that is no longer reachable is skipped.
        if (this.lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }

        // Held weakly so this view does not keep the owner alive; the owner argument keeps it
        // reachable for the next line.
        val newRef = WeakReference(owner)
        this.lifecycleOwnerRef = newRef
        newRef.get()!!.lifecycle.addObserver(this)
    }
}
