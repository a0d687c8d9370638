/*
 * Stores the given Dagger dispatching injector into the app's androidInjector field, nothing more.
 */
package app.ids;

import com.seltazo.App;

import dagger.android.DispatchingAndroidInjector;

public abstract class AppInjector {
    public static void injectAndroidInjector(App app, DispatchingAndroidInjector lifecycleAndroidInjector) {
        app.androidInjector = lifecycleAndroidInjector;
    }
}
