/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hash code follow the wrapped lambda,
 * so two wrappers of the same lambda are equal and removeObserver can match them.
 */
package app.search2

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(changed: Any?) {
        function.invoke(changed)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // The other object must be both an Observer and a FunctionAdapter before its delegates are
        // compared.
        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
