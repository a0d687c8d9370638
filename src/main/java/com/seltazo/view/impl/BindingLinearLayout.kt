package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seltazo.core.utilities.AppHelper
import ff.c_2
import m1.a_2

/**
 * Every constructor registers the view as a lifecycle observer of its context. On destroy it drops
 * the binding and unregisters itself.
 */
abstract class BindingLinearLayout : LinearLayout, LifecycleObserver {
    private var binding: a_2? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun doCleanup() {
        // r is called only when j returns true for this view.
        if (c_2.c().j(this)) c_2.c().r(this)
        binding = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }

    protected fun getBinding(): a_2 {
        // Throws before setBinding or after doCleanup. Check getBindingIsSet first.
        return binding!!
    }

    protected fun getBindingIsSet(): Boolean {
        return binding != null
    }

    protected fun setBinding(binding: a_2) {
        this.binding = binding
    }

    constructor(context: Context) : super(context) {
        AppHelper.registerLifecycleObserver(this.context, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppHelper.registerLifecycleObserver(this.context, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AppHelper.registerLifecycleObserver(this.context, this)
    }
}
