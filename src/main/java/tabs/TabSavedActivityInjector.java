/*
 * Stores the ViewModelProviderFactory in a TabSavedActivity's field; the activity must not be null
 * or the assignment throws.
 */
package tabs;

import com.seltazo.view.impl.savedScreen.TabSavedActivity;

import viewmodel.ViewModelProviderFactory;

public abstract class TabSavedActivityInjector {

    public static void injectViewModelFactory(
            TabSavedActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
