/*
 * Writes the given factory into a PhoneAreaSearchActivity's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class PhoneAreaSearchActivityInjector {

    public static void injectViewModelFactory(
            PhoneAreaSearchActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
