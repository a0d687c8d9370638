package com.solrarel.clm.clm_android_ninja_hydra.client.util;

/**
 * Source of the current time for sessions, timestamps and expiries.
 */
public class TimeProvider {
    public long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
