package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for AuthenticationActivity. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Builder.
 */
public interface AuthenticationActivitySubcomponentContract extends AndroidInjector<Object> {

    interface Builder extends AndroidInjector.Factory<Object> {
    }

    interface AuthenticationActivitySubcomponentFactoryContract extends Builder {
    }
}
