/*
 * Defines an internal extension property equal to the size of a()'s result.
 */
package app.reflection

import kotlin.reflect.jvm.internal.calls.a_2

internal val a_2.parameterCount: Int
    get() = a().size
