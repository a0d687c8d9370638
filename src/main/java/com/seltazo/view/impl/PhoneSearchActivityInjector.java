/*
 * Writes the given factory into a PhoneSearchActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class PhoneSearchActivityInjector {

    public static void injectViewModelFactory(
            PhoneSearchActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
