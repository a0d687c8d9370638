/*
 * Copies one parsed TrackerConfigurations into a new TrackerConfigurationData, passing each of its
 * three flags to the matching setter-style method and handing over its extra JSONObject.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper

import com.solrarel.clm.clm_android_ninja_base.data.api.TrackerConfigurations
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData

internal object TrackerConfigurationDataMapper {
    fun toDomainEntity(trackersConfigurations: TrackerConfigurations): TrackerConfigurationData {
        // The input parameter is non-null here, unlike the other mappers, so no null check is
        // made.
        val trackerConfigurationData = TrackerConfigurationData()
        trackerConfigurationData.defaultTrackEvent(trackersConfigurations.isDefaultTrackEvent)
        trackerConfigurationData.defaultUseParameter(trackersConfigurations.isDefaultUseParameter)
        trackerConfigurationData.defaultUseLogs(trackersConfigurations.isUseLogs)
        trackerConfigurationData.extra = trackersConfigurations.extra
        return trackerConfigurationData
    }
}
