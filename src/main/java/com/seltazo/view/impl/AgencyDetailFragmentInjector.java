/*
 * Writes the given factory into an AgencyDetailFragment's viewModelFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class AgencyDetailFragmentInjector {

    public static void injectViewModelFactory(
            AgencyDetailFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelFactory = viewModelProviderFactory;
    }
}
