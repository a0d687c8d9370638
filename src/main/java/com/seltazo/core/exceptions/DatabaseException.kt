package com.seltazo.core.exceptions

/**
 * A local database read or write failed; only the cause's message is kept.
 */
class DatabaseException(message: String?) : Exception(message)
