/*
 * Takes a BaseSearchFragment, so any subclass of it receives the factory through this one field
 * assignment.
 */
package search;

import app.search2.BaseSearchFragment;

import viewmodel.ViewModelProviderFactory;

public abstract class SearchFragmentInjector {

    public static void injectViewModelFactory(
            BaseSearchFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
