/*
 * Checks by canonical name whether a throwable's class or any superclass matches the cancellation
 * exception; rethrowUnchecked throws its argument unchanged.
 */
package app.scope.model

fun Throwable.isProcessCanceled(): Boolean = run {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        if (clazz.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException")
            return true
        clazz = clazz.superclass
    }
    false
}

fun rethrowUnchecked(e: Throwable) : RuntimeException {
    throw e
}
