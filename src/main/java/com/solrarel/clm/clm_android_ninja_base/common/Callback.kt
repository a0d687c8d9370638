package com.solrarel.clm.clm_android_ninja_base.common

/**
 * Result of a BaseAsyncRequest: the built response, or the exception that stopped it.
 */
interface Callback<T> {
    fun onSuccess(response: T)

    fun onError(e: Exception?)
}
