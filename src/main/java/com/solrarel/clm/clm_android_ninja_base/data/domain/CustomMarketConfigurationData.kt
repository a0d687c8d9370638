/*
 * Extends the base configuration with an optional map of per-country configurations, keyed by the
 * country string callers pass in; the map changes only through setCountryConfiguration.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain

class CustomMarketConfigurationData : CustomConfigurationData() {
    private var countryConfiguration: Map<String, CustomConfigurationData>? = null

    fun setCountryConfiguration(countryConfiguration: Map<String, CustomConfigurationData>?) {
        this.countryConfiguration = countryConfiguration
    }

    fun containsCountryConfiguration(country: String): Boolean {
        return if (countryConfiguration != null) {
            countryConfiguration!!.containsKey(country)
        } else {
            false
        }
    }

    fun getCountryConfiguration(country: String): CustomConfigurationData? {
        // Returns null when no map is set, when it is empty, or when the country key is absent, so
        // callers need containsCountryConfiguration to tell these cases apart.
        return if (countryConfiguration == null || countryConfiguration!!.isEmpty()) {
            null
        } else {
            countryConfiguration!![country]
        }
    }

    override fun toString(): String {
        return """
            CustomMarketConfigurationData{
            ${super.toString()}
            countryConfiguration=$countryConfiguration
            }
            """.trimIndent()
    }
}
