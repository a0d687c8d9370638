/*
 * Converts an API CustomMarketConfiguration into CustomMarketConfigurationData, copying the shared
 * fields directly and turning its country map into domain objects through
 * CustomConfigurationDataMapper; MappingDataMapper calls it once per market entry.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomConfiguration
import com.solrarel.clm.clm_android_ninja_base.data.api.CustomMarketConfiguration
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData

internal object CustomMarketConfigurationDataMapper {
    private fun toCountryConfigurations(countryConfiguration: Map<String, CustomConfiguration>?): Map<String, CustomConfigurationData> {
        val countryConfigurations: MutableMap<String, CustomConfigurationData> = HashMap()
        if (countryConfiguration != null) {
            for ((key, value) in countryConfiguration) {
                countryConfigurations[key] = CustomConfigurationDataMapper.toDomainEntry(value)
            }
        }
        return countryConfigurations
    }

    /*
    Create a custom CustomMarketConfigurationData based on a CustomMarketConfiguration
    @param customMarketConfiguration
    @return CustomMarketConfigurationData CustomMarketConfigurationData with info mapped from CustomMarketConfiguration entity
    @see    CustomConfigurationData
    */
    @JvmStatic
    fun toDomainEntity(customMarketConfiguration: CustomMarketConfiguration?): CustomMarketConfigurationData {
        val customMarketConfigurationData = CustomMarketConfigurationData()
        // Null input returns an empty object rather than null, so callers always get a non-null
        // result, whose country map is left unset.
        if (customMarketConfiguration == null) {
            return customMarketConfigurationData
        }
        customMarketConfigurationData.hydraPath = customMarketConfiguration.hydraPath
        customMarketConfigurationData.hydraErrorPath = customMarketConfiguration.hydraErrorPath
        customMarketConfigurationData.hydraSurveyPath = customMarketConfiguration.hydraSurveyPath
        customMarketConfigurationData.hydraParams = customMarketConfiguration.hydraParams
        customMarketConfigurationData.trackers = customMarketConfiguration.trackers
        customMarketConfigurationData.shouldApplyConsent = customMarketConfiguration.shouldApplyConsent
        // The country map set here is never null, since toCountryConfigurations returns an empty
        // map for a null source, so containsCountryConfiguration and getCountryConfiguration see
        // an empty map instead of null.
        customMarketConfigurationData.setCountryConfiguration(
            toCountryConfigurations(customMarketConfiguration.countryConfiguration))
        return customMarketConfigurationData
    }
}
