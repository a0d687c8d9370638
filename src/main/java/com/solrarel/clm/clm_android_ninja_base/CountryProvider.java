package com.solrarel.clm.clm_android_ninja_base;

/**
 * Gives Ninja the current country; Hydra is the provider after init.
 */
public interface CountryProvider {
    String getCountry();
}
