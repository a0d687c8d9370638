/*
 * Writes the given factory into a SettingsActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class SettingsActivityInjector {

    public static void injectViewModelFactory(
            SettingsActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
