/*
 * Writes the given factory into an AlertsContainerFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class AlertsContainerFragmentInjector {

    public static void injectViewModelFactory(
            AlertsContainerFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
