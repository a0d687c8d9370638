/*
 * Sets a SearchFilterFragment's view model provider factory by direct field assignment; calling it
 * again replaces the earlier factory.
 */
package search;

import app.search2.SearchFilterFragment;

import viewmodel.ViewModelProviderFactory;

public abstract class SearchFilterFragmentInjector {

    public static void injectViewModelFactory(
            SearchFilterFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
