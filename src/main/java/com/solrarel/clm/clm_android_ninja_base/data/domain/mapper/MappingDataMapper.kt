package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomMarketConfiguration
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingConfiguration
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity
import com.solrarel.clm.clm_android_ninja_base.data.api.TrackerConfigurations
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData
import com.solrarel.clm.clm_android_ninja_base.data.domain.MappingData
import com.solrarel.clm.clm_android_ninja_base.data.domain.NameMapping
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData

internal object MappingDataMapper {
    /**
     * Wraps each per-tracker name map in a NameMapping under the same key; a null
     * MappingConfiguration gives an empty map.
     */
    private fun toNameMappings(namingMappings: MappingConfiguration?): Map<String, NameMapping> {
        val nameMappings: MutableMap<String, NameMapping> = HashMap()
        if (namingMappings != null) {
            for ((key, value) in namingMappings._mappingByTracker) {
                nameMappings[key] = NameMapping(value)
            }
        }
        return nameMappings
    }

    /**
     * Delegates each market entry to CustomMarketConfigurationDataMapper, keeping keys; a null
     * input gives an empty map rather than null.
     */
    private fun toCustomMarketConfigurations(customMarketConfigurations: Map<String, CustomMarketConfiguration>?): Map<String, CustomMarketConfigurationData> {
        val customMarketConfigurationEntityMap: MutableMap<String, CustomMarketConfigurationData> = HashMap()
        if (customMarketConfigurations != null) {
            for ((key, value) in customMarketConfigurations) {
                customMarketConfigurationEntityMap[key] = CustomMarketConfigurationDataMapper.toDomainEntity(value)
            }
        }
        return customMarketConfigurationEntityMap
    }

    /**
     * Same pattern for tracker settings: each TrackerConfigurations becomes
     * TrackerConfigurationData via TrackerConfigurationDataMapper, and a null map becomes an empty
     * one.
     */
    private fun toTrackerConfigurations(trackersConfigurations: Map<String, TrackerConfigurations>?): Map<String, TrackerConfigurationData> {
        val trackersConfigurationsData: MutableMap<String, TrackerConfigurationData> = HashMap()
        if (trackersConfigurations != null) {
            for ((key, value) in trackersConfigurations) {
                trackersConfigurationsData[key] = TrackerConfigurationDataMapper.toDomainEntity(value)
            }
        }
        return trackersConfigurationsData
    }

    /**
     * Returns null only when the entity itself is null; otherwise all three map fields of the
     * result are non-null even if the entity's source maps are null.
     */
    fun toDomainEntity(mappingDataEntity: MappingDataEntity?): MappingData? {
        return if (mappingDataEntity != null) {
            val mappingData = MappingData()
            mappingData.nameMappings = toNameMappings(mappingDataEntity.namingMappings)
            mappingData.trackerConfigurations = toTrackerConfigurations(mappingDataEntity.trackersConfigurations)
            mappingData.customMarketConfigurations =
                toCustomMarketConfigurations(mappingDataEntity.customMarketConfigurations)
            // Unlike the maps above, these three values are assigned with no conversion.
            mappingData.availableTrackers = mappingDataEntity.trackersIDs
            mappingData.matrixVersion = mappingDataEntity.version
            mappingData.nextUpdateHour = mappingDataEntity.updateHours
            mappingData
        } else {
            null
        }
    }
}
