package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seltazo.core.utilities.AppHelper
import ff.c_2
import m1.a_2

abstract class BaseBindingView
constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attributeSet, defStyleAttr), LifecycleObserver {

    private var bindingValue: a_2? = null

    // Throws NullPointerException if read before a value is assigned or after doCleanup; check
    // bindingIsSet when unsure.
    protected var binding: a_2
        get() = bindingValue!!
        set(value) {
            bindingValue = value
        }

    protected val bindingIsSet: Boolean
        get() = bindingValue != null

    // Registered at construction so that doCleanup, bound to ON_DESTROY, is called.
    init {
        AppHelper.registerLifecycleObserver(context, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        if (c_2.c().j(this)) {
            c_2.c().r(this)
        }
        // After this, binding throws until it is assigned again.
        bindingValue = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }

}
