/*
 * injectMembers writes the given view model factory into a ListingContactMessageDialogFragment's
 * viewModelProviderFactory field, with no checks at all.
 */
package com.seltazo.view.impl.result;

import viewmodel.ViewModelProviderFactory;

public abstract class ListingContactMessageDialogFragmentInjector {

    public static void injectMembers(
            ListingContactMessageDialogFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
