/*
 * Base activity for screens that host a map fragment: each resume resets the map state of the
 * fragment returned by getMapFragment, skipped when it returns null. Subclasses may override the
 * empty hooks for area updates and summary lists, and use hideKeyboard.
 */
package com.seltazo.view.impl

import app.viewmodels.BaseViewModel
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.seltazo.view.impl.map.BaseMapFragment
import com.seltazo.view.impl.map.MapSearchFragment

abstract class MapHostFragment<B : ViewBinding, VM : BaseViewModel> : BaseViewModelActivity<B, VM>() {
    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    protected fun hideKeyboard() {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusedView = this.currentFocus
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    abstract fun getMapFragment(): MapSearchFragment?

    open fun onAreaUpdated() {}

    protected open fun refreshMapPresenter() {
        val baseMapFragment: BaseMapFragment<*>? = getMapFragment()
        baseMapFragment?.resetMapState()
    }

    override fun onResume() {
        super.onResume()
        refreshMapPresenter()
    }

    open fun onDeveloperSummariesReceived(type: Int, summaries: List<*>) {}
    open fun onDevelopmentSummariesReceived(type: Int, summaries: List<*>) {}
}
