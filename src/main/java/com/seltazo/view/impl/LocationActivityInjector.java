/*
 * Writes the given factory into a LocationActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class LocationActivityInjector {

    public static void injectViewModelFactory(
            LocationActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
