package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import hc.ViewHelper
import o1.a_2
import wi.c_2

/**
 * Registers with ViewHelper on construction and unregisters in doCleanup, which runs on ON_DESTROY
 * once this view observes a lifecycle.
 */
open class LifecycleAwareConstraintLayout<VB : a_2>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    
    private var _binding: a_2? = null

    protected var binding: VB
        get() = _binding!! as VB
        set(value) {
            _binding = value
        }

    protected val bindingIsSet: Boolean
        get() {
            return _binding != null
        }

    init {
        ViewHelper.register(context, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        if (c_2.c().j(this)) {
            c_2.c().r(this)
        }
        // After this, the binding getter throws, so subclasses that override doCleanup must touch
        // views before calling super.
        _binding = null
        ViewHelper.unregister(context, this)
    }
}
