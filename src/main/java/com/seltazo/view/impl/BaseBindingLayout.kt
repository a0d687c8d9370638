/*
 * A FrameLayout base that ties itself to the host's lifecycle. Each constructor registers it
 * through AppHelper. On ON_DESTROY, doCleanup unregisters it from EventBus if it is registered,
 * drops the binding and unregisters the observer. Subclasses assign binding, and bindingIsSet lets
 * them check for it before reading.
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

abstract class BaseBindingLayout : FrameLayout, LifecycleObserver {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        AppHelper.registerLifecycleObserver(context, this)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        AppHelper.registerLifecycleObserver(context, this)
    }

    private var bindingValue: ViewBinding? = null

    /**
     * Reading this before a value is assigned, or after doCleanup has cleared it, throws
     * NullPointerException from the !! operator.
     */
    protected var binding: ViewBinding
        get() = bindingValue!!
        set(value) {
            bindingValue = value
        }

    protected val bindingIsSet: Boolean
        get() = bindingValue != null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        bindingValue = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }
}
