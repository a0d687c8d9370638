package app.search2

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import xc.l_2

internal class FunctionObserver(private val function: l_2) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(changed: Any?) {
        function.invoke(changed)
    }

    /**
     * Equality and hash follow the wrapped function, so a new wrapper of the same function matches
     * an observer registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
