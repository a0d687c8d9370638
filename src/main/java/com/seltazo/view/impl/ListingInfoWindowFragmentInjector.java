/*
 * Writes the given factory into a ListingInfoWindowFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class ListingInfoWindowFragmentInjector {

    public static void injectViewModelFactory(
            ListingInfoWindowFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
