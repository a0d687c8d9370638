package hc

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a view to the lifecycle of the screen it is shown in, so its ON_DESTROY cleanup runs. A
 * context that is not a lifecycle owner is left alone.
 */
object ViewHelper {
    @JvmStatic
    fun register(context: Context, observer: LifecycleObserver) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(observer)
    }

    @JvmStatic
    fun unregister(context: Context, observer: LifecycleObserver) {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(observer)
    }
}
