/*
 * Card view base that holds a subclass's view binding and drops it when an observed lifecycle
 * reaches ON_DESTROY, also unregistering itself through AppHelper.
 */
package com.seltazo.view.impl

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.seltazo.core.utilities.AppHelper

abstract class BindingCardView<VB : ViewBinding>(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Stored untyped. binding casts it back to VB without a check and throws while it is null, so
     * check bindingIsSet before setup or after doCleanup.
     */
    private var viewBinding: ViewBinding? = null

    protected var binding: VB
        get() = viewBinding!! as VB
        set(value) {
            this.viewBinding = value
        }

    protected val bindingIsSet: Boolean
        get() = viewBinding != null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun doCleanup() {
        viewBinding = null
        AppHelper.unregisterLifecycleObserver(context, this)
    }
}
