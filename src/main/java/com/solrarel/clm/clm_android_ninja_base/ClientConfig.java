package com.solrarel.clm.clm_android_ninja_base;

import android.content.Context;

import java.util.Map;

/**
 * What the app hands to Ninja.init: its context, the environment that picks the tracking URL, and
 * the values Hydra adds to every event.
 */
public interface ClientConfig {
    Context getContext();

    Env getEnvironment();

    String getCountryCode();

    String getDeviceToken();

    String getGoogleAdvertisingId();

    String getAppVersionValue();

    Map<String, String> getDefaultParams();
}
