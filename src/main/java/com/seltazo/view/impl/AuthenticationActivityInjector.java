/*
 * Writes the given factory into an AuthenticationActivity's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class AuthenticationActivityInjector {

    public static void injectViewModelFactory(
            AuthenticationActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
