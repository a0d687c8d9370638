/*
 * Writes the given factory into a ListingValleTiaFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class ListingValleTiaFragmentInjector {

    public static void injectViewModelFactory(
            ListingValleTiaFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
