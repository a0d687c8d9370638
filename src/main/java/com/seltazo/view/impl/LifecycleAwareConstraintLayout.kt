/*
 * FrameLayout base that keeps a view binding, registers with ViewHelper when constructed, and on
 * the destroy event of an observed lifecycle undoes that registration.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import hc.ViewHelper
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

open class LifecycleAwareConstraintLayout<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    
    private var _binding: ViewBinding? = null

    /**
     * Throws if read before assignment or after doCleanup.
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

    init {
        ViewHelper.register(context, this)
    }

    /**
     * Overrides that still use binding must do so before calling super, which clears it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        // Skips unregistering subclasses that never subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
        ViewHelper.unregister(context, this)
    }
}
