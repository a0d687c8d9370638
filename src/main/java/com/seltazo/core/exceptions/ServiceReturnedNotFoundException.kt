package com.seltazo.core.exceptions

/**
 * The service answered 404; the message is the response body.
 */
class ServiceReturnedNotFoundException(message: String?) : Exception(message)
