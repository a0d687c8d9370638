/*
 * Writes the given factory into a DevelopmentFragment's viewModelFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class DevelopmentFragmentInjector {

    public static void injectViewModelFactory(
            DevelopmentFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelFactory = viewModelProviderFactory;
    }
}
