/*
 * Writes the given factory into a ListingNotAvailableFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class ListingNotAvailableFragmentInjector {

    public static void injectViewModelFactory(
            ListingNotAvailableFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
