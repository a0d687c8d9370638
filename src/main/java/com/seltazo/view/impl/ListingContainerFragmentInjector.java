/*
 * Writes the given factory into a ListingContainerFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class ListingContainerFragmentInjector {

    public static void injectViewModelFactory(
            ListingContainerFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
