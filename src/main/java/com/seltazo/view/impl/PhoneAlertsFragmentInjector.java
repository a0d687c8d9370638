/*
 * Writes the given factory into a PhoneAlertsFragment's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class PhoneAlertsFragmentInjector {

    public static void injectViewModelFactory(
            PhoneAlertsFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
