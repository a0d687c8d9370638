/*
 * Writes the given factory into any BaseContactFragment's viewModelProviderFactory field, whatever
 * its type arguments.
 */
package com.seltazo.view.impl.result;

import viewmodel.ViewModelProviderFactory;

public abstract class BaseContactFragmentInjector {

    public static void injectMembers(
            BaseContactFragment<?, ?> instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
