/*
 * Gives a BondAffordabilityFragment its ViewModelProviderFactory by writing the fragment's field
 * in the same package.
 */
package valletia;

import viewmodel.ViewModelProviderFactory;

public abstract class BondAffordabilityFragmentInjector {

    public static void injectViewModelFactory(
            BondAffordabilityFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
