/*
 * Ties each environment to the base URL string exposed as url.
 */
package com.solrarel.clm.clm_android_ninja_base

enum class Env(val url: String) {
    LIVE("https://tracking.example/h/v2/"),
    DEV("https://tracking.example/h/v2/"),
    LOCAL("http://10.0.2.2:8089/h/v2/")
}
