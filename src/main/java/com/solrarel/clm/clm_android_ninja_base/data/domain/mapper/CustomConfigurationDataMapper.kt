/*
 * Converts an API CustomConfiguration into the domain CustomConfigurationData, used by the market
 * mapper for each country entry.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomConfiguration
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData

internal object CustomConfigurationDataMapper {
    @JvmStatic
    fun toDomainEntry(customConfiguration: CustomConfiguration?): CustomConfigurationData {
        val customConfigurationData = CustomConfigurationData()
        // A null input yields a fresh object with its defaults (null paths, empty params and
        // trackers, consent false) instead of null.
        if (customConfiguration == null) {
            return customConfigurationData
        }
        customConfigurationData.hydraParams = customConfiguration.hydraParams
        customConfigurationData.hydraPath = customConfiguration.hydraPath
        customConfigurationData.trackers = customConfiguration.trackers
        customConfigurationData.shouldApplyConsent = customConfiguration.shouldApplyConsent
        return customConfigurationData
    }
}
