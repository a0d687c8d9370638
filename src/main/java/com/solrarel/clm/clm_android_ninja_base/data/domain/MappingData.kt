/*
 * Domain model for a whole mapping: name mappings, tracker ids, per-tracker settings, per-market
 * settings, a matrix version and an update hour.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain

import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData

class MappingData {
    var nameMappings: Map<String, NameMapping> = emptyMap()
    var availableTrackers: List<String> = mutableListOf()
    var trackerConfigurations: Map<String, TrackerConfigurationData> = emptyMap()
    var customMarketConfigurations: Map<String, CustomMarketConfigurationData> = emptyMap()
    /**
     * The "default" version and hour 0 remain only when the object is not filled by
     * MappingDataMapper, which assigns all six fields.
     */
    var matrixVersion: String = "default"
    var nextUpdateHour = 0

    override fun toString(): String {
        return """
             MappingData{
             nameMappings=$nameMappings, 
             availableTrackers=$availableTrackers, 
             trackerConfigurations=$trackerConfigurations, 
             customMarketConfigurations=$customMarketConfigurations, 
             matrixVersion='$matrixVersion', 
             nextUpdateHour=$nextUpdateHour
             }
             """.trimIndent()
    }
}
