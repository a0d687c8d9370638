/*
 * A LinearLayout base that holds a view binding of type VB and ties its cleanup to a lifecycle.
 * Each constructor registers the view as a lifecycle observer through AppHelper. On ON_DESTROY,
 * doCleanup unregisters it from EventBus if registered, drops the binding and unregisters the
 * observer.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seltazo.core.utilities.AppHelper
import org.greenrobot.eventbus.EventBus
import androidx.viewbinding.ViewBinding

abstract class BindingLinearLayout<VB : ViewBinding> : LinearLayout, LifecycleObserver {
    private var _binding: ViewBinding? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        // The EventBus unregister runs only when this view is registered, so subclasses that never
        // register pass through unaffected.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        _binding = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }

    /**
     * These JVM names keep the property accessors from clashing with the explicit getBinding and
     * setBinding functions below.
     */
    @get:JvmName("requireViewBinding")
    @set:JvmName("assignViewBinding")
    protected var binding: VB
        get() = _binding!! as VB
        set(value) { _binding = value }

    // Callers read and set the binding in the call form too.
    protected fun getBinding(): VB = binding

    protected fun setBinding(binding: VB) {
        this.binding = binding
    }

    protected val bindingIsSet: Boolean
        get() = _binding != null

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
