/*
 * Open exception that wraps an optional message and an optional cause.
 */
package com.seltazo.library.xml

open class SerializerException(message: String?, throwable: Throwable?) : Exception(message, throwable) {

    companion object {
        /**
         * Fixes the Java serialization version identifier for this class.
         */
        private const val serialVersionUID = -2029184306590179138L
    }
}
