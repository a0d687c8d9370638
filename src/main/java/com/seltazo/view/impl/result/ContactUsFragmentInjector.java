/*
 * Assigns the given view model factory to a ContactUsFragment's viewModelProviderFactory field,
 * and does nothing else.
 */
package com.seltazo.view.impl.result;

import viewmodel.ViewModelProviderFactory;

public abstract class ContactUsFragmentInjector {

    public static void injectViewModelFactory(
            ContactUsFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
