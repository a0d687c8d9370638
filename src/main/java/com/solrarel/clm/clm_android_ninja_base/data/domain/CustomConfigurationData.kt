/*
 * Mutable holder for one configuration's paths, parameters, tracker list and consent flag; it is
 * open so CustomMarketConfigurationData can extend it with per-country overrides.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain

open class CustomConfigurationData {
    var hydraPath: String? = null
    var hydraErrorPath: String? = null
    var hydraSurveyPath: String? = null
    var hydraParams: Map<String, String> = mutableMapOf()
    var trackers: List<String> = mutableListOf()
    var shouldApplyConsent = false

    override fun toString(): String {
        return """
     CustomConfigurationData{
     hydraPath='$hydraPath', 
     hydraParams=$hydraParams, 
     trackers=$trackers, 
     shouldApplyConsent=$shouldApplyConsent
     }
     """.trimIndent()
    }
}
