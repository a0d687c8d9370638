package com.seltazo.core.restservice;

/**
 * Per-service settings: an enabled switch, a version number and an endpoint URL.
 */
public interface ServiceConfig {
    boolean isEnabled();
    int getVersion();
    String getUrl();
}
