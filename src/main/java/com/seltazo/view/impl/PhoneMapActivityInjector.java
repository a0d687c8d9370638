/*
 * Writes the given factory into a PhoneMapActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class PhoneMapActivityInjector {

    public static void injectViewModelFactory(
            PhoneMapActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
