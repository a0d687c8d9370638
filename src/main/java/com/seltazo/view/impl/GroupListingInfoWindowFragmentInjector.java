/*
 * Writes the given factory into a GroupListingInfoWindowFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class GroupListingInfoWindowFragmentInjector {

    public static void injectViewModelFactory(
            GroupListingInfoWindowFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
