/*
 * Writes the given factory into a BaseListingFragment's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class BaseListingFragmentInjector {

    public static void injectViewModelFactory(
            BaseListingFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
