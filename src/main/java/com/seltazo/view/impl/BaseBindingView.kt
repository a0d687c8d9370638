/*
 * The same lifecycle-bound FrameLayout base, written with a single constructor. Its init block
 * registers it with AppHelper, and doCleanup on ON_DESTROY releases its EventBus registration, its
 * binding and its observer registration.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seltazo.core.utilities.AppHelper
import org.greenrobot.eventbus.EventBus
import androidx.viewbinding.ViewBinding

abstract class BaseBindingView
constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attributeSet, defStyleAttr), LifecycleObserver {

    private var bindingValue: ViewBinding? = null

    protected var binding: ViewBinding
        get() = bindingValue!!
        set(value) {
            bindingValue = value
        }

    protected val bindingIsSet: Boolean
        get() = bindingValue != null

    init {
        AppHelper.registerLifecycleObserver(context, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cleared so the destroyed view no longer holds the binding; any later read of binding
        // throws, so code that may run afterwards should check bindingIsSet first.
        bindingValue = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }

}
