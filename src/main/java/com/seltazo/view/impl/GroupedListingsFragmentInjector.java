/*
 * Writes the given factory into a GroupedListingsFragment's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class GroupedListingsFragmentInjector {

    public static void injectViewModelFactory(
            GroupedListingsFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
