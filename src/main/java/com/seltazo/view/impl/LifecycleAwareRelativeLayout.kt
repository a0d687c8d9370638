/*
 * Abstract RelativeLayout base; both constructors register with ViewHelper, and doCleanup,
 * triggered by the destroy event of an observed lifecycle, reverses that and clears the binding.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import hc.ViewHelper
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class LifecycleAwareRelativeLayout<VB : ViewBinding> : RelativeLayout, LifecycleObserver {
    private var _binding: ViewBinding? = null

    /**
     * Unchecked cast over a nullable field: reading before assignment or after doCleanup throws.
     */
    protected var binding: VB
        get() = _binding!! as VB
        set(value) {
            _binding = value
        }

    protected val bindingIsSet: Boolean
        get() {
            return _binding != null
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewHelper.register(context, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewHelper.register(context, this)
    }

    /**
     * Leaves the default EventBus only when subscribed; overrides that touch binding must call
     * super afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
        ViewHelper.unregister(context, this)
    }
}
