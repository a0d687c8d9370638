package app.members;

import com.seltazo.App;

import dagger.android.DispatchingAndroidInjector;

public abstract class AppMembersInjector {

    /**
     * Sets androidInjector directly. A later call replaces the earlier injector.
     */
    public static void injectAndroidInjector(
            App instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
