/*
 * Base for RelativeLayout views that keep a view binding and release it when their lifecycle is
 * destroyed. Each constructor registers the view as a lifecycle observer through AppHelper. On
 * ON_DESTROY, doCleanup leaves EventBus, drops the binding and unregisters the observer.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seltazo.core.utilities.AppHelper
import org.greenrobot.eventbus.EventBus
import androidx.viewbinding.ViewBinding

abstract class BoundRelativeLayout<VB : ViewBinding> : RelativeLayout, LifecycleObserver {

    private var _binding: ViewBinding? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        AppHelper.registerLifecycleObserver(this.context, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AppHelper.registerLifecycleObserver(this.context, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        _binding = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }

    /**
     * Unchecked cast of the stored binding to VB. Reading it before it is set, or after doCleanup,
     * throws, so check bindingIsSet first.
     */
    protected var binding: VB
        get() = _binding!! as VB
        set(value) { _binding = value }

    protected val bindingIsSet: Boolean
        get() = _binding != null

}
