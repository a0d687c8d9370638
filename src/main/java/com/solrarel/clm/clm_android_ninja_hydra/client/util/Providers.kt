package com.solrarel.clm.clm_android_ninja_hydra.client.util

/**
 * Singleton object to provide instances (sessionhashprovider) without closely giving them all control
 */
object Providers {

    // a new instance is created on every access
    @JvmStatic
    val sessionHashProvider
        get() = SessionHashProvider()

    /**
     * Like sessionHashProvider, this returns a fresh TimeProvider on each read.
     */
    @JvmStatic
    val timeProvider: TimeProvider
        get() = TimeProvider()
}
