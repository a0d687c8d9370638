/*
 * Abstract card view that keeps a view binding for subclasses and, on the destroy event of an
 * observed lifecycle, clears it and unregisters from ViewHelper.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import hc.ViewHelper
import androidx.viewbinding.ViewBinding

abstract class BaseCardView<VB : ViewBinding>(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context!!, attrs, defStyle), LifecycleObserver {
    private var _binding: ViewBinding? = null

    /**
     * Reading before a subclass assigns it, or after doCleanup, throws; check bindingIsSet first.
     */
    protected var binding: VB
        get() = _binding!! as VB
        set(value) {
            _binding = value
        }

    protected val bindingIsSet: Boolean
        get() = _binding != null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        _binding = null
        ViewHelper.unregister(context, this)
    }
}
