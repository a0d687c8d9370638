/*
 * Gives subclasses a way to add a suppressed exception through reflection, plus a default random
 * source. The reflective lookup lives in a nested object that is initialised the first time
 * addSuppressed reads it.
 */
package app.errors

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

/**
 * Reflective access to exception suppression, plus a default [Random] source.
 */
internal abstract class SuppressionHandler {
    /**
     * @see Throwable.addSuppressed
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable): Unit {
        // When the runtime has no matching method, the call does nothing and the suppressed
        // exception is dropped.
        if (SuppressionMethods.addSuppressedMethod != null) {
            SuppressionMethods.addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createRandom(): Random {
        return FallbackThreadLocalRandom()
    }

    // Looked up by reflection; null where the runtime has no such method
    private object SuppressionMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            var _addSuppressedMethod: Method? = null
            for (i in Throwable::class.java.methods.indices) {
                val method = Throwable::class.java.methods[i]
                if (method.getName() == "addSuppressed") {
                    val exceptionTypes: Array<Class<*>> = method.parameterTypes
                    // Only an overload whose last parameter is a Throwable is taken, and the first
                    // such match ends the search.
                    if (exceptionTypes.last() == Throwable::class.java) {
                        _addSuppressedMethod = method
                        break
                    }
                }
            }
            addSuppressedMethod = _addSuppressedMethod
            var _getSuppressedMethod: Method? = null
            for (i in Throwable::class.java.methods.indices) {
                val method = Throwable::class.java.methods[i]
                // Matched by name alone, and the first method with that name is kept.
                if (method.getName() == "getSuppressed") {
                    _getSuppressedMethod = method
                    break
                }
            }
            getSuppressedMethod = _getSuppressedMethod
        }
    }
}
