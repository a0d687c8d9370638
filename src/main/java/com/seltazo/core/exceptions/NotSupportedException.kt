package com.seltazo.core.exceptions

/**
 * Thrown by a mapper given a kind of item it does not handle.
 */
class NotSupportedException(message: String?) : Exception(message)
