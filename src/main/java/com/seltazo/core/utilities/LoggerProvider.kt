/*
 * Lazily creates one shared IntentFactory2 on the first getLogger call, picking its type from a
 * flag that is read only that once.
 */
package com.seltazo.core.utilities

object LoggerProvider {
    
    private var logger: IntentFactory2? = null

    @JvmStatic
    fun getLogger(): IntentFactory2 {
        logger ?: run {
            logger = if (DisplayUtils.isPrimaryFlagEnabled()) IntentFactory() else ActivityIntentFactory()
        }
        return logger!!
    }
}
